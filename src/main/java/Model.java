/**
 * Holds a mesh as a Point3 vertex array plus faces. copy builds new Point3 objects from the stored
 * coordinates, so callers can transform the result without moving this model's points. translate
 * shifts the stored points in place and returns this same model.
 */
public final class Model {
    public Point3[] points;
    public Face[] faces;

    public Model(Point3[] points, Face[] faces) {
        this.points = points;
        this.faces = faces;
    }

    public final Point3[] copy() {
        Point3[] copies = new Point3[this.points.length];

        for (int index = 0; index < this.points.length; ++index) {
            copies[index] = new Point3(this.points[index].posX, this.points[index].posY, this.points[index].posZ);
        }

        return copies;
    }

    public final Model translate(int dx, int dy, int dz) {
        for (int index = 0; index < this.points.length; ++index) {
            Point3 point = this.points[index];
            point.posX += dx;
            Point3 samePoint = this.points[index];
            samePoint.posY += dy;
            this.points[index].posZ += dz;
        }

        return this;
    }
}
