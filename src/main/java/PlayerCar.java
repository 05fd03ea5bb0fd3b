/**
 * Simulates the player's car one tick at a time. step reads key bits, updates boost, the drive
 * latch and the engine sound level, and then, unless the car is on the crane, turns suspension
 * load into side, forward and up forces, steering and pitch/roll rates, and integrates velocity
 * and position in 8-bit fixed point. spawn resets race state and calls placeOnTrack, which freezes
 * the car and sets crane targets. moveCrane must then be called every tick until it returns true,
 * which clears onCrane so that step resumes physics; hangFromCrane swings the car below the moving
 * crane point.
 */
public final class PlayerCar extends Vehicle {
    public int chainTick = 0;
    public boolean onCrane = false;
    public boolean dropStart = false;
    private int craneX = 0;
    private int craneY = 0;
    private int craneZ = 0;
    private int targetX = 0;
    private int targetY = 0;
    private int liftZ = 0;
    private int dropZ = 0;
    private int engineLevel = 0;

    public final void step(Track track, int keys) {
        int[] matrix = this.matrix;
        // Projects the velocity onto the forward row of the matrix (elements 3..5), which is
        // scaled by 2^14, giving a signed forward speed.
        this.speed = this.speedX * matrix[3] + this.speedY * matrix[4] + this.speedZ * matrix[5] >> 14;
        int pitchPush = 0;
        int rollPush = 0;
        int rollTarget = 0;
        int sideForce = 0;
        int forwardForce = 0;
        int upForce = 0;
        // Set only while key 0x10 is held with boost left, and copied into boosting for the brake
        // doubling below.
        boolean reversingNow = false;
        // The drive latch and boost change only while slower than 56888 with damage under 300;
        // holding 0x10 spends one boost every 20 ticks.
        if (this.speed < 56888 && this.damage < 300 && (this.driving || (keys & 0xc) != 0)) {
            if ((keys & 0x10) != 0 && this.boost > 0) {
                if (++this.boostTicks >= 20) {
                    this.boostTicks = 0;
                    this.boost--;
                }
                reversingNow = true;
            }
            // The drive latch stays on unless key 8 is pressed.
            this.driving = (keys & 8) == 0;
        }
        this.boosting = reversingNow;
        int previousSpeed2 = this.engineLevel;
        int accelerating = (keys & 0x1c) != 0 ? 1 : 0;
        this.accelerating = accelerating != 0;
        int delta;
        // engineLevel is the engine level sent to sound. It climbs 5 per tick below 192, then moves
        // toward 176: at 400 the base is 22 - 50 = -28.
        if (this.engineLevel < 192) {
            delta = 5;
        } else {
            // Touching: base plus |speed|/128, floored at -640. Airborne and accelerating at 400:
            // -28 + 1440 = 1412, capped at 640.
            int base = 22 - (this.engineLevel >> 3);
            if (this.touching) {
                int value = base + Math.abs(this.speed >> 7);
                delta = value < -640 ? -640 : value;
            } else {
                if (accelerating != 0) {
                    base += 1440;
                }
                delta = base >= 640 ? 640 : base < -80 ? -80 : base;
            }
        }
        this.engineLevel = previousSpeed2 + delta;
        this.engineLevel = Math.max(this.engineLevel, 0);
        SoundThread.setLevel(this.engineLevel);
        // The engine sound keeps updating on the crane, but no forces or motion are applied.
        if (this.onCrane) {
            return;
        }
        // The load returned here scales every ground force in the touching branch.
        int load = this.updateSuspension(track);
        if (this.touching) {
            // Rear minus front compression gives the pitch slope, and left minus right (by the
            // larger wheel on each side) gives the roll slope.
            int pitchDiff = this.prevRearLeft + this.prevRearRight - this.prevFrontLeft - this.prevFrontRight >> 7;
            // Slopes are clamped to -256..256 because their magnitude indexes CIRCLE_CACHE.
            int pitchSlope = Math.min(Math.max(pitchDiff / 192, -256), 256);
            short pitchCos = CIRCLE_CACHE[Math.abs(pitchSlope)];
            int rollDiff = Math.max(this.prevFrontLeft, this.prevRearLeft) - Math.max(this.prevFrontRight, this.prevRearRight) >> 6;
            int rollSlope = Math.min(Math.max(rollDiff / 112, -256), 256);
            short rollCos = CIRCLE_CACHE[Math.abs(rollSlope)];
            // Load is split by the slopes: longitudinal follows pitchSlope, lateral follows
            // rollSlope weighted by pitchCos, and vertical follows both cached terms.
            int lateral = load * (pitchCos * rollSlope >> 8) >> 8;
            int longitudinal = load * pitchSlope >> 8;
            int vertical = load * (pitchCos * rollCos >> 8) >> 8;
            int grip = vertical << 1;
            // Lateral force is held within twice the vertical force, so vertical 500 caps lateral
            // -1300 at -1000.
            if (Math.abs(lateral) > grip) {
                int clamped = grip;
                if (lateral < 0) {
                    clamped = -clamped;
                }
                lateral = clamped;
            }
            // Subtracting the side-axis velocity counters sideways sliding every tick.
            int sideSpeed = this.speedX * matrix[0] + this.speedY * matrix[1] + this.speedZ * matrix[2] >> 14;
            sideForce = lateral - sideSpeed + 0;
            forwardForce = longitudinal + 0;
            upForce = vertical + 0;
            // Crashed cars lose half their side and forward speed as force, and their pitch and
            // yaw rates are damped.
            if (this.crashed) {
                sideForce -= sideSpeed >> 1;
                forwardForce -= this.speed >> 1;
                pitchPush = 0 - (this.pitchRate >> 4);
                rollTarget = 0 - (this.yawRate >> 1);
            }
            int soundId;
            // Loads above 3072 play sound 3; loads in 1537..3072 play 4 if crashed, else 0.
            if (load > 3072) {
                soundId = 3;
                SoundThread.play(soundId, 256, 256);
            } else if (load > 1536) {
                soundId = this.crashed ? 4 : 0;
                SoundThread.play(soundId, 256, 256);
            }
            // Steering and auto-alignment need at least one compressed front wheel.
            if (this.prevFrontLeft > 0 || this.prevFrontRight > 0) {
                int segment = this.segmentIndex;
                int point;
                // Looks two points ahead and wraps into the next segment, and from the last
                // segment to the first. With 20 points and pointIndex 17: 19 is at least 18, so
                // the lookahead becomes point 1 of the next segment.
                if ((point = this.pointIndex + 2) >= track.segments[segment].points.length - 2) {
                    point -= track.segments[segment].points.length;
                    point += 2;
                    segment++;
                    if (segment >= track.segments.length) {
                        segment -= track.segments.length;
                    }
                }
                // Wrap the heading difference into the -32768..32768 range
                int angleDiff;
                if ((angleDiff = Track.computeNormalAngle(track.segments[segment], point) - this.zAngle) > 32768) {
                    angleDiff -= 65536;
                }
                if (angleDiff < -32768) {
                    angleDiff += 65536;
                }
                // headingError moves a quarter of the way to angleDiff each tick.
                this.headingError += angleDiff - this.headingError >> 2;
                // Keys 1 and 2 steer; key 1 negates the turn.
                if ((keys & 3) != 0) {
                    int steer = this.speed >> 8;
                    if (this.prevFrontLeft > 0 && this.prevFrontRight > 0) {
                        // Steering strength doubles when both front wheels touch.
                        steer += steer;
                    }
                    int turn = steer * pitchCos >> 8;
                    if ((keys & 1) != 0) {
                        turn = -turn;
                    }
                    // When turn and angleDiff have the same sign and differ, the filtered heading
                    // error adds assist in proportion to speed.
                    if ((turn ^ angleDiff) > 0) {
                        turn += this.headingError * Math.abs(this.speed) >> 17;
                    }
                    int rollDelta = rollTarget + turn - this.yawRate;
                    // yawRate ends up equal to rollTarget + turn.
                    this.yawRate += rollDelta;
                } else {
                    // Without steering keys the car yaws toward the lookahead: min(|angleDiff|,
                    // 364) times |speed| over 65536, capped at 1820, with a minimum of 1 even when
                    // aligned. For angleDiff 1000 and speed 65536 the step is 364.
                    int yawStep = Math.max(Math.min(Math.min(Math.abs(angleDiff), 364) * Math.abs(this.speed) >> 16, 1820), 1);
                    if (angleDiff < 0) {
                        yawStep = -yawStep;
                    }
                    this.zAngle += yawStep;
                    this.yawRate = 0;
                }
            }
            if (this.driving || (keys & 8) != 0) {
                // Each grounded wheel adds 87, less speed/256; the result is doubled while
                // boosting, capped by grip and negated for key 8.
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
                int applied = Math.min(brakeForce, grip);
                if ((keys & 8) != 0) {
                    applied = -applied;
                }
                forwardForce += applied;
                // The drive force also pitches the body, by applied/16.
                pitchPush -= applied >> 4;
            }
            // Pitch comes from rear minus front wheel forces, and roll from right minus left.
            pitchPush += this.rearLeftForce + this.rearRightForce - this.frontLeftForce - this.frontRightForce >> 10;
            rollPush = this.frontRightForce + this.rearRightForce - this.frontLeftForce - this.rearLeftForce >> 8;
        }
        if (!this.touching) {
            // While airborne, pitchPush is at least 7.
            pitchPush = Math.max(pitchPush, 7);
        }
        // Each rate is damped by 1/16 of itself before the push is added; spinDelta feeds
        // pitchRate and pitchDelta feeds rollRate.
        int spinDelta = pitchPush - (this.pitchRate >> 4);
        int pitchDelta = rollPush - (this.rollRate >> 4);
        // Adds speed/65536 forward while relativeOffset is 1..7 and |relativeSide| is below 128.
        if (this.relativeOffset > 0 && this.relativeOffset < 8 && Math.abs(this.relativeSide) < 128) {
            forwardForce += this.speed >> 16;
        }
        // Drag of speed/256 opposes forward motion.
        int netForward = forwardForce - (this.speed >> 8);
        // Turns the local side/forward/up forces into world axes using the matrix rows, then
        // shifts right by 14.
        int accelX = sideForce * matrix[0] + netForward * matrix[3] + upForce * matrix[6] >> 14;
        int accelY = sideForce * matrix[1] + netForward * matrix[4] + upForce * matrix[7] >> 14;
        int accelZ = sideForce * matrix[2] + netForward * matrix[5] + upForce * matrix[8] >> 14;
        // A constant 313 is removed from vertical acceleration each tick.
        accelZ -= 313;
        this.speedX += accelX;
        this.speedY += accelY;
        this.speedZ += accelZ;
        // relativeSpeed is added after the forces, carrying the car along with it.
        this.speedX += this.relativeSpeedX;
        this.speedY += this.relativeSpeedY;
        this.speedZ += this.relativeSpeedZ;
        // The scaled positions keep 8 fractional bits, and the pos fields hold the whole part.
        this.scaledX += this.speedX;
        this.posX2 = this.scaledX >> 8;
        this.scaledY += this.speedY;
        this.posY2 = this.scaledY >> 8;
        this.scaledZ += this.speedZ;
        this.posZ2 = this.scaledZ >> 8;
        // Wheel heights stay in -50..-30, driven by suspension compression.
        this.frontLeftWheelZ = -50 + Math.min(Math.max(this.prevFrontLeft >> 14, 0), 20);
        this.frontRightWheelZ = -50 + Math.min(Math.max(this.prevFrontRight >> 14, 0), 20);
        this.rearLeftWheelZ = -50 + Math.min(Math.max(this.prevRearLeft >> 14, 0), 20);
        this.rearRightWheelZ = -50 + Math.min(Math.max(this.prevRearRight >> 14, 0), 20);
        this.setZAngle(this.zAngle + this.yawRate);
        this.rollRate += pitchDelta;
        this.pitchRate += spinDelta;
        int newPitch;
        // Pitch and roll stop at ±11832; the rate is zeroed at the limit so it does not keep
        // building.
        if ((newPitch = this.xAngle + this.pitchRate) > 11832) {
            newPitch = 11832;
            this.pitchRate = 0;
        } else if (newPitch < -11832) {
            newPitch = -11832;
            this.pitchRate = 0;
        }
        this.setXAngle(newPitch);
        int newRoll;
        if ((newRoll = this.yAngle + this.rollRate) > 11832) {
            newRoll = 11832;
            this.rollRate = 0;
        } else if (newRoll < -11832) {
            newRoll = -11832;
            this.rollRate = 0;
        }
        this.setYAngle(newRoll);
    }

    /**
     * Cuts the engine level by 80, never below 0, and sends it to sound.
     */
    public final void slowEngine() {
        this.engineLevel -= 80;
        this.engineLevel = Math.max(this.engineLevel, 0);
        SoundThread.setLevel(this.engineLevel);
    }

    /**
     * Holds the car still (onCrane) and lets moveCrane move it from its current position to
     * this section point.
     */
    public final void placeOnTrack(Section[] sections) {
        this.onCrane = true;
        this.dropStart = false;
        this.chainTick = 0;
        this.touching = false;
        // The crane starts from the car's current scaled position.
        this.craneX = this.scaledX;
        this.craneY = this.scaledY;
        this.craneZ = this.scaledZ;
        Section section = sections[this.segmentIndex];
        // The car is levelled and faces the track heading at pointIndex. computeMatrix must run
        // before matrix[0] and matrix[1] are read below.
        this.setRotation(0, 0, Track.computeNormalAngle(section, this.pointIndex));
        this.computeMatrix();
        Point3 left = section.points[this.pointIndex];
        Point3 right = section.points[this.pointIndex + 1];
        // Average height + 100 + half the height difference, in scaled units. With left 200 and
        // right 100: 150 + 100 + 50 = 300, or 76800.
        this.liftZ = (left.posZ + right.posZ >> 1) + 50 + 50 + Math.abs(left.posZ - right.posZ >> 1) << 8;
        this.dropZ = 50 + Math.max(left.posZ, right.posZ) << 8;
        // Target is the midpoint of the two points in scaled units, then moved along the side
        // axis. matrix[0] = 16384 adds 16384*94/64 = 24064, which is 94 units.
        this.targetX = left.posX + right.posX << 7;
        this.targetY = left.posY + right.posY << 7;
        this.targetX += this.matrix[0] * 94 >> 6;
        this.targetY += this.matrix[1] * 94 >> 6;
        // Wheels, suspension history, rates and velocity are reset so step restarts from rest
        // after release.
        this.frontLeftWheelZ = -50;
        this.frontRightWheelZ = -50;
        this.rearLeftWheelZ = -50;
        this.rearRightWheelZ = -50;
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
    }

    public final void spawn(Track track) {
        this.lapCount = 0;
        // Starts on the last segment, 10 points before its end.
        this.segmentIndex = track.segments.length;
        Section section = track.segments[--this.segmentIndex];
        this.pointIndex = section.points.length - 10;
        this.pathDistance = track.pointCount - 8;
        this.progress = 0;
        this.damage = 0;
        this.raceStartTime = 0L;
        // Integer.MAX_VALUE marks times not yet set.
        this.raceTime = Integer.MAX_VALUE;
        this.bestLapTime = Integer.MAX_VALUE;
        this.boost = track.boost;
        this.boostTicks = 0;
        this.boosting = false;
        this.engineLevel = 0;
        this.placeOnTrack(track.segments);
        // Set after placeOnTrack, because placeOnTrack clears it.
        this.dropStart = true;
        Point3 left = section.points[this.pointIndex];
        Point3 right = section.points[this.pointIndex + 1];
        int midX = left.posX + right.posX >> 1;
        int midY = left.posY + right.posY >> 1;
        // Places the car at height 50, offset by matrix[0]/16 along the side axis: up to 1024
        // units.
        this.setPosition(midX + (this.matrix[0] << 10 >> 14), midY + (this.matrix[1] << 10 >> 14), 50);
        // The crane start is taken again after setPosition has moved the car.
        this.craneX = this.scaledX;
        this.craneY = this.scaledY;
        this.craneZ = this.scaledZ;
    }

    private void hangFromCrane(int turn) {
        // Drift of ±9 pushes roll back toward zero, against the sign of yAngle.
        int drift = 9;
        if (this.yAngle >= 0) {
            drift = -9;
        }
        // turn 20 adds 1310720/90000 = 14 to the target.
        int target = drift + (turn << 16) / 90000;
        int pitchDelta = target - (this.yAngle >> 10);
        this.rollRate += pitchDelta;
        this.setYAngle(this.yAngle + this.rollRate);
        // The car hangs 500 units from the orbit centre; its horizontal reach follows the roll
        // sine and is laid out along the heading.
        int reach = 500 * this.ySin >> 6;
        // The orbit centre sits 500 units above craneZ (500 << 8 = 128000).
        int raised = this.craneZ + 128000;
        int height = raised - (500 * this.yCos >> 6);
        this.setPosition(this.craneX + (reach * this.zCos >> 14) >> 8, this.craneY - (reach * this.zSin >> 14) >> 8, height >> 8);
    }

    /**
     * Each call advances placement one tick. The order is rise to liftZ, slide toward the target,
     * drop to dropZ, then wait for the car. Returns true only when that finishes.
     */
    public final boolean moveCrane() {
        int dx = this.targetX - this.craneX;
        int dy = this.targetY - this.craneY;
        // Within 4096 (16 units) of the target on both axes, the crane stops sliding and lowers.
        if (Math.abs(dx) < 4096 && Math.abs(dy) < 4096) {
            int climb;
            if ((climb = this.dropZ - this.craneZ) < 0) {
                // Always drops at least 1280 (5 units); a later call stops once craneZ is at or
                // below dropZ.
                int step = Math.min(climb / 20, -1280);
                this.craneZ += step;
                this.hangFromCrane(0);
                return false;
            }
            int carDx = this.targetX - this.scaledX;
            int carDy = this.targetY - this.scaledY;
            // The car is released once it is within 5120 (20 units) of the target on both axes.
            if (Math.abs(carDx) < 5120 && Math.abs(carDy) < 5120) {
                this.onCrane = false;
            }
            this.hangFromCrane(0);
            if (!this.onCrane) {
                return true;
            }
            return false;
        }
        int rise;
        if ((rise = this.liftZ - this.craneZ) > 0) {
            // Rises 1/20 of the gap but at least 1280 per tick, and lifts the car directly by the
            // same step.
            int step = Math.max(rise / 20, 1280);
            this.craneZ += step;
            this.setPosition(this.posX2, this.posY2, this.scaledZ + step >> 8);
            return false;
        }
        // Slides 1/20 of the remaining distance each tick, so dx 40960 moves 2048. The swing grows
        // with step size up to 20, and its sign comes from the step's side relative to the
        // heading.
        int stepX = dx / 20;
        int stepY = dy / 20;
        int turn = Math.min(Math.abs(stepX) + Math.abs(stepY) >> 8, 20);
        if (stepX * this.zCos - stepY * this.zSin > 0) {
            turn = -turn;
        }
        this.craneX += stepX;
        this.craneY += stepY;
        this.hangFromCrane(turn);
        return false;
    }
}
