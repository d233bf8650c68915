/*
 * Sums file sizes for three kinds of junk: the app's internal and external cache directories, and
 * files ending in .apk, .tmp or .temp anywhere under external storage. All scans share one
 * recursive walk that filters by name suffix, and formatSize turns a byte count into display text.
 */
package com.solrevo.greenwifi.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Measures the junk on the device: the app's caches, .apk files and temporary files on storage.
 */
public class JunkSizeUtil {
    public static long junkSize = 0;

    public static long scanCacheSize(Context context) {
        // Either cache directory may be null, which sizeOf counts as 0.
        return sizeOf(context.getCacheDir(), "") + sizeOf(context.getExternalCacheDir(), "");
    }

    public static long scanApkSize(Context context) {
        return sizeOf(Environment.getExternalStorageDirectory(), ".apk");
    }

    public static long scanTempSize(Context context) {
        File storage = Environment.getExternalStorageDirectory();
        return sizeOf(storage, ".tmp") + sizeOf(storage, ".temp");
    }

    /**
     * Bytes of the files below dir whose names end with suffix ("" takes every file).
     */
    private static long sizeOf(File dir, String suffix) {
        if (dir == null) {
            return 0;
        }
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable or missing directory, so that branch adds
        // nothing.
        if (files == null) {
            return 0;
        }
        long size = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                size += sizeOf(file, suffix);
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(suffix)) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * 512 gives "512B", 1536 gives "1.50KB", 5 * 1024 * 1024 gives "5.00MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        // Starts at -1 because size is at least 1024 here, so the loop divides at least once.
        int unit = -1;
        // Stops at TB: 1L << 50 bytes gives "1024.00TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.2f%s", value, units[unit]);
    }
}
