/*
 * getFolderSize walks a folder tree and adds up the length of every file in it. The two clear
 * methods remove everything inside the app's internal or external cache folder but keep the folder
 * itself. External storage is cleared only while its state is MEDIA_MOUNTED.
 */
package com.fenrelia.evvorix.utils.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's cache folders: their size and clearing them.
 */
public final class CacheUtils {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Bytes under [dir], counting every file below it; 0 for a missing folder. */
    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        // A file passed in directly counts as its own length, which also ends the recursion; a
        // folder holding a 100-byte file and a subfolder with a 50-byte file gives 150.
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the folder cannot be listed, and the folder then counts as
        // 0.
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void clearExternalCache(Context context) {
        if (isExternalStorageAvailable()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete fails on a folder that still has
                // contents; a failed delete is ignored and the loop goes on.
                deleteContents(file);
            }
            file.delete();
        }
    }

    private CacheUtils() {
    }
}
