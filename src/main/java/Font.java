/*
 * Loads a bitmap font from a resource and draws its characters column by column as vertical runs
 * of filled rectangles. loadFont reads a header (height, width, ascent) and then 16 buckets of
 * glyphs keyed by the low four bits of the character code. Each glyph is widened and heightened by
 * an integer factor taken from the requested size. drawChar finds a glyph in its bucket and
 * returns the advance width, which GfxUtil's string drawing adds to x.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class Font {

    /**
     * Sixteen buckets, each a flat run of entries: the character code followed by glyphWidth
     * column bitmasks, with bit 0 as the top row.
     */
    private int[][] glyphRows = null;
    public int glyphHeight = 0;
    public int glyphWidth = 0;
    public int ascent = 0;

    public static Font loadFont(int i) {
        DataInputStream datainputstream = null;
        try {
            // Sizes divisible by 7 pick scale i/7 and one resource, sizes divisible by 8 pick
            // scale i/8 and another, and any other size uses scale 1; for example i=14 gives j=2
            // and k=75.
            int j = 1;
            int k = 74;
            if (i % 7 == 0) {
                j = i / 7;
                k = 75;
            } else if (i % 8 == 0) {
                j = i >> 3;
                k = 85;
            }
            // l has the j low bits set, so one source pixel fills j rows.
            int l = (1 << j) - 1;
            datainputstream = new DataInputStream(GfxUtil.class.getResourceAsStream("/font" + k));
            Font font = new Font();
            byte byte0 = datainputstream.readByte();
            // i1 masks the highest bit of a source column of byte0 rows.
            int i1 = 1 << byte0 - 1;
            font.glyphHeight = j * byte0;
            byte byte1 = datainputstream.readByte();
            font.glyphWidth = j * byte1;
            font.ascent = j * datainputstream.readByte();
            font.glyphRows = new int[16][];
            for (int j1 = 0; j1 < 16; j1++) {
                // The stored count assumes 1 + byte1 ints per glyph and is rescaled to 1 + j*byte1
                // for widened glyphs; for example byte1=5, j=2 and a count of 60 give 60*11/6 =
                // 110.
                int k1 = datainputstream.readInt() * (j * byte1 + 1) / (1 + byte1);
                int ai[] = new int[k1];
                for (int l1 = 0; l1 < k1; ) {
                    ai[l1++] = datainputstream.readChar();
                    for (int i2 = 0; i2 < byte1; i2++) {
                        int j2 = datainputstream.readUnsignedByte();
                        if (j > 1) {
                            int k2 = 0;
                            // Copies source bits from high to low into k2, each repeated j times,
                            // so the column becomes j*byte0 bits tall in the same order.
                            for (int l2 = 0; l2 < byte0; l2++) {
                                k2 <<= j;
                                if ((j2 & i1) != 0) {
                                    k2 |= l;
                                }
                                j2 <<= 1;
                            }

                            j2 = k2;
                            int j3 = j;
                            // Stores j-1 copies of the widened column; the final copy is stored
                            // after the loop.
                            while (--j3 > 0) {
                                ai[l1++] = j2;
                            }
                        }
                        ai[l1++] = j2;
                    }

                }

                font.glyphRows[j1] = ai;
            }

            return font;
        } catch (Exception _ex) {
            System.out.println(_ex.getMessage());
        } finally {
            if (datainputstream != null) {
                try {
                    datainputstream.close();
                } catch (IOException _ex) {
                }
            }
        }
        return null;
    }

    public final int drawChar(Graphics g, char c, int x, int y) {
        if (c < 32) {
            return 0;
        }
        int[] glyph = glyphRows[c & 15];
        // Entries are 1 + glyphWidth ints apart: the i++ in the test plus the glyphWidth step.
        for (int i = 0; i < glyph.length; i += this.glyphWidth) {
            if (glyph[i++] == c) {
                int xEnd = x + this.glyphWidth;
                int yEnd = y + this.glyphHeight;
                for (int col = x; col < xEnd; col++) {
                    int bitsCol = glyph[i++];
                    int n = 0;
                    // Runs one row past the glyph height so that a run touching the bottom is
                    // flushed by the zero bit shifted in.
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
                // Returns the advance; control characters and characters absent from the bucket
                // return 0.
                return this.glyphWidth;
            }
        }
        return 0;
    }

}
