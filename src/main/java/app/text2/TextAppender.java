package app.text2;

/**
 * Helpers for building strings.
 */
public final class TextAppender {

    /**
     * Appends a string and a character to the builder.
     * @param sb the builder to append to
     * @param t1 the string to append
     * @param delimiter the character appended after the string
     * @return the builder's whole contents
     */
    public static String appendAndGet(StringBuilder sb, String t1, char delimiter) {
        sb.append(t1).append(delimiter);
        return sb.toString();
    }
}
