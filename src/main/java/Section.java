/**
 * Vehicle reads points in pairs at even indices, using two pairs per quad.
 */
public final class Section {

    public Point3[] points;
    public int wallColor;
    public int roadColor;
    public int targetSpeed;

    public Section(Point3[] point3s, int i, int j, int k) {
        this.points = point3s;
        this.wallColor = i;
        this.roadColor = j;
        this.targetSpeed = k;
    }

}
