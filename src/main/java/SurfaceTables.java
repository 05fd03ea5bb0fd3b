/**
 * Every public table has 32 entries, so index them only with 0 to 31. Entries are shared
 * references: one PointSet object fills many slots and appears in several tables.
 */
public final class SurfaceTables {

    private static final Palette[] lowSpeedPolygons;

    static {
        // Static blocks run in textual order, so each Palette array must be assigned before any
        // block that builds PointSets from it, or those sets receive null. This single quad over
        // points 1, 0, 2, 3 serves every four-point curve, which therefore needs at least four
        // points.
        lowSpeedPolygons = new Palette[]{new Palette(5601143, new int[]{1, 0, 2, 3})};
    }

    private static PointSet dryGripCurve;
    private static PointSet wetGripCurve;
    private static PointSet iceGripCurve;
    private static PointSet gravelGripCurve;
    private static PointSet mudGripCurve;
    private static PointSet sandGripCurve;
    private static PointSet kerbCurve;
    private static PointSet bumpCurve;
    private static PointSet jumpCurve;
    private static PointSet spinCurve;
    private static PointSet slideCurve;
    private static PointSet brakeCurve;
    private static PointSet steerCurve;
    private static PointSet throttleCurve;
    public static final PointSet[] surfaceTableA;

    static {
        // Every point sits at y 32768. Points 0 and 1 form a z = 0 base from x 0 to the curve's
        // length, and points 2 and 3 rise above it, here to heights 28 and 16.
        SurfaceTables.dryGripCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(75, 32768, 28), new Point3(260, 32768, 16)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.wetGripCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(125, 32768, 18), new Point3(192, 32768, 30)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.iceGripCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(100, 32768, 20), new Point3(310, 32768, 37)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.gravelGripCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(70, 32768, 24), new Point3(216, 32768, 36)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.mudGripCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(200, 32768, 39), new Point3(240, 32768, 31)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.sandGripCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(50, 32768, 12), new Point3(168, 32768, 26)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.kerbCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(370, 32768, 0), new Point3(112, 32768, 25), new Point3(230, 32768, 20)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.bumpCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(100, 32768, 12), new Point3(187, 32768, 18)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.jumpCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(198, 32768, 28), new Point3(315, 32768, 24)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.spinCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(35, 32768, 40), new Point3(110, 32768, 55)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.slideCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(345, 32768, 0), new Point3(92, 32768, 42), new Point3(240, 32768, 30)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.brakeCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(45, 32768, 15), new Point3(128, 32768, 11)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.steerCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(380, 32768, 0), new Point3(136, 32768, 43), new Point3(210, 32768, 35)}, SurfaceTables.lowSpeedPolygons);
        SurfaceTables.throttleCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(75, 32768, 41), new Point3(155, 32768, 55)}, SurfaceTables.lowSpeedPolygons);
        // Curves repeat across the 32 slots; dry, sand and ice each appear several times.
        surfaceTableA = new PointSet[]{SurfaceTables.dryGripCurve, SurfaceTables.throttleCurve, SurfaceTables.slideCurve, SurfaceTables.brakeCurve, SurfaceTables.steerCurve, SurfaceTables.sandGripCurve, SurfaceTables.iceGripCurve, SurfaceTables.gravelGripCurve, SurfaceTables.dryGripCurve, SurfaceTables.wetGripCurve, SurfaceTables.mudGripCurve, SurfaceTables.sandGripCurve, SurfaceTables.iceGripCurve, SurfaceTables.wetGripCurve, SurfaceTables.dryGripCurve, SurfaceTables.sandGripCurve, SurfaceTables.iceGripCurve, SurfaceTables.gravelGripCurve, SurfaceTables.mudGripCurve, SurfaceTables.sandGripCurve, SurfaceTables.dryGripCurve, SurfaceTables.spinCurve, SurfaceTables.kerbCurve, SurfaceTables.bumpCurve, SurfaceTables.jumpCurve, SurfaceTables.sandGripCurve, SurfaceTables.dryGripCurve, SurfaceTables.gravelGripCurve, SurfaceTables.mudGripCurve, SurfaceTables.wetGripCurve, SurfaceTables.iceGripCurve, SurfaceTables.sandGripCurve};
    }

    private static PointSet leftWheelCurve;
    private static PointSet rightWheelCurve;
    private static final Palette[] sidePolygons;

    static {
        // Two triangles over points 0 to 3 that share the edge between points 2 and 3.
        sidePolygons = new Palette[]{new Palette(10074931, new int[]{2, 0, 3}), new Palette(5601143, new int[]{1, 2, 3})};
    }

    public static final PointSet[] surfaceTableB;

    static {
        // In these two sets point 2 lies on the base and point 3 alone carries the height.
        SurfaceTables.leftWheelCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(380, 32768, 0), new Point3(136, 32768, 0), new Point3(43, 32768, 210)}, SurfaceTables.sidePolygons);
        SurfaceTables.rightWheelCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(75, 32768, 0), new Point3(41, 32768, 155)}, SurfaceTables.sidePolygons);
        surfaceTableB = new PointSet[]{SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.rightWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.leftWheelCurve, SurfaceTables.rightWheelCurve};
    }

    private static PointSet frontWheelA;
    private static PointSet frontWheelB;
    private static PointSet rearWheelA;
    private static PointSet rearWheelB;
    private static final Palette[] wheelPolygons;

    static {
        // Two quads for six-point sets, with points 0 to 2 along the base and 3 to 5 directly
        // above them.
        wheelPolygons = new Palette[]{new Palette(16777215, new int[]{1, 0, 3, 4}), new Palette(12303291, new int[]{2, 1, 4, 5})};
    }

    private static PointSet spoilerCurve;
    private static final Palette[] bodyPolygons;

    static {
        // frontWheelA covers x 0 to 16 and 16 to 24 at height 80. The other three sets differ only
        // in widths and height.
        SurfaceTables.frontWheelA = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(16, 32768, 0), new Point3(24, 32768, 0), new Point3(0, 32768, 80), new Point3(16, 32768, 80), new Point3(24, 32768, 80)}, SurfaceTables.wheelPolygons);
        SurfaceTables.frontWheelB = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(16, 32768, 0), new Point3(24, 32768, 0), new Point3(0, 32768, 60), new Point3(16, 32768, 60), new Point3(24, 32768, 60)}, SurfaceTables.wheelPolygons);
        SurfaceTables.rearWheelA = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(40, 32768, 0), new Point3(60, 32768, 0), new Point3(0, 32768, 57), new Point3(40, 32768, 57), new Point3(60, 32768, 57)}, SurfaceTables.wheelPolygons);
        SurfaceTables.rearWheelB = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(105, 32768, 0), new Point3(125, 32768, 0), new Point3(0, 32768, 42), new Point3(105, 32768, 42), new Point3(125, 32768, 42)}, SurfaceTables.wheelPolygons);
        // The spoiler has its own single quad and dips from z 8 at both ends to 0 between them.
        SurfaceTables.spoilerCurve = new PointSet(new Point3[]{new Point3(0, 32768, 8), new Point3(50, 32768, 0), new Point3(650, 32768, 0), new Point3(700, 32768, 8)}, new Palette[]{new Palette(5618687, new int[]{2, 1, 0, 3})});
        // Faces reach point index 6, so every set using bodyPolygons needs seven points.
        bodyPolygons = new Palette[]{new Palette(10074931, new int[]{1, 0, 5, 4}), new Palette(5601143, new int[]{2, 1, 4}), new Palette(5601143, new int[]{3, 2, 4, 6}), new Palette(16777215, new int[]{4, 5, 6})};
    }

    private static PointSet frontBodyCurve;
    private static PointSet midBodyCurve;
    private static PointSet rearBodyCurve;
    private static PointSet roofCurve;
    public static final PointSet[] surfaceTableC;

    static {
        // Points 0 to 3 lie on the base line and points 4 to 6 form the raised outline.
        SurfaceTables.frontBodyCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(420, 32768, 0), new Point3(595, 32768, 0), new Point3(385, 32768, 46), new Point3(280, 32768, 52), new Point3(415, 32768, 115)}, SurfaceTables.bodyPolygons);
        SurfaceTables.midBodyCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(75, 32768, 0), new Point3(295, 32768, 0), new Point3(500, 32768, 0), new Point3(175, 32768, 50), new Point3(135, 32768, 60), new Point3(255, 32768, 79)}, SurfaceTables.bodyPolygons);
        SurfaceTables.rearBodyCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(135, 32768, 0), new Point3(197, 32768, 0), new Point3(250, 32768, 0), new Point3(150, 32768, 70), new Point3(105, 32768, 80), new Point3(170, 32768, 95)}, SurfaceTables.bodyPolygons);
        SurfaceTables.roofCurve = new PointSet(new Point3[]{new Point3(0, 32768, 0), new Point3(135, 32768, 0), new Point3(275, 32768, 0), new Point3(425, 32768, 0), new Point3(145, 32768, 42), new Point3(60, 32768, 50), new Point3(140, 32768, 77)}, SurfaceTables.bodyPolygons);
        surfaceTableC = new PointSet[]{SurfaceTables.frontBodyCurve, SurfaceTables.midBodyCurve, SurfaceTables.rearBodyCurve, SurfaceTables.roofCurve, SurfaceTables.midBodyCurve, SurfaceTables.frontBodyCurve, SurfaceTables.midBodyCurve, SurfaceTables.rearBodyCurve, SurfaceTables.rearBodyCurve, SurfaceTables.frontBodyCurve, SurfaceTables.roofCurve, SurfaceTables.midBodyCurve, SurfaceTables.roofCurve, SurfaceTables.rearBodyCurve, SurfaceTables.rearBodyCurve, SurfaceTables.frontBodyCurve, SurfaceTables.roofCurve, SurfaceTables.midBodyCurve, SurfaceTables.midBodyCurve, SurfaceTables.rearBodyCurve, SurfaceTables.frontBodyCurve, SurfaceTables.frontBodyCurve, SurfaceTables.roofCurve, SurfaceTables.rearBodyCurve, SurfaceTables.midBodyCurve, SurfaceTables.frontBodyCurve, SurfaceTables.roofCurve, SurfaceTables.roofCurve, SurfaceTables.midBodyCurve, SurfaceTables.rearBodyCurve, SurfaceTables.frontBodyCurve, SurfaceTables.roofCurve};
    }

    public static final PointSet[] surfaceTableD;

    static {
        surfaceTableD = new PointSet[]{SurfaceTables.frontWheelA, SurfaceTables.frontWheelB, SurfaceTables.rearWheelA, SurfaceTables.rearWheelB, SurfaceTables.rearWheelB, SurfaceTables.frontWheelB, SurfaceTables.frontWheelA, SurfaceTables.frontWheelA, SurfaceTables.frontWheelB, SurfaceTables.rearWheelA, SurfaceTables.rearWheelA, SurfaceTables.frontWheelA, SurfaceTables.frontWheelA, SurfaceTables.frontWheelB, SurfaceTables.rearWheelB, SurfaceTables.rearWheelA, SurfaceTables.frontWheelB, SurfaceTables.frontWheelA, SurfaceTables.frontWheelB, SurfaceTables.frontWheelB, SurfaceTables.rearWheelB, SurfaceTables.rearWheelA, SurfaceTables.frontWheelA, SurfaceTables.frontWheelB, SurfaceTables.rearWheelB, SurfaceTables.rearWheelB, SurfaceTables.rearWheelA, SurfaceTables.frontWheelA, SurfaceTables.frontWheelB, SurfaceTables.frontWheelA, SurfaceTables.frontWheelB, SurfaceTables.rearWheelB};
    }

    public static final PointSet[] surfaceTableE;

    static {
        // Must follow every block it draws from, since it mixes curves from all of them.
        // spoilerCurve appears only in this table.
        surfaceTableE = new PointSet[]{SurfaceTables.frontBodyCurve, SurfaceTables.dryGripCurve, SurfaceTables.rearBodyCurve, SurfaceTables.wetGripCurve, SurfaceTables.midBodyCurve, SurfaceTables.iceGripCurve, SurfaceTables.midBodyCurve, SurfaceTables.gravelGripCurve, SurfaceTables.rearBodyCurve, SurfaceTables.mudGripCurve, SurfaceTables.roofCurve, SurfaceTables.sandGripCurve, SurfaceTables.frontWheelA, SurfaceTables.spoilerCurve, SurfaceTables.frontWheelB, SurfaceTables.spoilerCurve, SurfaceTables.rearWheelB, SurfaceTables.rearWheelA, SurfaceTables.steerCurve, SurfaceTables.roofCurve, SurfaceTables.kerbCurve, SurfaceTables.frontBodyCurve, SurfaceTables.bumpCurve, SurfaceTables.rearBodyCurve, SurfaceTables.jumpCurve, SurfaceTables.frontBodyCurve, SurfaceTables.spinCurve, SurfaceTables.roofCurve, SurfaceTables.slideCurve, SurfaceTables.rearBodyCurve, SurfaceTables.brakeCurve, SurfaceTables.roofCurve};
    }

}
