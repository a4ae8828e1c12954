/*
 * Stand-in for com.ihsanbal.logging.Level of the LoggingInterceptor library (not served by Maven
 * Central): only the level names the app uses.
 */
package com.ihsanbal.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
