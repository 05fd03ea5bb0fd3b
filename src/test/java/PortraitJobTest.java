import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Job 13: on a screen higher than wide the picture and the arrow keys are turned. */
public class PortraitJobTest {

    @Test
    public void job13PortraitTurnsPictureAndKeys() {
        Game game = Game.start("emulator/portrait.xml");
        assertEquals(5, game.<Integer>get("layoutMode").intValue());
        int[][] turned = {{Canvas.UP, 1}, {Canvas.LEFT, 8}, {Canvas.RIGHT, 4}, {Canvas.DOWN, 2}};
        for (int[] key : turned) {
            game.hold(key[0], true);
            assertEquals(key[1], game.<Integer>get("keyFlags").intValue());
            game.hold(key[0], false);
            assertEquals(0, game.<Integer>get("keyFlags").intValue());
        }
        game.frames(3);
        Image image = Image.createImage(400, 640);
        for (int i = 0; i < 4; i++) {
            game.canvas.paint(image.getGraphics());
        }
        // The start screen turned a quarter turn: the English icon at (30, 250) of the picture
        // stands at (149, 30) of the screen.
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, 149, 30, 1, 1);
        assertEquals(0x2040C0, rgb[0] & 0xFFFFFF);
        image.getRGB(rgb, 0, 1, 30, 250, 1, 1);
        assertEquals(0x102840, rgb[0] & 0xFFFFFF);
        // Down is the picture's right: the next language.
        game.press(Canvas.DOWN);
        assertEquals(1, game.<Integer>get("menuSelection").intValue());
    }
}
