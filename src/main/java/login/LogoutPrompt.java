package login;

/**
 * The logout confirmation of the Facebook login button; failures of its steps are reported, and
 * the steps skipped, under this class.
 */
public final class LogoutPrompt {
    private LogoutPrompt() {
    }
}
