package util;

/**
 * Reading marker loads this class before headers are parsed.
 */
public final class Platform {
    public static String marker = "android";

    private Platform() {
    }
}
