// Stand-in for TakePhoto 4.x (com.jph.takephoto), not served by Maven Central: the compression limits.
package com.jph.takephoto.compress;

public class CompressConfig {
    /**
     * Unset limits stay 0; TakePhoto defaults to 102400 bytes, 1200 pixels.
     */
    private int maxSize;
    private int maxPixel;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
