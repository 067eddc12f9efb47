package j8;

/**
 * Stand-in for the Kotlin standard library's indexOf of a char in a CharSequence (renamed here).
 */
public final class m_2 {

    /** The index of c in text from start on, or -1; the last argument is Kotlin's default mask. */
    public static int D(CharSequence text, char c, int start, boolean ignoreCase, int mask) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            char x = text.charAt(i);
            if (x == c || ignoreCase && Character.toUpperCase(x) == Character.toUpperCase(c)) {
                return i;
            }
        }
        return -1;
    }
}
