import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VehicleTest {

    /** Puts the car in the middle of the quad between pair k and pair k + 1 (k even). */
    static void moveTo(Vehicle car, Section section, int k) {
        Point3[] p = section.points;
        car.posX2 = (p[k].posX + p[k + 1].posX + p[k + 2].posX + p[k + 3].posX) / 4;
        car.posY2 = (p[k].posY + p[k + 1].posY + p[k + 2].posY + p[k + 3].posY) / 4;
    }

    /** Crosses the start into section 0 from wherever the car is in the last section. */
    static int crossStart(Vehicle car, Track track, long time) {
        Section last = track.segments[track.segments.length - 1];
        for (int k = car.pointIndex; k + 3 < last.points.length; k += 2) {
            moveTo(car, last, k);
            assertEquals(0, car.updateProgress(track, time));
        }
        moveTo(car, track.segments[0], 0);
        return car.updateProgress(track, time);
    }

    /** Drives one full lap pair by pair and returns the result of crossing the start. */
    static int lap(Vehicle car, Track track, long time) {
        for (int s = 0; s < track.segments.length - 1; s++) {
            Section section = track.segments[s];
            for (int k = 0; k + 3 < section.points.length; k += 2) {
                moveTo(car, section, k);
                assertEquals(0, car.updateProgress(track, time));
            }
        }
        return crossStart(car, track, time);
    }

    static Track rampLevel() {
        Track track = new LittleRamp();
        track.update();
        return track;
    }

    @Test
    public void lapsAreCountedAndTimedOnEnteringSectionZero() {
        Track track = rampLevel();
        PlayerCar car = new PlayerCar();
        car.spawn(track);
        assertEquals(0, crossStart(car, track, 1000));
        assertEquals(1, car.lapCount);
        assertEquals(1000, car.raceStartTime);
        assertEquals(0, car.pathDistance);
        int steps = car.progress;

        assertEquals("first timed lap beats no time", 2, lap(car, track, 5000));
        assertEquals(4000, car.bestLapTime);
        assertEquals(steps + track.pointCount / 2, car.progress);
        assertEquals(0, car.pathDistance);
        assertEquals("slower lap", 1, lap(car, track, 10000));
        assertEquals(4000, car.bestLapTime);
        assertEquals(3, car.lapCount);
        assertEquals("race time waits for lap count 4", Integer.MAX_VALUE, car.raceTime);

        assertEquals("faster lap", 2, lap(car, track, 13000));
        assertEquals(3000, car.bestLapTime);
        assertEquals(4, car.lapCount);
        assertEquals(12000, car.raceTime);
    }

    @Test
    public void reversingOverTheStartTakesTheLapOff() {
        Track track = rampLevel();
        PlayerCar car = new PlayerCar();
        car.spawn(track);
        crossStart(car, track, 1000);
        Section last = track.segments[track.segments.length - 1];
        moveTo(car, last, last.points.length - 4);
        assertEquals(0, car.updateProgress(track, 1500));
        assertEquals(0, car.lapCount);
        assertEquals(track.segments.length - 1, car.segmentIndex);
        assertEquals(last.points.length - 4, car.pointIndex);
        assertEquals(track.pointCount - 2, car.pathDistance);

        assertEquals(0, crossStart(car, track, 2000));
        assertEquals(1, car.lapCount);
        assertEquals("race clock restarts", 2000, car.raceStartTime);
    }

    @Test
    public void groundHeightIsInterpolatedAndSinksPastASideEdge() {
        // One straight quad strip driven towards -x, edges at y 0 and 384, 256 long per quad.
        // Heights: 100 and 200 across the first pair, 300 and 400 across the second.
        final Section strip = new Section(new Point3[] {
                new Point3(1000, 0, 100), new Point3(1000, 384, 200),
                new Point3(744, 0, 300), new Point3(744, 384, 400),
                new Point3(488, 0, 500), new Point3(488, 384, 600)}, 0, 0, 0);
        Track track = new Track() {
            public void update() {
            }
        };
        track.segments = new Section[] {strip};
        Vehicle car = new Vehicle();
        // A quarter along and a quarter across: 100 + 25 + 50.
        assertEquals(175 << 14, car.getGroundHeight(track, 936, 96, true));
        // Three quarters along and three quarters across: 100 + 75 + 150.
        assertEquals(325 << 14, car.getGroundHeight(track, 808, 288, false));

        int plain = car.getGroundHeight(track, 936, -48, false);
        car.onTrack = true;
        // 48 units past the edge: 0x80000 plus 0x80000 per 56 units lower.
        assertEquals(plain - 0x80000 - 48 * 0x80000 / 56, car.getGroundHeight(track, 936, -48, true));
        assertTrue(car.getGroundHeight(track, 936, 432, true) < car.getGroundHeight(track, 936, 432, false) - 0x80000);
        car.onTrack = false;
        assertEquals(0, car.getGroundHeight(track, 936, -48, true));
    }
}
