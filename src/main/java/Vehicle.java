public class Vehicle extends Rotation {

    public int sectionIndex = 0;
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
    public int progress = 0;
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
        // Wheel forces are shown >> 11.
        return sectionIndex + "[" + pointIndex + "], x=" + posX2 + ", y=" + posY2 + ", z=" + posZ2 + ", sx=" + speedX + ", sy=" + speedY + ", sz=" + speedZ + ", ax=" + xAngle + ", ay=" + yAngle + ", az=" + zAngle + ", fla=" + (frontLeftForce >> 11) + ", fra=" + (frontRightForce >> 11) + ", rla=" + (rearLeftForce >> 11) + ", rra=" + (rearRightForce >> 11);
    }

    /**
     * Keeps both forms in step, with scaled = plain << 8; for example, 3 becomes 768.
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
     * For example, speed 12800 gives 12800 * 36 / 50 = 9216, and >> 8 gives 36.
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
    protected int prevFrontLeft = 0;
    protected int prevFrontRight = 0;
    protected int prevRearLeft = 0;
    protected int prevRearRight = 0;
    protected int headingError = 0;
    private static int pastEdge = 0;
    private static int hornCooldown = 0;
    public static int relativeOffset = 0;
    protected static int relativeSide = 0;
    protected static int relativeSpeedX = 0;
    protected static int relativeSpeedY = 0;
    protected static int relativeSpeedZ = 0;

    /**
     * previousDepth is the previous penetration and depth the current one; there is no force unless depth is
     * positive. A rise above 0x30000 in one step adds to damage, capped at 300. The change is
     * clamped to -0x20000..0xc4000, doubled, added to depth and divided by 8. For example, 0 then
     * 0x10000 gives (0x20000 + 0x10000) / 8 = 0x6000.
     */
    private int springForce(int previousDepth , int depth)
    {
        if(depth > 0)
        {
            int change = depth - previousDepth;
            if(change > 0x30000){
                damage += change / 0x30000;
                if(damage > 300)
                {
                    damage = 300;
                }
                damagedNow = true;
            }
            change = Math.min(Math.max(change, -0x20000), 0xc4000) << 9 >> 8;
            change += depth;
            if(change > 0)
            {
                return change / 8;
            }
        }
        return 0;
    }

    /**
     * Puts posX..posZ 50 units along the third matrix row from posX2..posZ2; j is 0, so the
     * second-row term drops out.
     */
    public final void placeCamera()
    {
        int[] array = matrix;
        int up = 50;
        int forward = 0;
        int offset = forward * array[3] + up * array[6];
        posX = posX2 + (offset >> 14);
        offset = forward * array[4] + up * array[7];
        posY = posY2 + (offset >> 14);
        offset = forward * array[5] + up * array[8];
        posZ = posZ2 + (offset >> 14);
    }

    /**
     * Wheels sit ±56 along the first matrix row, ±96 along the second and 50 down the third.
     * Returns the summed wheel forces >> 8.
     */
    protected final int updateSuspension(Track track) {
        int array[] = matrix;
        int offset = 56;
        damagedNow = false;
        int leftX = -offset * array[0];
        int leftY = -offset * array[1];
        int rightX = offset * array[0];
        int rightY = offset * array[1];
        offset = 96;
        int frontX = offset * array[3];
        int frontY = offset * array[4];
        int rearX = -offset * array[3];
        int rearY = -offset * array[4];
        int baseX = -50 * array[6];
        int baseY = -50 * array[7];
        // scaledX is position << 8, so << 6 more brings it to the << 14 scale of the matrix
        // products; the >> 14 below then yields plain track coordinates.
        baseX += scaledX << 6;
        baseY += scaledY << 6;
        int xfl = (leftX + frontX) + baseX >> 14;
        int yfl = (leftY + frontY) + baseY >> 14;
        int xfr = (rightX + frontX) + baseX >> 14;
        int yfr = (rightY + frontY) + baseY >> 14;
        int xbl = (leftX + rearX) + baseX >> 14;
        int ybl = (leftY + rearY) + baseY >> 14;
        int xbr = (rightX + rearX) + baseX >> 14;
        int ybr = (rightY + rearY) + baseY >> 14;
        int leftZ = -56 * array[2];
        int rightZ = 56 * array[2];
        int frontZ = 96 * array[5];
        int rearZ = -96 * array[5];
        int baseZ = -50 * array[8];
        baseZ += scaledZ << 6;
        // pastEdge is static and overwritten by every getGroundHeight call, so each wheel's
        // flag must be read right after its own call and before the next one.
        int depth = getGroundHeight(track, xfl, yfl, true);
        boolean frontLeftOff = pastEdge > 0;
        // Penetration of the wheel below the ground, in the << 14 height units returned by
        // getGroundHeight; positive means contact, and it is kept as prev for the next call.
        depth = depth - ((leftZ + frontZ) + baseZ);
        frontLeftForce = springForce(prevFrontLeft, depth);
        prevFrontLeft = depth;
        depth = (getGroundHeight(track, xfr, yfr, true));
        boolean frontRightOff = pastEdge > 0;
        depth = depth - ((rightZ + frontZ) + baseZ);
        frontRightForce = springForce(prevFrontRight, depth);
        prevFrontRight = depth;
        depth = (getGroundHeight(track, xbl, ybl, true));
        // The left side counts only when front-left and rear-left both report pastEdge; rightOff
        // is the same for the right side.
        boolean leftOff = frontLeftOff & pastEdge > 0;
        depth = depth - ((leftZ + rearZ) + baseZ);
        rearLeftForce = springForce(prevRearLeft, depth);
        prevRearLeft = depth;
        depth = (getGroundHeight(track, xbr, ybr, true));
        boolean rightOff = frontRightOff & pastEdge > 0;
        depth = depth - ((rightZ + rearZ) + baseZ);
        rearRightForce = springForce(prevRearRight, depth);
        prevRearRight = depth;
        touching = (prevFrontLeft > 0 | prevFrontRight > 0) | (prevRearLeft > 0 | prevRearRight > 0);
        // Both sides at once marks a crash. One side while touching is a scrape, which starts
        // looped sound 5 panned to that side and stops it when the scrape ends.
        crashed = leftOff & rightOff;
        boolean scrapingNow = (touching & (leftOff | rightOff)) & !crashed;
        if (scrapingNow & !scraping) {
            Sound.playLooped(5, leftOff ? 256 : 0, rightOff ? 256 : 0);
        }
        if (!scrapingNow & scraping) {
            Sound.muteLoop(5);
        }
        scraping = scrapingNow;
        return frontLeftForce + frontRightForce + rearLeftForce + rearRightForce >> 8;
    }

    /**
     * Steps pointIndex two at a time, since points come in pairs, while the car is past the next
     * edge. It wraps segments and wraps pathDistance modulo pointCount, and entering segment 0
     * counts a lap. Returns 0, or 1 for a lap boundary with lapCount above 1, or 2 if that lap
     * also beat bestLapTime.
     */
    public final int updateProgress(Track track, long now) {
        int result = 0;
        boolean crossedStart = false;
        Section sections[] = track.sections;
        int pointCount = track.pointCount;
        int oldDistance = pathDistance;
        boolean advanced;
        do {
            int nextPoint = pointIndex + 2;
            advanced = Track.isInsideEdge(sections[sectionIndex], nextPoint, posX2, posY2);
            if (advanced) {
                if (nextPoint >= sections[sectionIndex].points.length - 2) {
                    nextPoint = 0;
                    sectionIndex++;
                    if (sectionIndex >= sections.length) {
                        sectionIndex -= sections.length;
                    }
                    if (sectionIndex == 0) {
                        lapCount++;
                        crossedStart = true;
                    }
                }
                pointIndex = nextPoint;
                pathDistance += 2;
                if (pathDistance >= pointCount) {
                    pathDistance -= pointCount;
                }
                progress++;
            }
        } while (advanced);
        // Only steps back when no forward step happened; leaving segment 0 backwards takes a lap
        // off and also triggers the lap timing below.
        if (oldDistance == pathDistance) {
            while (Track.isOutsideEdge(sections[sectionIndex], pointIndex, posX2, posY2)) {
                progress--;
                pointIndex -= 2;
                if (pointIndex < 0) {
                    if (sectionIndex == 0) {
                        lapCount--;
                        crossedStart = true;
                    }
                    sectionIndex--;
                    if (sectionIndex < 0) {
                        sectionIndex += sections.length;
                    }
                    // Start of the last pair that still has a pair after it in the previous
                    // segment.
                    pointIndex = sections[sectionIndex].points.length - 4;
                }
                pathDistance -= 2;
                if (pathDistance < 0) {
                    pathDistance += pointCount;
                }
            }
        }
        if (crossedStart) {
            if (lapCount > 1) {
                result++;
                int lapMillis = (int) (now - lapStartTime);
                if (bestLapTime > lapMillis) {
                    bestLapTime = lapMillis;
                    result++;
                }
            }
            lapStartTime = now;
            if (lapCount == 1) {
                raceStartTime = now;
            }
            // raceTime is the total since lapCount reached 1, set only once more than three laps
            // are counted.
            if (lapCount > 3) {
                raceTime = (int) (now - raceStartTime);
            }
        }
        onTrack = Track.isInsideBand(track.sections[this.sectionIndex], this.pointIndex, this.posX2, this.posY2);
        computeMatrix();
        return result;
    }

    /**
     * Finds the quad around (i, j) starting from the car's own segment and point without moving
     * them; pair and nextPair are the lower and upper pair indices. Returns height in the same << 14 scale
     * as updateSuspension. pastEdge ends above 0 only when the point lies beyond side edge
     * a1-a3 or a2-a4.
     */
    public final int getGroundHeight(Track track, int x, int y, boolean sinkPastEdge) {
        int sectionIdx = sectionIndex;
        int pair = pointIndex;
        int nextPair = pointIndex;
        boolean ahead = true;
        while (ahead) {
            ahead = Track.isInsideEdge(track.sections[sectionIdx], nextPair, x, y);
            if (ahead) {
                pair = nextPair;
                nextPair += 2;
                if (nextPair >= track.sections[sectionIdx].points.length) {
                    nextPair = 2;
                    pair = 0;
                    sectionIdx++;
                    if (sectionIdx >= track.sections.length) {
                        sectionIdx -= track.sections.length;
                    }
                }
            }
        }
        if (pair == nextPair) {
            do {
                if (!(Track.isOutsideEdge(track.sections[sectionIdx], pair, x, y))) {
                    break;
                }
                nextPair = pair;
                pair -= 2;
                if (pair < 0) {
                    sectionIdx--;
                    if (sectionIdx < 0) {
                        sectionIdx += track.sections.length;
                    }
                    nextPair = track.sections[sectionIdx].points.length - 2;
                    pair = nextPair - 2;
                }
            } while (true);
        }
        // No step either way leaves pair == nextPair, so the pair just ahead is used.
        if (pair == nextPair) {
            nextPair += 2;
        }
        Point3 a1 = track.sections[sectionIdx].points[pair++];
        Point3 a2 = track.sections[sectionIdx].points[pair];
        Point3 a3 = track.sections[sectionIdx].points[nextPair++];
        Point3 a4 = track.sections[sectionIdx].points[nextPair];
        int edgeDx = a3.posX - a1.posX;
        int edgeDy = a3.posY - a1.posY;
        int pairDx = a2.posX - a1.posX;
        int pairDy = a2.posY - a1.posY;
        int relX = x - a1.posX;
        int negRelY = a1.posY - y;
        pastEdge = 0;
        int edgeCross = edgeDx * negRelY + edgeDy * relX;
        int denom = 0;
        if (edgeCross < 0) {
            if ((denom = edgeDx * pairDy - edgeDy * pairDx) != 0) {
                pastEdge = (edgeCross * 384) / denom;
            }
        } else {
            int otherEdgeDx = a4.posX - a2.posX;
            int otherEdgeDy = a4.posY - a2.posY;
            int otherEdgeCross;
            if ((otherEdgeCross = otherEdgeDx * (a2.posY - y) + otherEdgeDy * (x - a2.posX)) > 0 && (denom = otherEdgeDy * pairDx - otherEdgeDx * pairDy) != 0) {
                pastEdge = (otherEdgeCross * 384) / denom;
            }
        }
        denom = edgeDy * pairDx - edgeDx * pairDy;
        int height = a1.posZ << 8;
        if (denom != 0) {
            // interpolate the height across the quad spanned by the four points
            int acrossFrac = (edgeCross << 8) / denom;
            int negAlongFrac = (relX * pairDy + negRelY * pairDx << 8) / denom;
            int pairHeight = height + acrossFrac * (a2.posZ - a1.posZ);
            height = pairHeight + (negAlongFrac * (pairHeight - ((a3.posZ << 8) + acrossFrac * (a4.posZ - a3.posZ))) >> 8);
        }
        // The interpolated height is z << 8, and << 6 more gives z << 14.
        height <<= 6;
        // With flag set, a point past a side edge is pushed down by 0x80000 plus 0x80000 per 56
        // units of pastEdge while on the ground, and set to 0 when off it.
        if (sinkPastEdge) {
            if (onTrack) {
                if (pastEdge > 0) {
                    height -= 0x80000;
                    height -= pastEdge * 524288 / 56;
                }
            } else if (pastEdge > 0) {
                height = 0;
            }
        }
        return height;
    }

    public static void resetStatics() {
        relativeOffset = 0;
        hornCooldown = 0;
    }

    public static void updateRelative(Track track, Vehicle mycar, Vehicle othercar) {
        int gap = othercar.pathDistance - mycar.pathDistance;
        int absGap = Math.abs(gap);
        // Takes the shorter way round the loop: with pointCount 100, a gap of 80 becomes -20 and
        // -80 becomes 20.
        if (absGap << 1 > track.pointCount) {
            gap = gap > 0 ? absGap - track.pointCount : -absGap + track.pointCount;
        }
        relativeOffset = gap;
        relativeSide = 0;
        if (hornCooldown > 0) {
            hornCooldown--;
        }
        if (mycar.onTrack) {
            int dx = othercar.posX2 - mycar.posX2;
            int dy = othercar.posY2 - mycar.posY2;
            int dz = othercar.posZ2 - mycar.posZ2;
            int side = dx * mycar.matrix[0] + dy * mycar.matrix[1] + dz * mycar.matrix[2];
            int ahead = dx * mycar.matrix[3] + dy * mycar.matrix[4] + dz * mycar.matrix[5];
            int up = dx * mycar.matrix[6] + dy * mycar.matrix[7] + dz * mycar.matrix[8];
            relativeSide = side >> 14;
            // After the >> 14, these limits are 128, 256 and 120 units along the axes of mycar's
            // frame. The sound pans by the sign of side and repeats at most every 20 calls.
            if (Math.abs(side) < 2097152 && Math.abs(ahead) < 4194304 && Math.abs(up) < 1966080) {
                relativeSpeedX = othercar.speedX - mycar.speedX;
                relativeSpeedY = othercar.speedY - mycar.speedY;
                relativeSpeedZ = othercar.speedZ - mycar.speedZ;
                if (hornCooldown <= 0) {
                    Sound.play(1, side <= 0 ? 256 : 0, side >= 0 ? 256 : 0);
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
     * A quarter circle of radius 256 with 257 entries so index 256 is valid: entry 0 is 256, entry
     * 128 is 221 and entry 256 is 0.
     */
    protected static final short CIRCLE_CACHE[] = new short[256 + 1];

    static {
        for (int i = 0; i < CIRCLE_CACHE.length; i++) {
            CIRCLE_CACHE[i] = (short) (256 * Math.sqrt(1.0 - (i * i / 65536.0)));
        }
    }

}
