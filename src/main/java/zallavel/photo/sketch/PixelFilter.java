package zallavel.photo.sketch;

import android.graphics.Bitmap;

/**
 * Base class for filters that map each ARGB pixel on its own, without looking at neighbours.
 */
public abstract class PixelFilter implements ImageFilter {

    public Bitmap apply(Bitmap source) {
        return applyTo(source, null);
    }

    public Bitmap applyTo(Bitmap source, Bitmap target) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Reads every pixel into one array with stride w, which needs w*h ints of memory.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int p = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++, p++) {
                // Coordinates are always passed as 0, so subclasses must not depend on x or y.
                pixels[p] = transformPixel(0, 0, pixels[p]);
            }
        }
        Bitmap result = target;
        if (target == null) {
            // Without a target, the output is always ARGB_8888 whatever the source's config.
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * @param x the x coordinate of the pixel; applyTo always passes 0
     * @param y the y coordinate of the pixel; applyTo always passes 0
     * @param pixel the 32 bit packed ARGB pixel.
     * @return the transformed pixel.
     */
    protected abstract int transformPixel(int x, int y, int pixel);
}
