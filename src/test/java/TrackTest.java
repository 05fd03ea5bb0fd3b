/*
 * Builds each of the eight track classes and checks that its sections form a closed loop, each
 * ending on the same two points the next one starts with. It also checks that pointCount matches
 * the points counted, that the opponent speed range was scaled, and that the boost and scenery are
 * set.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrackTest {

    static Track[] tracks() {
        return new Track[] {new DrawBridge(), new SkiJump(), new RollerCoaster(), new HighJump(),
                new BigRamp(), new SteppingStones(), new HumpBack(), new LittleRamp()};
    }

    @Test
    public void everyTrackBuildsAClosedLoopWithItsPointCount() {
        for (Track track : tracks()) {
            String name = new String(track.title);
            // segments stays null until update runs.
            assertNull(name, track.segments);
            track.update();
            Section[] sections = track.segments;
            int count = 0;
            for (int i = 0; i < sections.length; i++) {
                Point3[] here = sections[i].points;
                // The modulo wraps the last section to section 0, which checks the loop's closing
                // seam.
                Point3[] next = sections[(i + 1) % sections.length].points;
                // The two points shared with the next section are counted only once.
                count += here.length - 2;
                for (int k = 0; k < 2; k++) {
                    Point3 a = here[here.length - 2 + k];
                    Point3 b = next[k];
                    assertTrue(name + " seam after section " + i,
                            a.posX == b.posX && a.posY == b.posY && a.posZ == b.posZ);
                }
            }
            assertEquals(name, count, track.pointCount);
            assertEquals(name, 5 * 711, track.opponentSpeedRange);
            assertTrue(name, track.boost > 0 && track.scenery.length == 32);
        }
    }
}
