/*
 * RaceScene draws the in-car race view: the cockpit frame, the front wheels, the boost flames, the
 * spark and cloud particle effects, the crane chain, and the dashboard readouts for lap, boost,
 * gap, lap timer, best lap and the damage crack. All of its state is static and shared between
 * calls. loadImages must run first, because it fills every image array and the particle pool that
 * the other methods index into. drawCockpit draws the frame and sets the clip, and render then
 * runs once per frame, reading the player car's fields. The same 32-particle pool serves both the
 * cloud effect (launchClouds, drawClouds) and the sparks inside render, and the settled flags tell
 * whether either effect is still drawn.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RaceScene {
    /**
     * Holds the clock as m:ss.hh. formatTime writes the digits and holdLapTime copies the text
     * into bestLapText.
     */
    public static final char[] timeText = {' ', ':', ' ', ' ', '.', ' ', ' '};
    /**
     * Sums wheelSpeed on each render call, and the wheel frame steps once the sum passes 5120.
     */
    private static int wheelAccum;
    private static int wheelFrame;
    private static int flameFrame;
    private static int wheelSpeed;
    private static int fringeY;
    private static int spinTick;
    private static int fringeX;
    private static int flameTick;
    /**
     * Particle positions and velocities are fixed point with 8 fractional bits. A particle at or
     * above y 74240 (290 px) counts as still in flight.
     */
    private static final Particle[] particles = new Particle[32];
    private static boolean burstPending;
    /**
     * True means no particle of that effect is in flight, so the effect is not drawn at all.
     */
    private static boolean sparksSettled = true;
    private static boolean cloudsSettled = true;
    /**
     * Counts down render calls while the shown lap time is frozen.
     */
    private static int clockHoldFrames;
    private static final char[] bestLapText = {' ', ':', ' ', ' ', '.', ' ', ' '};
    /**
     * A sign character followed by four digits.
     */
    private static final char[] gapText = {' ', ' ', ' ', ' ', ' '};
    private static final char[] lapText = {'L', ' '};
    private static final char[] boostText = {'B', ' ', ' ', ' '};
    private static Image dashboard;
    private static Image pillarLeft;
    private static Image pillarRight;
    private static Image topBar;
    private static Image cornerLeft;
    private static Image cornerRight;
    private static Image steerIcon;
    private static Image flagIcon;
    private static Image watchIcon;
    private static Image chainImage;
    private static Image watchIconAlt;
    private static final Image[] wheelLeft = new Image[3];
    private static final Image[] wheelRight = new Image[3];
    /**
     * Holds four size groups of three frames each, indexed as group * 3 + flameFrame.
     */
    private static final Image[] leftFlameFrames = new Image[12];
    private static final Image[] rightFlameFrames = new Image[12];
    private static final Image[] cloudFrames = new Image[7];
    /**
     * Selects watchIconAlt in place of watchIcon.
     */
    private static boolean newBestLap;
    /**
     * Counts render calls between refreshes of gapText.
     */
    private static int refreshCounter;

    /**
     * Returns 0 when every image loads and -1 if any load or crop throws. The particle pool is
     * built before the try, so it exists even on failure.
     */
    public static int loadImages() {
        for (int i = 0; i < RaceScene.particles.length; ++i) {
            final Particle particle = new Particle();
            // 102400 >> 8 is 400 px, below the 290 px line, so each new particle starts out
            // settled and can be respawned by a spark burst.
            particle.y = 102400;
            RaceScene.particles[i] = particle;
        }
        try {
            RaceScene.dashboard = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("db"), 640, 154);
            RaceScene.steerIcon = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("steer"), 20, 10);
            RaceScene.flagIcon = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("flag"), 24, 16);
            RaceScene.topBar = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("top"), 48, 32);
            final Image watch = StuntCarRacerCanvas.loadImage("watch");
            // Each sheet is cut at its source pixel size and scaled to twice that size; for
            // example, the 12x7 watch halves become 24x14.
            RaceScene.watchIcon = GfxUtil.scaleImage(Image.createImage(watch, 0, 0, 12, 7, 0), 24, 14);
            RaceScene.watchIconAlt = GfxUtil.scaleImage(Image.createImage(watch, 12, 0, 12, 7, 0), 24, 14);
            final Image pillar = StuntCarRacerCanvas.loadImage("pillar");
            RaceScene.pillarLeft = GfxUtil.scaleImage(Image.createImage(pillar, 0, 0, 16, 101, 0), 32, 202);
            RaceScene.pillarRight = GfxUtil.scaleImage(Image.createImage(pillar, 16, 0, 16, 101, 0), 32, 202);
            final Image corner = StuntCarRacerCanvas.loadImage("corner");
            RaceScene.cornerLeft = GfxUtil.scaleImage(Image.createImage(corner, 0, 0, 22, 22, 0), 44, 44);
            RaceScene.cornerRight = GfxUtil.scaleImage(Image.createImage(corner, 22, 0, 22, 22, 0), 44, 44);
            final Image wheels = StuntCarRacerCanvas.loadImage("w");
            for (int i = 0; i < RaceScene.wheelLeft.length; ++i) {
                RaceScene.wheelLeft[i] = GfxUtil.scaleImage(Image.createImage(wheels, i * 24, 0, 24, 55, 0), 48, 110);
            }
            // the right wheel frames are taken from the sheet in reverse order
            for (int i = 0; i < RaceScene.wheelRight.length; ++i) {
                // With a sheet 144 px wide, i = 0 reads x 120, i = 1 reads x 96 and i = 2 reads x
                // 72. The right wheel frames come from the upper half of the sheet, and the left
                // frames from x 0 to 71.
                RaceScene.wheelRight[i] = GfxUtil.scaleImage(Image.createImage(wheels, 144 - (i + 1) * 24, 0, 24, 55, 0), 48, 110);
            }
            RaceScene.chainImage = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("chain"), 20, 32);
            final Image feet = StuntCarRacerCanvas.loadImage("f");
            // Runs 12 >> 2 = 3 times. Each pass fills one frame of every size group, at offsets 0,
            // 3, 6 and 9. Right frames are read backward from x 90, with each row's own frame
            // width.
            for (int i = 0; i < RaceScene.leftFlameFrames.length >> 2; ++i) {
                RaceScene.leftFlameFrames[i + 0] = GfxUtil.scaleImage(Image.createImage(feet, i * 15, 0, 15, 20, 0), 30, 40);
                RaceScene.rightFlameFrames[i + 0] = GfxUtil.scaleImage(Image.createImage(feet, 90 - (i + 1) * 15, 0, 15, 20, 0), 30, 40);
                RaceScene.leftFlameFrames[i + 3] = GfxUtil.scaleImage(Image.createImage(feet, i * 15, 20, 15, 14, 0), 30, 28);
                RaceScene.rightFlameFrames[i + 3] = GfxUtil.scaleImage(Image.createImage(feet, 90 - (i + 1) * 15, 20, 15, 14, 0), 30, 28);
                RaceScene.leftFlameFrames[i + 6] = GfxUtil.scaleImage(Image.createImage(feet, i * 14, 34, 14, 14, 0), 28, 28);
                RaceScene.rightFlameFrames[i + 6] = GfxUtil.scaleImage(Image.createImage(feet, 90 - (i + 1) * 14, 34, 14, 14, 0), 28, 28);
                RaceScene.leftFlameFrames[i + 9] = GfxUtil.scaleImage(Image.createImage(feet, i * 9, 48, 9, 10, 0), 18, 20);
                RaceScene.rightFlameFrames[i + 9] = GfxUtil.scaleImage(Image.createImage(feet, 90 - (i + 1) * 9, 48, 9, 10, 0), 18, 20);
            }
            final Image clouds = StuntCarRacerCanvas.loadImage("clouds");
            for (int i = 0; i < RaceScene.cloudFrames.length; ++i) {
                // Cloud frames are stacked vertically on the sheet, 39 px apart.
                RaceScene.cloudFrames[i] = GfxUtil.scaleImage(Image.createImage(clouds, 0, i * 39, 65, 39, 0), 130, 78);
            }
            return 0;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return -1;
        }
    }

    /**
     * Prepares the scene for a new race. The crack restarts at x 44, just right of the 44 px left
     * corner, at row 4.
     */
    public static void reset() {
        RaceScene.sparksSettled = true;
        RaceScene.cloudsSettled = true;
        RaceScene.fringeY = 4;
        RaceScene.fringeX = 44;
        // The gap readout starts as " 0000", and the best-lap time is blanked.
        RaceScene.gapText[0] = ' ';
        for (int n3 = 1; n3 < RaceScene.gapText.length; ++n3) {
            RaceScene.gapText[n3] = '0';
        }
        RaceScene.clockHoldFrames = 0;
        RaceScene.timeText[1] = ':';
        RaceScene.timeText[4] = '.';
        for (int n3 = 0; n3 < RaceScene.bestLapText.length; ++n3) {
            RaceScene.bestLapText[n3] = ' ';
        }
        RaceScene.wheelSpeed = 0;
    }

    /**
     * Unlike reset, this leaves the gap text, best lap, clock hold and crack position as they are.
     * It only stops the wheels and marks both particle effects settled, so they stop being drawn.
     */
    public static void restart() {
        RaceScene.wheelSpeed = 0;
        RaceScene.cloudsSettled = true;
        RaceScene.sparksSettled = true;
    }

    public static void holdLapTime(final boolean newBest) {
        // For 60 render calls the running clock stops updating, so the shown time stays frozen.
        // With newBest true, the current time is also copied into the best-lap line.
        RaceScene.clockHoldFrames = 60;
        if (newBest) {
            System.arraycopy(RaceScene.timeText, 0, RaceScene.bestLapText, 0, RaceScene.bestLapText.length);
        }
        // Stays set until the next holdLapTime call and picks which watch icon render draws.
        RaceScene.newBestLap = newBest;
    }

    /**
     * Anchor 20 is Graphics.TOP | LEFT, so every coordinate gives an image's top-left corner.
     */
    public static void drawCockpit(final Graphics g) {
        g.drawImage(RaceScene.dashboard, 0, 246, 20);
        g.drawImage(RaceScene.pillarLeft, 0, 44, 20);
        g.drawImage(RaceScene.pillarRight, 608, 44, 20);
        // Tiles start at x 44, 92, and so on up to 572, which makes 12 tiles. The corners are
        // drawn afterward so they lie over the tile ends.
        for (int n = 44; n < 596; n += 48) {
            g.drawImage(RaceScene.topBar, n, 0, 20);
        }
        g.drawImage(RaceScene.cornerLeft, 0, 0, 20);
        g.drawImage(RaceScene.cornerRight, 596, 0, 20);
        // Later drawing is clipped to the inner 576x368 area inside the pillars and top bar.
        // render restores this same clip after drawing the damage crack.
        g.setClip(32, 32, 576, 368);
    }

    /**
     * Does nothing while clouds are still in flight. Otherwise it relaunches every particle of the
     * shared pool from y 290 px.
     */
    public static void launchClouds() {
        if (RaceScene.cloudsSettled) {
            RaceScene.cloudsSettled = false;
            SoundThread.play(2, 256, 256);
            for (int n = 0; n < RaceScene.particles.length; ++n) {
                final Particle particle = RaceScene.particles[n];
                particle.frame = StuntCarRacerCanvas.random.nextInt(7);
                particle.y = 74240;
                // Starts at x 0 to 509 px, with vy between -1088 and -2175, which is about 4.25 to
                // 8.5 px per call upward.
                particle.x = StuntCarRacerCanvas.random.nextInt(510) << 8;
                particle.vy = -(1088 + StuntCarRacerCanvas.random.nextInt(1088));
                // (n - 320) << 2 gives -1280 to 1276, so the drift is up to about 5 px per call to
                // either side.
                particle.vx = StuntCarRacerCanvas.random.nextInt(640) - 320 << 2;
            }
        }
    }

    /**
     * Positions use 8 fractional bits, so 74240 is y = 290 px. A particle counts as still airborne
     * while at or above that line. Once all of them have fallen below it, cloudsSettled is set and
     * the next launchClouds relaunches them.
     */
    public static void drawClouds(final Graphics g) {
        if (RaceScene.cloudsSettled) {
            return;
        }
        // This local value is the amount each particle's frame moves on this call: 1 on every
        // second call and 0 otherwise.
        int spinTick = 0;
        if (++RaceScene.spinTick >= 2) {
            RaceScene.spinTick = 0;
            spinTick = 1;
        }
        boolean particlesSettled = true;
        for (int n2 = 0; n2 < RaceScene.particles.length; ++n2) {
            final Particle particle = RaceScene.particles[n2];
            // The test uses the position from before this call's move, so a particle is drawn one
            // more time after it drops below the line.
            if (particle.y <= 74240) {
                particlesSettled = false;
            }
            particle.y += particle.vy;
            // Gravity adds 84 to vy per call. For example, a launch vy of -1088 reaches its peak
            // after about 13 calls.
            particle.vy += 84;
            particle.x += particle.vx;
            particle.frame += spinTick;
            if (particle.frame >= 7) {
                particle.frame -= 7;
            }
            // positions are fixed point with 8 fractional bits
            g.drawImage(RaceScene.cloudFrames[particle.frame], particle.x >> 8, particle.y >> 8, 20);
        }
        RaceScene.cloudsSettled = particlesSettled;
    }

    /**
     * Writes hundredths of a second into timeText. Minutes are capped at the single digit 9.
     * Example: 12345 gives 2 minutes, 123 % 60 = 3 seconds and digits 4 and 5, so the text reads
     * "2:03.45".
     */
    public static void formatTime(int hundredths) {
        // Inputs at or above this limit show all seven characters as dashes.
        if (hundredths >= 16777215) {
            for (int n = 0; n < RaceScene.timeText.length; ++n) {
                RaceScene.timeText[n] = '-';
            }
            return;
        }
        final int minutes = Math.min(hundredths / 6000, 9);
        final int seconds = hundredths / 100 % 60;
        RaceScene.timeText[0] = (char)(minutes + 48);
        RaceScene.timeText[1] = ':';
        RaceScene.timeText[4] = '.';
        RaceScene.timeText[2] = (char)(seconds / 10 + 48);
        RaceScene.timeText[3] = (char)(seconds % 10 + 48);
        RaceScene.timeText[5] = (char)(hundredths / 10 % 10 + 48);
        RaceScene.timeText[6] = (char)(hundredths % 10 + 48);
    }

    /**
     * Draw order matters. Sparks and chain come first, then wheels, then the dashboard and corners
     * over them, then the flames and readouts, and the crack comes last.
     */
    public static void render(final Graphics g, final PlayerCar player, final int keyFlags, final boolean playerAhead) {
        if (player.accelerating) {
            // While accelerating, the wheel speed follows the car's speed. Otherwise it decays by
            // a sixteenth per call; for example, 1600 becomes 1500.
            RaceScene.wheelSpeed = Math.abs(player.speed);
        }
        else {
            RaceScene.wheelSpeed -= RaceScene.wheelSpeed >> 4;
        }
        RaceScene.wheelAccum += RaceScene.wheelSpeed;
        // The accumulator resets to 0 rather than keeping the remainder. The frame steps forward
        // when speed is positive and backward otherwise, wrapping within the three frames.
        if (RaceScene.wheelAccum > 5120) {
            RaceScene.wheelAccum = 0;
            if (player.speed > 0) {
                if (++RaceScene.wheelFrame >= RaceScene.wheelLeft.length) {
                    RaceScene.wheelFrame = 0;
                }
            }
            else if (--RaceScene.wheelFrame < 0) {
                RaceScene.wheelFrame += RaceScene.wheelLeft.length;
            }
        }
        final int speed = Math.max(0, player.getSpeed());
        // A spark burst is requested each frame the car is over the road (onTrack) while scraping
        // a road edge or wrecked (damage 300).
        if (player.onTrack && (player.scraping || player.damage >= 300)) {
            RaceScene.burstPending = true;
            RaceScene.sparksSettled = false;
        }
        if (!RaceScene.sparksSettled) {
            g.setColor(16776960);
            boolean particlesSettled = true;
            // Example: speed 0 gives 1048576 / 600 = 1747, so a respawned spark loses 1747 to 3493
            // from its current vy.
            final int n10 = 1048576 + (speed << 12);
            for (int n11 = 0; n11 < RaceScene.particles.length; ++n11) {
                final Particle particle = RaceScene.particles[n11];
                // During a burst, only particles that have dropped below 290 px or left x 0 to 640
                // px are respawned, at (320, 290) px.
                if (RaceScene.burstPending && (particle.y > 74240 || particle.x < 0 || particle.x > 163840)) {
                    particle.y = 74240;
                    particle.x = 81920;
                    final int n12 = n10 / 600;
                    particle.vy -= n12 + StuntCarRacerCanvas.random.nextInt(n12);
                    // (n - 320) << 4 gives -5120 to 5104, about 20 px per call to either side.
                    particle.vx = StuntCarRacerCanvas.random.nextInt(640) - 320 << 4;
                }
                particle.y += particle.vy;
                // Unlike the clouds, sparks are tested after moving, and gravity here is 217 per
                // call.
                if (particle.y <= 74240) {
                    particlesSettled = false;
                }
                particle.vy += 217;
                particle.x += particle.vx;
                g.fillRect(particle.x >> 8, particle.y >> 8, 4, 4);
            }
            RaceScene.sparksSettled = particlesSettled;
            RaceScene.burstPending = false;
        }
        // The chain's lower end is at 266 - chainTick * 26, so it rises 26 px a frame until
        // chainTick reaches 10. chainTick does not advance while the car hangs (onCrane). Links
        // are tiled upward from that point in 32 px steps.
        if (player.chainTick < 10) {
            if (!player.onCrane) {
                ++player.chainTick;
            }
            // Example: chainTick 1 puts the lower link at y 240, then links at 208, 176 and so on
            // down to 16.
            final int n13 = 266 - player.chainTick * 26;
            for (int n14 = n13; n14 > 0; n14 -= 32) {
                g.drawImage(RaceScene.chainImage, 110, n14, 20);
                g.drawImage(RaceScene.chainImage, 510, n14, 20);
            }
        }
        // Speed times 1.6, capped at 310, less 16, and never negative. Example: speed 100 gives
        // 144 px, and speed 10 gives 0.
        final int barLength = Math.max(Math.min(speed * 16 / 10, 310) - 16, 0);
        // The wheel y comes from the wheel's z through a factor of 84224 / 16384, about 5.14.
        // Example: z = -14 gives 154, and z = 0 gives 154 - 71 = 83. The left image uses the
        // front-left z.
        final int n15 = 154 - (84224 * (player.frontRightWheelZ + 64 - 50) >> 14);
        final int n16 = 154 - (84224 * (player.frontLeftWheelZ + 64 - 50) >> 14);
        g.drawImage(RaceScene.wheelLeft[RaceScene.wheelFrame], 32, n16, 20);
        g.drawImage(RaceScene.wheelRight[RaceScene.wheelFrame], 560, n15, 20);
        // The dashboard and corners are drawn again after the wheels, so they cover the wheels
        // wherever they overlap.
        g.drawImage(RaceScene.dashboard, 0, 246, 20);
        g.drawImage(RaceScene.cornerLeft, 0, 0, 20);
        g.drawImage(RaceScene.cornerRight, 596, 0, 20);
        // Boost flames are shown only while boosting. flameFrame cycles 0..2 every second frame and
        // selects one frame within each of the four size groups.
        if (player.boosting) {
            if (++RaceScene.flameTick >= 2) {
                RaceScene.flameTick = 0;
                if (++RaceScene.flameFrame >= 3) {
                    RaceScene.flameFrame = 0;
                }
            }
            g.drawImage(RaceScene.leftFlameFrames[0 + RaceScene.flameFrame], 64, 262, 20);
            g.drawImage(RaceScene.leftFlameFrames[3 + RaceScene.flameFrame], 94, 260, 20);
            g.drawImage(RaceScene.leftFlameFrames[6 + RaceScene.flameFrame], 116, 248, 20);
            g.drawImage(RaceScene.leftFlameFrames[9 + RaceScene.flameFrame], 142, 246, 20);
            g.drawImage(RaceScene.rightFlameFrames[0 + RaceScene.flameFrame], 546, 262, 20);
            g.drawImage(RaceScene.rightFlameFrames[3 + RaceScene.flameFrame], 516, 260, 20);
            g.drawImage(RaceScene.rightFlameFrames[6 + RaceScene.flameFrame], 496, 248, 20);
            g.drawImage(RaceScene.rightFlameFrames[9 + RaceScene.flameFrame], 480, 246, 20);
        }
        g.setColor(16776960);
        g.fillRect(174, 348, barLength, 4);
        g.setColor(0);
        // A negative lapCount is shown as 0.
        RaceScene.lapText[1] = (char)(Math.max(player.lapCount, 0) + 48);
        GfxUtil.drawString(g, RaceScene.lapText, 50, 370);
        // Example: boost 57 gives "B057".
        RaceScene.boostText[1] = (char)(player.boost / 100 + 48);
        RaceScene.boostText[2] = (char)(player.boost / 10 % 10 + 48);
        RaceScene.boostText[3] = (char)(player.boost % 10 + 48);
        GfxUtil.drawString(g, RaceScene.boostText, 90, 370);
        // The gap is recomputed every 10th call, and between refreshes the old text is redrawn.
        // Example: relativeOffset -1234 gives "-1234".
        if (++RaceScene.refreshCounter >= 10) {
            RaceScene.refreshCounter = 0;
            int relativeOffset = Vehicle.relativeOffset;
            RaceScene.gapText[0] = ' ';
            if (relativeOffset < 0) {
                relativeOffset = -relativeOffset;
                RaceScene.gapText[0] = '-';
            }
            RaceScene.gapText[1] = (char)(relativeOffset / 1000 + 48);
            RaceScene.gapText[2] = (char)(relativeOffset / 100 % 10 + 48);
            RaceScene.gapText[3] = (char)(relativeOffset / 10 % 10 + 48);
            RaceScene.gapText[4] = (char)(relativeOffset % 10 + 48);
        }
        GfxUtil.drawString(g, RaceScene.gapText, 80, 390);
        if (playerAhead) {
            g.drawImage(RaceScene.flagIcon, 166, 380, 20);
        }
        Image image = RaceScene.watchIcon;
        if (RaceScene.newBestLap) {
            image = RaceScene.watchIconAlt;
        }
        g.drawImage(image, 450, 382, 20);
        // The timer shows only after raceStartTime is set. It counts milliseconds since
        // lapStartTime divided by 10; for example, 12345 ms gives 1234 hundredths, shown as
        // "0:12.34".
        if (player.raceStartTime != 0L) {
            if (RaceScene.clockHoldFrames <= 0) {
                formatTime((int)(System.currentTimeMillis() - player.lapStartTime) / 10);
            }
            else {
                --RaceScene.clockHoldFrames;
            }
            GfxUtil.drawStringClipped(g, RaceScene.timeText, 0, 6, 508, 370);
            GfxUtil.drawString(g, RaceScene.bestLapText, 508, 390);
        }
        // The steer icon shows while a steer key (key flag 1 or 2) is held.
        if ((keyFlags & 0x3) != 0x0) {
            g.drawImage(RaceScene.steerIcon, 310, 390, 20);
        }
        if (player.damagedNow) {
            // The clip is widened to the top 32 px strip for the damage crack, then put back to the
            // inner area.
            g.setClip(0, 0, 640, 32);
            // The crack end x is (22 + damage * 276 / 300) * 2. Example: damage 300 gives
            // 596. Drawing continues from the previous end, so only new columns are drawn.
            final int n17 = (22 + player.damage * 276 / 300 << 9) / 256;
            for (int n18 = RaceScene.fringeX; n18 < n17; n18 += 2) {
                // n19 is 0, 1 or 2. A 0 moves the crack down 2 px with the alternate colour while
                // fringeY is under 10. A 1 moves it up 2 px while fringeY is over 6. A 2 keeps the
                // row. A 4 px black strip is drawn under each 2 px dot.
                int n19 = StuntCarRacerCanvas.random.nextInt(3);
                int n20 = 8405056;
                if (n19 == 0 && RaceScene.fringeY < 10) {
                    RaceScene.fringeY += 2;
                    n20 = 12615808;
                }
                --n19;
                if (n19 == 0 && RaceScene.fringeY > 6) {
                    RaceScene.fringeY -= 2;
                }
                g.setColor(n20);
                g.fillRect(n18, RaceScene.fringeY, 2, 2);
                g.setColor(0);
                g.fillRect(n18, RaceScene.fringeY + 2, 2, 4);
            }
            // Stores the end column so the next damaged call continues from it. reset puts it back
            // to 44.
            RaceScene.fringeX = n17;
            g.setClip(32, 32, 576, 368);
        }
    }
}
