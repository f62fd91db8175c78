/*
 * Turns a photo into a pencil-sketch look. The source is scaled down once, converted to grayscale,
 * inverted, box-blurred and then colour-dodged with the grayscale copy through ImageBlender. The
 * gray and inverted bitmaps are cached on the first createSketch call, so later calls with another
 * strength redo only the blur and blend.
 */
package zallavel.photo.sketch;

import android.graphics.Bitmap;

public class SketchFilter {
    private int targetHeight;
    private int targetWidth;
    
    private Bitmap invertedBitmap;
    private Bitmap grayBitmap;
    private Bitmap scaled;
    private Bitmap source;
    
    private int strength;

    public SketchFilter(Bitmap orgBitmap, int maxWidth, int maxHeight) {
        targetHeight = maxHeight;
        targetWidth = maxWidth;
        source = orgBitmap;
        scaled = scaleBitmap(source);
        strength = 4;
    }

    private Bitmap scaleBitmap(Bitmap orgBitmap) {
        // The longer side is capped at the smaller of maxWidth, maxHeight and 500, keeping the
        // aspect ratio. For example, 1000x800 with a cap of 500 becomes 500x400, and images that
        // already fit are returned as is.
        int maxSize = Math.min(Math.min(targetHeight, targetWidth), 500);
        int srcWidth = orgBitmap.getWidth();
        int srcHeight = orgBitmap.getHeight();
        if (srcWidth <= maxSize && srcHeight <= maxSize) {
            return orgBitmap;
        }
        Bitmap scaledBitmap;
        if (srcWidth > srcHeight) {
            int scaledWidth = maxSize;
            int scaledHeight = (int) ((float) srcHeight * maxSize) / srcWidth;
            scaledBitmap = Bitmap.createScaledBitmap(orgBitmap, scaledWidth, scaledHeight, true);
        } else {
            int scaledHeight = maxSize;
            int scaledWidth = (int) ((float) srcWidth * maxSize) / srcHeight;
            scaledBitmap = Bitmap.createScaledBitmap(orgBitmap, scaledWidth, scaledHeight, true);
        }
        return scaledBitmap;
    }
    
    public Bitmap createSketch(int strength2) {
        if (strength2 < 0) {
            strength2 = 0;
        } else if (strength2 > 100) {
            strength2 = 100;
        }
        strength = strength2;
        Bitmap result = null;
        // The clamped strength sets the blur. The blurred inverse is the blend background and the
        // gray image is the foreground, so all of them share the scaled size.
        ImageFilter blurFilter = new BoxBlur(strength2, strength2, 2);
                ImageBlender blender = new ImageBlender(1.0f);
        if (invertedBitmap == null) {
            ImageFilter grayFilter = new GrayscaleFilter();
            ImageFilter invertFilter = new InvertFilter();

             grayBitmap = grayFilter.apply(scaled);
             invertedBitmap = invertFilter.apply(grayBitmap);
            Bitmap blurredBitmap = blurFilter.apply(this.invertedBitmap);
            result= blender.blend(blurredBitmap, this.grayBitmap);
        } else {
            Bitmap blurredBitmap = blurFilter.apply(invertedBitmap);
            result = blender.blend(blurredBitmap, grayBitmap);
        }

        return result;
    }
}
