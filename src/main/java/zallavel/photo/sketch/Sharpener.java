/*
 * Sharpens a bitmap with a 3x3 kernel that multiplies the centre by a weight, subtracts the four
 * diagonal corners and adds an offset. Each colour channel is clamped to 0..255, and alpha is
 * copied from the centre. Pixels are read one at a time with getPixel and written into a new
 * bitmap of the same size and config.
 */
package zallavel.photo.sketch;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Sharpener {

    public static final Bitmap sharpen(Bitmap src, int weight, int offset) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap returnBitmap = Bitmap.createBitmap(width, height, src.getConfig());

        int[][] pixels = new int[3][3];

        // j walks columns and i rows, and only each window's centre (j+1, i+1) is written. The
        // outer one-pixel border is therefore never set, and a source narrower or shorter than 3
        // pixels yields an untouched bitmap.
        for (int j = 0; j < width-2; j++) {
            for (int i = 0; i < height-2; i++) {
                pixels[0][0] = src.getPixel(j, i);
                pixels[0][1] = src.getPixel(j, i + 1);
                pixels[0][2] = src.getPixel(j, i + 2);
                pixels[1][0] = src.getPixel(j + 1, i);
                pixels[1][1] = src.getPixel(j + 1, i + 1);
                pixels[1][2] = src.getPixel(j + 1, i + 2);
                pixels[2][0] = src.getPixel(j + 2, i);
                pixels[2][1] = src.getPixel(j + 2, i + 1);
                pixels[2][2] = src.getPixel(j + 2, i + 2);

                int newAlpha = Color.alpha(pixels[1][1]);

                int newRed = Color.red(pixels[1][1]) * weight - Color.red(pixels[0][0]) - Color.red(pixels[0][2]) - Color.red(pixels[2][0]) - Color.red(pixels[2][2]);
                int newGreen = Color.green(pixels[1][1]) * weight - Color.green(pixels[0][0]) - Color.green(pixels[0][2]) - Color.green(pixels[2][0]) - Color.green(pixels[2][2]);
                int newBlue = Color.blue(pixels[1][1]) * weight - Color.blue(pixels[0][0]) - Color.blue(pixels[0][2]) - Color.blue(pixels[2][0]) - Color.blue(pixels[2][2]);

                // With weight 5 and offset 110, a centre red of 100 and corners of 100 give 500 -
                // 400 + 110 = 210.
                newRed = newRed + offset;
                if (newRed < 0) {
                    newRed = 0;
                } else if (newRed > 255) {
                    newRed = 255;
                }

                newGreen = newGreen + offset;
                if (newGreen < 0) {
                    newGreen = 0;
                } else if (newGreen > 255) {
                    newGreen = 255;
                }

                newBlue = newBlue + offset;
                if (newBlue < 0) {
                    newBlue = 0;
                } else if (newBlue > 255) {
                    newBlue = 255;
                }

                returnBitmap.setPixel(j + 1, i + 1, Color.argb(newAlpha, newRed, newGreen, newBlue));
            }
        }

        return returnBitmap;
    }
}
