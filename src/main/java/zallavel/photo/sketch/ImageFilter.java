/*
 * Single-method contract that takes a source bitmap and returns the filtered bitmap.
 */
package zallavel.photo.sketch;

import android.graphics.Bitmap;

public interface ImageFilter {
    Bitmap apply(Bitmap source);
}
