import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrackTest {

    static PolygonRenderer[] tracks() {
        return new PolygonRenderer[] {new BridgeAnimation(), new SkiJumpGame(), new RollerCoaster(), new HighJumpLevels(),
                new TrackLayout(), new SteppingStonesLevels(), new LevelTable(), new RampLevel()};
    }

    @Test
    public void everyTrackBuildsAClosedLoopWithItsPointCount() {
        for (PolygonRenderer track : tracks()) {
            String name = new String(track.lineBuffer);
            assertNull(name, track.polygons);
            track.update();
            Section[] sections = track.polygons;
            int count = 0;
            for (int i = 0; i < sections.length; i++) {
                Point3[] here = sections[i].points;
                Point3[] next = sections[(i + 1) % sections.length].points;
                count += here.length - 2;
                for (int k = 0; k < 2; k++) {
                    Point3 a = here[here.length - 2 + k];
                    Point3 b = next[k];
                    assertTrue(name + " seam after section " + i,
                            a.posX == b.posX && a.posY == b.posY && a.posZ == b.posZ);
                }
            }
            assertEquals(name, count, track.pointCount);
            assertEquals(name, 5 * 711, track.scaleX);
            assertTrue(name, track.cursor > 0 && track.faces.length == 32);
        }
    }
}
