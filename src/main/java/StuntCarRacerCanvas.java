/*
 * Runs a complete racing game on one canvas. A game thread steps a state machine at most twenty
 * times a second and draws each screen into a fixed 640×400 off-screen image; paint then copies
 * that image to the display, centred, and rotated on portrait screens. Key and pointer handlers
 * only set control bits, a typed character or the pause flag, and the loop reads these with edge
 * detection, so every buffer drawing and state change happens on the game thread while it holds
 * bufferLock. Most screens are drawn only when a key change is handled, while the race and
 * race-over states redraw every frame. The league of four divisions, its driver order and its
 * track records live in memory, and one record store saves and restores them.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class StuntCarRacerCanvas extends GameCanvas implements Runnable {

    /**
     * Created by the first successful startGame call and never replaced; run() is its body.
     */
    private Thread gameThread;
    /**
     * Loop condition of run(). startGame sets it and stopGame clears it, and the loop exits once
     * the frame in progress has finished.
     */
    private volatile boolean running = false;
    /**
     * Monitor for pausing. waitFrame waits on it while paused, and keyPressed and stopGame notify
     * it to wake the game thread.
     */
    private final Object lock = new Object();
    /**
     * Checked by waitFrame after every frame. While it is true the game thread blocks on lock, so
     * no state is updated and nothing is drawn into the buffer.
     */
    private volatile boolean paused = false;
    /**
     * Held by the game thread for a whole frame update and by paint while it copies the buffer, so
     * paint never shows a half-drawn frame. The pressed-menu effect waits on this monitor, which
     * releases it for paint.
     */
    private final Object bufferLock = new Object();
    /**
     * Every screen layout in this class uses the fixed 640×400 coordinates of this image; paint
     * only decides where it appears on the display.
     */
    private Image buffer = null;
    private Graphics bufferGraphics = null;
    private final int screenWidth;
    private final int screenHeight;
    /**
     * Fade counter read by paint. Below 255, each paint adds 127 and shows black instead of the
     * buffer. Setting it to 255 - 510 = -255 gives five black paints (-128, -1, 126, 253, then
     * clamped to 255) before the new screen shows; starting at 0 gives three.
     */
    private int fadeLevel = 255;
    /** Sprite transform for the back buffer: 0, or 5 to rotate it on portrait screens. */
    private int layoutMode = 0;
    /**
     * State machine: 0 language menu, 1 name entry, 2 driver line-up, 3 menus, 4 records table, 5
     * race summary, 6 track preview, 7 racing, 8 race over, 9 result picture, 10 new records, 11
     * race result, 12 standings, 13 season changes (the promotion picture comes next), 14 season
     * changes or the promotion picture (the line-up comes next).
     */
    private int gameState = 0;
    /** Held controls: 1 left, 2 right, 4 up, 8 down, 16 fire. */
    private volatile int keyFlags = 0;
    /** Edge-detect copy of key state for menu logic. */
    private volatile int lastKeyFlags = 0;
    /** Last character typed for name entry (0 = none). */
    private volatile char typedChar = '\0';
    /**
     * Number of characters typed into playerEntry.name, from 0 to 12; the slots after them hold
     * spaces.
     */
    private int nameLength = 0;
    private final PlayerCar playerCar;
    private final OpponentCar opponentCar;
    private final Rotation camera;
    /**
     * Seeded from the clock once when the class loads. It decides the simulated pre-season results
     * and the opponent's random start flag.
     */
    public static final Random random;
    /**
     * Counts race frames; only its value divided by 10 is used, to make banners flash.
     */
    private int frameCounter;
    /**
     * One frame counter shared by crash recovery, the wreck ending and the laps-over ending. Each
     * path decrements it once per frame and acts when it reaches 0. It is set to 60 at race start
     * and after each recovery; at 50 ms a frame, 60 frames last about three seconds.
     */
    private int countdown;
    /**
     * True for practice runs. The opponent is then neither moved nor simulated, no winner is
     * decided, and race over returns to the menu instead of the result screens.
     */
    private boolean practiceMode;
    /**
     * Becomes true once moveCrane reports that the player's crane drop has ended. Until then the
     * opponent is neither moved nor simulated.
     */
    private boolean raceStarted;
    /**
     * Latches the first lap-limit comparison, so playerWon cannot change while the ending
     * countdown runs.
     */
    private boolean winnerDecided;
    /**
     * Chooses the result picture, the RACE WON or RACE LOST banner and the winner card. It is
     * forced to false when a wreck ends the race.
     */
    private boolean playerWon;
    /**
     * Current track; only setupTrack assigns it.
     */
    private Track track;
    /**
     * Scaled and rotated copies of the current track's scenery models. setupTrack rebuilds them,
     * and the race states draw them every frame.
     */
    private Model[] placedScenery;
    private int division;
    /**
     * Slot of the current opponent in the player's division, 0 or 1.
     */
    private int opponentSlot;
    /**
     * Index into the division's two tracks for the current race; it counts 1 then 0 for each
     * opponent.
     */
    private int trackSlot;
    /**
     * The player's Driver. It starts in the last slot of division IV and moves between divisions
     * through the same arrays as the computer drivers.
     */
    private final Driver playerEntry;
    /**
     * Large font for menus. startGame copies its glyph width and ascent into charWidth and
     * fontAscent, which drive all centring maths on the menu screens.
     */
    private Font font;
    private int charWidth;
    private int fontAscent;
    /**
     * Small font for driver cards, help text, the line-up and the hall of fame when the large font
     * is too wide. lineHeight, smallCharWidth and smallAscent come from it.
     */
    private Font smallFont;
    /**
     * Holds 14 only until startGame passes it to Font.loadFont. After that it holds the small
     * font's glyph height, which spaces every row of small text.
     */
    private int lineHeight;
    private int smallCharWidth;
    private int smallAscent;
    /**
     * Language codes. Each selects the resource <code>.properties for the texts and also names the
     * flag image drawn on the start screen.
     */
    private static final String[] languageCodes;
    /**
     * Suffixes appended to divisionText, indexed by division.
     */
    private static final String[] divisionNames;
    /**
     * The static texts start as the English defaults set in the static block. They are replaced
     * when a language is chosen, and a key missing from the file keeps the previous array.
     */
    private static char[] controlsTitleText;
    private static char[] leftHelpText;
    private static char[] rightHelpText;
    private static char[] upHelpText;
    private static char[] downHelpText;
    private static char[] boostHelpText;
    private static char[] pauseHelpText;
    private static char[] nameLabelText;
    private static char[] hallOfFameText;
    private static char[] trackHeaderText;
    private static char[] driverHeaderText;
    private static char[] lapTimeHeaderText;
    private static char[] raceTimeHeaderText;
    private static char[] divisionText;
    private static char[] selectText;
    private static char[] startSeasonText;
    private static char[] practiseText;
    private static char[] loadText;
    private static char[] saveText;
    private static char[] replayText;
    private static char[] loadSaveReplayText;
    private static char[] tracksDivision1Text;
    private static char[] tracksDivision2Text;
    private static char[] tracksDivision3Text;
    private static char[] tracksDivision4Text;
    private static char[] littleRampText;
    private static char[] humpBackText;
    private static char[] steppingStonesText;
    private static char[] bigRampText;
    private static char[] highJumpText;
    private static char[] rollerCoasterText;
    private static char[] skiJumpText;
    private static char[] drawbridgeText;
    private static char[] practiseLittleRampText;
    private static char[] practiseHumpBackText;
    private static char[] practiseSteppingStonesText;
    private static char[] practiseBigRampText;
    private static char[] practiseHighJumpText;
    private static char[] practiseRollerCoasterText;
    private static char[] practiseSkiJumpText;
    private static char[] practiseDrawbridgeText;
    private static char[] cancelText;
    private static char[] dropStartText;
    private static char[] raceText;
    private static char[] ofText;
    private static char[] trackLabelText;
    private static char[] steerHintText;
    private static char[] newRecordsText;
    private static char[] resultText;
    private static char[] firstText;
    private static char[] secondText;
    private static char[] thirdText;
    private static char[] racedText;
    private static char[] winsText;
    private static char[] wreckText;
    private static char[] lapsText;
    private static char[] lapsOverText;
    private static char[] raceWonText;
    private static char[] raceLostText;
    private static char[] pressFireText;
    private static char[] pointsText;
    private static char[] changesText;
    private static char[] promotionText;
    private static char[] relegationText;
    private static char[] raceTimeLabelText;
    private static char[] bestLapLabelText;
    private static char[] winnerPointsText;
    private static char[] bestLapPointsText;
    private static char[] hotRodName;
    private static char[] whizzKidName;
    private static char[] badGuyName;
    private static char[] dodgerName;
    private static char[] bigEdName;
    private static char[] maxBoostName;
    private static char[] dareDevilName;
    private static char[] highFlyerName;
    private static char[] bullyBoyName;
    private static char[] jumpinJackName;
    private static char[] roadHogName;
    /**
     * Four divisions, index 0 the top one. Each holds two tracks and a three-slot driver order,
     * which season end, Load and Replay rearrange.
     */
    private final Division[] divisions;
    /**
     * Holds only driver references, taken at construction and at each season start. Replay
     * therefore restores positions but not the drivers' stats.
     */
    private final Driver[][] savedDriverOrder;
    /**
     * Menus are arrays of the static text arrays, and run() tells items apart by reference (==),
     * not by content. The language loader refills these same arrays with the new text arrays, so
     * the comparisons keep matching after a language change.
     */
    private static final char[][] seasonMenuItems;
    private static final char[][] divisionMenuItems;
    private static final char[][] practiseMenuA;
    private static final char[][] practiseMenuB;
    private static final char[][] practiseMenuC;
    private static final char[][] practiseMenuD;
    private static final char[][] recordMenuItems;
    /**
     * Menu shown in state 3. Which static array it is decides how a fire press is handled.
     */
    private char[][] currentMenu;
    /**
     * Highlighted menu item. In state 0 it indexes languageCodes instead.
     */
    private int menuSelection;

    /**
     * Builds the cars, the league and the off-screen buffer. The screen size is read after
     * switching to full-screen mode, and a screen taller than it is wide selects the rotated
     * layout.
     */
    public StuntCarRacerCanvas() {
        // Passing false keeps key events flowing to keyPressed and keyReleased, which all input
        // depends on.
        super(false);
        this.playerCar = new PlayerCar();
        this.opponentCar = new OpponentCar();
        // camera and playerCar are the same object. Setting the camera position or angles in
        // setupTrack and adjustPosition changes playerCar's coordinates, and the other way round.
        this.camera = this.playerCar;
        this.frameCounter = 0;
        this.countdown = 0;
        this.practiceMode = false;
        this.raceStarted = false;
        this.winnerDecided = false;
        this.playerWon = false;
        this.track = null;
        this.placedScenery = null;
        this.division = 3;
        this.opponentSlot = 0;
        this.trackSlot = 0;
        // Twelve spaces give room for the 12-character name limit. "p11" is the id used for the
        // portrait image and in saves.
        this.playerEntry = new Driver("            ".toCharArray(), "p11", 0);
        this.lineHeight = 14;
        // Four divisions of two tracks and three drivers each. Only the id of each driver is
        // written to saves, so ids must stay unique.
        this.divisions = new Division[]{
                new Division(new Track[]{
                        new DrawBridge(),
                        new SkiJump()},
                                new Driver[]{
                                new Driver(hotRodName, "p0", 3),
                        new Driver(whizzKidName, "p1", 2),
                        new Driver(badGuyName, "p2", 3)}),
                new Division(new Track[]{
                        new RollerCoaster(),
                        new HighJump()},
                                new Driver[]{
                                new Driver(dodgerName, "p3", 2),
                        new Driver(bigEdName, "p4", 15),
                        new Driver(maxBoostName, "p5", 4)}),
                new Division(new Track[]{
                        new BigRamp(),
                        new SteppingStones()},
                                new Driver[]{
                                new Driver(dareDevilName, "p6", 2),
                        new Driver(highFlyerName, "p7", 4),
                        new Driver(bullyBoyName, "p8", 9)}),
                new Division(new Track[]{
                        new HumpBack(),
                        new LittleRamp()},
                                new Driver[]{
                                new Driver(jumpinJackName, "p9", 0),
                        new Driver(roadHogName, "p10", 8),
                        this.playerEntry})};
        // Filled by the snapshot in snapshotDriverOrder, and copied back by Replay.
        this.savedDriverOrder = new Driver[4][3];
        // The season menu is the first menu shown, once the line-up has been passed.
        this.currentMenu = seasonMenuItems;
        this.menuSelection = 0;
        this.setTitle("StuntCarRacer");
        this.setFullScreenMode(true);
        // Read once here. paint, the touch zones and pointer handling all use these two values for
        // the rest of the run.
        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();
        if (this.screenWidth < this.screenHeight) {
            this.layoutMode = 5;
        }
        // Takes the initial order, so Replay before any season restores the starting line-up.
        this.snapshotDriverOrder();
        // The buffer keeps this size on every device; paint centres it, and a smaller screen shows
        // only its middle.
        this.buffer = Image.createImage(640, 400);
        this.bufferGraphics = this.buffer.getGraphics();
    }

    /**
     * Returns the translated text for key as a new char array. When the table has no entry it
     * prints the key and returns fallback, the array already in use.
     */
    private static char[] lookupString(final Hashtable hashtable, final String key, final char[] fallback) {
        String value;
        if ((value = (String) hashtable.get(key)) == null) {
            System.out.println(new StringBuffer().append("Don't found string for: ").append(key).toString());
            return fallback;
        }
        return value.toCharArray();
    }

    /**
     * Copies each division's three driver references into savedDriverOrder. The Driver objects
     * themselves are shared, so their stats are not saved here.
     */
    private void snapshotDriverOrder() {
        for (int div = 0; div < 4; ++div) {
            System.arraycopy(this.divisions[div].drivers, 0, this.savedDriverOrder[div], 0, 3);
        }
    }

    /**
     * Restores track records and the driver order from the last record written by Save. A record
     * holds 520 bytes, written per division as 2 tracks × (24 + 4 + 24 + 4) = 112 bytes plus 3
     * ids × 6 bytes = 18, so 130 × 4 = 520. A missing store or a short record throws into the
     * catch. Anything decoded before the failure stays applied.
     */
    private int loadRecordStore() {
        RecordStore store = null;
        try {
            // The store is opened without creating it, so a store that was never saved throws and
            // lands in the catch. getNextRecordID() - 1 is the id of the most recently added
            // record.
            if ((store = RecordStore.openRecordStore("StuntCarRacer", false)).getNumRecords() > 0) {
                final byte[] record = store.getRecord(store.getNextRecordID() - 1);
                int offset = 0;
                for (int div = 0; div < 4; ++div) {
                    final Division assets = this.divisions[div];
                    for (int slot = 0; slot < 2; ++slot) {
                        final Track entry = assets.tracks[slot];
                        // Each holder name is 12 characters of UTF-16LE, 24 bytes, copied into the
                        // track's holder array.
                        final String lapHolder = new String(record, offset, 24, "UTF-16LE");
                        Track.copyPadded(entry.bestLapHolder, lapHolder.toCharArray());
                        offset += 24;
                        // Four bytes, low byte first. For example, bytes 0x10, 0x27, 0x00, 0x00
                        // give 16 + 39 × 256 = 10000. The & 0xFF stops a byte of 0x80 or more from
                        // sign-extending into the higher bits. Save writes the bytes in the same
                        // order.
                        entry.bestLapTime = (record[offset++] & 0xFF) + ((record[offset++] & 0xFF) << 8) + ((record[offset++] & 0xFF) << 16) + ((record[offset++] & 0xFF) << 24);
                        final String name2 = new String(record, offset, 24, "UTF-16LE");
                        Track.copyPadded(entry.raceTimeHolder, name2.toCharArray());
                        offset += 24;
                        entry.raceTime = (record[offset++] & 0xFF) + ((record[offset++] & 0xFF) << 8) + ((record[offset++] & 0xFF) << 16) + ((record[offset++] & 0xFF) << 24);
                    }
                    for (int obj = 0; obj < 3; ++obj) {
                        // An id takes 6 bytes, which is three two-byte characters. Save writes
                        // only the first three characters, so driver ids must stay at most 3
                        // characters ("p10", "p11") to round-trip.
                        final String id = new String(record, offset, 6, "UTF-16LE").trim();
                        offset += 6;
                        // This finds the driver with the saved id anywhere in the league and
                        // swaps it into this slot. An id that matches no driver leaves the slot
                        // unchanged. If the match is the player, it also restores the player's
                        // division.
                        for (int div2 = 0; div2 < 4; ++div2) {
                            final Division otherAssets = this.divisions[div2];
                            for (int obj2 = 0; obj2 < 3; ++obj2) {
                                final Driver other;
                                if ((other = otherAssets.drivers[obj2]).id.equals(id)) {
                                    final Driver temp = assets.drivers[obj];
                                    assets.drivers[obj] = other;
                                    otherAssets.drivers[obj2] = temp;
                                    if (id.equals(this.playerEntry.id)) {
                                        this.division = div;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (RecordStoreException ex2) {
                }
            }
            System.out.println(ex.getMessage());
        } finally {
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (Exception ex3) {
                }
            }
        }
        // Always returns 0; its only caller, the Load menu item, ignores the result.
        return 0;
    }

    /**
     * Only sets the flag. The game thread finishes its current frame and then blocks in waitFrame.
     * Sound is not changed here, while resuming with the pound key also resumes sound.
     */
    public final void pauseGame() {
        synchronized (this.lock) {
            this.paused = true;
        }
    }

    /**
     * Ends the game loop: clears paused and running and wakes the thread, which finishes the
     * current frame and leaves run(). It also stops the sound.
     */
    public final void stopGame() {
        synchronized (this.lock) {
            this.paused = false;
            this.running = false;
            this.lock.notifyAll();
        }
        SoundThread.stop();
    }

    /**
     * Loads /images/<name>.png from the application resources. Names come from driver ids,
     * language codes and screen names such as "menu" or "won".
     */
    public static Image loadImage(final String name) throws IOException {
        return Image.createImage(new StringBuffer().append("/images/").append(name).append(".png").toString());
    }

    /**
     * Loads both fonts and the race images before the game can run. Any failure returns without
     * setting running or creating a thread. Only the first successful call creates the thread.
     */
    public final void startGame() {
        if ((this.font = Font.loadFont(16)) == null) {
            return;
        }
        this.charWidth = this.font.glyphWidth;
        this.fontAscent = this.font.ascent;
        if ((this.smallFont = Font.loadFont(this.lineHeight)) == null) {
            return;
        }
        // lineHeight now takes the small font's real glyph height, which every small-text row
        // below uses.
        this.lineHeight = this.smallFont.glyphHeight;
        this.smallCharWidth = this.smallFont.glyphWidth;
        this.smallAscent = this.smallFont.ascent;
        if (RaceScene.loadImages() < 0) {
            return;
        }
        this.running = true;
        if (this.gameThread == null) {
            (this.gameThread = new Thread(this, "GameLoop")).start();
        }
    }

    /**
     * Scales the named picture to the whole buffer and draws it at the origin. A failed load only
     * prints the error, and the buffer keeps its previous contents.
     */
    private static void drawBackground(final Graphics graphics, final String name) {
        try {
            graphics.drawImage(GfxUtil.scaleImage(loadImage(name), 640, 400), 0, 0, 20);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    /**
     * Draws a 48×38 icon. A highlighted one first gets a 52×42 fill that shows as a 2-pixel border
     * around it.
     */
    private static void drawIconButton(final Graphics graphics, final String name, final int x, final int y, final boolean highlighted) {
        if (highlighted) {
            graphics.setColor(16711680);
            graphics.fillRect(x - 2, y - 2, 52, 42);
        }
        try {
            graphics.drawImage(GfxUtil.scaleImage(loadImage(name), 48, 38), x, y, 20);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    /**
     * Draws the splash picture, seven help lines whose last line ends near y 384, and the two
     * language icons above them. With lineHeight 14, baseY is 384 - 98 + ascent, so the first
     * line's top is at y 286.
     */
    private void drawStartMenu(final Graphics graphics) {
        drawBackground(graphics, "splash");
        final int baseY = 384 - 7 * this.lineHeight + this.smallAscent;
        graphics.setColor(8429696);
        GfxUtil.setFont(this.smallFont);
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.controlsTitleText, 10, baseY);
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.leftHelpText, 10, baseY + this.lineHeight);
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.rightHelpText, 10, baseY + 2 * this.lineHeight);
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.upHelpText, 10, baseY + 3 * this.lineHeight);
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.downHelpText, 10, baseY + 4 * this.lineHeight);
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.boostHelpText, 10, baseY + 5 * this.lineHeight);
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.pauseHelpText, 10, baseY + 6 * this.lineHeight);
        // The icons sit two text lines above the help block, with their 38-pixel height fitted in
        // above that gap. The second icon is 58 pixels to the right of the first.
        final int firstY = baseY - 2 * this.lineHeight - 38;
        drawIconButton(graphics, StuntCarRacerCanvas.languageCodes[0], 10, firstY, this.menuSelection == 0);
        drawIconButton(graphics, StuntCarRacerCanvas.languageCodes[1], 68, firstY, this.menuSelection == 1);
    }

    /**
     * Draws a 448×32 bar starting at x 64, so its centre is x 288, the centre that all centred
     * menu text uses. Light top and dark bottom edges give it a raised look. The text starts two
     * large characters in from the bar's left edge.
     */
    private void drawMenuItem(final Graphics graphics, final int color, final int y, final char[] text) {
        graphics.setColor(color);
        graphics.fillRect(64, y, 448, 32);
        graphics.setColor(14737632);
        graphics.fillRect(66, y, 444, 2);
        graphics.setColor(0);
        graphics.fillRect(66, y + 30, 444, 2);
        graphics.setColor(4210752);
        graphics.fillRect(68, y + 14, 4, 4);
        graphics.fillRect(504, y + 14, 4, 4);
        graphics.setColor(0);
        GfxUtil.drawString(graphics, text, 64 + (this.charWidth << 1), y + (8 + this.fontAscent));
    }

    /**
     * Applies one typed character to the player's name and redraws the whole name screen. It
     * returns true only when a newline confirms a name of at least one character. A newline on an
     * empty name falls through and is ignored, because it is below a space.
     */
    private boolean handleNameInput(final Graphics graphics, final char c) {
        final char[] chars = this.playerEntry.name;
        if (this.nameLength != 0 && c == '\n') {
            int newLength = this.nameLength;
            // Steps back from the last typed character past any below a space. Typed characters
            // and backspace blanks are never below a space, so for a name typed here the length
            // stays nameLength.
            do {
                --newLength;
            } while (chars[newLength] < ' ');
            // The array is cut to the name's length unless all 12 slots are used. For example,
            // "Ann" becomes a three-character array, so later centring uses the name's real width.
            if (++newLength < chars.length) {
                final char[] trimmed = new char[newLength];
                System.arraycopy(chars, 0, trimmed, 0, newLength);
                this.playerEntry.name = trimmed;
            }
            return true;
        }
        // drawMenuItem draws the name after a ">" marker, so the underline starts one character
        // later and ends 13 characters past startX, spanning the 12 name slots.
        final int startX = 64 + (this.charWidth << 1);
        final int lineGap = this.charWidth * 13;
        final int underlineX = startX + this.charWidth;
        GfxUtil.setFont(this.font);
        final int underlineY = 248 + this.fontAscent + 4;
        // Backspace blanks the last character. A leading space, a control character and a 13th
        // character are all rejected but still cause a redraw.
        if (c == '\b') {
            if (this.nameLength > 0) {
                chars[--this.nameLength] = ' ';
            }
        } else if (this.nameLength < 12 && (this.nameLength != 0 || c != ' ') && c >= ' ') {
            chars[this.nameLength++] = c;
        }
        drawBackground(graphics, "menu");
        graphics.setColor(14737632);
        final int labelY = 208 + this.fontAscent;
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.nameLabelText, 288 - (StuntCarRacerCanvas.nameLabelText.length * this.charWidth >> 1), labelY);
        // String.valueOf shows all 12 slots, so unfilled ones appear as trailing spaces inside the
        // bar.
        this.drawMenuItem(graphics, 10526880, 240, new StringBuffer().append(">").append(String.valueOf(chars)).toString().toCharArray());
        graphics.drawLine(underlineX, underlineY, startX + lineGap, underlineY);
        return false;
    }

    /**
     * Redraws the whole menu screen: an optional division header, SELECT, and one bar per item, 40
     * pixels apart from y 216, so a four-item menu ends at y 368. The selected bar takes the
     * highlight colour, or a darker colour while pressed is true.
     */
    private void drawMenu(final Graphics graphics, final boolean showHeader, final boolean pressed) {
        drawBackground(graphics, "menu");
        GfxUtil.setFont(this.font);
        if (showHeader) {
            graphics.setColor(14712832);
            final String header = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.divisionText)).append(StuntCarRacerCanvas.divisionNames[this.division]).toString();
            final int headerX = 288 - (header.length() * this.charWidth >> 1);
            GfxUtil.drawString(graphics, header.toCharArray(), headerX, 140 + this.fontAscent);
        }
        graphics.setColor(14737632);
        final int selectX = 288 - (StuntCarRacerCanvas.selectText.length * this.charWidth >> 1);
        final int selectY = 164 + this.fontAscent;
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.selectText, selectX, selectY);
        int itemY = 216;
        for (int i = 0; i < this.currentMenu.length; ++i) {
            int color = 10526880;
            if (i == this.menuSelection) {
                color = 14712832;
                if (pressed) {
                    color = 8405024;
                }
            }
            this.drawMenuItem(graphics, color, itemY, this.currentMenu[i]);
            itemY += 40;
        }
    }

    /**
     * Draws a bevel around a cell that is always 16 pixels tall: a black outline, lighter lines to
     * the right and below, and darker lines to the left and above.
     */
    private static void drawFrame(final Graphics graphics, final int x, final int y, final int w, final int h) {
        graphics.setColor(0);
        graphics.drawRect(x - 1, y - 1, w + 1, 17);
        graphics.setColor(8421472);
        graphics.drawLine(x - 2, y + 16 + 1, x + w + 1, y + 16 + 1);
        graphics.drawLine(x + w + 1, y - 2, x + w + 1, y + 16);
        graphics.setColor(2105344);
        graphics.drawLine(x - 2, y + 16, x - 2, y - 1);
        graphics.drawLine(x - 2, y - 2, x + w, y - 2);
    }

    /**
     * Fills black blocks at offsets 1 to 4 down and right, leaving the inside black with a 4-pixel
     * shadow, then draws a light outline 146 pixels wide and h pixels tall.
     */
    private static void drawPanel(final Graphics graphics, final int x, final int y, final int w, final int h) {
        graphics.setColor(0);
        for (int off = 1; off <= 4; off += 2) {
            graphics.fillRect(x + off, y + off, 146, h);
            graphics.fillRect(x + off + 1, y + off + 1, 146, h);
        }
        graphics.setColor(14737632);
        graphics.drawRect(x, y, 145, h - 1);
    }

    /**
     * The portrait image is named after the driver's id (for example "p3"). A missing image
     * only prints the error, and the name is still drawn.
     */
    private void drawDriverCard(final Graphics graphics, final Driver entry, final int x, final int y) {
        drawPanel(graphics, x, y, 146, this.lineHeight + 86 + 2);
        try {
            graphics.drawImage(GfxUtil.scaleImage(loadImage(entry.id), 144, 86), x + 1, y + 1, 20);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        GfxUtil.setFont(this.smallFont);
        // Centres the name in the 146-pixel card using the small font's fixed width; subtraction
        // binds before the shift. For example, 7 characters of width 6 start (146 - 42) / 2 = 52
        // pixels in.
        final int nameX = x + (146 - entry.name.length * this.smallCharWidth >> 1);
        GfxUtil.drawString(graphics, entry.name, nameX, y + 86 + 1 + this.smallAscent);
    }

    /**
     * Fills the buffer with four columns, one per division at x 9 + 158 × div, each with a title,
     * three driver cards in their current order and the two track names. topY centres the column
     * on y 200: with lineHeight 14 the column is 3 × 106 + 16 + 4 + 30 + 2 = 370 pixels tall, so
     * topY is 15.
     */
    private void drawLineUp(final Graphics graphics) {
        final int lh = this.lineHeight;
        final int cardH = this.lineHeight + 86 + 2;
        final int lapRowH = this.lineHeight << 1;
        final int topY = 200 - ((cardH + 4) * 3 + (lh + 2) + 4 + (lapRowH + 2) + 2) / 2;
        GfxUtil.setFont(this.smallFont);
        graphics.setColor(4210752);
        graphics.fillRect(0, 0, 640, 400);
        for (int div = 0; div < 4; ++div) {
            final int panelX = 9 + div * 158;
            drawPanel(graphics, panelX, topY, 146, lh + 2);
            graphics.setColor(14737632);
            final String title = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.divisionText)).append(StuntCarRacerCanvas.divisionNames[div]).toString();
            final int titleX = panelX + (146 - title.length() * this.smallCharWidth >> 1);
            GfxUtil.drawString(graphics, title.toCharArray(), titleX, topY + 1 + this.smallAscent);
            final Division assets = this.divisions[div];
            int rowY = topY + lh + 2 + 4;
            for (int row = 0; row < 3; ++row) {
                this.drawDriverCard(graphics, assets.drivers[row], panelX, rowY);
                rowY += cardH + 4;
            }
            drawPanel(graphics, panelX, rowY, 146, lapRowH + 2);
            graphics.setColor(14737632);
            int nameY = rowY + (1 + this.smallAscent);
            for (int trk = 0; trk < 2; ++trk) {
                final char[] trackName = assets.tracks[trk].title;
                // panelX + 73 is the middle of the 146-pixel panel.
                GfxUtil.drawString(graphics, trackName, panelX + 73 - (trackName.length * this.smallCharWidth >> 1), nameY);
                nameY += this.lineHeight;
            }
        }
    }

    /**
     * A 48-pixel-tall version of drawMenuItem with two text lines, each centred on x 288 and drawn
     * 16 pixels apart.
     */
    private void drawTwoLineBox(final Graphics graphics, final int color, final int y, final char[] line1, final char[] line2) {
        graphics.setColor(color);
        graphics.fillRect(64, y, 448, 48);
        graphics.setColor(14737632);
        graphics.fillRect(68, y, 440, 4);
        graphics.setColor(0);
        graphics.fillRect(68, y + 44, 440, 4);
        graphics.setColor(4210752);
        graphics.fillRect(68, y + 14, 4, 4);
        graphics.fillRect(504, y + 14, 4, 4);
        graphics.fillRect(68, y + 30, 4, 4);
        graphics.fillRect(504, y + 30, 4, 4);
        graphics.setColor(0);
        final int x1 = 288 - (line1.length * this.charWidth >> 1);
        final int x2 = 288 - (line2.length * this.charWidth >> 1);
        GfxUtil.drawString(graphics, line1, x1, y + (8 + this.fontAscent));
        GfxUtil.drawString(graphics, line2, x2, y + (24 + this.fontAscent));
    }

    /**
     * Shows the coming race: the division, the race number, the opponent's card on the left and
     * the player's on the right with a V between them, and the track's current records.
     */
    private void drawRaceSummary(final Graphics graphics) {
        drawBackground(graphics, "menu");
        GfxUtil.setFont(this.font);
        graphics.setColor(14712832);
        String divName = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.divisionText)).append(StuntCarRacerCanvas.divisionNames[this.division]).toString();
        int divX = 288 - (divName.length() * this.charWidth >> 1);
        GfxUtil.drawString(graphics, divName.toCharArray(), divX, 140 + this.fontAscent);
        String trackLine = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.trackLabelText)).append(" ").append(String.valueOf(this.track.title)).toString();
        int trackX = 288 - (trackLine.length() * this.charWidth >> 1);
        int trackY = 312 + this.fontAscent;
        GfxUtil.drawString(graphics, trackLine.toCharArray(), trackX, trackY);
        // The race number shown is 3 or 4 on opponentSlot 0 and 5 or 6 on opponentSlot 1, since
        // trackSlot counts 1 then 0.
        int raceNum = 2 + (this.opponentSlot << 1) + (2 - this.trackSlot);
        String raceLine = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.raceText)).append(" ").append(Integer.toString(raceNum)).append(" ").append(String.valueOf(StuntCarRacerCanvas.ofText)).append(" 6").toString();
        int raceX = 288 - (raceLine.length() * this.charWidth >> 1);
        int raceY = 164 + this.fontAscent;
        graphics.setColor(14737632);
        GfxUtil.drawString(graphics, raceLine.toCharArray(), raceX, raceY);
        String vsText = "V";
        int vsX = 288 - (vsText.length() * this.charWidth >> 1);
        int vsY = 240 + this.fontAscent;
        GfxUtil.drawString(graphics, vsText.toCharArray(), vsX, vsY);
        // formatTime fills the shared RaceScene.timeText, so each formatted time is appended to
        // its line before the next formatTime call overwrites it.
        RaceScene.formatTime(this.track.raceTime);
        String timeLine1 = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.raceTimeLabelText)).append(" ").append(String.valueOf(this.track.raceTimeHolder)).append(" ").append(String.valueOf(RaceScene.timeText)).toString();
        RaceScene.formatTime(this.track.bestLapTime);
        String timeLine2 = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.bestLapLabelText)).append(" ").append(String.valueOf(this.track.bestLapHolder)).append(" ").append(String.valueOf(RaceScene.timeText)).toString();
        this.drawTwoLineBox(graphics, 4227072, 336, timeLine1.toCharArray(), timeLine2.toCharArray());
        // The opponent for this race is the division's driver at slot opponentSlot.
        this.drawDriverCard(graphics, this.divisions[this.division].drivers[this.opponentSlot], 104, 186);
        this.drawDriverCard(graphics, this.playerEntry, 328, 186);
    }

    /**
     * Draws the race result and also records it in the stats. Both drivers get one more race
     * (races), the winner gets a win (wins), and the driver with the lower lap time gets the
     * best-lap count (bestLaps). A tie in lap time goes to the opponent. This must run exactly once
     * per season race, or the race is counted twice.
     */
    private void drawResults(final Graphics graphics) {
        drawBackground(graphics, "menu");
        GfxUtil.setFont(this.font);
        graphics.setColor(14712832);
        final String divName = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.divisionText)).append(StuntCarRacerCanvas.divisionNames[this.division]).toString();
        final int divX = 288 - (divName.length() * this.charWidth >> 1);
        GfxUtil.drawString(graphics, divName.toCharArray(), divX, 140 + this.fontAscent);
        final int raceNum = 2 + (this.opponentSlot << 1) + (2 - this.trackSlot);
        final String raceLine = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.raceText)).append(" ").append(Integer.toString(raceNum)).append(" ").append(String.valueOf(StuntCarRacerCanvas.ofText)).append(" 6").toString();
        final int raceX = 288 - (raceLine.length() * this.charWidth >> 1);
        final int raceY = 158 + this.fontAscent;
        graphics.setColor(14737632);
        GfxUtil.drawString(graphics, raceLine.toCharArray(), raceX, raceY);
        final int resultX = 288 - (StuntCarRacerCanvas.resultText.length * this.charWidth >> 1);
        final int resultY = 230 + this.fontAscent;
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.resultText, resultX, resultY);
        char[] pointsLabel = StuntCarRacerCanvas.winnerPointsText;
        // The two labels are centred on x 176 and x 400, over the cards drawn below at x 104 and x
        // 328, each 146 wide.
        int pointsX = 176 - (pointsLabel.length * this.charWidth >> 1);
        final int pointsY = 254 + this.fontAscent;
        GfxUtil.drawString(graphics, pointsLabel, pointsX, pointsY);
        pointsLabel = StuntCarRacerCanvas.bestLapPointsText;
        pointsX = 176 + (448 - pointsLabel.length * this.charWidth >> 1);
        GfxUtil.drawString(graphics, pointsLabel, pointsX, pointsY);
        final Driver opponent = this.divisions[this.division].drivers[this.opponentSlot];
        final Driver player = this.playerEntry;
        ++opponent.races;
        ++player.races;
        this.drawMenuItem(graphics, 10526880, 180, new StringBuffer().append(String.valueOf(opponent.name)).append(" V ").append(String.valueOf(player.name)).toString().toCharArray());
        Driver leftRow = opponent;
        if (this.playerWon) {
            leftRow = player;
        }
        ++leftRow.wins;
        this.drawDriverCard(graphics, leftRow, 104, 278);
        Driver rightRow = opponent;
        if (this.playerCar.bestLapTime < this.opponentCar.bestLapTime) {
            rightRow = player;
        }
        ++rightRow.bestLaps;
        this.drawDriverCard(graphics, rightRow, 328, 278);
    }

    /**
     * Draws the label in the highlight colour one character in from x, and right-aligns the value
     * so it ends one character before x + 144. With charWidth 8, the value "12" starts at x + 144
     * - 16 - 8 = x + 120.
     */
    private void drawLabelValue(final Graphics graphics, final char[] label, final int value, final int x, final int y) {
        final int cw = this.charWidth;
        graphics.setColor(14712832);
        GfxUtil.drawString(graphics, label, x + cw, y);
        graphics.setColor(14737632);
        final String text = Integer.toString(value);
        final int valueX = x + 144 - text.length() * this.charWidth - cw;
        GfxUtil.drawString(graphics, text.toCharArray(), valueX, y);
    }

    /**
     * Draws one standings column: the title centred over x + 72 at y 160, a driver card 8 pixels
     * lower, then races, wins, best laps and points in rows 16 pixels apart.
     */
    private void drawDriverStats(final Graphics graphics, final char[] title, final Driver entry, final int x, final int y) {
        GfxUtil.setFont(this.font);
        graphics.setColor(14737632);
        int titleY = 160 + this.fontAscent;
        GfxUtil.drawString(graphics, title, x + 72 - (title.length * this.charWidth >> 1), titleY);
        titleY += 8;
        this.drawDriverCard(graphics, entry, x, titleY);
        // drawDriverCard leaves the small font set, so the large font is set again for the stat
        // rows.
        GfxUtil.setFont(this.font);
        int rowY = titleY + (118 + this.fontAscent);
        this.drawLabelValue(graphics, StuntCarRacerCanvas.racedText, entry.races, x, rowY);
        rowY += 16;
        this.drawLabelValue(graphics, StuntCarRacerCanvas.winsText, entry.wins, x, rowY);
        rowY += 16;
        this.drawLabelValue(graphics, StuntCarRacerCanvas.lapsText, entry.bestLaps, x, rowY);
        rowY += 16;
        this.drawLabelValue(graphics, StuntCarRacerCanvas.pointsText, entry.points(), x, rowY);
    }

    /**
     * Makes the given track current and builds the scenery copies placed evenly around it,
     * then moves the camera to its start view.
     */
    private void setupTrack(final Track newTrack) {
        newTrack.update();
        this.track = newTrack;
        TrackRenderer.setTrack(newTrack);
        final Model[] sourceBlocks = newTrack.scenery;
        this.placedScenery = new Model[sourceBlocks.length];
        for (int i = 0; i < this.placedScenery.length; ++i) {
            // Each scenery copy is moved by translate, then its points are scaled: x by 48, y by 2
            // (shift 1) and z by 64 (shift 6).
            final Model block = new Model(sourceBlocks[i].copy(), sourceBlocks[i].faces).translate(0, 0, -1);
            for (int p = 0; p < block.points.length; ++p) {
                block.points[p].posX *= 48;
                block.points[p].posY <<= 1;
                block.points[p].posZ <<= 6;
            }
            // a full turn is 65536 units
            final int turn = (i << 16) / this.placedScenery.length;
            // Copy i is turned by i / n of a full turn. With 4 copies, i = 3 gives 49152, which
            // wraps to -16384, so every angle lies between -32768 and 32768.
            final int angle = turn < -32768 ? turn + 65536 : turn > 32768 ? turn - 65536 : turn;
            final int abs = Math.abs(angle);
            int cos;
            int sin;
            // The table covers only a quarter turn, 0 to 16384. Sine is read as the cosine of the
            // complement. Past a quarter turn, the cosine is the negated table value at 32768 -
            // abs and the sine is the value at abs - 16384. A negative angle only flips the sine.
            if (abs <= 16384) {
                cos = Rotation.cosTable[abs];
                sin = Rotation.cosTable[16384 - abs];
            } else {
                cos = -Rotation.cosTable[32768 - abs];
                sin = Rotation.cosTable[abs - 16384];
            }
            if (angle < 0) {
                sin = -sin;
            }
            for (int p = 0; p < block.points.length; ++p) {
                final int px = block.points[p].posX;
                final int py = block.points[p].posY;
                // A plane rotation about the z axis. The products are divided by 16384 to bring
                // the coordinates back to their original scale.
                block.points[p].posX = (px * cos - py * sin) / 16384;
                block.points[p].posY = (py * cos + px * sin) / 16384;
            }
            this.placedScenery[i] = block;
        }
        // This sets the preview's starting view. Because camera is playerCar, it also places the
        // player car's state.
        this.camera.setRotation(2730, 0, 0);
        this.camera.posX = 16384;
        this.camera.posY = -35616;
        this.camera.posZ = 17500;
    }

    /**
     * Draws the preview frame and text. It also hides the opponent car (opponentCar.drawn) and
     * zeroes the player car's speed, segment and distance.
     */
    private void drawTrackPreview(final Graphics graphics, final char[] text) {
        graphics.setColor(16448);
        graphics.fillRect(0, 0, 640, 400);
        try {
            graphics.drawImage(GfxUtil.scaleImage(loadImage("preview"), 632, 308), 4, 0, 20);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        final int hintY = 376 + this.fontAscent;
        // This is the midpoint between the bottom of the 308-pixel picture and the top of the hint
        // line at 376, so it always works out to 342 whatever the font's ascent. The 200×32 box
        // and its bevel are drawn around it.
        final int centerY = (hintY + 308 - this.fontAscent) / 2;
        GfxUtil.setFont(this.font);
        graphics.setColor(0);
        int boxY = centerY - 16;
        graphics.fillRect(220, boxY, 200, 32);
        graphics.setColor(14737632);
        boxY -= 4;
        graphics.fillRect(216, boxY, 204, 4);
        graphics.setColor(10526880);
        boxY += 4;
        graphics.fillRect(216, boxY, 4, 32);
        graphics.fillRect(416, boxY, 4, 32);
        graphics.setColor(6316128);
        boxY += 32;
        graphics.fillRect(216, boxY, 204, 4);
        final int textX = 640 - text.length * this.charWidth >> 1;
        graphics.setColor(14737632);
        GfxUtil.drawString(graphics, text, textX, centerY - 8 + this.fontAscent);
        graphics.setColor(14737408);
        final int hintX = 640 - StuntCarRacerCanvas.steerHintText.length * this.charWidth >> 1;
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.steerHintText, hintX, hintY);
        // The view matrix is rebuilt from the camera's current position and angles before the
        // track is drawn, so a view change made just before this call shows in the same frame.
        this.camera.computeMatrix();
        this.opponentCar.drawn = true;
        this.playerCar.speed = 0;
        this.playerCar.segmentIndex = 0;
        this.playerCar.pathDistance = 0;
        // Preview mode is on only for this call and is turned off straight after, so race frames
        // draw the wall edges.
        TrackRenderer.previewMode = true;
        TrackRenderer.drawTrack(this.bufferGraphics, this.camera, this.opponentCar);
        TrackRenderer.previewMode = false;
    }

    /**
     * The box is two large-font characters wider than the text. The text is drawn and centred
     * with whichever font was last set.
     */
    private void drawPressFire(final Graphics graphics) {
        final int boxW = (StuntCarRacerCanvas.pressFireText.length + 2) * this.charWidth;
        graphics.setColor(6299680);
        // Centres the box with (640 - boxW) >> 1, since the shift binds after the subtraction. The
        // inner rounded box is inset by 4 pixels on every side.
        graphics.fillRoundRect(640 - boxW >> 1, 40, boxW, 32, 12, 12);
        graphics.setColor(12632256);
        graphics.fillRoundRect((640 - boxW >> 1) + 4, 44, boxW - 8, 24, 10, 10);
        graphics.setColor(0);
        final Font fnt = GfxUtil.getFont();
        GfxUtil.drawString(graphics, StuntCarRacerCanvas.pressFireText, 640 - StuntCarRacerCanvas.pressFireText.length * fnt.glyphWidth >> 1, 40 + (32 - fnt.glyphHeight >> 1) + fnt.ascent);
    }

    /**
     * Simulates two races between drivers a and b. Both add 2 to their race count (races), and the
     * 2 wins and 2 best laps are split randomly as r and 2 - r, with r in 0..2. Values are added,
     * so a driver in several pairings counts them all.
     */
    private void simulateTwoRaces(final int div, final int a, final int b) {
        final Driver[] drivers;
        (drivers = this.divisions[div].drivers)[a].races += 2;
        drivers[b].races += 2;
        final int winsOfA = StuntCarRacerCanvas.random.nextInt(3);
        drivers[a].wins += winsOfA;
        drivers[b].wins += 2 - winsOfA;
        final int bestLapsOfA = StuntCarRacerCanvas.random.nextInt(3);
        drivers[a].bestLaps += bestLapsOfA;
        drivers[b].bestLaps += 2 - bestLapsOfA;
    }

    /**
     * Outlines the touch areas on pointer devices, over the centred buffer and in screen
     * coordinates.
     */
    private void drawTouchZones(final Graphics graphics) {
        if (this.hasPointerEvents()) {
            graphics.setColor(-2130771968);
            // In landscape, each side gets a full-height strip one third of the screen height
            // wide, with its middle third boxed. In portrait, the same shapes run along the top
            // and bottom edges.
            if (this.layoutMode == 0) {
                final int third = this.screenHeight / 3 - 1;
                graphics.drawRect(0, 0, third, this.screenHeight - 1);
                graphics.drawRect(0, third, third, third);
                final int rightX = this.screenWidth - third - 1;
                graphics.drawRect(rightX, 0, third, this.screenHeight - 1);
                graphics.drawRect(rightX, third, third, third);
            } else {
                final int third = this.screenWidth / 3 - 1;
                graphics.drawRect(0, 0, this.screenWidth - 1, third);
                graphics.drawRect(third, 0, third, third);
                final int bottomY = this.screenHeight - third - 1;
                graphics.drawRect(0, bottomY, this.screenWidth - 1, third);
                graphics.drawRect(third, bottomY, third, third);
            }
        }
    }

    /**
     * Runs on the UI thread. During a fade it paints the whole screen black and steps fadeLevel;
     * otherwise it copies the 640×400 buffer centred, rotated when layoutMode is 5. The touch
     * zones are drawn on top in both cases.
     */
    @Override
    public final void paint(final Graphics graphics) {
        synchronized (this.bufferLock) {
            final Image img = this.buffer;
            if (this.fadeLevel < 255) {
                this.fadeLevel += 127;
                if (this.fadeLevel >= 255) {
                    this.fadeLevel = 255;
                }
                graphics.setColor(0);
                graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                this.drawTouchZones(graphics);
                return;
            }
            // The offsets centre the buffer on the screen and can be negative. On a 320×240
            // landscape screen they are -160 and -80, so the middle of the buffer shows and its
            // edges are cropped.
            int offsetX = this.screenWidth - 640 >> 1;
            int offsetY = this.screenHeight - 400 >> 1;
            if (this.layoutMode != 0) {
                // Rotated, the buffer covers 400×640 on screen, so the sizes swap in the offsets.
                // Anchor 20 is TOP | LEFT.
                offsetX = this.screenWidth - 400 >> 1;
                offsetY = this.screenHeight - 640 >> 1;
            }
            graphics.drawRegion(img, 0, 0, 640, 400, this.layoutMode, offsetX, offsetY, 20);
            this.drawTouchZones(graphics);
        }
    }

    /**
     * Only sets input state for the game thread and never draws. During name entry every key
     * becomes a typed character. Otherwise, # (key code 35) toggles pause and game actions set
     * control bits.
     */
    @Override
    public final void keyPressed(final int keyCode) {
        if (this.gameState == 1) {
            // Positive key codes are taken as the typed character; a code of zero or below becomes
            // a newline, which confirms the name.
            if (keyCode > 0) {
                this.typedChar = (char) keyCode;
            } else {
                this.typedChar = '\n';
            }
            return;
        }
        // Pausing only sets the flag. Resuming also notifies the waiting game thread and resumes
        // sound.
        if (keyCode == 35) {
            if (this.paused) {
                synchronized (this.lock) {
                    this.paused = false;
                    this.lock.notifyAll();
                }
                SoundThread.resume();
            } else {
                this.pauseGame();
            }
            return;
        }
        // Landscape mapping: UP sets up, LEFT sets left, RIGHT sets right, DOWN sets down, and
        // FIRE sets fire. While racing (state 7), UP also sets fire, so one key gives both.
        if (this.layoutMode == 0) {
            switch (this.getGameAction(keyCode)) {
                case 1: {
                    this.keyFlags |= 4;
                    if (this.gameState == 7) {
                        this.keyFlags |= 16;
                        return;
                    }
                    return;
                }
                case 2: {
                    this.keyFlags |= 1;
                    return;
                }
                case 5: {
                    this.keyFlags |= 2;
                    return;
                }
                case 6: {
                    this.keyFlags |= 8;
                    return;
                }
                case 8: {
                    this.keyFlags |= 16;
                    return;
                }
            }
        } else {
            // The portrait layout turns the screen a quarter, so directions are remapped: UP sets
            // left, LEFT sets down, RIGHT sets up (plus fire while racing), and DOWN sets right.
            // FIRE also stores a newline in typedChar.
            switch (this.getGameAction(keyCode)) {
                case 1: {
                    this.keyFlags |= 1;
                    return;
                }
                case 2: {
                    this.keyFlags |= 8;
                    return;
                }
                case 5: {
                    this.keyFlags |= 4;
                    if (this.gameState == 7) {
                        this.keyFlags |= 16;
                        return;
                    }
                    return;
                }
                case 6: {
                    this.keyFlags |= 2;
                    return;
                }
                case 8: {
                    this.keyFlags |= 16;
                    this.typedChar = '\n';
                    return;
                }
            }
        }
    }

    /**
     * Clears the bits that keyPressed set for the same action. The up action clears both up and
     * fire (mask 0xFFFFFFEB removes 4 and 16), matching the racing case where one key sets both.
     */
    @Override
    public final void keyReleased(final int keyCode) {
        if (this.layoutMode == 0) {
            switch (this.getGameAction(keyCode)) {
                case 1: {
                    this.keyFlags &= 0xFFFFFFEB;
                    return;
                }
                case 2: {
                    this.keyFlags &= 0xFFFFFFFE;
                    return;
                }
                case 5: {
                    this.keyFlags &= 0xFFFFFFFD;
                    return;
                }
                case 6: {
                    this.keyFlags &= 0xFFFFFFF7;
                    return;
                }
                case 8: {
                    this.keyFlags &= 0xFFFFFFEF;
                    return;
                }
            }
        } else {
            switch (this.getGameAction(keyCode)) {
                case 1: {
                    this.keyFlags &= 0xFFFFFFFE;
                    return;
                }
                case 2: {
                    this.keyFlags &= 0xFFFFFFF7;
                    return;
                }
                case 5: {
                    this.keyFlags &= 0xFFFFFFEB;
                    return;
                }
                case 6: {
                    this.keyFlags &= 0xFFFFFFFD;
                    return;
                }
                case 8: {
                    this.keyFlags &= 0xFFFFFFEF;
                    return;
                }
            }
        }
    }

    /**
     * Maps a touch to control bits by screen region, and a touch outside the bands sets nothing.
     * In landscape, the outer quarters of the width are bands. The left band gives fire at the
     * top, down in the middle and left at the bottom. The right band gives fire, up and right.
     * While racing, the top fire zones also add down or up.
     */
    @Override
    protected final void pointerPressed(final int x, final int y) {
        if (this.layoutMode == 0) {
            if (x < this.screenWidth >> 2) {
                if (y >= this.screenHeight / 3) {
                    if (y < this.screenHeight - this.screenHeight / 3) {
                        this.keyFlags |= 8;
                    } else {
                        this.keyFlags |= 1;
                    }
                } else {
                    this.keyFlags |= 16;
                    if (this.gameState == 7) {
                        this.keyFlags |= 8;
                    }
                }
            } else if (x > this.screenWidth - (this.screenWidth >> 2)) {
                if (y < this.screenHeight / 3) {
                    this.keyFlags |= 16;
                    if (this.gameState == 7) {
                        this.keyFlags |= 4;
                    }
                } else if (y < this.screenHeight - this.screenHeight / 3) {
                    this.keyFlags |= 4;
                } else {
                    this.keyFlags |= 2;
                }
            }
        } else if (y < this.screenHeight >> 2) {
            if (x < this.screenWidth / 3) {
                this.keyFlags |= 1;
            } else if (x < this.screenWidth - this.screenWidth / 3) {
                this.keyFlags |= 8;
            } else {
                this.keyFlags |= 16;
                if (this.gameState == 7) {
                    this.keyFlags |= 8;
                }
            }
        } else if (y > this.screenHeight - (this.screenHeight >> 2)) {
            if (x < this.screenWidth / 3) {
                this.keyFlags |= 2;
            } else if (x < this.screenWidth - this.screenWidth / 3) {
                this.keyFlags |= 4;
            } else {
                this.keyFlags |= 16;
                if (this.gameState == 7) {
                    this.keyFlags |= 4;
                }
            }
        }
    }

    /**
     * Clears all five control bits at once, since one touch can set two of them.
     */
    @Override
    protected final void pointerReleased(final int x, final int y) {
        this.keyFlags &= 0xFFFFFFE0;
    }

    /**
     * Requests a repaint, then sleeps out the rest of a 50 ms frame measured from startTime; a
     * frame that took 30 ms sleeps 20. It then blocks for as long as paused is set.
     */
    private void waitFrame(final long startTime) {
        try {
            this.repaint();
            long sleepMs;
            if ((sleepMs = startTime + 50L - System.currentTimeMillis()) > 0L) {
                Thread.sleep(sleepMs);
            }
        } catch (InterruptedException ex) {
        }
        synchronized (this.lock) {
            if (this.paused) {
                // The flag is checked again after every wake-up, so only clearing it lets the loop
                // go on.
                while (this.paused) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException ex2) {
                    }
                }
            }
        }
    }

    /**
     * Game loop: each pass updates one frame of the current state under bufferLock, then calls
     * waitFrame. States 7 and 8 draw every frame; state 1 acts on typedChar; every other state
     * acts only when the key flags change to a nonzero value.
     */
    @Override
    public final void run() {
        this.bufferGraphics.setColor(0);
        this.bufferGraphics.fillRect(0, 0, 640, 400);
        this.repaint();
        // A fade starting at 0 gives three black paints before the start screen shows.
        this.fadeLevel = 0;
        this.drawStartMenu(this.bufferGraphics);
        while (this.running) {
            final long frameStart = System.currentTimeMillis();
            synchronized (this.bufferLock) {
                try {
                    // Racing: each frame moves both cars, draws the 3D view and the cockpit into
                    // the buffer and checks the ending conditions, without waiting for a key
                    // change.
                    if (this.gameState == 7) {
                        // The opponent only moves in season races, and only once the player's drop
                        // start has ended (raceStarted).
                        if (this.raceStarted & !this.practiceMode) {
                            Vehicle.updateRelative(this.track, this.playerCar, this.opponentCar);
                        }
                        // A positive result calls holdLapTime. After the decrement, it passes true
                        // only when the result was above 1.
                        int lapResult;
                        if ((lapResult = this.playerCar.updateProgress(this.track, frameStart)) > 0) {
                            RaceScene.holdLapTime(--lapResult > 0);
                        }
                        this.opponentCar.updateProgress(this.track, frameStart);
                        // Places the view at the player car before drawing, which is also the
                        // camera object.
                        this.playerCar.placeCamera();
                        TrackRenderer.drawBackground(this.bufferGraphics, this.camera);
                        TrackRenderer.drawModels(this.bufferGraphics, this.camera, this.placedScenery);
                        // Set every frame from practiceMode before drawRoad reads it;
                        // drawTrackPreview sets the same flag to true.
                        this.opponentCar.drawn = this.practiceMode;
                        TrackRenderer.drawRoad(this.bufferGraphics, this.camera, this.playerCar, this.opponentCar);
                        // While the car is crashed and touching, clouds are drawn and the shared
                        // countdown runs. At 0 the countdown is set back to 60, the race scene
                        // restarts and the car is put back on the track.
                        if (this.playerCar.crashed & this.playerCar.touching) {
                            RaceScene.launchClouds();
                            RaceScene.drawClouds(this.bufferGraphics);
                            if (--this.countdown <= 0) {
                                this.countdown = 60;
                                RaceScene.restart();
                                this.playerCar.placeOnTrack(this.track.segments);
                            }
                        }
                        // The last argument tells the cockpit whether the player's progress is
                        // ahead of the opponent's.
                        RaceScene.render(this.bufferGraphics, this.playerCar, this.keyFlags, this.playerCar.progress > this.opponentCar.progress);
                        char[] banner = null;
                        if (this.playerCar.onCrane) {
                            if (this.playerCar.dropStart) {
                                banner = StuntCarRacerCanvas.dropStartText;
                            }
                            // moveCrane's result is ORed in, so once raceStarted is true it stays
                            // true for the rest of the race.
                            this.raceStarted |= this.playerCar.moveCrane();
                        }
                        this.playerCar.step(this.track, this.keyFlags);
                        if (this.raceStarted & !this.practiceMode) {
                            this.opponentCar.simulate(this.track);
                        }
                        // A track with moving parts gets both cars' segment indexes every frame.
                        if (this.track.animation != null) {
                            this.track.animation.animate(this.playerCar.segmentIndex, this.opponentCar.segmentIndex);
                        }
                        // When damage reaches 300 (wreck), the race ends as lost once the
                        // countdown runs out.
                        if (this.playerCar.damage >= 300) {
                            banner = StuntCarRacerCanvas.wreckText;
                            if (--this.countdown <= 0) {
                                this.gameState = 8;
                                this.playerWon = false;
                                this.drawPressFire(this.bufferGraphics);
                                banner = null;
                            }
                        }
                        // The race ends when either car has completed three laps (lapCount passes 3).
                        if (this.playerCar.lapCount > 3 || this.opponentCar.lapCount > 3) {
                            banner = StuntCarRacerCanvas.lapsOverText;
                            // In practice no winner is decided, and the banner stays LAPS OVER
                            // until the countdown ends.
                            if (!this.practiceMode) {
                                if (!this.winnerDecided) {
                                    // The car with more progress wins; equal progress counts as a
                                    // loss for the player.
                                    this.playerWon = (this.playerCar.progress > this.opponentCar.progress);
                                    this.winnerDecided = true;
                                }
                                banner = (this.playerWon ? StuntCarRacerCanvas.raceWonText : StuntCarRacerCanvas.raceLostText);
                            }
                            // Uses the same countdown as crash recovery, last set to 60 at race
                            // start or after a recovery.
                            if (--this.countdown <= 0) {
                                this.gameState = 8;
                                this.drawPressFire(this.bufferGraphics);
                                banner = null;
                            }
                        }
                        // The banner switches between two colours every 10 frames, as frameCounter
                        // / 10 alternates between odd and even, and is centred at y 50.
                        if (banner != null) {
                            int flashColor = 0;
                            if ((this.frameCounter / 10 & 0x1) != 0x0) {
                                flashColor = 16777215;
                            }
                            this.bufferGraphics.setColor(flashColor);
                            final Font font = GfxUtil.getFont();
                            GfxUtil.drawString(this.bufferGraphics, banner, 640 - banner.length * font.glyphWidth >> 1, 50 + font.ascent);
                        }
                        ++this.frameCounter;
                    } else if (this.gameState == 1) {
                        final char key;
                        if ((key = this.typedChar) != '\0') {
                            if (this.handleNameInput(this.bufferGraphics, key)) {
                                this.drawLineUp(this.bufferGraphics);
                                this.gameState = 2;
                                // Returns to full-screen mode, which was switched off on entering
                                // name entry.
                                this.fadeLevel = 255 - 510;
                                this.setFullScreenMode(true);
                            }
                            this.typedChar = '\0';
                            this.lastKeyFlags = 0;
                        }
                    } else if (this.gameState == 8) {
                        RaceScene.holdLapTime(false);
                        this.playerCar.accelerating = false;
                        this.playerCar.slowEngine();
                        this.playerCar.computeMatrix();
                        this.playerCar.placeCamera();
                        TrackRenderer.drawBackground(this.bufferGraphics, this.camera);
                        TrackRenderer.drawModels(this.bufferGraphics, this.camera, this.placedScenery);
                        this.opponentCar.drawn = this.practiceMode;
                        TrackRenderer.drawRoad(this.bufferGraphics, this.camera, this.playerCar, this.opponentCar);
                        RaceScene.drawClouds(this.bufferGraphics);
                        RaceScene.render(this.bufferGraphics, this.playerCar, this.keyFlags, this.playerCar.progress > this.opponentCar.progress);
                        this.drawPressFire(this.bufferGraphics);
                        int changed;
                        if ((changed = ((this.keyFlags != this.lastKeyFlags) ? 1 : 0)) != 0) {
                            this.lastKeyFlags = this.keyFlags;
                        }
                        if (changed != 0) {
                            if ((this.lastKeyFlags & 0x14) != 0x0) {
                                this.fadeLevel = 255 - 510;
                                // Clears the track's sections and the renderer's track, and resets
                                // the clip to the full buffer before any menu or picture is drawn.
                                this.track.clearSections();
                                TrackRenderer.clearTrack();
                                this.bufferGraphics.setClip(0, 0, 640, 400);
                                if (this.practiceMode) {
                                    this.gameState = 3;
                                    this.drawMenu(this.bufferGraphics, false, false);
                                } else {
                                    this.gameState = 9;
                                    // won outranks wreck, and wreck outranks lost.
                                    String resultKey = "lost";
                                    if (this.playerCar.damage >= 300) {
                                        resultKey = "wreck";
                                    }
                                    if (this.playerWon) {
                                        resultKey = "won";
                                    }
                                    drawBackground(this.bufferGraphics, resultKey);
                                }
                            }
                        }
                    } else {
                        // Edge detection: lastKeyFlags follows keyFlags, and a state acts only on
                        // a change to a nonzero value. Holding a key acts once, and releasing
                        // every key acts never.
                        int changed;
                        if ((changed = ((this.keyFlags != this.lastKeyFlags) ? 1 : 0)) != 0) {
                            this.lastKeyFlags = this.keyFlags;
                        }
                        if (changed != 0 && this.keyFlags != 0) {
                            final boolean firePressed;
                            // Every fire press in these states starts a fade; a case can override
                            // it by setting fadeLevel again.
                            if ((firePressed = ((this.lastKeyFlags & 0x10) != 0x0))) {
                                this.fadeLevel = 255 - 510;
                            }
                            switch (this.gameState) {
                                // Language screen: fire starts name entry. Any other key moves the
                                // selection and reloads all texts from <code>.properties.
                                case 0: {
                                    if (firePressed) {
                                        // Name entry runs outside full-screen mode; state 1
                                        // switches back once the name is confirmed.
                                        this.setFullScreenMode(false);
                                        this.gameState = 1;
                                        this.typedChar = '\0';
                                        // A space on an empty name adds nothing, so this only
                                        // draws the empty name screen.
                                        this.handleNameInput(this.bufferGraphics, ' ');
                                        break;
                                    }
                                    // Right or down (mask 0xA) steps to the next language, and
                                    // left or up (mask 0x5) to the previous one, wrapping both
                                    // ways. With two languages, either direction toggles.
                                    if ((this.lastKeyFlags & 0xA) != 0x0) {
                                        if (++this.menuSelection >= StuntCarRacerCanvas.languageCodes.length) {
                                            this.menuSelection = 0;
                                        }
                                    } else if ((this.lastKeyFlags & 0x5) != 0x0) {
                                        if (--this.menuSelection < 0) {
                                            this.menuSelection += StuntCarRacerCanvas.languageCodes.length;
                                        }
                                    }
                                    final String languageCode = StuntCarRacerCanvas.languageCodes[this.menuSelection];
                                    // This thread already holds bufferLock, so the nested block
                                    // re-enters it at once.
                                    synchronized (this.bufferLock) {
                                        DataInputStream stream = null;
                                        try {
                                            // getResourceAsStream resolves the name against this
                                            // class's package. Any exception while loading is
                                            // printed, and texts assigned before it stay assigned.
                                            stream = new DataInputStream(this.getClass().getResourceAsStream(new StringBuffer().append(languageCode).append(".properties").toString()));
                                            final Hashtable hashtable;
                                            GfxUtil.loadProperties(hashtable = new Hashtable(), stream);
                                            StuntCarRacerCanvas.controlsTitleText = lookupString(hashtable, "strControl", StuntCarRacerCanvas.controlsTitleText);
                                            StuntCarRacerCanvas.leftHelpText = lookupString(hashtable, "strLeft", StuntCarRacerCanvas.leftHelpText);
                                            StuntCarRacerCanvas.rightHelpText = lookupString(hashtable, "strRight", StuntCarRacerCanvas.rightHelpText);
                                            StuntCarRacerCanvas.upHelpText = lookupString(hashtable, "strUp", StuntCarRacerCanvas.upHelpText);
                                            StuntCarRacerCanvas.downHelpText = lookupString(hashtable, "strDown", StuntCarRacerCanvas.downHelpText);
                                            StuntCarRacerCanvas.boostHelpText = lookupString(hashtable, "strBoost", StuntCarRacerCanvas.boostHelpText);
                                            StuntCarRacerCanvas.pauseHelpText = lookupString(hashtable, "strPause", StuntCarRacerCanvas.pauseHelpText);
                                            StuntCarRacerCanvas.nameLabelText = lookupString(hashtable, "strName", StuntCarRacerCanvas.nameLabelText);
                                            StuntCarRacerCanvas.hallOfFameText = lookupString(hashtable, "strHallOfFame", StuntCarRacerCanvas.hallOfFameText);
                                            StuntCarRacerCanvas.trackHeaderText = lookupString(hashtable, "strTRACK", StuntCarRacerCanvas.trackHeaderText);
                                            StuntCarRacerCanvas.driverHeaderText = lookupString(hashtable, "strDriver", StuntCarRacerCanvas.driverHeaderText);
                                            StuntCarRacerCanvas.lapTimeHeaderText = lookupString(hashtable, "strLapTime", StuntCarRacerCanvas.lapTimeHeaderText);
                                            StuntCarRacerCanvas.raceTimeHeaderText = lookupString(hashtable, "strRaceTime", StuntCarRacerCanvas.raceTimeHeaderText);
                                            StuntCarRacerCanvas.divisionText = lookupString(hashtable, "strDivision", StuntCarRacerCanvas.divisionText);
                                            StuntCarRacerCanvas.selectText = lookupString(hashtable, "strSelect", StuntCarRacerCanvas.selectText);
                                            StuntCarRacerCanvas.startSeasonText = lookupString(hashtable, "strStartTheRacingSeason", StuntCarRacerCanvas.startSeasonText);
                                            StuntCarRacerCanvas.practiseText = lookupString(hashtable, "strPractise", StuntCarRacerCanvas.practiseText);
                                            StuntCarRacerCanvas.loadText = lookupString(hashtable, "strLoad", StuntCarRacerCanvas.loadText);
                                            StuntCarRacerCanvas.saveText = lookupString(hashtable, "strSave", StuntCarRacerCanvas.saveText);
                                            StuntCarRacerCanvas.replayText = lookupString(hashtable, "strReplay", StuntCarRacerCanvas.replayText);
                                            // The combined Load/Save/Replay item is rebuilt from
                                            // the new parts, giving a new array that the season
                                            // menu below takes.
                                            StuntCarRacerCanvas.loadSaveReplayText = new StringBuffer().append(new String(StuntCarRacerCanvas.loadText)).append("/").append(new String(StuntCarRacerCanvas.saveText)).append("/").append(new String(StuntCarRacerCanvas.replayText)).toString().toCharArray();
                                            StuntCarRacerCanvas.tracksDivision1Text = lookupString(hashtable, "strTracksInDivision1", StuntCarRacerCanvas.tracksDivision1Text);
                                            StuntCarRacerCanvas.tracksDivision2Text = lookupString(hashtable, "strTracksInDivision2", StuntCarRacerCanvas.tracksDivision2Text);
                                            StuntCarRacerCanvas.tracksDivision3Text = lookupString(hashtable, "strTracksInDivision3", StuntCarRacerCanvas.tracksDivision3Text);
                                            StuntCarRacerCanvas.tracksDivision4Text = lookupString(hashtable, "strTracksInDivision4", StuntCarRacerCanvas.tracksDivision4Text);
                                            StuntCarRacerCanvas.littleRampText = lookupString(hashtable, "strLittleRamp", StuntCarRacerCanvas.littleRampText);
                                            StuntCarRacerCanvas.humpBackText = lookupString(hashtable, "strHumpBack", StuntCarRacerCanvas.humpBackText);
                                            StuntCarRacerCanvas.steppingStonesText = lookupString(hashtable, "strSteppingStones", StuntCarRacerCanvas.steppingStonesText);
                                            StuntCarRacerCanvas.bigRampText = lookupString(hashtable, "strBigRamp", StuntCarRacerCanvas.bigRampText);
                                            StuntCarRacerCanvas.highJumpText = lookupString(hashtable, "strHighJump", StuntCarRacerCanvas.highJumpText);
                                            StuntCarRacerCanvas.rollerCoasterText = lookupString(hashtable, "strRollerCoaster", StuntCarRacerCanvas.rollerCoasterText);
                                            StuntCarRacerCanvas.skiJumpText = lookupString(hashtable, "strSkiJump", StuntCarRacerCanvas.skiJumpText);
                                            StuntCarRacerCanvas.drawbridgeText = lookupString(hashtable, "strDrawbridge", StuntCarRacerCanvas.drawbridgeText);
                                            StuntCarRacerCanvas.practiseLittleRampText = lookupString(hashtable, "strPractiseTheLittleRamp", StuntCarRacerCanvas.practiseLittleRampText);
                                            StuntCarRacerCanvas.practiseHumpBackText = lookupString(hashtable, "strPractiseTheHumpBack", StuntCarRacerCanvas.practiseHumpBackText);
                                            StuntCarRacerCanvas.practiseSteppingStonesText = lookupString(hashtable, "strPractiseTheSteppingStones", StuntCarRacerCanvas.practiseSteppingStonesText);
                                            StuntCarRacerCanvas.practiseBigRampText = lookupString(hashtable, "strPractiseTheBigRamp", StuntCarRacerCanvas.practiseBigRampText);
                                            StuntCarRacerCanvas.practiseHighJumpText = lookupString(hashtable, "strPractiseTheHighJump", StuntCarRacerCanvas.practiseHighJumpText);
                                            StuntCarRacerCanvas.practiseRollerCoasterText = lookupString(hashtable, "strPractiseTheRollerCoaster", StuntCarRacerCanvas.practiseRollerCoasterText);
                                            StuntCarRacerCanvas.practiseSkiJumpText = lookupString(hashtable, "strPractiseTheSkiJump", StuntCarRacerCanvas.practiseSkiJumpText);
                                            StuntCarRacerCanvas.practiseDrawbridgeText = lookupString(hashtable, "strPractiseTheDrawbridge", StuntCarRacerCanvas.practiseDrawbridgeText);
                                            StuntCarRacerCanvas.cancelText = lookupString(hashtable, "strCancel", StuntCarRacerCanvas.cancelText);
                                            StuntCarRacerCanvas.dropStartText = lookupString(hashtable, "strDrop", StuntCarRacerCanvas.dropStartText);
                                            StuntCarRacerCanvas.raceText = lookupString(hashtable, "strRace", StuntCarRacerCanvas.raceText);
                                            StuntCarRacerCanvas.ofText = lookupString(hashtable, "strOf", StuntCarRacerCanvas.ofText);
                                            StuntCarRacerCanvas.trackLabelText = lookupString(hashtable, "strTrack", StuntCarRacerCanvas.trackLabelText);
                                            StuntCarRacerCanvas.steerHintText = lookupString(hashtable, "strSteerToRotateView", StuntCarRacerCanvas.steerHintText);
                                            StuntCarRacerCanvas.newRecordsText = lookupString(hashtable, "strNewTrackRecords", StuntCarRacerCanvas.newRecordsText);
                                            StuntCarRacerCanvas.resultText = lookupString(hashtable, "strResult", StuntCarRacerCanvas.resultText);
                                            StuntCarRacerCanvas.firstText = lookupString(hashtable, "strFirst", StuntCarRacerCanvas.firstText);
                                            StuntCarRacerCanvas.secondText = lookupString(hashtable, "strSecond", StuntCarRacerCanvas.secondText);
                                            StuntCarRacerCanvas.thirdText = lookupString(hashtable, "strThird", StuntCarRacerCanvas.thirdText);
                                            StuntCarRacerCanvas.racedText = lookupString(hashtable, "strRaced", StuntCarRacerCanvas.racedText);
                                            StuntCarRacerCanvas.winsText = lookupString(hashtable, "strWins", StuntCarRacerCanvas.winsText);
                                            StuntCarRacerCanvas.wreckText = lookupString(hashtable, "strWreck", StuntCarRacerCanvas.wreckText);
                                            StuntCarRacerCanvas.lapsText = lookupString(hashtable, "strLaps", StuntCarRacerCanvas.lapsText);
                                            StuntCarRacerCanvas.lapsOverText = lookupString(hashtable, "strLapsOver", StuntCarRacerCanvas.lapsOverText);
                                            StuntCarRacerCanvas.raceLostText = lookupString(hashtable, "strRaceLost", StuntCarRacerCanvas.raceLostText);
                                            StuntCarRacerCanvas.raceWonText = lookupString(hashtable, "strRaceWon", StuntCarRacerCanvas.raceWonText);
                                            StuntCarRacerCanvas.pressFireText = lookupString(hashtable, "strPressFire", StuntCarRacerCanvas.pressFireText);
                                            StuntCarRacerCanvas.pointsText = lookupString(hashtable, "strPoints", StuntCarRacerCanvas.pointsText);
                                            StuntCarRacerCanvas.changesText = lookupString(hashtable, "strChanges", StuntCarRacerCanvas.changesText);
                                            StuntCarRacerCanvas.promotionText = lookupString(hashtable, "strPromotion", StuntCarRacerCanvas.promotionText);
                                            StuntCarRacerCanvas.relegationText = lookupString(hashtable, "strRelegation", StuntCarRacerCanvas.relegationText);
                                            StuntCarRacerCanvas.raceTimeLabelText = lookupString(hashtable, "strResultRaceTime", StuntCarRacerCanvas.raceTimeLabelText);
                                            StuntCarRacerCanvas.bestLapLabelText = lookupString(hashtable, "strResultBestLap", StuntCarRacerCanvas.bestLapLabelText);
                                            StuntCarRacerCanvas.winnerPointsText = lookupString(hashtable, "strWinnerPts", StuntCarRacerCanvas.winnerPointsText);
                                            StuntCarRacerCanvas.bestLapPointsText = lookupString(hashtable, "strBestLapPts", StuntCarRacerCanvas.bestLapPointsText);
                                            // Driver names are set by slot. State 0 occurs only at
                                            // startup, before anything reorders the divisions, so
                                            // each slot still holds the driver that matches the
                                            // key.
                                            this.divisions[0].drivers[0].name = lookupString(hashtable, "strHotRod", StuntCarRacerCanvas.hotRodName);
                                            this.divisions[0].drivers[1].name = lookupString(hashtable, "strWhizzKid", StuntCarRacerCanvas.whizzKidName);
                                            this.divisions[0].drivers[2].name = lookupString(hashtable, "strBadGuy", StuntCarRacerCanvas.badGuyName);
                                            this.divisions[1].drivers[0].name = lookupString(hashtable, "strDodger", StuntCarRacerCanvas.dodgerName);
                                            this.divisions[1].drivers[1].name = lookupString(hashtable, "strBigEd", StuntCarRacerCanvas.bigEdName);
                                            this.divisions[1].drivers[2].name = lookupString(hashtable, "strMaxBoost", StuntCarRacerCanvas.maxBoostName);
                                            this.divisions[2].drivers[0].name = lookupString(hashtable, "strDareDevil", StuntCarRacerCanvas.dareDevilName);
                                            this.divisions[2].drivers[1].name = lookupString(hashtable, "strHighFlyer", StuntCarRacerCanvas.highFlyerName);
                                            this.divisions[2].drivers[2].name = lookupString(hashtable, "strBullyBoy", StuntCarRacerCanvas.bullyBoyName);
                                            this.divisions[3].drivers[0].name = lookupString(hashtable, "strJumpinJack", StuntCarRacerCanvas.jumpinJackName);
                                            this.divisions[3].drivers[1].name = lookupString(hashtable, "strRoadHog", StuntCarRacerCanvas.roadHogName);
                                            // The menu arrays are refilled with the new text
                                            // arrays, because run() identifies menu items by
                                            // reference.
                                            StuntCarRacerCanvas.seasonMenuItems[0] = StuntCarRacerCanvas.hallOfFameText;
                                            StuntCarRacerCanvas.seasonMenuItems[1] = StuntCarRacerCanvas.practiseText;
                                            StuntCarRacerCanvas.seasonMenuItems[2] = StuntCarRacerCanvas.startSeasonText;
                                            StuntCarRacerCanvas.seasonMenuItems[3] = StuntCarRacerCanvas.loadSaveReplayText;
                                            StuntCarRacerCanvas.divisionMenuItems[0] = StuntCarRacerCanvas.tracksDivision1Text;
                                            StuntCarRacerCanvas.divisionMenuItems[1] = StuntCarRacerCanvas.tracksDivision2Text;
                                            StuntCarRacerCanvas.divisionMenuItems[2] = StuntCarRacerCanvas.tracksDivision3Text;
                                            StuntCarRacerCanvas.divisionMenuItems[3] = StuntCarRacerCanvas.tracksDivision4Text;
                                            StuntCarRacerCanvas.practiseMenuA[0] = StuntCarRacerCanvas.practiseSkiJumpText;
                                            StuntCarRacerCanvas.practiseMenuA[1] = StuntCarRacerCanvas.practiseDrawbridgeText;
                                            StuntCarRacerCanvas.practiseMenuA[2] = StuntCarRacerCanvas.cancelText;
                                            StuntCarRacerCanvas.practiseMenuB[0] = StuntCarRacerCanvas.practiseHighJumpText;
                                            StuntCarRacerCanvas.practiseMenuB[1] = StuntCarRacerCanvas.practiseRollerCoasterText;
                                            StuntCarRacerCanvas.practiseMenuB[2] = StuntCarRacerCanvas.cancelText;
                                            StuntCarRacerCanvas.practiseMenuC[0] = StuntCarRacerCanvas.practiseSteppingStonesText;
                                            StuntCarRacerCanvas.practiseMenuC[1] = StuntCarRacerCanvas.practiseBigRampText;
                                            StuntCarRacerCanvas.practiseMenuC[2] = StuntCarRacerCanvas.cancelText;
                                            StuntCarRacerCanvas.practiseMenuD[0] = StuntCarRacerCanvas.practiseLittleRampText;
                                            StuntCarRacerCanvas.practiseMenuD[1] = StuntCarRacerCanvas.practiseHumpBackText;
                                            StuntCarRacerCanvas.practiseMenuD[2] = StuntCarRacerCanvas.cancelText;
                                            StuntCarRacerCanvas.recordMenuItems[0] = StuntCarRacerCanvas.loadText;
                                            StuntCarRacerCanvas.recordMenuItems[1] = StuntCarRacerCanvas.saveText;
                                            StuntCarRacerCanvas.recordMenuItems[2] = StuntCarRacerCanvas.replayText;
                                            StuntCarRacerCanvas.recordMenuItems[3] = StuntCarRacerCanvas.cancelText;
                                        } catch (Exception ex13) {
                                            System.out.println(ex13.getMessage());
                                        } finally {
                                            if (stream != null) {
                                                try {
                                                    stream.close();
                                                } catch (IOException ex14) {
                                                }
                                            }
                                        }
                                    }
                                    // Redraws the start screen with the new texts and the moved
                                    // highlight.
                                    this.drawStartMenu(this.bufferGraphics);
                                    break;
                                }
                                // Line-up: fire opens the season menu with Practise highlighted.
                                case 2: {
                                    if (firePressed) {
                                        this.currentMenu = StuntCarRacerCanvas.seasonMenuItems;
                                        this.menuSelection = 1;
                                        this.gameState = 3;
                                        this.drawMenu(this.bufferGraphics, true, false);
                                    }
                                    break;
                                }
                                // Menu screen: fire first shows the pressed item for up to 300 ms,
                                // then acts on the selected item. Other keys move the highlight,
                                // clamped at both ends, and redraw the menu.
                                case 3: {
                                    if (firePressed) {
                                        // Cancels the fade set above, so the pressed highlight is
                                        // visible during the pause.
                                        this.fadeLevel = 255;
                                        this.drawMenu(this.bufferGraphics, this.currentMenu == StuntCarRacerCanvas.seasonMenuItems, true);
                                        this.repaint();
                                        // Unlike sleep, wait releases bufferLock, so the requested
                                        // paint can copy the pressed frame during the pause. An
                                        // early wake-up only shortens it.
                                        this.bufferLock.wait(300L);
                                        if (this.currentMenu == StuntCarRacerCanvas.seasonMenuItems) {
                                            if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.hallOfFameText) {
                                                // Hall of fame: a table of every track's lap and
                                                // race records, with 8 rows 32 pixels apart from y
                                                // 144.
                                                this.gameState = 4;
                                                this.fadeLevel = 255 - 510;
                                                final Graphics g = this.bufferGraphics;
                                                g.setColor(4210720);
                                                g.fillRect(0, 0, 640, 400);
                                                try {
                                                    g.drawImage(GfxUtil.scaleImage(loadImage("hf"), 532, 100), 54, 4, 20);
                                                } catch (Exception ex15) {
                                                    System.out.println(ex15.getMessage());
                                                }
                                                drawFrame(g, 2, 112, 636, 16);
                                                g.setColor(10526880);
                                                g.fillRect(2, 112, 636, 16);
                                                g.setColor(0);
                                                // Centres a table 58 characters plus 4 pixels wide.
                                                // When that exceeds 640, which happens at charWidth
                                                // 11 or more, the small font is used from x 0. With
                                                // charWidth 8 the table is 468 wide and tableX is
                                                // 86.
                                                int tableX = 640 - (4 + 58 * this.charWidth) >> 1;
                                                int ascent = this.fontAscent;
                                                int charW = this.charWidth;
                                                GfxUtil.setFont(this.font);
                                                if (tableX < 0) {
                                                    tableX = 0;
                                                    ascent = this.smallAscent;
                                                    charW = this.smallCharWidth;
                                                    GfxUtil.setFont(this.smallFont);
                                                }
                                                int rowY = ascent + 112;
                                                final int raceHolderX;
                                                // The race columns are placed back from x 638: a
                                                // holder cell of 12 characters plus one, then a
                                                // 7-character time. The lap columns sit 21
                                                // characters further left and also move by tableX.
                                                final int raceColX = (raceHolderX = 638 - charW * 21) + charW * 12 + charW;
                                                final int driverX;
                                                final int lapColX = (driverX = 638 - charW * 42 - tableX) + charW * 12 + charW;
                                                GfxUtil.drawString(g, StuntCarRacerCanvas.trackHeaderText, 2 + (charW >> 1), rowY);
                                                GfxUtil.drawString(g, StuntCarRacerCanvas.driverHeaderText, driverX + (charW >> 1), rowY);
                                                // The header is right-aligned within the 7-character
                                                // time column.
                                                GfxUtil.drawString(g, StuntCarRacerCanvas.lapTimeHeaderText, lapColX + (charW >> 1) + (7 - StuntCarRacerCanvas.lapTimeHeaderText.length) * charW, rowY);
                                                GfxUtil.drawString(g, StuntCarRacerCanvas.driverHeaderText, raceHolderX + (charW >> 1), rowY);
                                                GfxUtil.drawString(g, StuntCarRacerCanvas.raceTimeHeaderText, raceColX + (charW >> 1) + (7 - StuntCarRacerCanvas.raceTimeHeaderText.length) * charW, rowY);
                                                int rowTop = 144;
                                                for (int div = 0; div < 4; ++div) {
                                                    for (int trk = 0; trk < 2; ++trk) {
                                                        final Track entryTrack2 = this.divisions[div].tracks[trk];
                                                        drawFrame(g, 2, rowTop, charW * 16, 16);
                                                        g.setColor(24704);
                                                        g.fillRect(2, rowTop, charW * 16, 16);
                                                        g.setColor(14737632);
                                                        final int textY = rowTop + ascent;
                                                        GfxUtil.drawStringClipped(g, entryTrack2.title, 0, entryTrack2.title.length, 2 + (charW >> 1), textY);
                                                        drawFrame(g, driverX, rowTop, charW * 21, 16);
                                                        g.setColor(4194304);
                                                        g.fillRect(driverX, rowTop, charW * 12 + charW, 16);
                                                        g.setColor(14737408);
                                                        // Holder names and times are clipped to 12 and 7
                                                        // characters, so they stay inside their cells.
                                                        GfxUtil.drawStringClipped(g, entryTrack2.bestLapHolder, 0, 12, driverX + (charW >> 1), textY);
                                                        g.setColor(6316128);
                                                        g.fillRect(lapColX, rowTop, charW * 7 + charW, 16);
                                                        g.setColor(14737632);
                                                        RaceScene.formatTime(entryTrack2.bestLapTime);
                                                        GfxUtil.drawStringClipped(g, RaceScene.timeText, 0, 7, lapColX + (charW >> 1), textY);
                                                        drawFrame(g, raceHolderX, rowTop, charW * 21, 16);
                                                        g.setColor(4194304);
                                                        g.fillRect(raceHolderX, rowTop, charW * 12 + charW, 16);
                                                        g.setColor(14737408);
                                                        GfxUtil.drawStringClipped(g, entryTrack2.raceTimeHolder, 0, 12, raceHolderX + (charW >> 1), textY);
                                                        g.setColor(6316128);
                                                        g.fillRect(raceColX, rowTop, charW * 7 + charW, 16);
                                                        g.setColor(14737632);
                                                        RaceScene.formatTime(entryTrack2.raceTime);
                                                        GfxUtil.drawStringClipped(g, RaceScene.timeText, 0, 7, raceColX + (charW >> 1), textY);
                                                        rowTop += 32;
                                                    }
                                                }
                                                // break skips the highlight move and menu redraw,
                                                // leaving the table on screen.
                                                break;
                                            } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseText) {
                                                // Practise: opens the division menu at the player's
                                                // own division.
                                                this.menuSelection = this.division;
                                                this.currentMenu = StuntCarRacerCanvas.divisionMenuItems;
                                                this.practiceMode = true;
                                            } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.loadSaveReplayText) {
                                                // Load/Save/Replay: opens the record menu with
                                                // Cancel highlighted.
                                                this.menuSelection = 3;
                                                this.currentMenu = StuntCarRacerCanvas.recordMenuItems;
                                            } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.startSeasonText) {
                                                // Start the season: snapshot the order for Replay,
                                                // move the player to the last slot of its division,
                                                // reset every standing, seed it with simulated
                                                // results, and show the first race.
                                                this.snapshotDriverOrder();
                                                final Division assets = this.divisions[this.division];
                                                // Two passes bubble the player to slot 2: from slot
                                                // 0 it moves to 1, then to 2. The opponents then sit
                                                // in slots 0 and 1, the values opponentSlot takes.
                                                for (int pos = 0; pos < 2; ++pos) {
                                                    if (this.playerEntry == assets.drivers[pos]) {
                                                        assets.drivers[pos] = assets.drivers[pos + 1];
                                                        assets.drivers[pos + 1] = this.playerEntry;
                                                    }
                                                }
                                                this.playerEntry.reset();
                                                // This clears every driver's standing and seeds it
                                                // with simulated results.
                                                // In the player's division only drivers 0 and 1 are
                                                // paired. In every other division all three pairs
                                                // are played.
                                                for (int div = 0; div < 4; ++div) {
                                                    for (int slot = 0; slot < 3; ++slot) {
                                                        this.divisions[div].drivers[slot].reset();
                                                    }
                                                    this.simulateTwoRaces(div, 0, 1);
                                                    if (div != this.division) {
                                                        this.simulateTwoRaces(div, 0, 2);
                                                        this.simulateTwoRaces(div, 1, 2);
                                                    }
                                                }
                                                // The first race is against slot 0 on tracks[1].
                                                this.opponentSlot = 0;
                                                this.trackSlot = 1;
                                                this.setupTrack(this.divisions[this.division].tracks[this.trackSlot]);
                                                this.fadeLevel = 255 - 510;
                                                this.drawRaceSummary(this.bufferGraphics);
                                                this.gameState = 5;
                                                this.practiceMode = false;
                                                break;
                                            }
                                        } else if (this.currentMenu == StuntCarRacerCanvas.divisionMenuItems) {
                                            if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.tracksDivision1Text) {
                                                this.currentMenu = StuntCarRacerCanvas.practiseMenuA;
                                            } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.tracksDivision2Text) {
                                                this.currentMenu = StuntCarRacerCanvas.practiseMenuB;
                                            } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.tracksDivision3Text) {
                                                this.currentMenu = StuntCarRacerCanvas.practiseMenuC;
                                            } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.tracksDivision4Text) {
                                                this.currentMenu = StuntCarRacerCanvas.practiseMenuD;
                                            }
                                            this.menuSelection = 0;
                                        } else if (this.currentMenu != StuntCarRacerCanvas.practiseMenuA && this.currentMenu != StuntCarRacerCanvas.practiseMenuB && this.currentMenu != StuntCarRacerCanvas.practiseMenuC && this.currentMenu != StuntCarRacerCanvas.practiseMenuD) {
                                            if (this.currentMenu == StuntCarRacerCanvas.recordMenuItems) {
                                                if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.loadText) {
                                                    // Load replaces the track records and the driver
                                                    // order, then shows the line-up.
                                                    this.loadRecordStore();
                                                    this.drawLineUp(this.bufferGraphics);
                                                    this.gameState = 2;
                                                    break;
                                                }
                                                if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.saveText) {
                                                    RecordStore store = null;
                                                    try {
                                                        store = RecordStore.openRecordStore("StuntCarRacer", true);
                                                        // The layout must match loadRecordStore exactly:
                                                        // record name and time for the lap record, then the
                                                        // race record, for each track. Then three
                                                        // 3-character driver ids per division. That is 4
                                                        // × 130 = 520 bytes.
                                                        final byte[] bs = new byte[520];
                                                        int pos = 0;
                                                        for (int div = 0; div < 4; ++div) {
                                                            final Division assets = this.divisions[div];
                                                            for (int trk = 0; trk < 2; ++trk) {
                                                                final Track entryTrack2 = assets.tracks[trk];
                                                                for (int c = 0; c < 12; ++c) {
                                                                    final char charAt = entryTrack2.bestLapHolder[c];
                                                                    // Each character is written low byte first, the
                                                                    // UTF-16LE order that load reads back.
                                                                    bs[pos++] = (byte) charAt;
                                                                    bs[pos++] = (byte) (charAt >> 8);
                                                                }
                                                                int newLap = entryTrack2.bestLapTime;
                                                                for (int c = 0; c < 4; ++c) {
                                                                    // Four bytes, low byte first, the reverse of load's
                                                                    // assembly.
                                                                    bs[pos++] = (byte) newLap;
                                                                    newLap >>= 8;
                                                                }
                                                                for (int c = 0; c < 12; ++c) {
                                                                    final char charAt = entryTrack2.raceTimeHolder[c];
                                                                    bs[pos++] = (byte) charAt;
                                                                    bs[pos++] = (byte) (charAt >> 8);
                                                                }
                                                                int newRace = entryTrack2.raceTime;
                                                                for (int c = 0; c < 4; ++c) {
                                                                    bs[pos++] = (byte) newRace;
                                                                    newRace >>= 8;
                                                                }
                                                            }
                                                            for (int obj = 0; obj < 3; ++obj) {
                                                                String label;
                                                                // Pads the id to 6 characters with spaces, but only
                                                                // the first 3 are written, so "p3" is stored as "p3
                                                                // ".
                                                                for (label = assets.drivers[obj].id; label.length() < 6; label = new StringBuffer().append(label).append(" ").toString()) {
                                                                }
                                                                for (int c = 0; c < 3; ++c) {
                                                                    final char charAt = label.charAt(c);
                                                                    bs[pos++] = (byte) charAt;
                                                                    bs[pos++] = (byte) (charAt >> 8);
                                                                }
                                                            }
                                                        }
                                                        // A single record is kept: record 1 is overwritten
                                                        // when any record exists, and otherwise the first
                                                        // record is added.
                                                        if (store.getNumRecords() > 0) {
                                                            store.setRecord(1, bs, 0, bs.length);
                                                        } else {
                                                            store.addRecord(bs, 0, bs.length);
                                                        }
                                                    } catch (Exception ex16) {
                                                        // On any failure the whole store is deleted and the
                                                        // error printed.
                                                        try {
                                                            RecordStore.deleteRecordStore("StuntCarRacer");
                                                        } catch (RecordStoreException ex17) {
                                                        }
                                                        System.out.println(ex16.getMessage());
                                                    } finally {
                                                        if (store != null) {
                                                            try {
                                                                store.closeRecordStore();
                                                            } catch (Exception ex18) {
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.replayText) {
                                                        // Replay restores the order snapshotted at the last
                                                        // season start, or at construction. Stats and the
                                                        // division field are not changed here.
                                                        for (int div = 0; div < 4; ++div) {
                                                            System.arraycopy(this.savedDriverOrder[div], 0, this.divisions[div].drivers, 0, 3);
                                                        }
                                                        this.drawLineUp(this.bufferGraphics);
                                                        this.gameState = 2;
                                                        break;
                                                    }
                                                    // Cancel returns to the season menu with Practise
                                                    // highlighted.
                                                    if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.cancelText) {
                                                        this.currentMenu = StuntCarRacerCanvas.seasonMenuItems;
                                                        this.menuSelection = 1;
                                                    }
                                                }
                                            }
                                        } else {
                                            // Practise menus: each item picks one track and opens
                                            // its preview; Cancel returns to the season menu.
                                            if (this.currentMenu[this.menuSelection] != StuntCarRacerCanvas.cancelText) {
                                                if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseSkiJumpText) {
                                                    // Each practise menu lists tracks[1] before
                                                    // tracks[0] of its division.
                                                    this.setupTrack(this.divisions[0].tracks[1]);
                                                } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseDrawbridgeText) {
                                                    this.setupTrack(this.divisions[0].tracks[0]);
                                                } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseHighJumpText) {
                                                    this.setupTrack(this.divisions[1].tracks[1]);
                                                } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseRollerCoasterText) {
                                                    this.setupTrack(this.divisions[1].tracks[0]);
                                                } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseSteppingStonesText) {
                                                    this.setupTrack(this.divisions[2].tracks[1]);
                                                } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseBigRampText) {
                                                    this.setupTrack(this.divisions[2].tracks[0]);
                                                } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseLittleRampText) {
                                                    this.setupTrack(this.divisions[3].tracks[1]);
                                                } else if (this.currentMenu[this.menuSelection] == StuntCarRacerCanvas.practiseHumpBackText) {
                                                    this.setupTrack(this.divisions[3].tracks[0]);
                                                }
                                                // practiceMode stays true from the Practise item, so
                                                // the run has no opponent.
                                                this.fadeLevel = 255 - 510;
                                                this.gameState = 6;
                                                this.drawTrackPreview(this.bufferGraphics, this.track.title);
                                                break;
                                            }
                                            this.currentMenu = StuntCarRacerCanvas.seasonMenuItems;
                                            this.menuSelection = 1;
                                        }
                                    }
                                    // Items that did not break out arrive here. Up and down move
                                    // the highlight, clamped to the menu, and the menu is redrawn,
                                    // so Save leaves the record menu on screen.
                                    if ((this.lastKeyFlags & 0x4) != 0x0) {
                                        if (--this.menuSelection < 0) {
                                            ++this.menuSelection;
                                        }
                                    } else if ((this.lastKeyFlags & 0x8) != 0x0 && ++this.menuSelection >= this.currentMenu.length) {
                                        --this.menuSelection;
                                    }
                                    this.drawMenu(this.bufferGraphics, this.currentMenu == StuntCarRacerCanvas.seasonMenuItems, false);
                                    break;
                                }
                                // Hall of fame: fire returns to the season menu.
                                case 4: {
                                    if (firePressed) {
                                        this.currentMenu = StuntCarRacerCanvas.seasonMenuItems;
                                        this.menuSelection = 1;
                                        this.gameState = 3;
                                        this.drawMenu(this.bufferGraphics, true, false);
                                    }
                                    break;
                                }
                                // Race summary: fire shows the track preview.
                                case 5: {
                                    if (firePressed) {
                                        this.gameState = 6;
                                        this.drawTrackPreview(this.bufferGraphics, this.track.title);
                                    }
                                    break;
                                }
                                // Track preview: fire starts the race. Right and left pass +1 or
                                // -1 to adjustPosition and redraw the preview, once per key
                                // change.
                                case 6: {
                                    if (firePressed) {
                                        // Per-race flags are cleared before both cars are placed
                                        // on the track.
                                        this.raceStarted = false;
                                        this.winnerDecided = false;
                                        RaceScene.reset();
                                        Vehicle.resetStatics();
                                        this.playerCar.spawn(this.track);
                                        // The opponent's reset flags come from that driver's
                                        // controlFlags. Bit 0x10 is added on half the starts at
                                        // random.
                                        int spawnFlags = this.divisions[this.division].drivers[this.opponentSlot].controlFlags;
                                        if ((StuntCarRacerCanvas.random.nextInt() & 0x1) == 0x0) {
                                            spawnFlags |= 0x10;
                                        }
                                        this.opponentCar.reset(this.track, spawnFlags);
                                        this.countdown = 60;
                                        // If the timer text would be wider than 96 pixels in the
                                        // large font, the small font is set for the race.
                                        if (96 < this.charWidth * RaceScene.timeText.length) {
                                            GfxUtil.setFont(this.smallFont);
                                        }
                                        RaceScene.drawCockpit(this.bufferGraphics);
                                        this.gameState = 7;
                                        break;
                                    }
                                    if ((this.lastKeyFlags & 0x2) != 0x0) {
                                        this.camera.adjustPosition(1, 16384, 16384);
                                    } else if ((this.lastKeyFlags & 0x1) != 0x0) {
                                        this.camera.adjustPosition(-1, 16384, 16384);
                                    }
                                    this.drawTrackPreview(this.bufferGraphics, this.track.title);
                                    break;
                                }
                                // Result picture: fire goes to the new-records screen when either
                                // time beats the track's record, otherwise straight to the race
                                // result.
                                case 9: {
                                    if (firePressed) {
                                        // Car times are divided by 10 to compare with the track
                                        // records; an equal time is not a record.
                                        if (this.playerCar.bestLapTime / 10 >= this.track.bestLapTime && this.playerCar.raceTime / 10 >= this.track.raceTime) {
                                            this.gameState = 11;
                                            this.drawResults(this.bufferGraphics);
                                            break;
                                        }
                                        this.gameState = 10;
                                        final Graphics graphics = this.bufferGraphics;
                                        drawBackground(graphics, "menu");
                                        GfxUtil.setFont(this.font);
                                        graphics.setColor(14712832);
                                        final String header = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.divisionText)).append(StuntCarRacerCanvas.divisionNames[this.division]).toString();
                                        final int headerX = 288 - (header.length() * this.charWidth >> 1);
                                        GfxUtil.drawString(graphics, header.toCharArray(), headerX, 140 + this.fontAscent);
                                        final String trackLine = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.trackLabelText)).append(" ").append(String.valueOf(this.track.title)).toString();
                                        final int trackX = 288 - (trackLine.length() * this.charWidth >> 1);
                                        final int trackY = 164 + this.fontAscent;
                                        GfxUtil.drawString(graphics, trackLine.toCharArray(), trackX, trackY);
                                        final int newRecordsX = 288 - (StuntCarRacerCanvas.newRecordsText.length * this.charWidth >> 1);
                                        int lineY = 228 + this.fontAscent;
                                        graphics.setColor(14737632);
                                        GfxUtil.drawString(graphics, StuntCarRacerCanvas.newRecordsText, newRecordsX, lineY);
                                        lineY += 16;
                                        // A time that is not a record leaves its line empty.
                                        String timeLine = "";
                                        String lapLine = "";
                                        int newRace;
                                        if ((newRace = this.playerCar.raceTime / 10) < this.track.raceTime) {
                                            this.track.raceTime = newRace;
                                            RaceScene.formatTime(newRace);
                                            // The player's name is copied into the track's holder
                                            // array.
                                            Track.copyPadded(this.track.raceTimeHolder, this.playerEntry.name);
                                            timeLine = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.raceTimeLabelText)).append(" ").append(String.valueOf(this.track.raceTimeHolder)).append(" ").append(String.valueOf(RaceScene.timeText)).toString();
                                        }
                                        int newLap;
                                        if ((newLap = this.playerCar.bestLapTime / 10) < this.track.bestLapTime) {
                                            this.track.bestLapTime = newLap;
                                            RaceScene.formatTime(newLap);
                                            Track.copyPadded(this.track.bestLapHolder, this.playerEntry.name);
                                            lapLine = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.bestLapLabelText)).append(" ").append(String.valueOf(this.track.bestLapHolder)).append(" ").append(String.valueOf(RaceScene.timeText)).toString();
                                        }
                                        this.drawTwoLineBox(graphics, 14712832, lineY, timeLine.toCharArray(), lapLine.toCharArray());
                                    }
                                    break;
                                }
                                // New records: fire goes on to the race result.
                                case 10: {
                                    if (firePressed) {
                                        this.gameState = 11;
                                        this.drawResults(this.bufferGraphics);
                                    }
                                    break;
                                }
                                // Race result: fire shows the division standings.
                                case 11: {
                                    if (firePressed) {
                                        this.gameState = 12;
                                        final Graphics g = this.bufferGraphics;
                                        drawBackground(g, "menu");
                                        GfxUtil.setFont(this.font);
                                        g.setColor(14712832);
                                        final String header = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.divisionText)).append(StuntCarRacerCanvas.divisionNames[this.division]).toString();
                                        final int headerX = 288 - (header.length() * this.charWidth >> 1);
                                        GfxUtil.drawString(g, header.toCharArray(), headerX, 140 + this.fontAscent);
                                        Driver[] objs;
                                        Driver first = (objs = this.divisions[this.division].drivers)[0];
                                        Driver second = objs[1];
                                        Driver third = objs[2];
                                        // Three compare-swaps order the three drivers by
                                        // points, highest first, for display only. The
                                        // division array itself is left unchanged here.
                                        if (first.points() < second.points()) {
                                            final Driver tmp = first;
                                            first = second;
                                            second = tmp;
                                        }
                                        if (first.points() < third.points()) {
                                            final Driver tmp = first;
                                            first = third;
                                            third = tmp;
                                        }
                                        if (second.points() < third.points()) {
                                            final Driver tmp = second;
                                            second = third;
                                            third = tmp;
                                        }
                                        this.drawDriverStats(g, StuntCarRacerCanvas.firstText, first, 64, 160);
                                        this.drawDriverStats(g, StuntCarRacerCanvas.secondText, second, 213, 160);
                                        this.drawDriverStats(g, StuntCarRacerCanvas.thirdText, third, 363, 160);
                                    }
                                    break;
                                }
                                // Standings: fire moves to the next race. After the fourth race it
                                // ends the season instead.
                                case 12: {
                                    if (firePressed) {
                                        // trackSlot counts down from 1 to 0 for each opponent, and
                                        // opponentSlot picks the opponent. A season runs
                                        // (opponentSlot, trackSlot) = (0,1), (0,0), (1,1), (1,0):
                                        // tracks[1] then tracks[0] against opponent 0, then both
                                        // again against opponent 1.
                                        if (--this.trackSlot < 0) {
                                            this.trackSlot = 1;
                                            if (++this.opponentSlot > 1) {
                                                this.opponentSlot = 0;
                                                for (int div = 0; div < 4; ++div) {
                                                    Driver[] objs;
                                                    Driver first = (objs = this.divisions[div].drivers)[0];
                                                    Driver second = objs[1];
                                                    Driver third = objs[2];
                                                    if (first.points() < second.points()) {
                                                        final Driver tmp = first;
                                                        first = second;
                                                        second = tmp;
                                                    }
                                                    if (first.points() < third.points()) {
                                                        final Driver tmp = first;
                                                        first = third;
                                                        third = tmp;
                                                    }
                                                    if (second.points() < third.points()) {
                                                        final Driver tmp = second;
                                                        second = third;
                                                        third = tmp;
                                                    }
                                                    // Unlike state 11, this writes the sorted order back
                                                    // into the division, so promotion and relegation
                                                    // work on final places. The three compare-swaps sort
                                                    // by points, highest first. Ties keep their
                                                    // earlier order because the comparisons are strict.
                                                    objs[0] = first;
                                                    objs[1] = second;
                                                    objs[2] = third;
                                                }
                                                final Graphics g = this.bufferGraphics;
                                                drawBackground(g, "menu");
                                                GfxUtil.setFont(this.font);
                                                g.setColor(14712832);
                                                final String header = new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.divisionText)).append(StuntCarRacerCanvas.divisionNames[this.division]).toString();
                                                final int headerX = 288 - (header.length() * this.charWidth >> 1);
                                                GfxUtil.drawString(g, header.toCharArray(), headerX, 140 + this.fontAscent);
                                                g.setColor(14737632);
                                                final int changesX = 288 - (StuntCarRacerCanvas.changesText.length * this.charWidth >> 1);
                                                GfxUtil.drawString(g, StuntCarRacerCanvas.changesText, changesX, 172 + this.fontAscent);
                                                final Driver[] objs = this.divisions[this.division].drivers;
                                                // Division 0 has no promotion and division 3 no
                                                // relegation, so those lines are skipped.
                                                if (this.division > 0) {
                                                    this.drawMenuItem(g, 10526880, 272, new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.promotionText)).append("  ").append(String.valueOf(objs[0].name)).toString().toCharArray());
                                                }
                                                if (this.division < 3) {
                                                    this.drawMenuItem(g, 10526880, 312, new StringBuffer().append(String.valueOf(StuntCarRacerCanvas.relegationText)).append("  ").append(String.valueOf(objs[2].name)).toString().toCharArray());
                                                }
                                                // Default next state 14 leads straight to the
                                                // line-up; 13 shows the promotion picture first.
                                                this.gameState = 14;
                                                // Both checks read the sorted standings before the
                                                // swap loop below moves drivers between divisions.
                                                // Moving this.division first makes it follow the
                                                // player. Example: the player tops division 2,
                                                // division becomes 1, and the swap with i = 1 moves
                                                // the player into divisions[1].drivers[2].
                                                if (this.playerEntry == this.divisions[this.division].drivers[0]) {
                                                    this.gameState = 13;
                                                    if (this.division > 0) {
                                                        --this.division;
                                                    }
                                                }
                                                if (this.playerEntry == this.divisions[this.division].drivers[2]) {
                                                    this.gameState = 14;
                                                    if (this.division < 3) {
                                                        ++this.division;
                                                    }
                                                }
                                                // The bottom driver of each division swaps with the
                                                // top driver of the division below:
                                                // divisions[i].drivers[2] goes down to i + 1, and
                                                // that division's leader moves up into slot 2 of i.
                                                for (int i = 0; i < 3; ++i) {
                                                    final Driver swap = this.divisions[i].drivers[2];
                                                    this.divisions[i].drivers[2] = this.divisions[i + 1].drivers[0];
                                                    this.divisions[i + 1].drivers[0] = swap;
                                                }
                                                break;
                                            }
                                        }
                                        // Between races this sets up the next track
                                        // (tracks[trackSlot]) and shows its summary.
                                        this.setupTrack(this.divisions[this.division].tracks[this.trackSlot]);
                                        this.drawRaceSummary(this.bufferGraphics);
                                        this.gameState = 5;
                                    }
                                    break;
                                }
                                // Shows the promotion picture, then waits for fire in state 14.
                                case 13: {
                                    if (firePressed) {
                                        drawBackground(this.bufferGraphics, "promotion");
                                        this.gameState = 14;
                                    }
                                    break;
                                }
                                // Season changes done: fire shows the new line-up.
                                case 14: {
                                    if (firePressed) {
                                        this.drawLineUp(this.bufferGraphics);
                                        this.gameState = 2;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception ex19) {
                    System.out.println(ex19.getMessage());
                    ex19.printStackTrace();
                }
            }
            // Called outside bufferLock, so paint can take the lock while this thread sleeps or is
            // paused.
            this.waitFrame(frameStart);
        }
    }

    static {
        // Static defaults: English texts and the menu arrays built from them, used until a
        // language file replaces them.
        random = new Random(System.currentTimeMillis());
        languageCodes = new String[]{"en", "ru"};
        divisionNames = new String[]{" I", " II", " III", " IV"};
        StuntCarRacerCanvas.controlsTitleText = "Control:".toCharArray();
        StuntCarRacerCanvas.leftHelpText = "Left: Steer to left".toCharArray();
        StuntCarRacerCanvas.rightHelpText = "Right: Steer to right".toCharArray();
        StuntCarRacerCanvas.upHelpText = "Up: Accelerate".toCharArray();
        StuntCarRacerCanvas.downHelpText = "Down: Brake".toCharArray();
        StuntCarRacerCanvas.boostHelpText = "Fire: Boost".toCharArray();
        StuntCarRacerCanvas.pauseHelpText = "Pound: Pause/Resume".toCharArray();
        StuntCarRacerCanvas.nameLabelText = "Name?".toCharArray();
        StuntCarRacerCanvas.hallOfFameText = "Hall of Fame".toCharArray();
        StuntCarRacerCanvas.trackHeaderText = "TRACK".toCharArray();
        StuntCarRacerCanvas.driverHeaderText = "DRIVER".toCharArray();
        StuntCarRacerCanvas.lapTimeHeaderText = "LAP-TIME".toCharArray();
        StuntCarRacerCanvas.raceTimeHeaderText = "RACE-TIME".toCharArray();
        StuntCarRacerCanvas.divisionText = "Division".toCharArray();
        StuntCarRacerCanvas.selectText = "SELECT".toCharArray();
        StuntCarRacerCanvas.startSeasonText = "Start the Racing Season".toCharArray();
        StuntCarRacerCanvas.practiseText = "Practise".toCharArray();
        StuntCarRacerCanvas.loadText = "Load".toCharArray();
        StuntCarRacerCanvas.saveText = "Save".toCharArray();
        StuntCarRacerCanvas.replayText = "Replay".toCharArray();
        StuntCarRacerCanvas.loadSaveReplayText = new StringBuffer().append(new String(StuntCarRacerCanvas.loadText)).append("/").append(new String(StuntCarRacerCanvas.saveText)).append("/").append(new String(StuntCarRacerCanvas.replayText)).toString().toCharArray();
        StuntCarRacerCanvas.tracksDivision1Text = "Tracks in DIVISION 1".toCharArray();
        StuntCarRacerCanvas.tracksDivision2Text = "Tracks in DIVISION 2".toCharArray();
        StuntCarRacerCanvas.tracksDivision3Text = "Tracks in DIVISION 3".toCharArray();
        StuntCarRacerCanvas.tracksDivision4Text = "Tracks in DIVISION 4".toCharArray();
        StuntCarRacerCanvas.littleRampText = "LITTLE RAMP".toCharArray();
        StuntCarRacerCanvas.humpBackText = "HUMP BACK".toCharArray();
        StuntCarRacerCanvas.steppingStonesText = "STEPPING STONES".toCharArray();
        StuntCarRacerCanvas.bigRampText = "BIG RAMP".toCharArray();
        StuntCarRacerCanvas.highJumpText = "HIGH JUMP".toCharArray();
        StuntCarRacerCanvas.rollerCoasterText = "ROLLER COASTER".toCharArray();
        StuntCarRacerCanvas.skiJumpText = "SKI JUMP".toCharArray();
        StuntCarRacerCanvas.drawbridgeText = "DRAWBRIDGE".toCharArray();
        StuntCarRacerCanvas.practiseLittleRampText = "Practise The LITTLE RAMP".toCharArray();
        StuntCarRacerCanvas.practiseHumpBackText = "Practise The HUMP BACK".toCharArray();
        StuntCarRacerCanvas.practiseSteppingStonesText = "Practise The STEPPING STONES".toCharArray();
        StuntCarRacerCanvas.practiseBigRampText = "Practise The BIG RAMP".toCharArray();
        StuntCarRacerCanvas.practiseHighJumpText = "Practise The HIGH JUMP".toCharArray();
        StuntCarRacerCanvas.practiseRollerCoasterText = "Practise The ROLLER COASTER".toCharArray();
        StuntCarRacerCanvas.practiseSkiJumpText = "Practise The SKI JUMP".toCharArray();
        StuntCarRacerCanvas.practiseDrawbridgeText = "Practise The DRAWBRIDGE".toCharArray();
        StuntCarRacerCanvas.cancelText = "Cancel".toCharArray();
        StuntCarRacerCanvas.dropStartText = "DROP START".toCharArray();
        StuntCarRacerCanvas.raceText = "RACE".toCharArray();
        StuntCarRacerCanvas.ofText = "of".toCharArray();
        StuntCarRacerCanvas.trackLabelText = "Track:".toCharArray();
        StuntCarRacerCanvas.steerHintText = "steer to rotate view or fire to continue".toCharArray();
        StuntCarRacerCanvas.newRecordsText = "New track records".toCharArray();
        StuntCarRacerCanvas.resultText = "RESULT".toCharArray();
        StuntCarRacerCanvas.firstText = "First".toCharArray();
        StuntCarRacerCanvas.secondText = "Second".toCharArray();
        StuntCarRacerCanvas.thirdText = "Third".toCharArray();
        StuntCarRacerCanvas.racedText = "Raced".toCharArray();
        StuntCarRacerCanvas.winsText = "Wins".toCharArray();
        StuntCarRacerCanvas.wreckText = "WRECK".toCharArray();
        StuntCarRacerCanvas.lapsText = "Laps".toCharArray();
        StuntCarRacerCanvas.lapsOverText = "LAPS OVER".toCharArray();
        StuntCarRacerCanvas.raceWonText = "RACE WON".toCharArray();
        StuntCarRacerCanvas.raceLostText = "RACE LOST".toCharArray();
        StuntCarRacerCanvas.pressFireText = "PRESS FIRE".toCharArray();
        StuntCarRacerCanvas.pointsText = "Points".toCharArray();
        StuntCarRacerCanvas.changesText = "CHANGES".toCharArray();
        StuntCarRacerCanvas.promotionText = "Promotion for".toCharArray();
        StuntCarRacerCanvas.relegationText = "Relegation for".toCharArray();
        StuntCarRacerCanvas.raceTimeLabelText = "Race Time:".toCharArray();
        StuntCarRacerCanvas.bestLapLabelText = "Best Lap :".toCharArray();
        StuntCarRacerCanvas.winnerPointsText = "Winner 2pts".toCharArray();
        StuntCarRacerCanvas.bestLapPointsText = "Best Lap 1pt".toCharArray();
        StuntCarRacerCanvas.hotRodName = "Hot Rod".toCharArray();
        StuntCarRacerCanvas.whizzKidName = "Whizz Kid".toCharArray();
        StuntCarRacerCanvas.badGuyName = "Bad Guy".toCharArray();
        StuntCarRacerCanvas.dodgerName = "The Dodger".toCharArray();
        StuntCarRacerCanvas.bigEdName = "Big Ed".toCharArray();
        StuntCarRacerCanvas.maxBoostName = "Max Boost".toCharArray();
        StuntCarRacerCanvas.dareDevilName = "Dare Devil".toCharArray();
        StuntCarRacerCanvas.highFlyerName = "High Flyer".toCharArray();
        StuntCarRacerCanvas.bullyBoyName = "Bully Boy".toCharArray();
        StuntCarRacerCanvas.jumpinJackName = "Jumpin' Jack".toCharArray();
        StuntCarRacerCanvas.roadHogName = "Road Hog".toCharArray();
        // The menus hold the same arrays as the text fields, which the reference comparisons in
        // run() depend on.
        seasonMenuItems = new char[][]{StuntCarRacerCanvas.hallOfFameText, StuntCarRacerCanvas.practiseText, StuntCarRacerCanvas.startSeasonText, StuntCarRacerCanvas.loadSaveReplayText};
        divisionMenuItems = new char[][]{StuntCarRacerCanvas.tracksDivision1Text, StuntCarRacerCanvas.tracksDivision2Text, StuntCarRacerCanvas.tracksDivision3Text, StuntCarRacerCanvas.tracksDivision4Text};
        practiseMenuA = new char[][]{StuntCarRacerCanvas.practiseSkiJumpText, StuntCarRacerCanvas.practiseDrawbridgeText, StuntCarRacerCanvas.cancelText};
        practiseMenuB = new char[][]{StuntCarRacerCanvas.practiseHighJumpText, StuntCarRacerCanvas.practiseRollerCoasterText, StuntCarRacerCanvas.cancelText};
        practiseMenuC = new char[][]{StuntCarRacerCanvas.practiseSteppingStonesText, StuntCarRacerCanvas.practiseBigRampText, StuntCarRacerCanvas.cancelText};
        practiseMenuD = new char[][]{StuntCarRacerCanvas.practiseLittleRampText, StuntCarRacerCanvas.practiseHumpBackText, StuntCarRacerCanvas.cancelText};
        recordMenuItems = new char[][]{StuntCarRacerCanvas.loadText, StuntCarRacerCanvas.saveText, StuntCarRacerCanvas.replayText, StuntCarRacerCanvas.cancelText};
    }
}
