/*
 * Static fields that any class may read or write; they go back to their defaults each time the
 * process starts.
 */
package com.solrevo.greenwifi.global;

/**
 * Values kept for the life of the process.
 */
public class ConfigValues {
    public static boolean homeKeyRecorded = false;
    public static String detailNum1;
    public static String detailNum2;
    public static String detailNum3;
}
