/*
 * Plays menu jobs 1 to 6 in name order on one game started once before the class. Each test relies
 * on the state the previous test left: start screen, language, name entry, line-up, season menu,
 * then hall of fame. It reads the canvas's fields by reflection: gameState, menuSelection, the
 * division table and the player's entry. driver() returns the name of a driver by division index
 * and slot.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 1 to 6, played in order on one game: start, language, name, line-up, menu, records. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuJobsTest {

    static Game game;

    @BeforeClass
    public static void start() {
        game = Game.start();
    }

    static String driver(int division, int slot) {
        Division[] divisions = game.get("divisions");
        return new String(divisions[division].drivers[slot].name);
    }

    @Test
    public void job1StartShowsTheStartScreen() {
        // State 0 is the start screen, with the game loop running.
        assertEquals(0, game.state());
        assertTrue(game.<Boolean>get("running"));
        assertEquals(0x102840, game.pixel(320, 40));
        // The two language icons above the help text, and the help text itself.
        assertEquals(0x2040C0, game.pixel(30, 250));
        assertEquals(0xC02020, game.pixel(90, 250));
        int lit = 0;
        // Counts pixels on row 300 that differ from the background colour, which is checked at the
        // top of the screen. More than 10 means the help text was drawn.
        for (int x = 10; x < 200; x++) {
            lit += game.pixel(x, 300) != 0x102840 ? 1 : 0;
        }
        assertTrue(lit > 10);
    }

    @Test
    public void job2LanguageChangesEveryText() {
        game.press(Canvas.RIGHT);
        assertEquals(1, game.<Integer>get("menuSelection").intValue());
        assertNotEquals("Practise", Game.text("practiseText"));
        assertNotEquals("Hot Rod", driver(0, 0));
        assertNotEquals("Road Hog", driver(3, 1));
        // Going back with LEFT must restore the first language's texts and driver names exactly.
        game.press(Canvas.LEFT);
        assertEquals("Practise", Game.text("practiseText"));
        assertEquals("Control:", Game.text("controlsTitleText"));
        assertEquals("Hot Rod", driver(0, 0));
        assertEquals("Road Hog", driver(3, 1));
    }

    @Test
    public void job3NameEntry() {
        game.fire();
        game.await(1, 2);
        int enter = game.canvas.getKeyCode(Canvas.FIRE);
        // Enter on an empty name keeps the game in name entry, state 1.
        game.canvas.keyPressed(enter);
        game.frames(3);
        assertEquals(1, game.state());
        game.type(" ACEX\b");
        Driver player = game.get("playerEntry");
        // The leading space leaves no mark and the backspace removes the X. The name array holds
        // 12 characters, padded with spaces.
        assertEquals("ACE         ", new String(player.name));
        game.type("0123456789ABCDEF");
        // Only 9 of the 16 typed characters fit in the 12-character name.
        assertEquals("ACE012345678", new String(player.name));
        game.type("\b\b\b\b\b\b\b\b\b");
        game.canvas.keyPressed(enter);
        game.await(2, 2);
        // Nine backspaces remove "012345678". Once confirmed, the name array holds only "ACE",
        // without padding.
        assertEquals("ACE", new String(player.name));
    }

    @Test
    public void job4LineUpShowsThePlayerInDivisionFour() {
        assertEquals(2, game.state());
        // The player is placed in slot 2 of division index 3, which is also the current division.
        assertEquals("ACE", driver(3, 2));
        assertEquals(3, game.<Integer>get("division").intValue());
    }

    @Test
    public void job5MenuMovesAndStopsAtTheEnds() {
        game.fire();
        game.await(3, 2);
        // The season menu opens on entry 1. Three presses of UP stop at 0, and five presses of
        // DOWN stop at 3.
        assertEquals(1, game.<Integer>get("menuSelection").intValue());
        for (int i = 0; i < 3; i++) {
            game.press(Canvas.UP);
        }
        assertEquals(0, game.<Integer>get("menuSelection").intValue());
        for (int i = 0; i < 5; i++) {
            game.press(Canvas.DOWN);
        }
        assertEquals(3, game.<Integer>get("menuSelection").intValue());
        game.choose(3);
        // Entry 3 of the season menu opens the record menu, and entry 3 of the record menu returns
        // to the season menu.
        assertSame(Game.staticField("recordMenuItems"), game.get("currentMenu"));
        game.choose(3);
        assertSame(Game.staticField("seasonMenuItems"), game.get("currentMenu"));
        assertEquals(3, game.state());
    }

    @Test
    public void job6HallOfFameShowsEveryTrack() {
        // Entry 0 opens the hall of fame, state 4. FIRE leaves it for the menu, state 3.
        game.choose(0);
        game.await(4, 2);
        // Eight rows of track names, 32 px apart, and no record held yet.
        for (int row = 0; row < 8; row++) {
            assertEquals(0x006080, game.pixel(4, 152 + row * 32));
        }
        assertEquals("-------", new String(RaceScene.timeText));
        game.fire();
        game.await(3, 2);
    }
}
