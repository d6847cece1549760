package p;

/**
 * Stand-in for the app's string hiding: the code asks for its own strings by key through q(key).
 * This stand-in decodes nothing; it returns the key as text, so the hidden request method, URL
 * prefixes and messages stay hidden.
 */
public final class a_2 {
    public static String q(long key) {
        return String.valueOf(key);
    }
}
