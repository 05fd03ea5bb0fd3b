/*
 * Tests GfxUtil.loadProperties on strings written in memory and on the shipped English and Russian
 * resources. It also checks that Font.loadFont at sizes 16 and 14 gives the sizes 8 and 7 drawn at
 * double scale. load wraps loadProperties in a new Hashtable. rows reads Font's private glyphRows
 * by reflection, and widen and assertScaledTwice build the doubled columns expected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Hashtable;

import org.junit.Test;

public class ResourceTest {

    static Hashtable<Object, Object> load(DataInputStream in) {
        Hashtable<Object, Object> table = new Hashtable<Object, Object>();
        // load declares no checked exception, so loadProperties must handle reaching the end of
        // the stream itself.
        GfxUtil.loadProperties(table, in);
        return table;
    }

    @Test
    public void loadPropertiesReadsTrimmedPairsUntilTheEnd() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Key and value are trimmed, a line with no '=' or with an empty key is skipped, only the
        // first '=' splits the line, and an empty value is kept, which leaves three entries.
        for (String s : new String[] {" strA = Hot Rod ", "no pair here", "=orphan", "strB=x=y", "strC="}) {
            out.writeUTF(s);
        }
        Hashtable<Object, Object> table = load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(3, table.size());
        assertEquals("Hot Rod", table.get("strA"));
        assertEquals("x=y", table.get("strB"));
        assertEquals("", table.get("strC"));
    }

    @Test
    public void shippedLanguagesHoldTheSameKeys() {
        Hashtable<Object, Object> en = load(new DataInputStream(GfxUtil.class.getResourceAsStream("/en.properties")));
        Hashtable<Object, Object> ru = load(new DataInputStream(GfxUtil.class.getResourceAsStream("/ru.properties")));
        assertEquals("Hot Rod", en.get("strHotRod"));
        for (String key : new String[] {"strRoadHog", "strControl", "strTracksInDivision4", "strWreck"}) {
            assertNotNull(key, en.get(key));
        }
        // Both languages must define the same keys, so no string is missing in either one.
        assertEquals(en.keySet(), ru.keySet());
        assertEquals("Хот-Род", ru.get("strHotRod"));
    }

    static int[][] rows(Font font) throws Exception {
        Field field = Font.class.getDeclaredField("glyphRows");
        field.setAccessible(true);
        return (int[][]) field.get(font);
    }

    /** Each of the low `height` bits becomes two bits, as scale 2 draws it. */
    static int widen(int column, int height) {
        // For example, column 0b101 with height 3 sets bits 0 and 2, which become 3 and 3 << 4,
        // giving 51.
        int wide = 0;
        for (int bit = 0; bit < height; bit++) {
            if ((column >> bit & 1) != 0) {
                wide |= 3 << 2 * bit;
            }
        }
        return wide;
    }

    static void assertScaledTwice(Font one, Font two) throws Exception {
        assertEquals(2 * one.glyphHeight, two.glyphHeight);
        assertEquals(2 * one.glyphWidth, two.glyphWidth);
        assertEquals(2 * one.ascent, two.ascent);
        int w = one.glyphWidth;
        int[][] a = rows(one);
        int[][] b = rows(two);
        // glyphRows has sixteen buckets, each a run of glyphs made of one header int and w column
        // ints; at double scale a glyph has 2w columns, so w = 5 turns 6 ints into 11.
        for (int bucket = 0; bucket < 16; bucket++) {
            assertEquals(a[bucket].length / (w + 1) * (2 * w + 1), b[bucket].length);
            for (int g = 0, h = 0; g < a[bucket].length; g += w + 1, h += 2 * w + 1) {
                assertEquals(a[bucket][g], b[bucket][h]);
                // The header's low four bits hold its bucket index, and the header is copied
                // unchanged.
                assertEquals("glyph bucket", bucket, b[bucket][h] & 15);
                for (int c = 0; c < w; c++) {
                    int wide = widen(a[bucket][g + 1 + c], one.glyphHeight);
                    // Each column is stretched vertically and then written twice side by side.
                    assertEquals(wide, b[bucket][h + 1 + 2 * c]);
                    assertEquals(wide, b[bucket][h + 2 + 2 * c]);
                }
            }
        }
    }

    @Test
    public void fontsForSizes16And14AreTheirFontsDrawnTwiceAsLarge() throws Exception {
        // 8 and 16 load font85 at scales 1 and 2, 7 and 14 load font75 likewise.
        Font font = Font.loadFont(16);
        assertEquals(16, font.glyphHeight);
        assertEquals(10, font.glyphWidth);
        assertScaledTwice(Font.loadFont(8), font);
        assertScaledTwice(Font.loadFont(7), Font.loadFont(14));
    }
}
