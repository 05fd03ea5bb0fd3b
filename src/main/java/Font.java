import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class Font {

    private int[][] glyphRows = null;
    public int glyphHeight = 0;
    public int glyphWidth = 0;
    public int ascent = 0;

    /**
     * Multiples of 7 load font75 scaled by i / 7, other multiples of 8 load font85 scaled by i /
     * 8, and anything else loads font74 at scale 1. For example, 14 gives font75 at scale 2 and 16
     * gives font85 at scale 2. Returns null on any error after printing its message.
     */
    public static Font loadFont(int size) {
        DataInputStream in = null;
        try {
            int scale = 1;
            int fontNumber = 74;
            if (size % 7 == 0) {
                scale = size / 7;
                fontNumber = 75;
            } else if (size % 8 == 0) {
                scale = size >> 3;
                fontNumber = 85;
            }
            int wideMask = (1 << scale) - 1;
            in = new DataInputStream(GfxUtil.class.getResourceAsStream("/font" + fontNumber));
            Font font = new Font();
            byte height = in.readByte();
            // Top bit of a column byte. When scaled, each source bit is widened to j bits using
            // mask l, and each column is repeated j times.
            int topBit = 1 << height - 1;
            font.glyphHeight = scale * height;
            byte width = in.readByte();
            font.glyphWidth = scale * width;
            font.ascent = scale * in.readByte();
            // Glyphs are bucketed by the low four bits of the char.
            font.glyphRows = new int[16][];
            for (int bucket = 0; bucket < 16; bucket++) {
                // The stored count is for scale 1, where a glyph takes 1 + width ints, and it is
                // rescaled to 1 + j * width. With width 5, scale 2 and 12 stored: 12 * 11 / 6 =
                // 22.
                int bucketLength = in.readInt() * (scale * width + 1) / (1 + width);
                int entries[] = new int[bucketLength];
                for (int pos = 0; pos < bucketLength; ) {
                    entries[pos++] = in.readChar();
                    for (int column = 0; column < width; column++) {
                        int bits = in.readUnsignedByte();
                        if (scale > 1) {
                            int wideBits = 0;
                            for (int bit = 0; bit < height; bit++) {
                                wideBits <<= scale;
                                if ((bits & topBit) != 0) {
                                    wideBits |= wideMask;
                                }
                                bits <<= 1;
                            }

                            bits = wideBits;
                            int repeat = scale;
                            while (--repeat > 0) {
                                entries[pos++] = bits;
                            }
                        }
                        entries[pos++] = bits;
                    }

                }

                font.glyphRows[bucket] = entries;
            }

            return font;
        } catch (Exception _ex) {
            System.out.println(_ex.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException _ex) {
                }
            }
        }
        return null;
    }

    /**
     * Draws each vertical run of set bits as one rect. Returns the advance width, or 0 for control
     * chars and unknown glyphs.
     */
    public final int drawChar(Graphics g, char c, int x, int y) {
        if (c < 32) {
            return 0;
        }
        int[] glyph = glyphRows[c & 15];
        // Each entry is the char followed by glyphWidth column masks; the i++ in the test plus the
        // stride skips a whole entry.
        for (int i = 0; i < glyph.length; i += this.glyphWidth) {
            if (glyph[i++] == c) {
                int xEnd = x + this.glyphWidth;
                int yEnd = y + this.glyphHeight;
                for (int col = x; col < xEnd; col++) {
                    int bitsCol = glyph[i++];
                    int n = 0;
                    // Runs one row past the glyph height, so a run reaching the bottom still gets
                    // drawn.
                    for (int row = y; row <= yEnd; row++) {
                        if ((bitsCol & 1) != 0) {
                            n++;
                        } else if (n != 0) {
                            g.fillRect(col, row - n, 1, n);
                            n = 0;
                        }
                        bitsCol >>= 1;
                    }
                }
                return this.glyphWidth;
            }
        }
        return 0;
    }

}
