/*
 * Checks BoxBlur on small ARGB_8888 bitmaps. A flat colour must stay exact, one white pixel must
 * spread over exactly its 3x3 box, and the clamped edges must count a border pixel twice.
 */
package zallavel.photo.sketch;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    private static Bitmap black(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    @Test
    public void flatImageKeepsItsColour() {
        Bitmap flat = black(9, 7);
        // Exact equality holds because each mean is rounded: seven samples of 10 give (70 + 3) / 7
        // = 10, and likewise for every channel.
        flat.eraseColor(Color.rgb(10, 120, 230));
        Bitmap blurred = new BoxBlur(3, 2, 2).apply(flat);
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 9; x++) {
                assertEquals(Color.rgb(10, 120, 230), blurred.getPixel(x, y));
            }
        }
    }

    @Test
    public void onePixelSpreadsOverTheBoxOnly() {
        Bitmap source = black(7, 7);
        source.setPixel(3, 3, Color.WHITE);
        Bitmap blurred = new BoxBlur(1, 1, 1).apply(source);
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                // The row pass gives (255 + 1) / 3 = 85 at x = 2..4. The column pass then gives
                // (85 + 1) / 3 = 28 over y = 2..4, and 0 everywhere else.
                int expected = Math.abs(x - 3) <= 1 && Math.abs(y - 3) <= 1 ? 28 : 0;
                assertEquals("at " + x + "," + y, Color.rgb(expected, expected, expected), blurred.getPixel(x, y));
            }
        }
    }

    @Test
    public void edgesAreHeldNotWrapped() {
        Bitmap source = black(5, 1);
        source.setPixel(0, 0, Color.WHITE);
        Bitmap blurred = new BoxBlur(1, 0, 1).apply(source);
        // The left edge counts the white pixel twice; the right edge never sees it.
        assertEquals(Color.rgb(170, 170, 170), blurred.getPixel(0, 0));
        // At x = 4 the window 3, 4, 4 holds only black, and a vRadius of 0 makes the column pass
        // copy the single row unchanged.
        assertEquals(Color.BLACK, blurred.getPixel(4, 0));
    }
}
