/**
 * Stores three rotation angles on a 65536-per-turn scale, each with a sine and cosine scaled by
 * 16384 and read from one shared quarter-turn table. The setters wrap the angle once and pick
 * table entries by quadrant. computeMatrix combines the six values into nine matrix entries, so it
 * must run after the setters for the matrix to match the angles. adjustPosition turns the heading
 * by quarter turns and moves the point about (16384, 16384).
 */
public class Rotation extends Point3 {

    public static final short[] cosTable;

    static {
        // Fixed-point cosine over a quarter turn, scaled by 16384
        cosTable = new short[16385];
        double angle = 0.0;
        for (int index = 0; index < Rotation.cosTable.length; ++index) {
            Rotation.cosTable[index] = (short) (Math.cos(angle) * 16384.0);
            // The step times 16384 is π/2, so the last entry is cos(π/2), which truncates to 0;
            // entry 0 is 16384, which still fits in a short.
            angle += 9.587379924285257E-5;
        }
    }

    public int xAngle;
    public int xSin;
    public int xCos;
    public int yAngle;
    public int ySin;
    public int yCos;
    public int zAngle;
    public int zSin;
    public int zCos;
    public int[] matrix;

    public Rotation() {
        this(0, 0, 0);
    }

    private Rotation(final int posX, final int posY, final int posZ) {
        super(0, 0, 0);
        this.matrix = new int[9];
        // Sets the angles, sines and cosines only; matrix stays all zero until computeMatrix is
        // called.
        this.setRotation(0, 0, 0);
    }

    public final void setRotation(final int xa, final int ya, final int za) {
        this.setXAngle(xa);
        this.setYAngle(ya);
        this.setZAngle(za);
    }

    /**
     * Input must lie within ±98304, because a single wrap brings that into ±32768. Anything wider
     * would index outside cosTable. The same holds for the other two setters.
     */
    public final void setXAngle(final int xa) {
        // Example: 49152 wraps to -16384, giving cos = cosTable[16384] = 0 and sin = -16384.
        this.xAngle = ((xa < -32768) ? (xa + 65536) : ((xa > 32768) ? (xa - 65536) : xa));
        final int abs;
        // Sine is read as cos(quarter turn - a). Past a quarter turn, cosine is the negated entry
        // mirrored from a half turn.
        if ((abs = Math.abs(this.xAngle)) <= 16384) {
            this.xCos = Rotation.cosTable[abs];
            this.xSin = Rotation.cosTable[16384 - abs];
            if (this.xAngle < 0) {
                this.xSin = -this.xSin;
            }
        } else {
            this.xCos = -Rotation.cosTable[32768 - abs];
            this.xSin = Rotation.cosTable[abs - 16384];
            if (this.xAngle < 0) {
                this.xSin = -this.xSin;
            }
        }
    }

    public final void setYAngle(final int ya) {
        this.yAngle = ((ya < -32768) ? (ya + 65536) : ((ya > 32768) ? (ya - 65536) : ya));
        final int abs;
        if ((abs = Math.abs(this.yAngle)) <= 16384) {
            this.yCos = Rotation.cosTable[abs];
            this.ySin = Rotation.cosTable[16384 - abs];
            if (this.yAngle < 0) {
                this.ySin = -this.ySin;
            }
        } else {
            this.yCos = -Rotation.cosTable[32768 - abs];
            this.ySin = Rotation.cosTable[abs - 16384];
            if (this.yAngle < 0) {
                this.ySin = -this.ySin;
            }
        }
    }

    public final void setZAngle(final int za) {
        this.zAngle = ((za < -32768) ? (za + 65536) : ((za > 32768) ? (za - 65536) : za));
        final int abs;
        if ((abs = Math.abs(this.zAngle)) <= 16384) {
            this.zCos = Rotation.cosTable[abs];
            this.zSin = Rotation.cosTable[16384 - abs];
            if (this.zAngle < 0) {
                this.zSin = -this.zSin;
            }
        } else {
            this.zCos = -Rotation.cosTable[32768 - abs];
            this.zSin = Rotation.cosTable[abs - 16384];
            if (this.zAngle < 0) {
                this.zSin = -this.zSin;
            }
        }
    }

    /**
     * Works from the stored sines and cosines, so call it after changing any angle. With pitch and
     * roll zero it gives rows (zCos, -zSin, 0), (zSin, zCos, 0) and (0, 0, 16384).
     */
    public final void computeMatrix() {
        final int yCosZCos;
        final int xSinYSin;
        final int yCosZSin;
        yCosZCos = this.yCos * this.zCos / 16384;
        xSinYSin = this.xSin * this.ySin / 16384;
        yCosZSin = this.yCos * this.zSin / 16384;
        final int[] matrix = this.matrix;
        matrix[0] = yCosZCos + xSinYSin * this.zSin / 16384;
        matrix[1] = xSinYSin * this.zCos / 16384 - yCosZSin;
        matrix[2] = this.xCos * this.ySin / 16384;
        matrix[3] = this.zSin * this.xCos / 16384;
        matrix[4] = this.zCos * this.xCos / 16384;
        matrix[5] = -this.xSin;
        matrix[6] = (yCosZSin * this.xSin - this.zCos * this.ySin) / 16384;
        matrix[7] = (yCosZCos * this.xSin + this.zSin * this.ySin) / 16384;
        matrix[8] = this.xCos * this.yCos / 16384;
    }

    /**
     * For quarterTurns of 1 or -1 this turns the point a quarter turn about (16384, 16384); with
     * 1, (16484, 16384) becomes (16384, 16284). Because setZAngle wraps only once, zAngle plus
     * quarterTurns << 14 must stay within ±98304.
     */
    public final void adjustPosition(final int quarterTurns, final int reservedY, final int reservedZ) {
        this.setZAngle(this.zAngle + (quarterTurns << 14));
        final int oldOffsetX = this.posX - 16384;
        this.posX = 16384 + quarterTurns * (this.posY - 16384);
        this.posY = 16384 - quarterTurns * oldOffsetX;
    }
}
