/*
 * Checks DrawBridge's animation of point heights. heights() joins the posZ of every point of every
 * section, in section order. assertSeamsMatch requires the last two points of each section to
 * match the first two points of the next section in height, with the last section wrapping to the
 * first. The bridge must move and then return to its built heights after 120 steps. A call with
 * either car in sections 8 to 12 must not advance the cycle.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class DrawBridgeTest {

    static int[] heights(Track track) {
        int[] z = new int[0];
        for (Section section : track.segments) {
            int n = z.length;
            z = Arrays.copyOf(z, n + section.points.length);
            for (int i = 0; i < section.points.length; i++) {
                z[n + i] = section.points[i].posZ;
            }
        }
        return z;
    }

    static void assertSeamsMatch(Track track, int step) {
        Section[] s = track.segments;
        for (int i = 0; i < s.length; i++) {
            Point3[] here = s[i].points;
            // The modulo makes the last section's seam join the first section.
            Point3[] next = s[(i + 1) % s.length].points;
            for (int k = 0; k < 2; k++) {
                assertEquals("step " + step + " seam after section " + i,
                        here[here.length - 2 + k].posZ, next[k].posZ);
            }
        }
    }

    @Test
    public void bridgeHeightsMoveAndComeBackAfter120Steps() {
        DrawBridge bridge = new DrawBridge();
        bridge.update();
        int[] built = heights(bridge);
        int[] changed = null;
        for (int step = 1; step <= 120; step++) {
            // Section indices 7 and 13 lie just outside the pausing range 8..12.
            bridge.animate(7, 13);
            assertSeamsMatch(bridge, step);
            // A snapshot taken partway through proves the heights really moved, not just that they
            // ended up equal to the start.
            if (step == 30) {
                changed = heights(bridge);
            }
        }
        assertFalse(Arrays.equals(built, changed));
        assertArrayEquals(built, heights(bridge));
    }

    @Test
    public void aCarOnTheBridgePausesTheCycle() {
        DrawBridge bridge = new DrawBridge();
        bridge.update();
        int[] built = heights(bridge);
        for (int step = 0; step < 10; step++) {
            bridge.animate(0, 0);
        }
        int[] before = heights(bridge);
        // Each of these three calls has one car inside 8..12, at 8, 12 or 10, so none of them may
        // change a height.
        bridge.animate(8, 0);
        bridge.animate(0, 12);
        bridge.animate(10, 20);
        assertArrayEquals(before, heights(bridge));
        // Had the paused calls advanced the cycle, 110 more steps would not close it.
        for (int step = 10; step < 120; step++) {
            bridge.animate(0, 0);
        }
        assertArrayEquals(built, heights(bridge));
    }
}
