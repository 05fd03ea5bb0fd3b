/**
 * Per-vehicle race state and physics built on Rotation's orientation matrix: position in plain and
 * 256× scaled form, speeds, wheel loads, damage, lap counting and timing. updateSuspension samples
 * ground height under four wheel points through getGroundHeight, turns each penetration into a
 * force with springForce and drives the scraping sound. updateProgress walks segmentIndex and
 * pointIndex along the track's sections, counts and times laps, then refreshes onTrack and the
 * matrix. The static fields are shared by all vehicles: getGroundHeight leaves contactDepth for
 * its caller to read right after, and updateRelative fills the relative fields for a pair of cars.
 */
public class Vehicle extends Rotation {

    public int segmentIndex = 0;
    /**
     * Even index into the current section's points; walking moves it in steps of 2, and forward
     * walking keeps it at most length-4.
     */
    public int pointIndex = 0;
    //position on track
    public int pathDistance = 0;
    public boolean onTrack = false;
    public boolean crashed = false;
    public boolean scraping = false;
    public boolean touching = false;
    public boolean driving = false;
    public boolean boosting = false;
    public boolean accelerating = false;
    public int lapCount = 0;
    public long raceStartTime = 0;
    //time
    public long lapStartTime = 0;
    public int bestLapTime = 0;
    public int raceTime = 0;
    /**
     * Net count of forward steps minus backward steps; unlike pathDistance it never wraps.
     */
    public int progress = 0;
    /**
     * Position times 256, kept in step with posX2, posY2 and posZ2 by setPosition.
     */
    protected int scaledX = 0;
    protected int scaledY = 0;
    protected int scaledZ = 0;
    //unscaled position = scaled / 256
    public int posX2 = 0;
    public int posY2 = 0;
    public int posZ2 = 0;
    protected int speed = 0;
    public int boost = 0;
    protected int boostTicks = 0;
    protected int speedX = 0;
    protected int speedY = 0;
    protected int speedZ = 0;
    protected int pitchRate = 0;
    protected int rollRate = 0;
    protected int yawRate = 0;
    public int damage = 0;

    public String toString() {
        return segmentIndex + "[" + pointIndex + "], x=" + posX2 + ", y=" + posY2 + ", z=" + posZ2 + ", sx=" + speedX + ", sy=" + speedY + ", sz=" + speedZ + ", ax=" + xAngle + ", ay=" + yAngle + ", az=" + zAngle + ", fla=" + (frontLeftForce >> 11) + ", fra=" + (frontRightForce >> 11) + ", rla=" + (rearLeftForce >> 11) + ", rra=" + (rearRightForce >> 11);
    }

    /**
     * Scaled values are always 256 times the plain ones after this call.
     */
    protected final void setPosition(int x, int y, int z) {
        this.posX2 = x;
        this.scaledX = x << 8;
        this.posY2 = y;
        this.scaledY = y << 8;
        this.posZ2 = z;
        this.scaledZ = z << 8;
    }

    /**
     * Scales by 36/50 and drops 8 fraction bits; for example speed 25600 gives 921600/50 = 18432,
     * then 72.
     */
    public final int getSpeed() {
        return ((speed * 36) / 50) >> 8;
    }

    public boolean damagedNow = false;
    public int frontLeftWheelZ = -50;
    public int frontRightWheelZ = -50;
    public int rearLeftWheelZ = -50;
    public int rearRightWheelZ = -50;

    //wheel loads
    protected int frontLeftForce = 0;
    protected int frontRightForce = 0;
    protected int rearLeftForce = 0;
    protected int rearRightForce = 0;
    /**
     * Penetrations from the previous updateSuspension call, passed to springForce as the old value
     * and also used to set touching.
     */
    protected int prevFrontLeft = 0;
    protected int prevFrontRight = 0;
    protected int prevRearLeft = 0;
    protected int prevRearRight = 0;
    protected int headingError = 0;
    /**
     * Written by each getGroundHeight call; positive when the sample point lies beyond a side edge
     * of its quad.
     */
    private static int contactDepth = 0;
    /**
     * Frames left before the proximity sound may play again; counted down in updateRelative and
     * set to 20 after playing.
     */
    private static int hornCooldown = 0;
    /**
     * Signed path distance from my car to the other car, wrapped to the shorter way round the
     * track.
     */
    public static int relativeOffset = 0;
    protected static int relativeSide = 0;
    protected static int relativeSpeedX = 0;
    protected static int relativeSpeedY = 0;
    protected static int relativeSpeedZ = 0;

    /**
     * i is the previous penetration and i1 the current one; there is no force unless i1 is
     * positive. A rise above 0x30000 in one step adds to damage, capped at 300. The change is
     * clamped to -0x20000..0xc4000, doubled, added to i1 and divided by 8. For example, 0 then
     * 0x10000 gives (0x20000 + 0x10000) / 8 = 0x6000.
     */
    private int springForce(int i , int i1)
    {
        if(i1 > 0)
        {
            int j = i1 - i;
            if(j > 0x30000){
                // Each whole 0x30000 of rise adds one point, so a jump of 0x70000 adds 2.
                damage += j / 0x30000;
                if(damage > 300)
                {
                    damage = 300;
                }
                damagedNow = true;
            }
            // Shifting left 9 then right 8 doubles the clamped value while keeping its sign.
            j = Math.min(Math.max(j, -0x20000), 0xc4000) << 9 >> 8;
            j += i1;
            if(j > 0)
            {
                return j / 8;
            }
        }
        return 0;
    }

    /**
     * Places Rotation's position 50 units along the matrix's third row from the car; the second
     * row term is multiplied by zero. With that row at (0, 0, 16384), posZ becomes posZ2 + 50.
     */
    public final void placeCamera()
    {
        int[] array = matrix;
        int i = 50;
        int j = 0;
        int l = j * array[3] + i * array[6];
        posX = posX2 + (l >> 14);
        l = j * array[4] + i * array[7];
        posY = posY2 + (l >> 14);
        l = j * array[5] + i * array[8];
        posZ = posZ2 + (l >> 14);
    }

    /**
     * Wheels sit at ±56 along the first matrix row, ±96 along the second and -50 along the third.
     * x and y are reduced to plain units, while z stays at the 2^14 scale that getGroundHeight
     * returns. Returns the summed forces shifted right by 8.
     */
    protected final int updateSuspension(Track polygonrenderer) {
        int array[] = matrix;
        int arg1 = 56;
        damagedNow = false;
        int i = -arg1 * array[0];
        int k = -arg1 * array[1];
        int l = arg1 * array[0];
        int i1 = arg1 * array[1];
        arg1 = 96;
        int j1 = arg1 * array[3];
        int k1 = arg1 * array[4];
        int l1 = -arg1 * array[3];
        int i2 = -arg1 * array[4];
        int j2 = -50 * array[6];
        int k2 = -50 * array[7];
        // scaledX << 6 equals posX2 << 14, matching the scale of the matrix products.
        j2 += scaledX << 6;
        k2 += scaledY << 6;
        int xfl = (i + j1) + j2 >> 14;
        int yfl = (k + k1) + k2 >> 14;
        int xfr = (l + j1) + j2 >> 14;
        int yfr = (i1 + k1) + k2 >> 14;
        int xbl = (i + l1) + j2 >> 14;
        int ybl = (k + i2) + k2 >> 14;
        int xbr = (l + l1) + j2 >> 14;
        int ybr = (i1 + i2) + k2 >> 14;
        int zfl = -56 * array[2];
        int zfr = 56 * array[2];
        int zf = 96 * array[5];
        int zr = -96 * array[5];
        int k3 = -50 * array[8];
        k3 += scaledZ << 6;
        int l3 = getGroundHeight(polygonrenderer, xfl, yfl, true);
        // contactDepth must be read straight after each sample, before the next getGroundHeight
        // call overwrites it.
        boolean flag = contactDepth > 0;
        // Penetration is ground height minus wheel height, positive when the wheel is below
        // ground.
        l3 = l3 - ((zfl + zf) + k3);
        frontLeftForce = springForce(prevFrontLeft, l3);
        prevFrontLeft = l3;
        l3 = (getGroundHeight(polygonrenderer, xfr, yfr, true));
        boolean flag1 = contactDepth > 0;
        l3 = l3 - ((zfr + zf) + k3);
        frontRightForce = springForce(prevFrontRight, l3);
        prevFrontRight = l3;
        l3 = (getGroundHeight(polygonrenderer, xbl, ybl, true));
        // A side counts as hitting only when both its front and rear samples report contact; both
        // sides at once sets crashed.
        boolean flag2 = flag & contactDepth > 0;
        l3 = l3 - ((zfl + zr) + k3);
        rearLeftForce = springForce(prevRearLeft, l3);
        prevRearLeft = l3;
        l3 = (getGroundHeight(polygonrenderer, xbr, ybr, true));
        boolean flag3 = flag1 & contactDepth > 0;
        l3 = l3 - ((zfr + zr) + k3);
        rearRightForce = springForce(prevRearRight, l3);
        prevRearRight = l3;
        touching = (prevFrontLeft > 0 | prevFrontRight > 0) | (prevRearLeft > 0 | prevRearRight > 0);
        crashed = flag2 & flag3;
        boolean flag4 = (touching & (flag2 | flag3)) & !crashed;
        // The loop is started or muted only when the state changes, panned fully to the side or
        // sides in contact.
        if (flag4 & !scraping) {
            SoundThread.playLooped(5, flag2 ? 256 : 0, flag3 ? 256 : 0);
        }
        if (!flag4 & scraping) {
            SoundThread.muteLoop(5);
        }
        scraping = flag4;
        return frontLeftForce + frontRightForce + rearLeftForce + rearRightForce >> 8;
    }

    /**
     * i is the current time. Returns 1 when a lap ends with lapCount above 1, 2 when that lap also
     * beats bestLapTime, and otherwise 0.
     */
    public final int updateProgress(Track polygonrenderer, long i) {
        int j = 0;
        boolean flag = false;
        Section section[] = polygonrenderer.segments;
        int i1 = polygonrenderer.pointCount;
        int j1 = pathDistance;
        boolean flag1;
        do {
            // Tests the edge two points ahead and keeps stepping while the car is past it.
            int l1 = pointIndex + 2;
            flag1 = Track.isInsideEdge(section[segmentIndex], l1, posX2, posY2);
            if (flag1) {
                // Example: in a section of 10 points at pointIndex 6, l1 = 8 ≥ 8, so the car moves
                // to index 0 of the next section; arriving at section 0 counts a lap.
                if (l1 >= section[segmentIndex].points.length - 2) {
                    l1 = 0;
                    segmentIndex++;
                    if (segmentIndex >= section.length) {
                        segmentIndex -= section.length;
                    }
                    if (segmentIndex == 0) {
                        lapCount++;
                        flag = true;
                    }
                }
                pointIndex = l1;
                pathDistance += 2;
                if (pathDistance >= i1) {
                    pathDistance -= i1;
                }
                progress++;
            }
        } while (flag1);
        // Steps back only when no forward step was made in this call; crossing back over the start
        // of section 0 takes a lap off.
        if (j1 == pathDistance) {
            while (Track.isOutsideEdge(section[segmentIndex], pointIndex, posX2, posY2)) {
                progress--;
                pointIndex -= 2;
                if (pointIndex < 0) {
                    if (segmentIndex == 0) {
                        lapCount--;
                        flag = true;
                    }
                    segmentIndex--;
                    if (segmentIndex < 0) {
                        segmentIndex += section.length;
                    }
                    // length-4 is the highest index forward walking leaves in a section.
                    pointIndex = section[segmentIndex].points.length - 4;
                }
                pathDistance -= 2;
                if (pathDistance < 0) {
                    pathDistance += i1;
                }
            }
        }
        // Any crossing of the section 0 boundary restarts the lap clock, and lapCount reaching 1
        // also starts the race clock.
        if (flag) {
            if (lapCount > 1) {
                j++;
                int k = (int) (i - lapStartTime);
                if (bestLapTime > k) {
                    bestLapTime = k;
                    j++;
                }
            }
            lapStartTime = i;
            if (lapCount == 1) {
                raceStartTime = i;
            }
            // raceTime is the total since lapCount reached 1, set only once more than three laps
            // are counted.
            if (lapCount > 3) {
                raceTime = (int) (i - raceStartTime);
            }
        }
        // onTrack decides, in the next getGroundHeight call, how side contact changes the height.
        onTrack = Track.isInsideBand(polygonrenderer.segments[this.segmentIndex], this.pointIndex, this.posX2, this.posY2);
        computeMatrix();
        return j;
    }

    /**
     * Returns the ground height at (i, j) times 2^14 and leaves contactDepth set. It searches from
     * the car's section and point, first forward and then backward, for the point pairs enclosing
     * the position, wrapping through sections. flag enables side handling: on track, contact
     * lowers the height; off track, contact returns 0.
     */
    public final int getGroundHeight(Track polygonrenderer, int i, int j, boolean flag) {
        int k = segmentIndex;
        int l = pointIndex;
        int i1 = pointIndex;
        boolean flag1 = true;
        while (flag1) {
            flag1 = Track.isInsideEdge(polygonrenderer.segments[k], i1, i, j);
            if (flag1) {
                l = i1;
                i1 += 2;
                if (i1 >= polygonrenderer.segments[k].points.length) {
                    i1 = 2;
                    l = 0;
                    k++;
                    if (k >= polygonrenderer.segments.length) {
                        k -= polygonrenderer.segments.length;
                    }
                }
            }
        }
        // l equal to i1 means the forward search made no step, so the backward search runs.
        if (l == i1) {
            do {
                if (!(Track.isOutsideEdge(polygonrenderer.segments[k], l, i, j))) {
                    break;
                }
                i1 = l;
                l -= 2;
                if (l < 0) {
                    k--;
                    if (k < 0) {
                        k += polygonrenderer.segments.length;
                    }
                    i1 = polygonrenderer.segments[k].points.length - 2;
                    l = i1 - 2;
                }
            } while (true);
        }
        // If neither search moved, the pair ahead is used as the far edge.
        if (l == i1) {
            i1 += 2;
        }
        // a1 and a2 form the near pair of the quad, and a3 and a4 the far pair.
        Point3 a1 = polygonrenderer.segments[k].points[l++];
        Point3 a2 = polygonrenderer.segments[k].points[l];
        Point3 a3 = polygonrenderer.segments[k].points[i1++];
        Point3 a4 = polygonrenderer.segments[k].points[i1];
        int dx = a3.posX - a1.posX;
        int dy = a3.posY - a1.posY;
        int dx2 = a2.posX - a1.posX;
        int dy2 = a2.posY - a1.posY;
        int j2 = i - a1.posX;
        int k2 = a1.posY - j;
        contactDepth = 0;
        // m is the cross product of edge a1→a3 with the point's offset from a1; at a2 it equals
        // the cross product stored in prev below, so the ratio places the point across the quad.
        int m = dx * k2 + dy * j2;
        int prev = 0;
        if (m < 0) {
            if ((prev = dx * dy2 - dy * dx2) != 0) {
                // contactDepth is how far past this edge the point lies, as a fraction of the quad
                // width times 384.
                contactDepth = (m * 384) / prev;
            }
        } else {
            // Otherwise the opposite edge a2→a4 is tested, measured against a1.
            int m2 = a4.posX - a2.posX;
            int m3 = a4.posY - a2.posY;
            int m4;
            if ((m4 = m2 * (a2.posY - j) + m3 * (i - a2.posX)) > 0 && (prev = m3 * dx2 - m2 * dy2) != 0) {
                contactDepth = (m4 * 384) / prev;
            }
        }
        prev = dy * dx2 - dx * dy2;
        int i6 = a1.posZ << 8;
        if (prev != 0) {
            // interpolate the height across the quad spanned by the four points
            int acrossFrac = (m << 8) / prev;
            int negAlongFrac = (j2 * dy2 + k2 * dx2 << 8) / prev;
            int h1 = i6 + acrossFrac * (a2.posZ - a1.posZ);
            i6 = h1 + (negAlongFrac * (h1 - ((a3.posZ << 8) + acrossFrac * (a4.posZ - a3.posZ))) >> 8);
        }
        // Raises the 8-bit fixed value to the 2^14 scale of the wheel heights.
        i6 <<= 6;
        if (flag) {
            if (onTrack) {
                if (contactDepth > 0) {
                    i6 -= 0x80000;
                    // For example, contactDepth 56 lowers the height by a further 0x80000.
                    i6 -= contactDepth * 524288 / 56;
                }
            } else if (contactDepth > 0) {
                i6 = 0;
            }
        }
        return i6;
    }

    /**
     * relativeSide and the relative speeds keep their values until the next updateRelative.
     */
    public static void resetStatics() {
        relativeOffset = 0;
        hornCooldown = 0;
    }

    /**
     * Sets the static relative fields from mycar's view of othercar; the speed differences stay
     * zero unless mycar is on track and othercar is inside a box around it.
     */
    public static void updateRelative(Track polygonrenderer, Vehicle mycar, Vehicle othercar) {
        int i = othercar.pathDistance - mycar.pathDistance;
        int j = Math.abs(i);
        // Example: with pointCount 100, mine at 95 and the other at 5, the difference of -90 is
        // more than half the track, so it becomes 10.
        if (j << 1 > polygonrenderer.pointCount) {
            i = i > 0 ? j - polygonrenderer.pointCount : -j + polygonrenderer.pointCount;
        }
        relativeOffset = i;
        relativeSide = 0;
        if (hornCooldown > 0) {
            hornCooldown--;
        }
        if (mycar.onTrack) {
            int j2 = othercar.posX2 - mycar.posX2;
            int k2 = othercar.posY2 - mycar.posY2;
            int xy = othercar.posZ2 - mycar.posZ2;
            // Projects the offset onto the three rows of mycar's matrix, scaled by 2^14.
            int x = j2 * mycar.matrix[0] + k2 * mycar.matrix[1] + xy * mycar.matrix[2];
            int y = j2 * mycar.matrix[3] + k2 * mycar.matrix[4] + xy * mycar.matrix[5];
            int z = j2 * mycar.matrix[6] + k2 * mycar.matrix[7] + xy * mycar.matrix[8];
            relativeSide = x >> 14;
            // The box is 128, 256 and 120 units at that scale, and the sound pans toward the side
            // given by x.
            if (Math.abs(x) < 2097152 && Math.abs(y) < 4194304 && Math.abs(z) < 1966080) {
                relativeSpeedX = othercar.speedX - mycar.speedX;
                relativeSpeedY = othercar.speedY - mycar.speedY;
                relativeSpeedZ = othercar.speedZ - mycar.speedZ;
                if (hornCooldown <= 0) {
                    SoundThread.play(1, x <= 0 ? 256 : 0, x >= 0 ? 256 : 0);
                    hornCooldown = 20;
                }
            } else {
                relativeSpeedZ = 0;
                relativeSpeedY = 0;
                relativeSpeedX = 0;
            }
        } else {
            relativeSpeedZ = 0;
            relativeSpeedY = 0;
            relativeSpeedX = 0;
        }
    }

    /**
     * Entry i is 256·sqrt(1 - (i/256)²), a quarter circle in 8-bit fixed point: i=0 gives 256, 128
     * gives 221 and 256 gives 0.
     */
    protected static final short CIRCLE_CACHE[] = new short[256 + 1];

    static {
        for (int i = 0; i < CIRCLE_CACHE.length; i++) {
            CIRCLE_CACHE[i] = (short) (256 * Math.sqrt(1.0 - (i * i / 65536.0)));
        }
    }

}
