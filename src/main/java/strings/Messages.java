package strings;

/**
 * Message texts built from a value between two parts (an outlined string concatenation).
 */
public final class Messages {
    private Messages() {
    }

    public static String indexMessage(int index, int size, String before, String between) {
        // indexMessage(3, 5, "Index ", ", size ") gives "Index 3, size 5".
        return before + index + between + size;
    }
}
