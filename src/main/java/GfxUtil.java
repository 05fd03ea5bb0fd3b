/*
 * Static drawing helpers for Graphics: property loading, outline and filled polygons,
 * nearest-neighbour image scaling, and string drawing. The string methods use the shared current
 * Font, so setFont must be called before drawString or drawStringClipped.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GfxUtil {

    private static Font currentFont = null;

    /**
     * readUTF never returns null, so the loop ends when it throws, normally at end of stream.
     * Strings with no '=' or with '=' first are skipped, and a later key overwrites an earlier
     * one.
     */
    public static void loadProperties(Hashtable hashtable, DataInputStream datainputstream) {
        try {
            String s;
            while ((s = datainputstream.readUTF()) != null) {
                int i = s.indexOf('=');
                if (i > 0) {
                    hashtable.put(s.substring(0, i++).trim(), s.substring(i).trim());
                }
            }
        } catch (IOException _ex) {
        }
    }

    /**
     * Draws a closed outline by joining the last point back to the first; nPts must be at least 1.
     */
    public static void drawPolyline(Graphics g, int[] xPts, int[] yPts, int nPts) {
        for (int i = 1; i < nPts; i++) {
            g.drawLine(xPts[i - 1], yPts[i - 1], xPts[i], yPts[i]);
        }
        g.drawLine(xPts[0], yPts[0], xPts[nPts - 1], yPts[nPts - 1]);
    }

    public static Image scaleImage(Image image0, int i, int j) {
        int k = image0.getWidth();
        int l = image0.getHeight();
        if ((i == k) && (j == l)) {
            return image0;
        }
        int ai[] = new int[k * l];
        image0.getRGB(ai, 0, k, 0, 0, k, l);
        int ai1[] = new int[i * j];
        // Steps are 8.8 fixed point source pixels per target pixel, and sampling starts at 127,
        // near a pixel centre; for example width 100 to 50 gives k1=512 and samples columns 0, 2,
        // 4 and so on.
        int k1 = (k << 8) / i;
        int k2 = (l << 8) / j;
        int i3 = 127;
        int i4 = 127;
        int j4 = 0;
        int k4 = 0 + (j * k2 + 127);
        // These bounds yield exactly j rows and i columns, and Math.min clamps rounding past the
        // source edge.
        int k5 = 0 + (i * k1 + 127);
        while (i4 < k4) {
            for (i3 = 127; i3 < k5; i3 += k1) {
                int i6 = k * Math.min(i4 >> 8, l - 1);
                int k6 = i6 + Math.min(i3 >> 8, k - 1);
                ai1[j4++] = ai[k6];
            }

            i4 += k2;
        }
        return Image.createRGBImage(ai1, i, j, true);
    }

    public static void setFont(Font font) {
        currentFont = font;
    }

    public static Font getFont() {
        return currentFont;
    }

    public static void drawString(Graphics g, char[] chars, int x, int y) {
        // y is taken as the baseline, so the ascent is subtracted to reach the glyph top.
        y -= currentFont.ascent;
        for (int i = 0; i < chars.length; i++) {
            x += currentFont.drawChar(g, chars[i], x, y);
        }
    }

    /**
     * Draws chars from offset up to, but not including, end.
     */
    public static void drawStringClipped(Graphics g, char[] chars, int offset, int end, int x, int y) {
        y -= currentFont.ascent;
        for (int i = offset; i < end; i++) {
            x += currentFont.drawChar(g, chars[i], x, y);
        }
    }

    /**
     * Fills a triangle fan around vertex 0, which covers the polygon when it is convex.
     */
    public static void fillPolygon(Graphics g, int[] xPts, int[] yPts, int nPts) {
        int x1 = xPts[0];
        int y1 = yPts[0];
        for (int i = 2; i < nPts; i++) {
            g.fillTriangle(x1, y1, xPts[i - 1], yPts[i - 1], xPts[i], yPts[i]);
        }
    }
}
