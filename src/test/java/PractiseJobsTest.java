/*
 * Plays a practise race and driving checks on one game that enters the menu as ACE once, before
 * the class. The tests run in name order, and each race test returns the game to the menu, state
 * 3, for the next. The tests pass through these game states: 6, where the track title is set and
 * RIGHT turns the car; 7, the race; 8, the race's end. waitFor polls a condition every 20 ms and
 * fails with the given message after the deadline. The background test draws only TrackRenderer's
 * background for a level camera and needs no running race.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 7 and 8: a practise race on the Little Ramp, and driving it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PractiseJobsTest {

    static Game game;

    @BeforeClass
    public static void start() {
        game = Game.start();
        game.enterMenu("ACE");
    }

    static void waitFor(String what, int seconds, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only while the condition is false, so a condition that
            // already holds returns at once.
            assertTrue(what, System.currentTimeMillis() < end);
            Game.sleep(20);
        }
    }

    @Test
    public void job7PractiseRaceEndsBackInTheMenu() {
        // Entry 1 of the season menu leads to a list whose selection starts at 3. Entry 3 of that
        // list is the practise menu, and its entry 0 is the Little Ramp.
        game.choose(1);
        assertEquals(3, game.<Integer>get("menuSelection").intValue());
        game.choose(3);
        assertSame(Game.staticField("practiseMenuD"), game.get("currentMenu"));
        game.choose(0);
        game.await(6, 2);
        assertEquals("Little Ramp", new String(game.track().title));
        int angle = game.car().zAngle;
        game.press(Canvas.RIGHT);
        assertNotEquals(angle, game.car().zAngle);
        game.fire();
        game.await(7, 2);
        assertTrue(game.<Boolean>get("practiceMode"));
        PlayerCar car = game.car();
        waitFor("released by the crane", 10, () -> !car.onCrane);
        // Setting the lap count to 4 ends the race without driving it. The end, state 8, must come
        // within 6 seconds.
        car.lapCount = 4;
        game.await(8, 6);
        game.fire();
        game.await(3, 2);
        // FIRE at the race's end returns to the same practise menu the race was chosen from.
        assertSame(Game.staticField("practiseMenuD"), game.get("currentMenu"));
    }

    @Test
    public void job8BackgroundOfALevelCameraIsSkyAboveTheHorizonAndGroundBelow() {
        Image image = Image.createImage(640, 400);
        Rotation camera = new Rotation();
        camera.posZ = 244;
        TrackRenderer.drawBackground(image.getGraphics(), camera);
        int[] rgb = new int[640 * 400];
        image.getRGB(rgb, 0, 640, 0, 0, 640, 400);
        // A camera at height 244 with its default rotation gives different colours for row 100,
        // above the horizon, and row 210, below it.
        assertEquals(4227296, rgb[100 * 640 + 320] & 0xFFFFFF);
        assertEquals(6316096, rgb[210 * 640 + 320] & 0xFFFFFF);
    }

    @Test
    public void job8Driving() {
        // The game is still in the practise menu, so entry 0 starts the Little Ramp again.
        game.choose(0);
        game.fire();
        game.await(7, 2);
        PlayerCar car = game.car();
        assertTrue(car.onCrane && car.dropStart);
        waitFor("released", 10, () -> !car.onCrane);
        int boost = car.boost;
        game.hold(Canvas.UP, true);
        waitFor("a lap counted", 10, () -> car.lapCount == 1 && car.progress > 20);
        // Holding UP long enough for a lap has used some boost.
        assertTrue(car.boost < boost);
        // Without steering the car runs off the first bend, lands beside the track and the crane
        // puts it back on.
        waitFor("off the track", 20, () -> car.crashed && car.posZ2 < 100);
        waitFor("lifted", 10, () -> car.onCrane);
        game.hold(Canvas.UP, false);
        waitFor("put back", 20, () -> !car.onCrane);
        assertFalse(car.dropStart);
        assertTrue(car.onTrack);
        synchronized (game.get("bufferLock")) {
            // Damage of 300 is expected to end the race as a loss. The write is made while holding
            // bufferLock, as are the other writes to game objects in these tests.
            car.damage = 300;
        }
        game.await(8, 6);
        assertFalse(game.<Boolean>get("playerWon"));
        game.fire();
        game.await(3, 2);
    }

    @Test
    public void job8RaceGoesOnInAPoseWithTheHorizonAtNoDepth() {
        game.choose(0);
        game.fire();
        game.await(7, 2);
        PlayerCar car = game.car();
        waitFor("released", 10, () -> !car.onCrane);
        int frames;
        // With the pitch's sine and cosine in each other's place, drawBackground's divisor was
        // -244 in this pose and its denom 0.
        synchronized (game.get("bufferLock")) {
            // computeMatrix rebuilds the matrix from the new angles. The pose, the height and the
            // frame-count baseline are all set in one locked block, so no frame sees them
            // half-set.
            car.setRotation(-44, 6994, 18933);
            car.posZ2 = 205;
            car.computeMatrix();
            frames = game.<Integer>get("frameCounter");
        }
        // More than five frames drawn in this pose, with the game still in state 7, show the race
        // goes on.
        waitFor("race frames drawn", 2, () -> game.<Integer>get("frameCounter") > frames + 5);
        game.await(7, 1);
    }
}
