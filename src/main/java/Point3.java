/**
 * Mutable integer 3D point used as a track section vertex.
 */
public class Point3 {

    public int posX;
    public int posY;
    public int posZ;

    public Point3(int x, int y, int z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public Point3() {
        this.posX = 0;
        this.posY = 0;
        this.posZ = 0;
    }

    /**
     * Prints each coordinate raw and shifted right by 14.
     */
    public String toString() {
        return "x = " + this.posX + "(" + (this.posX >> 14) + "), y = " + this.posY + "(" + (this.posY >> 14) + "), z = " + this.posZ + "(" + (this.posZ >> 14) + ")";
    }

}
