/*
 * JUnit checks for track and render rules: sections are scaled and their points counted, normal
 * angles follow the direction between point pairs, edge tests tell which side of an edge a point
 * is on, TrackRenderer.setTrack builds the right number of faces, and RaceScene.formatTime writes
 * race times. The helpers pairs and step build Section fixtures from flat coordinate lists. The
 * setTrack test reads TrackRenderer's private static face array by reflection, then calls
 * clearTrack so that static state does not carry into other tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class RenderRulesTest {

    /**
     * Groups the arguments into x, y, z triples; integer division drops one or two trailing
     * values, so seven ints give two points.
     */
    static Point3[] pairs(int... xyz) {
        Point3[] points = new Point3[xyz.length / 3];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point3(xyz[3 * i], xyz[3 * i + 1], xyz[3 * i + 2]);
        }
        return points;
    }

    /** A section of four points whose second pair is moved by (dx, dy) from the first. */
    static Section step(int dx, int dy) {
        // The first pair runs from (0, 0) to (10, 0); the three trailing zeros fill Section's
        // other constructor arguments.
        return new Section(pairs(0, 0, 0, 10, 0, 0, dx, dy, 0, 10 + dx, dy, 0), 0, 0, 0);
    }

    @Test
    public void initSectionsCountsPointsAndScalesBy711() {
        // The anonymous Track fills in raw values and then calls scaleAll, the same order a real
        // update uses.
        Track track = new Track() {
            public void update() {
                opponentSpeedRange = 5;
                opponentSpeed = 64;
                segments = new Section[] {
                        new Section(new Point3[6], 0, 0, 3), new Section(new Point3[4], 0, 0, -2)};
                scaleAll();
            }
        };
        track.update();
        // Each section adds its point count minus two (6 - 2 and 4 - 2), the same rule TrackTest
        // checks.
        assertEquals(4 + 2, track.pointCount);
        assertEquals(3 * 711, track.segments[0].targetSpeed);
        // Negative target speeds are scaled too: -2 gives -1422.
        assertEquals(-2 * 711, track.segments[1].targetSpeed);
        assertEquals(5 * 711, track.opponentSpeedRange);
        assertEquals(64 * 711, track.opponentSpeed);
    }

    @Test
    public void normalAngleFollowsTheDirectionBetweenPairs() {
        // The expected values put a full turn at 65536: an eastward step gives a quarter turn
        // (16384), a southward step gives a half turn (32768), and the diagonal (100, 100) gives
        // an eighth (8192).
        assertEquals(16384, Track.computeNormalAngle(step(256, 0), 0));
        assertEquals(0, Track.computeNormalAngle(step(0, 256), 0));
        assertEquals(32768, Track.computeNormalAngle(step(0, -256), 0));
        assertEquals(-16384, Track.computeNormalAngle(step(-256, 0), 0));
        assertEquals(8192, Track.computeNormalAngle(step(100, 100), 0));
        assertEquals(-24576, Track.computeNormalAngle(step(-100, -100), 0));
    }

    @Test
    public void edgeTestsTellWhichSideOfAPairAPointIs() {
        // Edge from (0, 0) to (0, 384): the road runs towards -x, as on the real tracks.
        Section edge = new Section(pairs(0, 0, 0, 0, 384, 0), 0, 0, 0);
        assertTrue(Track.isInsideEdge(edge, 0, -10, 100));
        assertFalse(Track.isOutsideEdge(edge, 0, -10, 100));
        assertTrue(Track.isOutsideEdge(edge, 0, 10, 100));
        assertFalse(Track.isInsideEdge(edge, 0, 10, 100));
        // A point lying exactly on the edge line counts as neither inside nor outside.
        assertFalse(Track.isInsideEdge(edge, 0, 0, 100));
        assertFalse(Track.isOutsideEdge(edge, 0, 0, 100));
    }

    @Test
    public void setTrackBuildsOneFacePerSectionAndPerSteepStep() throws Exception {
        Track track = new SteppingStones();
        track.update();
        int faces = track.segments.length;
        int steepAtEnd = 0;
        for (Section section : track.segments) {
            Point3[] p = section.points;
            // Pairs start at even indices, so k and k + 2 are the first points of two neighbouring
            // pairs, and a height jump of 160 or more between them counts as a steep step.
            for (int k = 0; k + 2 < p.length; k += 2) {
                if (Math.abs(p[k].posZ - p[k + 2].posZ) >= 160) {
                    // Two faces, one fewer when the step ends on the section's last pair.
                    faces += k + 2 < p.length - 2 ? 2 : 1;
                    steepAtEnd += k + 2 < p.length - 2 ? 0 : 1;
                }
            }
        }
        // The precondition makes sure SteppingStones covers both kinds of step, one ending
        // mid-section and one ending on the last pair.
        assertTrue(faces > track.segments.length && steepAtEnd > 0);
        TrackRenderer.setTrack(track);
        Field field = TrackRenderer.class.getDeclaredField("segments");
        field.setAccessible(true);
        ProjectedFace[] segments = (ProjectedFace[]) field.get(null);
        // Eleven spare faces follow the real ones; for example, 50 real faces give an array of 61.
        assertEquals(faces + 11, segments.length);
        for (int i = 0; i < segments.length; i++) {
            assertNotNull("face " + i, segments[i]);
            assertEquals("spare face " + i, i >= faces, segments[i].spare);
            assertEquals(i >= faces, segments[i].section == null);
        }
        // The first face links back to the last real face, closing the ring.
        assertSame(segments[faces - 1], segments[0].next);
        TrackRenderer.clearTrack();
    }

    @Test
    public void formatTimeWritesMinutesSecondsAndHundredths() {
        // The argument is in hundredths of a second: 12345 is 123.45 s, which is 2:03.45.
        RaceScene.formatTime(12345);
        assertEquals("2:03.45", new String(RaceScene.timeText));
        RaceScene.formatTime(5999);
        assertEquals("0:59.99", new String(RaceScene.timeText));
        // 72705 hundredths is 12 minutes 7.05 seconds, but the minutes digit is capped at 9.
        RaceScene.formatTime(6000 * 12 + 705);
        assertEquals("minutes capped at 9", "9:07.05", new String(RaceScene.timeText));
        RaceScene.formatTime(16777215);
        assertEquals("-------", new String(RaceScene.timeText));
        // timeText is one shared buffer, so a normal time written after the dashes must replace
        // every character.
        RaceScene.formatTime(12345);
        assertEquals("a time after the dashes", "2:03.45", new String(RaceScene.timeText));
    }
}
