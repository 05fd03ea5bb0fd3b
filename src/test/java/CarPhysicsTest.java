/*
 * Tests the physics of the player car and the opponent car on a LittleRamp track, with no
 * emulator. Before each test the shared vehicle statics are reset and a built track and a new
 * player car are made. frame() runs one racing frame in a fixed order: progress update, then the
 * crane move while the car hangs on it, then a physics step with the key flags. drop() repeats
 * frames until moveCrane reports the release. The tests cover the spawn drop, the crane putting an
 * off-track car back, boost use, where reset puts the opponent, the opponent's steering nudge, and
 * the opponent driving laps alone.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class CarPhysicsTest {

    private Track track;
    private PlayerCar car;

    @Before
    public void setUp() {
        // Clears static vehicle state, such as Vehicle.relativeOffset, which some tests set, so
        // that no test sees values left by another.
        Vehicle.resetStatics();
        track = new LittleRamp();
        // update() fills the track's segments. The DrawBridge tests also call it after
        // construction and before reading points.
        track.update();
        car = new PlayerCar();
    }

    /** One racing frame in the canvas's order; returns what advanceCamera returned. */
    private boolean frame(int keys) {
        car.updateProgress(track, 0);
        // The && means moveCrane runs only while the car is on the crane, so released is true only
        // on the frame the crane lets go. step still runs on that frame.
        boolean released = car.onCrane && car.moveCrane();
        car.step(track, keys);
        return released;
    }

    /** Runs frames until advanceCamera reports the release and returns how many it took. */
    private int drop() {
        // Counts from 1, so the result is the number of frames including the releasing one. The
        // cap of 1000 turns a car that is never released into a failure instead of an endless
        // loop.
        for (int n = 1; n <= 1000; n++) {
            if (frame(0)) {
                return n;
            }
        }
        throw new AssertionError("advanceCamera never released the car");
    }

    /** The car lies between the side edges of its quad, less than 60 above the road. */
    private void assertOnTrack() {
        car.updateProgress(track, 0);
        assertTrue(car.toString(), car.onTrack);
        // getGroundHeight's result is shifted right by 14 before it is compared with posZ2, which
        // puts it in the same units as posZ2.
        int height = car.posZ2 - (car.getGroundHeight(track, car.posX2, car.posY2, false) >> 14);
        assertTrue("height above road " + height, height >= 0 && height < 60);
    }

    @Test
    public void spawnHoldsTheCarUntilTheDropStartReleasesIt() {
        car.spawn(track);
        assertTrue(car.onCrane);
        assertTrue(car.dropStart);
        int x = car.posX2;
        int y = car.posY2;
        // More than 20 frames on the crane, and a changed x or y, show that the car was carried
        // and not just dropped where it spawned.
        assertTrue(drop() > 20);
        assertFalse(car.onCrane);
        assertTrue("the car was carried", car.posX2 != x || car.posY2 != y);
        assertOnTrack();
    }

    @Test
    public void placeOnTrackCarriesAnOffTrackCarBack() {
        car.spawn(track);
        drop();
        for (int i = 0; i < 40; i++) {
            frame(4);
        }
        // Shifting the car 3000 in x and y and 500 up is meant to take it off its quad, so that
        // placeOnTrack lifts it. dropStart stays false because this is a recovery, not a spawn.
        car.setPosition(car.posX2 + 3000, car.posY2 + 3000, car.posZ2 + 500);
        car.placeOnTrack(track.segments);
        assertTrue(car.onCrane);
        assertFalse(car.dropStart);
        drop();
        assertFalse(car.onCrane);
        assertFalse(car.dropStart);
        assertOnTrack();
    }

    @Test
    public void upDrivesForwardAndFireSpendsABoostEveryTwentyTicks() {
        car.spawn(track);
        drop();
        int boosts = car.boost;
        int steps = car.progress;
        for (int i = 0; i < 40; i++) {
            frame(4 | 16);
        }
        assertTrue(car.accelerating);
        // 40 frames with the fire bit (16) held spend exactly two boosts, one every 20 ticks.
        assertEquals(boosts - 2, car.boost);
        assertTrue("progress " + car.progress, car.progress > steps + 4);
        // Twice the progress equals pathDistance plus 8, modulo the point count. For example,
        // progress 10 goes with pathDistance 12.
        assertEquals(car.progress * 2 % track.pointCount, (car.pathDistance + 8) % track.pointCount);
        assertOnTrack();

        for (int i = 0; i < 20; i++) {
            frame(4);
        }
        assertEquals("no fire, no boost spent", boosts - 2, car.boost);
        // With no boost left, holding fire for 20 more frames must leave the count at 0 rather
        // than take it below.
        car.boost = 0;
        for (int i = 0; i < 20; i++) {
            frame(4 | 16);
        }
        assertEquals(0, car.boost);
    }

    @Test
    public void resetPutsTheOpponentOnTheLaneOppositeThePlayer() {
        car.spawn(track);
        drop();
        // Seeding the canvas's shared random makes reset's random choices the same on every run.
        StuntCarRacerCanvas.random.setSeed(7);
        OpponentCar opponent = new OpponentCar();
        opponent.progress = 5;
        opponent.lapCount = 3;
        opponent.speedZ = -900;
        opponent.reset(track, 0);
        Section last = track.segments[track.segments.length - 1];
        // Reset puts the opponent 10 points before the end of the last section, with pathDistance
        // 8 short of the full point count.
        int k = last.points.length - 10;
        assertEquals(track.segments.length - 1, opponent.segmentIndex);
        assertEquals(k, opponent.pointIndex);
        assertEquals(track.pointCount - 8, opponent.pathDistance);
        // The three values set before reset must all come back as zero.
        assertEquals(0, opponent.progress + opponent.lapCount + opponent.speedZ);
        assertEquals(Integer.MAX_VALUE, opponent.raceTime);
        assertEquals(Integer.MAX_VALUE, opponent.bestLapTime);
        assertEquals(track.boost, opponent.boost);

        Point3 a = last.points[k];
        Point3 b = last.points[k + 1];
        int midX = a.posX + b.posX >> 1;
        int midY = a.posY + b.posY >> 1;
        int[] m = opponent.matrix;
        // Projects each car's offset from the road midpoint between points k and k+1 onto the
        // first row of the opponent's matrix, then shifts right by 14. The player should sit about
        // +94 across the road and the opponent at -94.
        int mine = (car.posX2 - midX) * m[0] + (car.posY2 - midY) * m[1] >> 14;
        int theirs = (opponent.posX2 - midX) * m[0] + (opponent.posY2 - midY) * m[1] >> 14;
        assertTrue("player lane " + mine, Math.abs(mine - 94) <= 20);
        assertTrue("opponent lane " + theirs, Math.abs(theirs + 94) <= 1);
        // The opponent starts 50 above the higher of the two road points.
        assertEquals(Math.max(a.posZ, b.posZ) + 50, opponent.posZ2);
    }

    @Test
    public void theOpponentsSteeringNudgeActsOnlyWithin78OfTheMiddle() {
        // Two opponents start alike, 94 from the middle of the road, and land with no nudge.
        OpponentCar[] cars = new OpponentCar[2];
        for (int i = 0; i < 2; i++) {
            // The same seed for both cars makes their resets identical, so only relativeOffset
            // differs between them afterwards.
            StuntCarRacerCanvas.random.setSeed(5);
            cars[i] = new OpponentCar();
            cars[i].reset(track, 0);
            Vehicle.relativeOffset = 100;
            while (!cars[i].touching) {
                cars[i].simulate(track);
            }
        }
        // Near the player the nudge is -94, yet at 94 from the middle it adds nothing.
        Vehicle.relativeOffset = 0;
        cars[0].simulate(track);
        Vehicle.relativeOffset = 100;
        cars[1].simulate(track);
        // Equal scaled positions after the two steps mean that the -94 nudge changed nothing for a
        // car 94 from the middle, outside the 78 range.
        assertEquals(cars[1].scaledX, cars[0].scaledX);
        assertEquals(cars[1].scaledY, cars[0].scaledY);
    }

    @Test
    public void opponentDrivesItselfRoundTheTrack() {
        StuntCarRacerCanvas.random.setSeed(3);
        OpponentCar opponent = new OpponentCar();
        opponent.reset(track, 0);
        // The frame counter i is passed as the time. Every one of the 1000 frames must keep the
        // opponent on its quad.
        for (int i = 0; i < 1000; i++) {
            opponent.simulate(track);
            opponent.updateProgress(track, i);
            assertTrue("off the track at frame " + i, opponent.onTrack);
        }
        assertTrue("laps " + opponent.lapCount, opponent.lapCount >= 2);
        assertFalse(opponent.crashed);
    }
}
