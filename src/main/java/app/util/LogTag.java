/*
 * Prefixes names to form log tags and cuts any name longer than 20 characters to its first 19; a
 * 25-character name therefore gives a 22-character tag, within Android's 23-character limit.
 */
package app.util;

public class LogTag {
    private static final String LOG_PREFIX = "wb_";
    private static final int MAX_LOG_TAG_LENGTH = 23;
    private static final int PREFIX_LENGTH = LOG_PREFIX.length();

    public static String makeLogTag(String str) {
        if (str.length() > MAX_LOG_TAG_LENGTH - PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - PREFIX_LENGTH - 1);
        }

        return LOG_PREFIX + str;
    }
}
