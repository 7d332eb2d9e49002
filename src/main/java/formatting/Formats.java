package formatting;

/**
 * Message formatting that never fails on a bad template.
 */
public final class Formats {
    private Formats() {
    }

    /**
     * Replaces each "%s" of the template with the next argument, in order; arguments left over
     * are appended in square brackets, e.g. format("a %s", 1, 2) gives "a 1 [2]".
     */
    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        if (args == null) {
            args = new Object[]{"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) break;
            builder.append(text, start, at).append(args[i++]);
            start = at + 2;
        }
        builder.append(text, start, text.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
