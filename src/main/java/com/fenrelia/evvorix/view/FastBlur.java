package com.fenrelia.evvorix.view;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box filter of the given radius, run twice across and twice down, which
 * comes close to a gaussian blur. Meant for small bitmaps, such as a screenshot scaled down.
 */
public final class FastBlur {

    private FastBlur() {
    }

    /**
     * @param canReuseInBitmap true to blur sentBitmap itself (it must be mutable), false to blur a copy
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, w, h, radius, 1, w);
            boxBlur(buffer, pixels, h, w, radius, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs each of the lineCount lines of length lineLength in src into dst. step is the distance
     * between neighbours in a line, lineStride the distance between the starts of two lines.
     */
    private static void boxBlur(int[] src, int[] dst, int lineLength, int lineCount, int radius,
                                int step, int lineStride) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lineCount; line++) {
            int start = line * lineStride;
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = src[start + clamp(k, lineLength) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < lineLength; i++) {
                dst[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[start + clamp(i - radius, lineLength) * step];
                int in = src[start + clamp(i + radius + 1, lineLength) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
