package rules;

/**
 * The rules read from a rules file.
 */
public final class RuleMap {
}
