/*
 * Blends two same-sized ARGB bitmaps pixel by pixel with a colour-dodge rule, then fades the
 * dodged colour back toward the background by the foreground's alpha. blend unpacks both bitmaps
 * into int arrays, combines each pair with blendPixel and writes the outcome into a supplied or
 * new ARGB_8888 bitmap.
 */
package zallavel.photo.sketch;

import android.graphics.Bitmap;

public class ImageBlender {
    private float opacity = 1.0f;

    public ImageBlender(float opa) {
        opacity = opa;
    }

    private static int clampChannel(int c) {
        int channel;
        if (c < 0) {
            channel = 0;
        } else if (c > 255) {
            channel = 255;
        } else {
            channel = c;
        }
        return channel;
    }

    private static int blendPixel(int rgb1, int rgb2) {
        int alpha2 = (rgb2 & 0xff000000) >>> 24;
        int red1 = (rgb1 & 0x00ff0000) >> 16;
        int green1 = (rgb1 & 0x0000ff00) >> 8;
        int blue1 = rgb1 & 0x000000ff;
        int red2 = (rgb2 & 0x00ff0000) >> 16;
        int green2 = (rgb2 & 0x0000ff00) >> 8;
        int blue2 = rgb2 & 0x000000ff;
        int resultRed;
        int resultGreen;
        int resultBlue;
        // prevent division by zero
        resultRed = (red2 == 255) ? 255 : clampChannel(((red1 << 8) / (255 - red2)));

        resultGreen = (green2 == 255) ? 255 : clampChannel(((green1 << 8) / (255 - green2)));

        resultBlue = (blue2 == 255) ? 255 : clampChannel(((blue1 << 8) / (255 - blue2)));

        // linear interpolate over alpha
        int resultAlpha = minValue(((rgb1 & 0xff000000) >>> 24) + alpha2, 255);
        // Interpolates by alpha2/256: red1 100, dodged 255 and alpha2 255 give 100 + (155*255 >>
        // 8) = 254.
        int resultRed2 = clampChannel(red1 + (((resultRed - red1) * alpha2) >> 8));
        int resultGreen2 = clampChannel(green1 + (((resultGreen - green1) * alpha2) >> 8));
        int resultBlue2 = clampChannel(blue1 + (((resultBlue - blue1) * alpha2) >> 8));

        return (resultAlpha << 24) |
                (resultRed2 << 16) |
                (resultGreen2 << 8) |
                (resultBlue2);
    }

    private static int minValue(int x, int max) {
        return x >= max ? max : x;
    }

    public Bitmap blend(Bitmap background, Bitmap foreground) {
        return blend(background, foreground, null);
    }

    /**
     * Output size comes from bg, and fg must match it, because its pixels are read with bg's
     * stride and size and the loop covers bg's pixel count. A given target is overwritten and
     * returned.
     */
    public Bitmap blend(Bitmap bg, Bitmap fg, Bitmap target) {
        int bg_w = bg.getWidth();
        int fg_w = fg.getWidth();
        int bg_h = bg.getHeight();
        int fg_h = fg.getHeight();

        int w = bg_w;
        int h = bg_h;

        int[] bg_pixels = new int[w * h];
        int[] fg_pixels = new int[fg_w * fg_h];

        bg.getPixels(bg_pixels, 0, w, 0, 0, w, h);
        fg.getPixels(fg_pixels, 0, w, 0, 0, w, h);

        int len = bg_pixels.length;
        for (int i = 0; i < len; i++) {
            fg_pixels[i] = blendPixel(bg_pixels[i], fg_pixels[i]);
        }
        
        Bitmap result = target; 
        if (target == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(fg_pixels, 0, fg_w, 0, 0, fg_w, fg_h);

        return result;
    }
}
