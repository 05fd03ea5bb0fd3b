/*
 * Runs pause, touch control, and the host's pause and destroy calls on one running game in
 * MicroEmulator, through the Game helper. The tests run in name order because each one starts
 * where the previous left off, and the last one ends the game loop for good. Whether the game is
 * paused is read from the state of its game-loop thread, which is WAITING while paused. Menu
 * movement is read from the canvas's menuSelection field by reflection. screen() paints the canvas
 * into an image of a chosen size, and rgb() reads one pixel from it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 11, 12 and 14 on one game: pause, touch, and the host pausing and ending the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ControlJobsTest {

    /**
     * One game is shared by all three tests. Job 14 terminates its loop, so it must run last,
     * which the name order ensures.
     */
    static final Game game = Game.start();

    static Thread.State loop() {
        return game.<Thread>get("gameThread").getState();
    }

    static int selection() {
        return game.<Integer>get("menuSelection").intValue();
    }

    /** What paint shows on the screen, once the fade-in is over. */
    static Image screen(int width, int height) {
        Image image = Image.createImage(width, height);
        for (int i = 0; i < 4; i++) {
            game.canvas.paint(image.getGraphics());
        }
        return image;
    }

    static int rgb(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masks off the alpha byte, so pixels compare with plain 0xRRGGBB constants.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void job11PoundPausesAndResumes() {
        int right = game.canvas.getKeyCode(Canvas.RIGHT);
        // Key code 35 is the '#' key, which toggles the pause.
        game.canvas.keyPressed(35);
        game.frames(3);
        assertEquals(Thread.State.WAITING, loop());
        game.canvas.keyPressed(right);
        game.frames(3);
        game.canvas.keyReleased(right);
        game.frames(3);
        // RIGHT pressed and released while paused must leave the selection at 0.
        assertEquals(0, selection());
        game.canvas.keyPressed(35);
        game.frames(3);
        assertNotEquals(Thread.State.WAITING, loop());
        // Once the game has resumed, the same key moves the selection to 1.
        game.press(Canvas.RIGHT);
        assertEquals(1, selection());
    }

    @Test
    public void job12TouchZonesActAsKeys() {
        Image image = screen(640, 400);
        // Both edge columns, at mid-height, carry the touch-zone colour, and the centre does not.
        assertEquals(0xFF0000, rgb(image, 0, 200));
        assertEquals(0xFF0000, rgb(image, 639, 200));
        assertNotEquals(0xFF0000, rgb(image, 320, 200));
        // Right column, bottom third: right, the next language, back to the first.
        game.canvas.pointerPressed(600, 350);
        // Pressing the pointer sets the key flag at once, before any game frame runs. Releasing
        // clears it.
        assertEquals(2, game.<Integer>get("keyFlags").intValue());
        game.frames(3);
        game.canvas.pointerReleased(600, 350);
        assertEquals(0, game.<Integer>get("keyFlags").intValue());
        game.frames(3);
        assertEquals(0, selection());
        // Left column, top third: fire.
        game.canvas.pointerPressed(20, 20);
        game.await(1, 2);
        game.canvas.pointerReleased(20, 20);
    }

    @Test
    public void job14PauseAppAndDestroyApp() {
        game.midlet.pauseApp();
        game.frames(3);
        assertEquals(Thread.State.WAITING, loop());
        // The host starts the MIDlet again after a pause: still one game loop, still paused.
        game.midlet.startApp();
        game.frames(3);
        // Counts the threads named GameLoop, to show that startApp after a pause did not start a
        // second loop.
        assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("GameLoop")).count());
        assertEquals(Thread.State.WAITING, loop());
        game.midlet.destroyApp(true);
        game.frames(4);
        assertEquals(Thread.State.TERMINATED, loop());
        assertFalse(game.<Boolean>get("running"));
    }
}
