/**
 * One track section: its vertex array, wall and road colours and a target speed, stored as given.
 */
public final class Section {

    public Point3[] points;
    public int wallColor;
    public int roadColor;
    public int targetSpeed;

    public Section(Point3[] points, int wallColor, int roadColor, int targetSpeed) {
        this.points = points;
        this.wallColor = wallColor;
        this.roadColor = roadColor;
        this.targetSpeed = targetSpeed;
    }

}
