import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RaceScene {
    public static final char[] timeText = {' ', ':', ' ', ' ', '.', ' ', ' '};
    private static int wheelAccum;
    private static int wheelFrame;
    private static int runFrame;
    private static int velocity;
    private static int fringeY;
    private static int spinTick;
    private static int fringeX;
    private static int feetTick;
    private static final Particle[] particles = new Particle[32];
    private static boolean burstPending;
    private static boolean particlesSettled = true;
    private static boolean needsReset = true;
    private static int altButtonTimer;
    private static final char[] lapTimeText = {' ', ':', ' ', ' ', '.', ' ', ' '};
    private static final char[] speedText = {' ', ' ', ' ', ' ', ' '};
    private static final char[] lapText = {'L', ' '};
    private static final char[] bestText = {'B', ' ', ' ', ' '};
    private static Image background;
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
    private static final Image[] feetLeft = new Image[12];
    private static final Image[] feetRight = new Image[12];
    private static final Image[] cloudFrames = new Image[7];
    private static boolean altButtonActive;
    private static int refreshCounter;

    public static int loadImages() {
        // Particles are created before the try block, so they exist even if an image fails to
        // load. y = 400 px places them below the 290 px line, which counts as settled.
        for (int i = 0; i < RaceScene.particles.length; ++i) {
            final Particle particle = new Particle();
            particle.y = 102400;
            RaceScene.particles[i] = particle;
        }
        try {
            RaceScene.background = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("db"), 640, 154);
            RaceScene.steerIcon = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("steer"), 20, 10);
            RaceScene.flagIcon = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("flag"), 24, 16);
            RaceScene.topBar = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("top"), 48, 32);
            final Image watch = StuntCarRacerCanvas.loadImage("watch");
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
                // With a 144 px sheet this reads the columns starting at 120, 96 and 72.
                RaceScene.wheelRight[i] = GfxUtil.scaleImage(Image.createImage(wheels, 144 - (i + 1) * 24, 0, 24, 55, 0), 48, 110);
            }
            RaceScene.chainImage = GfxUtil.scaleImage(StuntCarRacerCanvas.loadImage("chain"), 20, 32);
            final Image feet = StuntCarRacerCanvas.loadImage("f");
            // The loop runs 12 >> 2 = 3 times and fills four groups of three frames at indices i,
            // i+3, i+6 and i+9. Right-hand frames are read mirrored from the end of the 90 px wide
            // sheet.
            for (int i = 0; i < RaceScene.feetLeft.length >> 2; ++i) {
                RaceScene.feetLeft[i + 0] = GfxUtil.scaleImage(Image.createImage(feet, i * 15, 0, 15, 20, 0), 30, 40);
                RaceScene.feetRight[i + 0] = GfxUtil.scaleImage(Image.createImage(feet, 90 - (i + 1) * 15, 0, 15, 20, 0), 30, 40);
                RaceScene.feetLeft[i + 3] = GfxUtil.scaleImage(Image.createImage(feet, i * 15, 20, 15, 14, 0), 30, 28);
                RaceScene.feetRight[i + 3] = GfxUtil.scaleImage(Image.createImage(feet, 90 - (i + 1) * 15, 20, 15, 14, 0), 30, 28);
                RaceScene.feetLeft[i + 6] = GfxUtil.scaleImage(Image.createImage(feet, i * 14, 34, 14, 14, 0), 28, 28);
                RaceScene.feetRight[i + 6] = GfxUtil.scaleImage(Image.createImage(feet, 90 - (i + 1) * 14, 34, 14, 14, 0), 28, 28);
                RaceScene.feetLeft[i + 9] = GfxUtil.scaleImage(Image.createImage(feet, i * 9, 48, 9, 10, 0), 18, 20);
                RaceScene.feetRight[i + 9] = GfxUtil.scaleImage(Image.createImage(feet, 90 - (i + 1) * 9, 48, 9, 10, 0), 18, 20);
            }
            final Image clouds = StuntCarRacerCanvas.loadImage("clouds");
            for (int i = 0; i < RaceScene.cloudFrames.length; ++i) {
                RaceScene.cloudFrames[i] = GfxUtil.scaleImage(Image.createImage(clouds, 0, i * 39, 65, 39, 0), 130, 78);
            }
            // Returns 0 on success and -1 if any image fails. Images loaded before the failure
            // stay assigned.
            return 0;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return -1;
        }
    }

    public static void reset() {
        RaceScene.particlesSettled = true;
        RaceScene.needsReset = true;
        RaceScene.fringeY = 4;
        RaceScene.fringeX = 44;
        // The speed readout starts as " 0000", and the lap time is blanked.
        RaceScene.speedText[0] = ' ';
        for (int n3 = 1; n3 < RaceScene.speedText.length; ++n3) {
            RaceScene.speedText[n3] = '0';
        }
        RaceScene.altButtonTimer = 0;
        RaceScene.timeText[1] = ':';
        RaceScene.timeText[4] = '.';
        for (int n3 = 0; n3 < RaceScene.lapTimeText.length; ++n3) {
            RaceScene.lapTimeText[n3] = ' ';
        }
        RaceScene.velocity = 0;
    }

    public static void restart() {
        RaceScene.velocity = 0;
        RaceScene.needsReset = true;
        RaceScene.particlesSettled = true;
    }

    public static void setAltButton(final boolean b) {
        // For 60 render calls the running clock stops updating, so the shown time stays frozen.
        // With b true, the current time is also copied into the lap time line.
        RaceScene.altButtonTimer = 60;
        if (b) {
            System.arraycopy(RaceScene.timeText, 0, RaceScene.lapTimeText, 0, RaceScene.lapTimeText.length);
        }
        RaceScene.altButtonActive = b;
    }

    public static void drawBackground(final Graphics g) {
        // The anchor 20 used by every drawImage here is Graphics.TOP | Graphics.LEFT, so
        // coordinates are top-left corners.
        g.drawImage(RaceScene.background, 0, 246, 20);
        g.drawImage(RaceScene.pillarLeft, 0, 44, 20);
        g.drawImage(RaceScene.pillarRight, 608, 44, 20);
        for (int n = 44; n < 596; n += 48) {
            g.drawImage(RaceScene.topBar, n, 0, 20);
        }
        g.drawImage(RaceScene.cornerLeft, 0, 0, 20);
        g.drawImage(RaceScene.cornerRight, 596, 0, 20);
        // Later drawing is clipped to the inner 576x368 area inside the pillars and top bar.
        // render restores this same clip after drawing the slip fringe.
        g.setClip(32, 32, 576, 368);
    }

    public static void initParticles() {
        if (RaceScene.needsReset) {
            RaceScene.needsReset = false;
            SoundThread.play(2, 256, 256);
            for (int n = 0; n < RaceScene.particles.length; ++n) {
                final Particle particle = RaceScene.particles[n];
                // Runs once per reset cycle. It launches every particle upward from y = 290 px
                // with vy between -1088 and -2175 and x between 0 and 509 px.
                particle.frame = StuntCarRacerCanvas.random.nextInt(7);
                particle.y = 74240;
                particle.x = StuntCarRacerCanvas.random.nextInt(510) << 8;
                particle.vy = -(1088 + StuntCarRacerCanvas.random.nextInt(1088));
                particle.vx = StuntCarRacerCanvas.random.nextInt(640) - 320 << 2;
            }
        }
    }

    /**
     * Positions use 8 fractional bits, so 74240 is y = 290 px. A particle counts as still airborne
     * while at or above that line. Once all of them have fallen below it, needsReset is set and
     * the next initParticles relaunches them.
     */
    public static void drawClouds(final Graphics g) {
        if (RaceScene.needsReset) {
            return;
        }
        int spinTick = 0;
        // The cloud frame advances only on every second call.
        if (++RaceScene.spinTick >= 2) {
            RaceScene.spinTick = 0;
            spinTick = 1;
        }
        boolean particlesSettled = true;
        for (int n2 = 0; n2 < RaceScene.particles.length; ++n2) {
            final Particle particle = RaceScene.particles[n2];
            if (particle.y <= 74240) {
                particlesSettled = false;
            }
            final Particle particle2 = particle;
            particle2.y += particle.vy;
            final Particle particle3 = particle;
            particle3.vy += 84;
            final Particle particle4 = particle;
            particle4.x += particle.vx;
            final Particle particle5 = particle;
            particle5.frame += spinTick;
            if (particle.frame >= 7) {
                final Particle particle6 = particle;
                particle6.frame -= 7;
            }
            // positions are fixed point with 8 fractional bits
            g.drawImage(RaceScene.cloudFrames[particle.frame], particle.x >> 8, particle.y >> 8, 20);
        }
        RaceScene.needsReset = particlesSettled;
    }

    /**
     * Example: 12345 hundredths gives "2:03.45". Minutes are capped at 9 to keep one digit, and
     * any value from 16777215 upward shows all dashes.
     */
    public static void formatTime(int hundredths) {
        if (hundredths >= 16777215) {
            for (int n = 0; n < RaceScene.timeText.length; ++n) {
                RaceScene.timeText[n] = '-';
            }
            return;
        }
        final int min = Math.min(hundredths / 6000, 9);
        final int n_s = hundredths / 100 % 60;
        RaceScene.timeText[0] = (char)(min + 48);
        RaceScene.timeText[1] = ':';
        RaceScene.timeText[4] = '.';
        RaceScene.timeText[2] = (char)(n_s / 10 + 48);
        RaceScene.timeText[3] = (char)(n_s % 10 + 48);
        RaceScene.timeText[5] = (char)(hundredths / 10 % 10 + 48);
        RaceScene.timeText[6] = (char)(hundredths % 10 + 48);
    }

    public static void render(final Graphics g, final CarPhysics carPhysics, final int n, final boolean b) {
        final Vehicle player = carPhysics;
        // Without acceleration the displayed velocity decays by 1/16 per frame instead of
        // following the physics speed.
        if (player.accelerating) {
            RaceScene.velocity = Math.abs(player.speed);
        }
        else {
            final int velocity = RaceScene.velocity;
            RaceScene.velocity -= velocity >> 4;
        }
        RaceScene.wheelAccum += RaceScene.velocity;
        // The wheel animation steps one frame each time more than 5120 of velocity has
        // accumulated. It steps forward for positive speed and backward otherwise, wrapping within
        // the three frames.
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
        final int max = Math.max(0, carPhysics.getSpeed());
        // A spark burst is requested on landing, either with wasTouching set or after slipCount
        // reaches 300.
        if (player.onGround && (player.wasTouching || player.slipCount >= 300)) {
            RaceScene.burstPending = true;
            RaceScene.particlesSettled = false;
        }
        if (!RaceScene.particlesSettled) {
            final boolean burstPending = RaceScene.burstPending;
            final int n9 = max;
            final Graphics graphics = g;
            g.setColor(16776960);
            boolean particlesSettled = true;
            // Launch strength grows with speed. At speed 0, n12 = 1048576 / 600 = 1747, so vy is
            // reduced by 1747 to 3493 from its current value.
            final int n10 = 1048576 + (n9 << 12);
            for (int n11 = 0; n11 < RaceScene.particles.length; ++n11) {
                final Particle particle = RaceScene.particles[n11];
                // Only particles that have fallen below 290 px or left the 0..640 px width are
                // respawned at (320, 290) px. Particles still in flight keep their motion.
                if (burstPending && (particle.y > 74240 || particle.x < 0 || particle.x > 163840)) {
                    particle.y = 74240;
                    particle.x = 81920;
                    final int n12 = n10 / 600;
                    final Particle particle2 = particle;
                    particle2.vy -= n12 + StuntCarRacerCanvas.random.nextInt(n12);
                    particle.vx = StuntCarRacerCanvas.random.nextInt(640) - 320 << 4;
                }
                final Particle particle3 = particle;
                particle3.y += particle.vy;
                if (particle.y <= 74240) {
                    particlesSettled = false;
                }
                final Particle particle4 = particle;
                particle4.vy += 217;
                final Particle particle5 = particle;
                particle5.x += particle.vx;
                graphics.fillRect(particle.x >> 8, particle.y >> 8, 4, 4);
            }
            RaceScene.particlesSettled = particlesSettled;
            RaceScene.burstPending = false;
        }
        // Each frame lowers the chain by 26 px until tick reaches 10, unless the car has
        // finished. Links are tiled upward from that point in 32 px steps.
        if (carPhysics.tick < 10) {
            if (!carPhysics.finished) {
                final CarPhysics carPhysics2 = carPhysics;
                ++carPhysics2.tick;
            }
            final int n13 = 266 - carPhysics.tick * 26;
            final Graphics graphics2 = g;
            for (int n14 = n13; n14 > 0; n14 -= 32) {
                graphics2.drawImage(RaceScene.chainImage, 110, n14, 20);
                graphics2.drawImage(RaceScene.chainImage, 510, n14, 20);
            }
        }
        // The speed bar is 1.6 px per unit of speed, capped at 310, minus 16, and never negative.
        // Example: speed 100 gives a 144 px bar.
        final int max2 = Math.max(Math.min(max * 16 / 10, 310) - 16, 0);
        // The wheel's vertical position scales the wall offset by 84224/16384 (about 5.14). A wall
        // value of 0 gives y = 154 - 71 = 83.
        final int n15 = 154 - (84224 * (carPhysics.wallY + 64 - 50) >> 14);
        final int n16 = 154 - (84224 * (carPhysics.wallX + 64 - 50) >> 14);
        g.drawImage(RaceScene.wheelLeft[RaceScene.wheelFrame], 32, n16, 20);
        g.drawImage(RaceScene.wheelRight[RaceScene.wheelFrame], 560, n15, 20);
        g.drawImage(RaceScene.background, 0, 246, 20);
        g.drawImage(RaceScene.cornerLeft, 0, 0, 20);
        g.drawImage(RaceScene.cornerRight, 596, 0, 20);
        // Feet are animated only while reversing. runFrame cycles 0..2 every second frame and
        // selects one frame within each of the four size groups.
        if (player.reversing) {
            if (++RaceScene.feetTick >= 2) {
                RaceScene.feetTick = 0;
                if (++RaceScene.runFrame >= 3) {
                    RaceScene.runFrame = 0;
                }
            }
            g.drawImage(RaceScene.feetLeft[0 + RaceScene.runFrame], 64, 262, 20);
            g.drawImage(RaceScene.feetLeft[3 + RaceScene.runFrame], 94, 260, 20);
            g.drawImage(RaceScene.feetLeft[6 + RaceScene.runFrame], 116, 248, 20);
            g.drawImage(RaceScene.feetLeft[9 + RaceScene.runFrame], 142, 246, 20);
            g.drawImage(RaceScene.feetRight[0 + RaceScene.runFrame], 546, 262, 20);
            g.drawImage(RaceScene.feetRight[3 + RaceScene.runFrame], 516, 260, 20);
            g.drawImage(RaceScene.feetRight[6 + RaceScene.runFrame], 496, 248, 20);
            g.drawImage(RaceScene.feetRight[9 + RaceScene.runFrame], 480, 246, 20);
        }
        g.setColor(16776960);
        g.fillRect(174, 348, max2, 4);
        g.setColor(0);
        // A negative lap count is shown as 0.
        RaceScene.lapText[1] = (char)(Math.max(carPhysics.lapCount, 0) + 48);
        GfxUtil.drawString(g, RaceScene.lapText, 50, 370);
        RaceScene.bestText[1] = (char)(carPhysics.boost / 100 + 48);
        RaceScene.bestText[2] = (char)(carPhysics.boost / 10 % 10 + 48);
        RaceScene.bestText[3] = (char)(carPhysics.boost % 10 + 48);
        GfxUtil.drawString(g, RaceScene.bestText, 90, 370);
        // The relative-offset readout is refreshed only every 10th frame: a sign followed by four
        // digits.
        if (++RaceScene.refreshCounter >= 10) {
            RaceScene.refreshCounter = 0;
            int relativeOffset = Vehicle.relativeOffset;
            RaceScene.speedText[0] = ' ';
            if (relativeOffset < 0) {
                relativeOffset = -relativeOffset;
                RaceScene.speedText[0] = '-';
            }
            RaceScene.speedText[1] = (char)(relativeOffset / 1000 + 48);
            RaceScene.speedText[2] = (char)(relativeOffset / 100 % 10 + 48);
            RaceScene.speedText[3] = (char)(relativeOffset / 10 % 10 + 48);
            RaceScene.speedText[4] = (char)(relativeOffset % 10 + 48);
        }
        GfxUtil.drawString(g, RaceScene.speedText, 80, 390);
        if (b) {
            g.drawImage(RaceScene.flagIcon, 166, 380, 20);
        }
        Image image = RaceScene.watchIcon;
        if (RaceScene.altButtonActive) {
            image = RaceScene.watchIconAlt;
        }
        g.drawImage(image, 450, 382, 20);
        if (carPhysics.lapStartTime != 0L) {
            if (RaceScene.altButtonTimer <= 0) {
                // Elapsed milliseconds divided by 10 gives the hundredths that formatTime expects.
                formatTime((int)(System.currentTimeMillis() - carPhysics.lastTime) / 10);
            }
            else {
                --RaceScene.altButtonTimer;
            }
            GfxUtil.drawStringClipped(g, RaceScene.timeText, 0, 6, 508, 370);
            GfxUtil.drawString(g, RaceScene.lapTimeText, 508, 390);
        }
        // The steer icon is hidden on one of every four values of n, which makes it blink.
        if ((n & 0x3) != 0x0) {
            g.drawImage(RaceScene.steerIcon, 310, 390, 20);
        }
        if (carPhysics.slipping) {
            final int slipCount = carPhysics.slipCount;
            // The clip is widened to the top 32 px strip for the fringe, then put back to the
            // inner area.
            g.setClip(0, 0, 640, 32);
            // The fringe end x is (22 + slipCount * 276 / 300) * 2. Example: slipCount 300 gives
            // 596. Drawing continues from the previous end, so only new columns are drawn.
            final int n17 = (22 + slipCount * 276 / 300 << 9) / 256;
            for (int n18 = RaceScene.fringeX; n18 < n17; n18 += 2) {
                int n19 = StuntCarRacerCanvas.random.nextInt(3);
                int n20 = 8405056;
                // A roll of 0 raises fringeY (only while it is below 10) and uses the second
                // colour. A roll of 1 lowers it (only while it is above 6).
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
            RaceScene.fringeX = n17;
            g.setClip(32, 32, 576, 368);
        }
    }
}
