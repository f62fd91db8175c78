package zallavel.photo.sketch;

public class GammaUtil {
    // Constrains a value to [low, high] by limiting the input to
    // the bounds.
    public static int clamp(int x, int low, int high) {
        return (x < low) ? low : ((x > high) ? high : x);
    }

    /**
     * Given length pixels from offset in data, multiply the color components
     * by the alpha component to produce a "premultiplied alpha" pixel.
     *
     * @param data pixels to convert in place
     * @param offset to start at
     * @param length of data to process
     *
     */
    public static void premultiplyAlpha(int[] data, int offset, int length) {
        // Processes indices offset through offset + length - 1. The caller must keep that range
        // inside data.
        for (int i = offset, n = offset + length; i < n; ++i) {
            int x = data[i];
            int a = (x >> 24) & 0xFF;
            // alpha runs from 0 to 1, so channels only shrink. With a = 128, a channel of 200
            // becomes 100.
            float alpha = a * (1 / 255f);
            int r = (int) (((x >> 16) & 0xFF) * alpha);
            int g = (int) (((x >> 8) & 0xFF) * alpha);
            int b = (int) (((x) & 0xFF) * alpha);
            data[i] = (a << 24) | (r << 16) | (g << 8) | (b);
        }
    }

    /**
     * Given length pixels from offset in data, divide out the alpha component
     * from the color bytes to turn "premultiplied" pixels into unpremultiplied.
     *
     * @param data pixels to convert in place
     * @param offset to start at
     * @param length of data to process
     *
     */
    public static void unpremultiplyAlpha(int[] data, int offset, int length) {
        for (int i = offset, n = offset + length; i < n; ++i) {
            int c = data[i];
            int a = (c >> 24) & 0xFF;
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = (c) & 0xFF;

            // Alpha 0 is skipped because it would divide by zero, and 255 because nothing would
            // change. Both pixels keep their stored value.
            if (a != 0 && a != 255) {
                float alpha = (float) 0xFF / a;
                r *= alpha;
                g *= alpha;
                b *= alpha;
                // A channel larger than its alpha would overflow. For example r = 200 with a = 100
                // gives 510, which is capped to 255.
                r = r > 0xFF ? 0xFF : r;
                g = g > 0xFF ? 0xFF : g;
                b = b > 0xFF ? 0xFF : b;
                data[i] = (a << 24) | (r << 16) | (g << 8) | (b);
            }
        }
    }
}
