package com.fenrelia.evvorix.utils;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * The disk-cache key under which the image loader keeps the original data of a URL: the URL and
 * the signature, in that order.
 */
final class UrlCacheKey implements Key {
    private final String url;
    private final Key signature;

    UrlCacheKey(String url, Key signature) {
        this.url = url;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        messageDigest.update(url.getBytes(STRING_CHARSET_NAME));
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UrlCacheKey)) {
            return false;
        }
        UrlCacheKey other = (UrlCacheKey) o;
        return url.equals(other.url) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return 31 * url.hashCode() + signature.hashCode();
    }
}
