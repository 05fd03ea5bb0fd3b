import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet StuntCar in MicroEmulator without a window and drives its canvas as a user
 * does. Surefire gives every test class a JVM of its own, so each class gets a fresh game.
 */
final class Game {

    final StuntCar midlet;
    final StuntCarRacerCanvas canvas;

    private Game(StuntCar midlet) {
        this.midlet = midlet;
        long end = System.currentTimeMillis() + 5000;
        while (Display.getDisplay(midlet).getCurrent() == null && System.currentTimeMillis() < end) {
            sleep(20);
        }
        this.canvas = (StuntCarRacerCanvas) Display.getDisplay(midlet).getCurrent();
    }

    static Game start() {
        return start("emulator/device.xml");
    }

    static Game start(String device) {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--device", device, "StuntCar"});
        Game game = new Game((StuntCar) MIDletBridge.getCurrentMIDlet());
        game.frames(3);
        return game;
    }

    /** Reads a field of the canvas, or of obj when given. */
    @SuppressWarnings("unchecked")
    <T> T get(String name) {
        return (T) field(canvas, name);
    }

    static Object field(Object obj, String name) {
        try {
            Class<?> c = obj.getClass();
            while (true) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(obj);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                    if (c == null) {
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object staticField(String name) {
        try {
            Field f = StuntCarRacerCanvas.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(String name) {
        return new String((char[]) staticField(name));
    }

    int state() {
        return this.<Integer>get("gameState");
    }

    PlayerCar car() {
        return get("playerCar");
    }

    OpponentCar opponent() {
        return get("opponentCar");
    }

    Track track() {
        return get("track");
    }

    /** Waits about n frames of the 50 ms game loop. */
    void frames(int n) {
        sleep(55L * n);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses and releases the key of a game action (Canvas.FIRE, Canvas.UP, ...). */
    void press(int action) {
        int code = canvas.getKeyCode(action);
        seen();
        canvas.keyPressed(code);
        seen();
        canvas.keyReleased(code);
        seen();
    }

    /** Waits until the game loop has taken in the keys held now, as menus and state 8 do. */
    private void seen() {
        frames(2);
        long end = System.currentTimeMillis() + 1000;
        while (this.<Integer>get("lastKeyFlags").intValue() != this.<Integer>get("keyFlags").intValue()
                && System.currentTimeMillis() < end) {
            sleep(10);
        }
    }

    void hold(int action, boolean down) {
        int code = canvas.getKeyCode(action);
        if (down) {
            canvas.keyPressed(code);
        } else {
            canvas.keyReleased(code);
        }
    }

    void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            canvas.keyPressed(text.charAt(i));
            frames(2);
        }
    }

    void fire() {
        press(Canvas.FIRE);
        frames(6);
    }

    /** Waits until the game is in the state, failing after the given seconds. */
    void await(int state, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (state() != state && System.currentTimeMillis() < end) {
            sleep(20);
        }
        assertTrue("state " + state() + ", wanted " + state, state() == state);
    }

    /** The colour of a pixel of the game's 640x400 picture. */
    int pixel(int x, int y) {
        int[] rgb = new int[1];
        synchronized (get("bufferLock")) {
            this.<Image>get("buffer").getRGB(rgb, 0, 1, x, y, 1, 1);
        }
        return rgb[0] & 0xFFFFFF;
    }

    /** From the start screen to the menu with the given name. */
    void enterMenu(String name) {
        fire();
        await(1, 2);
        type(name);
        canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
        await(2, 2);
        fire();
        await(3, 2);
    }

    /** In the menu: moves to entry i of the current list and chooses it. */
    void choose(int i) {
        assertTrue("state " + state(), state() == 3);
        for (int n = 0; n < 4 && this.<Integer>get("menuSelection") > i; n++) {
            press(Canvas.UP);
        }
        for (int n = 0; n < 4 && this.<Integer>get("menuSelection") < i; n++) {
            press(Canvas.DOWN);
        }
        press(Canvas.FIRE);
        frames(8);
    }
}
