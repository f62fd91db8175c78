package zallavel.photo.sketch;

public class GrayscaleFilter extends PixelFilter {
    @Override
    protected int transformPixel(int x, int y, int pixel) {
        // get pixel color
        int a = (pixel >> 24) & 0xff;
        int r = (pixel >> 16) & 0xff;
        int g = (pixel >> 8) & 0xff;
        int b = pixel & 0xff;
        // calculate luminance using constants
        int luminance = (77 * r + 151 * g + 28 * b) >> 8;

        // return new color
        return (a << 24) | (luminance << 16) | (luminance << 8) | luminance;
    }
}
