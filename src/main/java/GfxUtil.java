import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GfxUtil {

    private static Font currentFont = null;

    /**
     * Reads key=value strings until readUTF throws, normally at end of stream. The exception is
     * swallowed and entries read so far stay. Strings without '=' or starting with it are skipped;
     * key and value split at the first '=' and are trimmed.
     */
    public static void loadProperties(Hashtable table, DataInputStream in) {
        try {
            String line;
            while ((line = in.readUTF()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    table.put(line.substring(0, eq++).trim(), line.substring(eq).trim());
                }
            }
        } catch (IOException _ex) {
        }
    }

    public static void drawPolyline(Graphics g, int[] xPts, int[] yPts, int nPts) {
        for (int i = 1; i < nPts; i++) {
            g.drawLine(xPts[i - 1], yPts[i - 1], xPts[i], yPts[i]);
        }
        // Closes the outline by joining the last point back to the first.
        g.drawLine(xPts[0], yPts[0], xPts[nPts - 1], yPts[nPts - 1]);
    }

    /**
     * Nearest-neighbour scaling in 8-bit fixed point, sampling from 127, about half a pixel. For
     * example, width 100 to 50 steps by 512 and takes source columns 0, 2, 4 and so on. The same
     * size returns the same image.
     */
    public static Image scaleImage(Image source, int width, int height) {
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        if ((width == srcWidth) && (height == srcHeight)) {
            return source;
        }
        int srcPixels[] = new int[srcWidth * srcHeight];
        source.getRGB(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        int pixels[] = new int[width * height];
        int stepX = (srcWidth << 8) / width;
        int stepY = (srcHeight << 8) / height;
        int srcX = 127;
        int srcY = 127;
        int out = 0;
        int endY = 0 + (height * stepY + 127);
        int endX = 0 + (width * stepX + 127);
        while (srcY < endY) {
            for (srcX = 127; srcX < endX; srcX += stepX) {
                int rowStart = srcWidth * Math.min(srcY >> 8, srcHeight - 1);
                int srcIndex = rowStart + Math.min(srcX >> 8, srcWidth - 1);
                pixels[out++] = srcPixels[srcIndex];
            }

            srcY += stepY;
        }
        return Image.createRGBImage(pixels, width, height, true);
    }

    public static void setFont(Font font) {
        currentFont = font;
    }

    public static Font getFont() {
        return currentFont;
    }

    public static void drawString(Graphics g, char[] chars, int x, int y) {
        // y is the baseline, and setFont must have been called first.
        y -= currentFont.ascent;
        for (int i = 0; i < chars.length; i++) {
            x += currentFont.drawChar(g, chars[i], x, y);
        }
    }

    public static void drawStringClipped(Graphics g, char[] chars, int offset, int end, int x, int y) {
        y -= currentFont.ascent;
        for (int i = offset; i < end; i++) {
            x += currentFont.drawChar(g, chars[i], x, y);
        }
    }

    /**
     * A triangle fan from vertex 0, so only convex polygons fill correctly; fewer than three
     * points draws nothing.
     */
    public static void fillPolygon(Graphics g, int[] xPts, int[] yPts, int nPts) {
        int x1 = xPts[0];
        int y1 = yPts[0];
        for (int i = 2; i < nPts; i++) {
            g.fillTriangle(x1, y1, xPts[i - 1], yPts[i - 1], xPts[i], yPts[i]);
        }
    }
}
