package zallavel.photo.sketch;

import android.graphics.Bitmap;

/**
 * Box blur: each channel becomes the mean over 2 * hRadius + 1 pixels of its row, then over
 * 2 * vRadius + 1 pixels of its column, repeated iterations times. Edges are held, not wrapped.
 */
public class BoxBlur implements ImageFilter {
    private int hRadius;
    private int vRadius;
    private int iterations;

    public BoxBlur(int hRadius, int vRadius, int iterations) {
        this.hRadius = hRadius;
        this.vRadius = vRadius;
        this.iterations = iterations;
    }

    public Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // The column pass writes back into pixels, so pixels holds the result after each
        // iteration.
        int[] pixels = new int[w * h];
        int[] rows = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        GammaUtil.premultiplyAlpha(pixels, 0, pixels.length);
        for (int i = 0; i < iterations; i++) {
            // Rows: h lines of w pixels, one apart, each starting w further on.
            blur(pixels, rows, h, w, w, 1, hRadius);
            // Columns: w lines of h pixels, w apart, each starting one further on.
            blur(rows, pixels, w, h, 1, w, vRadius);
        }
        GammaUtil.unpremultiplyAlpha(pixels, 0, pixels.length);
        // Like PixelFilter without a target, the output is ARGB_8888.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Blurs lines of length pixels: line l starts at l * lineStep and its pixels are step apart.
     * An index past either end of a line is clamped to that end.
     */
    private static void blur(int[] in, int[] out, int lines, int length, int lineStep, int step, int radius) {
        // Clamped repeats count in size, so the divisor is always the full window.
        int size = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = i - radius; k <= i + radius; k++) {
                    // With radius 1 and the first pixel white, index 0 sums 255 + 255 + 0 = 510,
                    // giving (510 + 1) / 3 = 170.
                    int pixel = in[start + GammaUtil.clamp(k, 0, length - 1) * step];
                    a += (pixel >> 24) & 0xff;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                }
                // The mean is rounded to the nearest value.
                out[start + i * step] = ((a + size / 2) / size << 24) | ((r + size / 2) / size << 16)
                        | ((g + size / 2) / size << 8) | ((b + size / 2) / size);
            }
        }
    }
}
