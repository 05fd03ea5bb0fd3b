/**
 * Drives a computer-controlled car along a track made of sections of points. The constructor
 * builds the body mesh and wheel outline tables once. reset places the car near the end of the
 * last section, picks a random speed cap and stores the behaviour flags, and simulate then
 * advances it one step per call. Each step projects the velocity onto the car's axes, adds
 * suspension push, grip, heading correction, a sideways lane nudge and drive or brake force, then
 * integrates the velocity into the fixed-point position and updates pitch, roll and heading.
 * simulate reads matrix but never rebuilds it, so its axes are the ones from the last
 * computeMatrix call.
 */
public final class OpponentCar extends Vehicle {

    /**
     * Eighteen vertices and 13 faces; the translate by -40 moves the body from z 24..120 down to
     * -16..80.
     */
    public final Model bodyMesh;
    /**
     * With wheelOutlineZ, holds twelve points around a wheel: Y runs from -32 to 32 and Z from 0
     * to 64, filled once by the constructor.
     */
    public final int[] wheelOutlineY;
    public final int[] wheelOutlineZ;
    public boolean drawn;
    /**
     * Set only by reset, to opponentSpeed plus a random value from 0 up to but not including
     * opponentSpeedRange.
     */
    private int maxSpeed;
    /**
     * Bit set passed to reset. 0x1 and 0x2 alter the steering nudge when relativeOffset is near
     * zero. 0x8 applies a fixed nudge once relativeOffset is 8 or more from zero, and 0x10 flips
     * its sign. 0x4 also takes an eighth of the drive force off the pitch torque below speed 14222.
     */
    private int controlFlags;
    /** Drawn by TrackRenderer: tread, shadow and outline; tyre side; hub. */
    public int outlineColor = 0x000000;
    public int tireColor = 0x404040;
    public int rimColor = 0xA0A0A0;

    public OpponentCar() {
        bodyMesh = new Model(new Point3[]{
                new Point3(-48, 128, 24),
                new Point3(48, 128, 24),
                new Point3(48, -128, 24),
                new Point3(-48, -128, 24),
                new Point3(-48, 128, 56),
                new Point3(48, 128, 56),
                new Point3(-48, 64, 80),
                new Point3(48, 64, 80),
                new Point3(-48, -32, 80),
                new Point3(48, -32, 80),
                new Point3(-48, -112, 80),
                new Point3(48, -112, 80),
                new Point3(-32, 8, 120),
                new Point3(32, 8, 120),
                new Point3(-32, -32, 120),
                new Point3(32, -32, 120),
                new Point3(-32, -64, 120),
                new Point3(32, -64, 120)
        }, new Face[]{
                new Face(6324352, new int[]{7, 6, 12, 13}),
                new Face(11280416, new int[]{5, 4, 6, 7}),
                new Face(11280416, new int[]{1, 0, 4, 5}),
                new Face(11280416, new int[]{0, 3, 10, 8, 6, 4}),
                new Face(4210752, new int[]{8, 10, 16, 14}),
                new Face(11280416, new int[]{2, 1, 5, 7, 9, 11}),
                new Face(4210752, new int[]{11, 9, 15, 17}),
                new Face(6324352, new int[]{6, 8, 14, 12}),
                new Face(6324352, new int[]{9, 7, 13, 15}),
                new Face(11280416, new int[]{3, 2, 11, 10}),
                new Face(6324352, new int[]{10, 11, 17, 16}),
                new Face(4210752, new int[]{13, 12, 14, 16, 17, 15}),
                new Face(2105376, new int[]{0, 1, 2, 3})
        }).translate(0, 0, -40);
        this.drawn = false;
        this.maxSpeed = 0;
        this.controlFlags = 0;
        this.wheelOutlineY = new int[12];
        this.wheelOutlineZ = new int[12];
        // Twelve evenly spaced points on a circle of radius 32; the second table is shifted by 32
        for (int index = 0; index < 12; ++index) {
            // rawAngle steps by 65536/12 per index on a 65536-per-turn scale. Index 6 gives
            // exactly 32768, which is kept rather than wrapped, and index 7 gives 38229, which
            // wraps to -27307.
            final int rawAngle = (index << 16) / 12;
            final int angle = (rawAngle > 32768) ? (rawAngle - 65536) : rawAngle;
            final int abs = Math.abs(angle);
            int cos;
            int sin;
            // Uses the same quadrant lookup as Rotation. Index 0 yields wheelOutlineY[0] = 32 and
            // wheelOutlineZ[0] about 32. Index 3 yields wheelOutlineY[3] about 0 and wheelOutlineZ[3] = 64.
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
            // Integer division truncates toward zero; index 6 has cos -16384, so wheelOutlineY[6]
            // = -32.
            this.wheelOutlineZ[index] = sin * 32 / 16384 + 32;
            this.wheelOutlineY[index] = cos * 32 / 16384;
        }
    }

    /**
     * Needs at least one section, at least ten points in the last one and a positive
     * opponentSpeedRange, since Random.nextInt throws IllegalArgumentException on a bound of zero
     * or less. Every motion field is cleared here, so the same object can be reset repeatedly.
     */
    public final void reset(final Track renderer, final int flags) {
        this.lapCount = 0;
        this.bestLapTime = Integer.MAX_VALUE;
        this.raceTime = Integer.MAX_VALUE;
        this.lapCount = 0;
        // Set to the length and then pre-decremented on the next line, so the car starts in the
        // last section.
        this.segmentIndex = renderer.segments.length;
        final Section section = renderer.segments[--this.segmentIndex];
        // The car starts ten points before the end of that section, with pathDistance eight below
        // the track's point total.
        this.pointIndex = section.points.length - 10;
        this.pathDistance = renderer.pointCount - 8;
        this.progress = 0;
        this.damage = 0;
        this.raceStartTime = 0L;
        this.bestLapTime = Integer.MAX_VALUE;
        this.raceTime = Integer.MAX_VALUE;
        this.boost = renderer.boost;
        this.boostTicks = 0;
        this.boosting = false;
        this.prevFrontLeft = 0;
        this.prevFrontRight = 0;
        this.prevRearLeft = 0;
        this.prevRearRight = 0;
        this.pitchRate = 0;
        this.rollRate = 0;
        this.yawRate = 0;
        this.speedX = 0;
        this.speedY = 0;
        this.speedZ = 0;
        this.speed = 0;
        this.driving = false;
        // maxSpeed later caps the target speed on sections whose targetSpeed is negative.
        this.maxSpeed = renderer.opponentSpeed + StuntCarRacerCanvas.random.nextInt(renderer.opponentSpeedRange);
        this.controlFlags = flags;
        // The heading follows the track direction at the start point; computeMatrix has to run
        // before matrix[0] and matrix[1] are read below.
        this.setRotation(0, 0, Track.computeNormalAngle(section, this.pointIndex));
        this.computeMatrix();
        final Point3 point = section.points[this.pointIndex];
        final Point3 nextPoint = section.points[this.pointIndex + 1];
        // Shifts bind looser than plus, so this is the midpoint (a + b) / 2 rounded down.
        int midX = point.posX + nextPoint.posX >> 1;
        int midY = point.posY + nextPoint.posY >> 1;
        int maxZ = Math.max(point.posZ, nextPoint.posZ);
        maxZ += 50;
        // With pitch and roll zero, matrix[0] is zCos and matrix[1] is -zSin, so these lines move
        // the start 94 units against the side axis; at heading 0 that is midX - 94 with midY
        // unchanged.
        midX += this.matrix[0] * -94 >> 14;
        midY += this.matrix[1] * -94 >> 14;
        this.setPosition(midX, midY, maxZ);
    }

    public final void simulate(final Track renderer) {
        final int[] matrix = this.matrix;
        // Forward speed is the velocity dotted with matrix row 1, the axis fyAdj is applied along
        // below. With zero angles matrix[4] is 16384 and matrix[3] and matrix[5] are 0, so speed
        // equals speedY.
        this.speed = (this.speedX * matrix[3] + this.speedY * matrix[4] + this.speedZ * matrix[5] >> 14);
        int pitchTorque = 0;
        int rollTorque = 0;
        int fx = 0;
        int fy = 0;
        int fz = 0;
        final int suspension = this.updateSuspension(renderer);
        if (this.touching) {
            // Both tilts are clamped to ±256 because their magnitudes index CIRCLE_CACHE, which
            // therefore needs at least 257 entries.
            final int pitchSlope = Math.min(Math.max((this.prevRearLeft + this.prevRearRight - this.prevFrontLeft - this.prevFrontRight >> 7) / 192, -256), 256);
            final short pitchCos = CIRCLE_CACHE[Math.abs(pitchSlope)];
            final int rollSlope = Math.min(Math.max((Math.max(this.prevFrontLeft, this.prevRearLeft) - Math.max(this.prevFrontRight, this.prevRearRight) >> 6) / 112, -256), 256);
            final short rollCos = CIRCLE_CACHE[Math.abs(rollSlope)];
            // The push follows the ground tilt: sideways by roll, forward by pitch and mostly
            // upward, each scaled by suspension >> 8.
            final int pushX = suspension * (pitchCos * rollSlope >> 8) >> 8;
            final int pushY = suspension * pitchSlope >> 8;
            final int pushZ = suspension * (pitchCos * rollCos >> 8) >> 8;
            // Lateral velocity; subtracting it from fx removes the sideways slip as grip, and a
            // crash subtracts it a second time.
            final int sideSpeed = this.speedX * matrix[0] + this.speedY * matrix[1] + this.speedZ * matrix[2] >> 14;
            fx = pushX - sideSpeed + 0;
            fy = pushY + 0;
            fz = pushZ + 0;
            if (this.crashed) {
                fx -= sideSpeed;
                // A crash also removes half the forward speed through fy and damps pitch rate by a
                // sixteenth.
                fy -= this.speed >> 1;
                pitchTorque = 0 - (this.pitchRate >> 4);
            }
            // Look two points ahead, wrapping into the next section when needed
            int segIdx = this.segmentIndex;
            int nextB;
            // Past a section's last pair, the look-ahead carries on into the next section. The
            // last section wraps to the first.
            if ((nextB = this.pointIndex + 2) >= renderer.segments[segIdx].points.length - 2) {
                nextB -= renderer.segments[segIdx].points.length;
                nextB += 2;
                if (++segIdx >= renderer.segments.length) {
                    segIdx -= renderer.segments.length;
                }
            }
            int angleDelta;
            // Wrapping into ±32768 makes the heading turn the shorter way round.
            if ((angleDelta = Track.computeNormalAngle(renderer.segments[segIdx], nextB) - this.zAngle) > 32768) {
                angleDelta -= 65536;
            }
            if (angleDelta < -32768) {
                angleDelta += 65536;
            }
            // headingError closes a quarter of the gap each step. With angleDelta held at 4000 it
            // goes 0, 1000, then 1750.
            this.headingError += angleDelta - this.headingError >> 2;
            // zAngle may leave ±32768 here; setZAngle near the end of simulate wraps it back and
            // refreshes zSin and zCos.
            this.zAngle += this.headingError;
            final Section seg = renderer.segments[this.segmentIndex];
            final Point3 point = seg.points[this.pointIndex];
            final Point3 nextPoint = seg.points[this.pointIndex + 1];
            final int cosTerm = this.zCos * (point.posX - this.posX2 + nextPoint.posX - this.posX2);
            // The two differences add up to twice the offset from the pair's midpoint, and >> 15
            // halves the 16384-scaled product. laneOffset is therefore the midpoint's offset along
            // (zCos, -zSin) in world units, so a midpoint 10 units along that direction gives
            // about 10.
            int laneOffset = cosTerm + this.zSin * (this.posY2 - point.posY + this.posY2 - nextPoint.posY) >> 15;
            // Lane steering is adjusted only while the look-ahead heading is within 182 units of
            // the current one; otherwise laneOffset passes on unchanged.
            if (Math.abs(angleDelta) < 182) {
                int steerHelp = 0;
                if (Math.abs(this.relativeOffset) < 8) {
                    steerHelp = -94;
                    if (this.relativeSide > 0) {
                        steerHelp = 94;
                    }
                    if ((this.controlFlags & 0x2) != 0x0 && this.relativeOffset >= -2 && this.relativeOffset <= 2) {
                        steerHelp = -steerHelp;
                    }
                    if ((this.controlFlags & 0x1) != 0x0 && this.relativeOffset > 2) {
                        // Unlike the other cases, this takes relativeSide itself, so its size is
                        // not fixed at 94.
                        steerHelp = -this.relativeSide;
                    }
                } else if ((this.controlFlags & 0x8) != 0x0) {
                    steerHelp = -94;
                    if ((this.controlFlags & 0x10) != 0x0) {
                        steerHelp = 94;
                    }
                }
                // A nudge applies only when laneOffset lies on the opposite side and is under 78
                // in size; laneOffset 30 with steerHelp -94 becomes -64, then -32 after the
                // halving.
                if ((steerHelp < 0 && (laneOffset > 0 && laneOffset < 78)) || (steerHelp > 0 && (laneOffset < 0 && laneOffset > -78))) {
                    laneOffset += steerHelp;
                }
                // Without a nudge, offsets under 16 are dropped as a dead zone.
                if (steerHelp == 0 && Math.abs(laneOffset) < 16) {
                    laneOffset = 0;
                }
                laneOffset >>= 1;
            }
            // The lane correction grows with speed: laneOffset 10 at speed 25600 gives 250 scaled
            // units, just under one world unit, added along the side axis.
            final int sideShift = laneOffset * this.speed >> 10;
            this.scaledX += (sideShift * matrix[0] >> 14);
            this.scaledY += sideShift * matrix[1] >> 14;
            this.scaledZ += sideShift * matrix[2] >> 14;
            int stateFlags = 0;
            int targetSpeed;
            // A negative target means its magnitude capped by maxSpeed, so -30000 with maxSpeed
            // 25000 gives 25000; zero or positive targets are used as they are.
            if ((targetSpeed = seg.targetSpeed) < 0) {
                targetSpeed = Math.min(-targetSpeed, this.maxSpeed);
            }
            final int speedError;
            if ((speedError = targetSpeed - this.speed) > 0) {
                // Bit 0x4 marks below target, 0x8 above it, and 0x10 below target or more than 27
                // above. With target 20000, speed 19000 gives 20, speed 20010 gives 8 and speed
                // 20050 gives 24.
                stateFlags = 20;
            } else if (speedError < 0) {
                stateFlags = 8;
                if (speedError < -27) {
                    stateFlags = 24;
                }
            }
            boolean reverseNow = false;
            // driving only changes below speed 56888 and damage 300; otherwise it keeps its
            // last value.
            if (this.speed < 56888 && this.damage < 300 && (this.driving || (stateFlags & 0xC) != 0x0)) {
                // Bit 0x10 is also set when more than 27 over target, so boosting can start then.
                // In that case driving turns false and the doubled force is negated, giving a
                // stronger brake.
                if ((stateFlags & 0x10) != 0x0 && this.boost > 0) {
                    reverseNow = true;
                }
                this.driving = ((stateFlags & 0x8) == 0x0);
            }
            // Overwritten on every grounded step, so boosting turns false whenever the guard above
            // fails.
            this.boosting = reverseNow;
            if (this.driving || (stateFlags & 0x8) != 0x0) {
                // The force is speed drag plus 87 for each wheel value above zero. At speed 25600
                // with all four positive it is -100 + 348 = 248. It is doubled when boosting and
                // negated when above target.
                int brakeForce = -(this.speed >> 8);
                if (this.prevFrontLeft > 0) {
                    brakeForce += 87;
                }
                if (this.prevFrontRight > 0) {
                    brakeForce += 87;
                }
                if (this.prevRearLeft > 0) {
                    brakeForce += 87;
                }
                if (this.prevRearRight > 0) {
                    brakeForce += 87;
                }
                if (this.boosting) {
                    brakeForce <<= 1;
                }
                if ((stateFlags & 0x8) != 0x0) {
                    brakeForce = -brakeForce;
                }
                fy += brakeForce;
                if ((this.controlFlags & 0x4) != 0x0 && this.speed < 14222) {
                    pitchTorque -= brakeForce >> 3;
                }
            }
            // Wheel force differences give the pitch torque (rear minus front, >> 10) and the roll
            // torque (right minus left, >> 8).
            pitchTorque += this.rearLeftForce + this.rearRightForce - this.frontLeftForce - this.frontRightForce >> 10;
            rollTorque = this.frontRightForce + this.rearRightForce - this.frontLeftForce - this.rearLeftForce >> 8;
        }
        if (!this.touching) {
            // In the air pitchTorque is still 0 here, so it is exactly 7 on every airborne step.
            pitchTorque = Math.max(pitchTorque, 7);
        }
        // Subtracting a sixteenth of the current rate damps pitch and roll.
        final int pitchAccel = pitchTorque - (this.pitchRate >> 4);
        final int rollAccel = rollTorque - (this.rollRate >> 4);
        // speed >> 16 is 0 for every speed from 0 to 65535, so this push only shows at higher
        // speeds.
        if (this.relativeOffset < 0 && this.relativeOffset > -8 && Math.abs(this.relativeSide) < 128) {
            fy += this.speed >> 16;
        }
        // Forward drag of speed >> 8, for example 100 at speed 25600, applies whether or not the
        // car touches the ground.
        final int fyAdj = fy - (this.speed >> 8);
        // Turns the body-frame force (fx sideways, fyAdj forward, fz up) into world acceleration,
        // using matrix rows 0, 1 and 2 as those axes.
        final int accelX = fx * matrix[0] + fyAdj * matrix[3] + fz * matrix[6] >> 14;
        final int accelY = fx * matrix[1] + fyAdj * matrix[4] + fz * matrix[7] >> 14;
        int accelZ = fx * matrix[2] + fyAdj * matrix[5] + fz * matrix[8] >> 14;
        // Gravity
        accelZ -= 313;
        this.speedX += accelX;
        this.speedY += accelY;
        this.speedZ += accelZ;
        // scaledX, scaledY and scaledZ keep 8 fractional bits; posX2, posY2 and posZ2 hold the
        // whole-unit part.
        this.scaledX += this.speedX;
        this.posX2 = this.scaledX >> 8;
        this.scaledY += this.speedY;
        this.posY2 = this.scaledY >> 8;
        this.scaledZ += this.speedZ;
        this.posZ2 = this.scaledZ >> 8;
        // Wheel height runs from -50 to -30: the previous wheel value >> 14, clamped to 0..20. For
        // example 163840 gives 10 and a height of -40.
        this.frontLeftWheelZ = -50 + Math.min(Math.max(this.prevFrontLeft >> 14, 0), 20);
        this.frontRightWheelZ = -50 + Math.min(Math.max(this.prevFrontRight >> 14, 0), 20);
        this.rearLeftWheelZ = -50 + Math.min(Math.max(this.prevRearLeft >> 14, 0), 20);
        this.rearRightWheelZ = -50 + Math.min(Math.max(this.prevRearRight >> 14, 0), 20);
        // This refreshes the heading sine and cosine only; matrix keeps its old values until
        // computeMatrix runs again.
        this.setZAngle(this.zAngle);
        this.rollRate += rollAccel;
        this.pitchRate += pitchAccel;
        final int xAngleNew;
        // Pitch and roll stop at ±11832 and their rate is zeroed there; xAngle 11800 with
        // pitchRate 100 ends at 11832 with rate 0.
        if ((xAngleNew = this.xAngle + this.pitchRate) > 11832) {
            this.pitchRate = 0;
            this.setXAngle(11832);
        } else if (xAngleNew < -11832) {
            this.pitchRate = 0;
            this.setXAngle(-11832);
        } else {
            this.setXAngle(xAngleNew);
        }
        final int yAngleNew;
        if ((yAngleNew = this.yAngle + this.rollRate) > 11832) {
            this.rollRate = 0;
            this.setYAngle(11832);
        } else if (yAngleNew < -11832) {
            this.rollRate = 0;
            this.setYAngle(-11832);
        } else {
            this.setYAngle(yAngleNew);
        }
    }
}
