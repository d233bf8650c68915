/*
 * Two static splash flags, shared across the app and reset when the process restarts.
 */
package com.solrevo.greenwifi.global;

public class SplashFlags {
    public static boolean isFirstSplash = true;
    public static boolean skipSplash = false;
}
