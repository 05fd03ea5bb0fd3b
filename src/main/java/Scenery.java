/**
 * Horizon scenery: StuntCarRacerCanvas.setupTrack scales each model and places slot i at angle
 * i/32 of a full turn. Every public table has 32 entries, so index them only with 0 to 31. Entries are shared
 * references: one Model object fills many slots and appears in several tables.
 */
public final class Scenery {

    /**
     * Shared by all fourteen hills, and Face keeps its index array uncopied, so editing that array
     * reshapes every hill at once.
     */
    private static final Face[] hillFaces;

    static {
        // Static blocks run in textual order, so each Face array must be assigned before any
        // block that builds Models from it, or those sets receive null. This single quad over
        // points 1, 0, 2, 3 serves every hill, which therefore needs at least four
        // points.
        hillFaces = new Face[]{new Face(5601143, new int[]{1, 0, 2, 3})};
    }

    /**
     * The fourteen hill models sit in fields so that hills and mixedScenery can list the same
     * objects, each assigned once in the next block.
     */
    private static Model hillA;
    private static Model hillB;
    private static Model hillC;
    private static Model hillD;
    private static Model hillE;
    private static Model hillF;
    private static Model hillG;
    private static Model hillH;
    private static Model hillI;
    private static Model hillJ;
    private static Model hillK;
    private static Model hillL;
    private static Model hillM;
    private static Model hillN;
    /**
     * Uses all fourteen hills. hillF fills six slots, and hillA fills five, at indices 0, 8, 14,
     * 20 and 26.
     */
    public static final Model[] hills;

    static {
        // Every point sits at y 32768. Points 0 and 1 form a z = 0 base from x 0 to the hill's
        // width, and points 2 and 3 rise above it, here to heights 28 and 16.
        Scenery.hillA = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(75, 32768, 28), new Point3(260, 32768, 16)}, Scenery.hillFaces);
        // hillFaces fixes the point order: index 1 must end the base and indices 2 and 3 must be
        // the raised points, or the quad joins other corners. hillB, for one, is 256 wide, with
        // raised points at x 125 and 192 and heights 18 and 30.
        Scenery.hillB = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(125, 32768, 18), new Point3(192, 32768, 30)}, Scenery.hillFaces);
        Scenery.hillC = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(100, 32768, 20), new Point3(310, 32768, 37)}, Scenery.hillFaces);
        Scenery.hillD = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(70, 32768, 24), new Point3(216, 32768, 36)}, Scenery.hillFaces);
        Scenery.hillE = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(200, 32768, 39), new Point3(240, 32768, 31)}, Scenery.hillFaces);
        Scenery.hillF = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(50, 32768, 12), new Point3(168, 32768, 26)}, Scenery.hillFaces);
        Scenery.hillG = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(370, 32768, 0), new Point3(112, 32768, 25), new Point3(230, 32768, 20)}, Scenery.hillFaces);
        Scenery.hillH = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(100, 32768, 12), new Point3(187, 32768, 18)}, Scenery.hillFaces);
        Scenery.hillI = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(198, 32768, 28), new Point3(315, 32768, 24)}, Scenery.hillFaces);
        // Across hillA to hillN the base widths run from 250 to 384 and the raised heights from 11
        // to 55, with hillJ and hillN the tallest at 55.
        Scenery.hillJ = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(35, 32768, 40), new Point3(110, 32768, 55)}, Scenery.hillFaces);
        Scenery.hillK = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(345, 32768, 0), new Point3(92, 32768, 42), new Point3(240, 32768, 30)}, Scenery.hillFaces);
        Scenery.hillL = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(45, 32768, 15), new Point3(128, 32768, 11)}, Scenery.hillFaces);
        Scenery.hillM = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(380, 32768, 0), new Point3(136, 32768, 43), new Point3(210, 32768, 35)}, Scenery.hillFaces);
        Scenery.hillN = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(75, 32768, 41), new Point3(155, 32768, 55)}, Scenery.hillFaces);
        // Hills repeat across the 32 slots; hillA, hillF and hillC each appear several times.
        hills = new Model[]{Scenery.hillA, Scenery.hillN, Scenery.hillK, Scenery.hillL, Scenery.hillM, Scenery.hillF, Scenery.hillC, Scenery.hillD, Scenery.hillA, Scenery.hillB, Scenery.hillE, Scenery.hillF, Scenery.hillC, Scenery.hillB, Scenery.hillA, Scenery.hillF, Scenery.hillC, Scenery.hillD, Scenery.hillE, Scenery.hillF, Scenery.hillA, Scenery.hillJ, Scenery.hillG, Scenery.hillH, Scenery.hillI, Scenery.hillF, Scenery.hillA, Scenery.hillD, Scenery.hillE, Scenery.hillB, Scenery.hillC, Scenery.hillF};
    }

    private static Model peakA;
    private static Model peakB;
    /**
     * Two triangles, 2-0-3 and 1-2-3, share the edge from base point 2 to the apex at point 3,
     * splitting each peak in two. The second uses the same colour value as the hill quad, and the
     * first uses another.
     */
    private static final Face[] peakFaces;

    static {
        // Assigned in its own earlier block because the peaks block below reads it during class
        // initialization.
        peakFaces = new Face[]{new Face(10074931, new int[]{2, 0, 3}), new Face(5601143, new int[]{1, 2, 3})};
    }

    /**
     * Holds only peakA and peakB, mixed over the 32 slots.
     */
    public static final Model[] peaks;

    static {
        // peakA has base points at x 0, 380 and 136 (the split point), all at z 0, and its apex at
        // x 43, height 210, so the apex stands over the left triangle's base.
        Scenery.peakA = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(380, 32768, 0), new Point3(136, 32768, 0), new Point3(43, 32768, 210)}, Scenery.peakFaces);
        // peakB has a base 256 wide, split at 75, with its apex at x 41, height 155.
        Scenery.peakB = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(75, 32768, 0), new Point3(41, 32768, 155)}, Scenery.peakFaces);
        peaks = new Model[]{Scenery.peakA, Scenery.peakB, Scenery.peakB, Scenery.peakA, Scenery.peakB, Scenery.peakA, Scenery.peakA, Scenery.peakB, Scenery.peakA, Scenery.peakB, Scenery.peakA, Scenery.peakB, Scenery.peakB, Scenery.peakA, Scenery.peakB, Scenery.peakA, Scenery.peakA, Scenery.peakB, Scenery.peakB, Scenery.peakA, Scenery.peakB, Scenery.peakB, Scenery.peakA, Scenery.peakA, Scenery.peakB, Scenery.peakA, Scenery.peakB, Scenery.peakB, Scenery.peakA, Scenery.peakA, Scenery.peakA, Scenery.peakB};
    }

    private static Model buildingA;
    private static Model buildingB;
    private static Model buildingC;
    private static Model buildingD;
    /**
     * Quads 1-0-3-4 and 2-1-4-5 need six points: three base points, then the same three at roof
     * height, so index i + 3 lies above index i. Point 1 is the corner the two faces share.
     */
    private static final Face[] buildingFaces;

    static {
        // Must come before the block that builds buildingA to buildingD, which reads it.
        buildingFaces = new Face[]{new Face(16777215, new int[]{1, 0, 3, 4}), new Face(12303291, new int[]{2, 1, 4, 5})};
    }

    /**
     * lake gets a face array of its own rather than a shared one. Its quad 2-1-0-3 runs along the
     * z 0 edge and then back over z 8.
     */
    private static Model lake;
    /**
     * Assigned at the end of the next block, which still comes before the mountain block that
     * reads it.
     */
    private static final Face[] mountainFaces;

    static {
        // buildingA covers x 0 to 16 and 16 to 24 at height 80. The other three sets differ only
        // in widths and height.
        Scenery.buildingA = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(16, 32768, 0), new Point3(24, 32768, 0), new Point3(0, 32768, 80), new Point3(16, 32768, 80), new Point3(24, 32768, 80)}, Scenery.buildingFaces);
        // buildingB keeps buildingA's split at x 16 of 24 and lowers the roof to 60.
        Scenery.buildingB = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(16, 32768, 0), new Point3(24, 32768, 0), new Point3(0, 32768, 60), new Point3(16, 32768, 60), new Point3(24, 32768, 60)}, Scenery.buildingFaces);
        // buildingC splits at x 40 of 60 with height 57, and buildingD at 105 of 125 with height
        // 42, so both leave a second face 20 wide.
        Scenery.buildingC = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(40, 32768, 0), new Point3(60, 32768, 0), new Point3(0, 32768, 57), new Point3(40, 32768, 57), new Point3(60, 32768, 57)}, Scenery.buildingFaces);
        Scenery.buildingD = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(105, 32768, 0), new Point3(125, 32768, 0), new Point3(0, 32768, 42), new Point3(105, 32768, 42), new Point3(125, 32768, 42)}, Scenery.buildingFaces);
        // The lake has its own single quad: a trapezoid from z 0 (x 50..650) up to z 8 (x 0..700).
        Scenery.lake = new Model(new Point3[]{new Point3(0, 32768, 8), new Point3(50, 32768, 0), new Point3(650, 32768, 0), new Point3(700, 32768, 8)}, new Face[]{new Face(5618687, new int[]{2, 1, 0, 3})});
        // Faces reach point index 6, so every set using mountainFaces needs seven points.
        mountainFaces = new Face[]{new Face(10074931, new int[]{1, 0, 5, 4}), new Face(5601143, new int[]{2, 1, 4}), new Face(5601143, new int[]{3, 2, 4, 6}), new Face(16777215, new int[]{4, 5, 6})};
    }

    /**
     * Four mountain models, shared between mountains and mixedScenery.
     */
    private static Model mountainA;
    private static Model mountainB;
    private static Model mountainC;
    private static Model mountainD;
    /**
     * 32 slots filled from the four mountain models only.
     */
    public static final Model[] mountains;

    static {
        // Points 0 to 3 form the base at z 0 and points 4 to 6 rise above it, with point 6 the top
        // in every mountain, here 115 over x 415. Quad 1-0-5-4 covers the first base stretch (0 to
        // 250), triangle 2-1-4 the second and quad 3-2-4-6 the third, while 4-5-6 closes the gap
        // between the upper points.
        Scenery.mountainA = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(420, 32768, 0), new Point3(595, 32768, 0), new Point3(385, 32768, 46), new Point3(280, 32768, 52), new Point3(415, 32768, 115)}, Scenery.mountainFaces);
        // From mountainA to mountainD the base widths are 595, 500, 250 and 425 and the tops 115,
        // 79, 95 and 77, so mountainC is the narrowest and rises most for its width.
        Scenery.mountainB = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(75, 32768, 0), new Point3(295, 32768, 0), new Point3(500, 32768, 0), new Point3(175, 32768, 50), new Point3(135, 32768, 60), new Point3(255, 32768, 79)}, Scenery.mountainFaces);
        Scenery.mountainC = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(135, 32768, 0), new Point3(197, 32768, 0), new Point3(250, 32768, 0), new Point3(150, 32768, 70), new Point3(105, 32768, 80), new Point3(170, 32768, 95)}, Scenery.mountainFaces);
        Scenery.mountainD = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(135, 32768, 0), new Point3(275, 32768, 0), new Point3(425, 32768, 0), new Point3(145, 32768, 42), new Point3(60, 32768, 50), new Point3(140, 32768, 77)}, Scenery.mountainFaces);
        // Reads all four mountain fields, so it must stay after their assignments in this block.
        mountains = new Model[]{Scenery.mountainA, Scenery.mountainB, Scenery.mountainC, Scenery.mountainD, Scenery.mountainB, Scenery.mountainA, Scenery.mountainB, Scenery.mountainC, Scenery.mountainC, Scenery.mountainA, Scenery.mountainD, Scenery.mountainB, Scenery.mountainD, Scenery.mountainC, Scenery.mountainC, Scenery.mountainA, Scenery.mountainD, Scenery.mountainB, Scenery.mountainB, Scenery.mountainC, Scenery.mountainA, Scenery.mountainA, Scenery.mountainD, Scenery.mountainC, Scenery.mountainB, Scenery.mountainA, Scenery.mountainD, Scenery.mountainD, Scenery.mountainB, Scenery.mountainC, Scenery.mountainA, Scenery.mountainD};
    }

    public static final Model[] buildings;

    static {
        // Draws only from the four building models, each appearing several times; lake is not
        // among them.
        buildings = new Model[]{Scenery.buildingA, Scenery.buildingB, Scenery.buildingC, Scenery.buildingD, Scenery.buildingD, Scenery.buildingB, Scenery.buildingA, Scenery.buildingA, Scenery.buildingB, Scenery.buildingC, Scenery.buildingC, Scenery.buildingA, Scenery.buildingA, Scenery.buildingB, Scenery.buildingD, Scenery.buildingC, Scenery.buildingB, Scenery.buildingA, Scenery.buildingB, Scenery.buildingB, Scenery.buildingD, Scenery.buildingC, Scenery.buildingA, Scenery.buildingB, Scenery.buildingD, Scenery.buildingD, Scenery.buildingC, Scenery.buildingA, Scenery.buildingB, Scenery.buildingA, Scenery.buildingB, Scenery.buildingD};
    }

    /**
     * Mountains and hills alternate, except at indices 12 to 17, which hold buildingA, lake,
     * buildingB, lake, buildingD and buildingC. With slot i at i/32 of a turn, the two lake slots
     * fall at 13/32 and 15/32. hillN and both peaks are left out.
     */
    public static final Model[] mixedScenery;

    static {
        // Must follow every block it draws from, since it mixes models from all of them.
        // lake appears only in this table.
        mixedScenery = new Model[]{Scenery.mountainA, Scenery.hillA, Scenery.mountainC, Scenery.hillB, Scenery.mountainB, Scenery.hillC, Scenery.mountainB, Scenery.hillD, Scenery.mountainC, Scenery.hillE, Scenery.mountainD, Scenery.hillF, Scenery.buildingA, Scenery.lake, Scenery.buildingB, Scenery.lake, Scenery.buildingD, Scenery.buildingC, Scenery.hillM, Scenery.mountainD, Scenery.hillG, Scenery.mountainA, Scenery.hillH, Scenery.mountainC, Scenery.hillI, Scenery.mountainA, Scenery.hillJ, Scenery.mountainD, Scenery.hillK, Scenery.mountainC, Scenery.hillL, Scenery.mountainD};
    }

}
