package com.fenrelia.evvorix.utils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Generates SHA-256 disk cache keys and keeps the most recent ones in an LRU cache.
 */
public class DiskCacheKeyFactory {
    /**
     * Holds up to 1000 keys, evicting the least recently used.
     */
    private final LruCache<Key, String> cache = new LruCache<Key, String>(1000);
    /**
     * Returns the SHA-256 hex string for the given key, or null if hashing failed.
     *
     * @param key The key that identifies the desired resource.
     *
     */
    public String getDiskCacheKey(Key key) {
        String safeKey;
        // The lock covers only cache access, and hashing runs outside it. Two threads missing the
        // same key may both hash it and store the same string.
        synchronized (cache) {
            safeKey = cache.get(key);
        }

        if (safeKey == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (NoSuchAlgorithmException e) {
                // On failure safeKey stays null, and that null is passed to put and returned.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            synchronized (cache) {
                cache.put(key, safeKey);
            }
        }
        return safeKey;
    }
}
