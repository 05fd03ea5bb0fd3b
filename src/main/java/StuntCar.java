import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class StuntCar extends MIDlet {
    private StuntCarRacerCanvas screen = new StuntCarRacerCanvas();

    /**
     * Runs on first start and again after pauseApp. The game loop is started once; after a pause
     * it stays paused until '#' is pressed.
     */
    public void startApp() {
        screen.startGame();
        Display.getDisplay(this).setCurrent(screen);
    }

    public void pauseApp() {
        screen.pauseGame();
    }

    public void destroyApp(boolean unconditional) {
        screen.stopGame();
        Display.getDisplay(this).setCurrent(null);
    }
}
