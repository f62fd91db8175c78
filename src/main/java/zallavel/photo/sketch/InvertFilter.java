package zallavel.photo.sketch;

public class InvertFilter extends PixelFilter {
    @Override
    protected int transformPixel(int x, int y, int pixel) {
        // get pixel color
        int a = pixel & 0xff000000;
        // Flips only the RGB bits and keeps alpha, so 0xFF102030 becomes 0xFFEFDFCF.
        int c = ~(pixel & 0x00ffffff) & 0x00ffffff;

        // return new color
        return a | c;
    }
}
