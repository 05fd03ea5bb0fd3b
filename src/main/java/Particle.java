/**
 * One dust cloud or spark of RaceScene: position and velocity in 8-bit fixed point, and the cloud
 * frame shown.
 */
public final class Particle {
    public int x;
    public int y;
    public int vx;
    public int vy;
    public int frame;
}
