import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class StuntCar extends MIDlet {
    private StuntCarRacerCanvas screen = new StuntCarRacerCanvas();

    /**
     * Runs on first start and again after pauseApp, restarting the game before showing the canvas.
     */
    public void startApp() {
        screen.startGame();
        Display.getDisplay(this).setCurrent(screen);
    }

    public void pauseApp() {
        screen.pauseGame();
    }

    public void destroyApp(boolean unconditional) {
        screen.resumeGame();
        Display.getDisplay(this).setCurrent(null);
    }
}
