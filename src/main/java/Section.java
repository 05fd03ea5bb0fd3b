/**
 * Vehicle reads points in pairs at even indices, using two pairs per quad.
 */
public final class Section {

    public Point3[] points;
    public int kind;
    public int start;
    public int end;

    public Section(Point3[] point3s, int i, int j, int k) {
        this.points = point3s;
        this.kind = i;
        this.start = j;
        this.end = k;
    }

}
