/**
 * Every public table has 32 entries, so index them only with 0 to 31. Entries are shared
 * references: one Model object fills many slots and appears in several tables.
 */
public final class Scenery {

    private static final Face[] lowSpeedPolygons;

    static {
        // Static blocks run in textual order, so each Face array must be assigned before any
        // block that builds PointSets from it, or those sets receive null. This single quad over
        // points 1, 0, 2, 3 serves every four-point curve, which therefore needs at least four
        // points.
        lowSpeedPolygons = new Face[]{new Face(5601143, new int[]{1, 0, 2, 3})};
    }

    private static Model dryGripCurve;
    private static Model wetGripCurve;
    private static Model iceGripCurve;
    private static Model gravelGripCurve;
    private static Model mudGripCurve;
    private static Model sandGripCurve;
    private static Model kerbCurve;
    private static Model bumpCurve;
    private static Model jumpCurve;
    private static Model spinCurve;
    private static Model slideCurve;
    private static Model brakeCurve;
    private static Model steerCurve;
    private static Model throttleCurve;
    public static final Model[] surfaceTableA;

    static {
        // Every point sits at y 32768. Points 0 and 1 form a z = 0 base from x 0 to the curve's
        // length, and points 2 and 3 rise above it, here to heights 28 and 16.
        Scenery.dryGripCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(75, 32768, 28), new Point3(260, 32768, 16)}, Scenery.lowSpeedPolygons);
        Scenery.wetGripCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(125, 32768, 18), new Point3(192, 32768, 30)}, Scenery.lowSpeedPolygons);
        Scenery.iceGripCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(100, 32768, 20), new Point3(310, 32768, 37)}, Scenery.lowSpeedPolygons);
        Scenery.gravelGripCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(70, 32768, 24), new Point3(216, 32768, 36)}, Scenery.lowSpeedPolygons);
        Scenery.mudGripCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(200, 32768, 39), new Point3(240, 32768, 31)}, Scenery.lowSpeedPolygons);
        Scenery.sandGripCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(50, 32768, 12), new Point3(168, 32768, 26)}, Scenery.lowSpeedPolygons);
        Scenery.kerbCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(370, 32768, 0), new Point3(112, 32768, 25), new Point3(230, 32768, 20)}, Scenery.lowSpeedPolygons);
        Scenery.bumpCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(100, 32768, 12), new Point3(187, 32768, 18)}, Scenery.lowSpeedPolygons);
        Scenery.jumpCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(384, 32768, 0), new Point3(198, 32768, 28), new Point3(315, 32768, 24)}, Scenery.lowSpeedPolygons);
        Scenery.spinCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(35, 32768, 40), new Point3(110, 32768, 55)}, Scenery.lowSpeedPolygons);
        Scenery.slideCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(345, 32768, 0), new Point3(92, 32768, 42), new Point3(240, 32768, 30)}, Scenery.lowSpeedPolygons);
        Scenery.brakeCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(45, 32768, 15), new Point3(128, 32768, 11)}, Scenery.lowSpeedPolygons);
        Scenery.steerCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(380, 32768, 0), new Point3(136, 32768, 43), new Point3(210, 32768, 35)}, Scenery.lowSpeedPolygons);
        Scenery.throttleCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(75, 32768, 41), new Point3(155, 32768, 55)}, Scenery.lowSpeedPolygons);
        // Curves repeat across the 32 slots; dry, sand and ice each appear several times.
        surfaceTableA = new Model[]{Scenery.dryGripCurve, Scenery.throttleCurve, Scenery.slideCurve, Scenery.brakeCurve, Scenery.steerCurve, Scenery.sandGripCurve, Scenery.iceGripCurve, Scenery.gravelGripCurve, Scenery.dryGripCurve, Scenery.wetGripCurve, Scenery.mudGripCurve, Scenery.sandGripCurve, Scenery.iceGripCurve, Scenery.wetGripCurve, Scenery.dryGripCurve, Scenery.sandGripCurve, Scenery.iceGripCurve, Scenery.gravelGripCurve, Scenery.mudGripCurve, Scenery.sandGripCurve, Scenery.dryGripCurve, Scenery.spinCurve, Scenery.kerbCurve, Scenery.bumpCurve, Scenery.jumpCurve, Scenery.sandGripCurve, Scenery.dryGripCurve, Scenery.gravelGripCurve, Scenery.mudGripCurve, Scenery.wetGripCurve, Scenery.iceGripCurve, Scenery.sandGripCurve};
    }

    private static Model leftWheelCurve;
    private static Model rightWheelCurve;
    private static final Face[] sidePolygons;

    static {
        // Two triangles over points 0 to 3 that share the edge between points 2 and 3.
        sidePolygons = new Face[]{new Face(10074931, new int[]{2, 0, 3}), new Face(5601143, new int[]{1, 2, 3})};
    }

    public static final Model[] surfaceTableB;

    static {
        // In these two sets point 2 lies on the base and point 3 alone carries the height.
        Scenery.leftWheelCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(380, 32768, 0), new Point3(136, 32768, 0), new Point3(43, 32768, 210)}, Scenery.sidePolygons);
        Scenery.rightWheelCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(256, 32768, 0), new Point3(75, 32768, 0), new Point3(41, 32768, 155)}, Scenery.sidePolygons);
        surfaceTableB = new Model[]{Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve, Scenery.rightWheelCurve, Scenery.leftWheelCurve, Scenery.leftWheelCurve, Scenery.leftWheelCurve, Scenery.rightWheelCurve};
    }

    private static Model frontWheelA;
    private static Model frontWheelB;
    private static Model rearWheelA;
    private static Model rearWheelB;
    private static final Face[] wheelPolygons;

    static {
        // Two quads for six-point sets, with points 0 to 2 along the base and 3 to 5 directly
        // above them.
        wheelPolygons = new Face[]{new Face(16777215, new int[]{1, 0, 3, 4}), new Face(12303291, new int[]{2, 1, 4, 5})};
    }

    private static Model spoilerCurve;
    private static final Face[] bodyPolygons;

    static {
        // frontWheelA covers x 0 to 16 and 16 to 24 at height 80. The other three sets differ only
        // in widths and height.
        Scenery.frontWheelA = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(16, 32768, 0), new Point3(24, 32768, 0), new Point3(0, 32768, 80), new Point3(16, 32768, 80), new Point3(24, 32768, 80)}, Scenery.wheelPolygons);
        Scenery.frontWheelB = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(16, 32768, 0), new Point3(24, 32768, 0), new Point3(0, 32768, 60), new Point3(16, 32768, 60), new Point3(24, 32768, 60)}, Scenery.wheelPolygons);
        Scenery.rearWheelA = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(40, 32768, 0), new Point3(60, 32768, 0), new Point3(0, 32768, 57), new Point3(40, 32768, 57), new Point3(60, 32768, 57)}, Scenery.wheelPolygons);
        Scenery.rearWheelB = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(105, 32768, 0), new Point3(125, 32768, 0), new Point3(0, 32768, 42), new Point3(105, 32768, 42), new Point3(125, 32768, 42)}, Scenery.wheelPolygons);
        // The spoiler has its own single quad and dips from z 8 at both ends to 0 between them.
        Scenery.spoilerCurve = new Model(new Point3[]{new Point3(0, 32768, 8), new Point3(50, 32768, 0), new Point3(650, 32768, 0), new Point3(700, 32768, 8)}, new Face[]{new Face(5618687, new int[]{2, 1, 0, 3})});
        // Faces reach point index 6, so every set using bodyPolygons needs seven points.
        bodyPolygons = new Face[]{new Face(10074931, new int[]{1, 0, 5, 4}), new Face(5601143, new int[]{2, 1, 4}), new Face(5601143, new int[]{3, 2, 4, 6}), new Face(16777215, new int[]{4, 5, 6})};
    }

    private static Model frontBodyCurve;
    private static Model midBodyCurve;
    private static Model rearBodyCurve;
    private static Model roofCurve;
    public static final Model[] surfaceTableC;

    static {
        // Points 0 to 3 lie on the base line and points 4 to 6 form the raised outline.
        Scenery.frontBodyCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(250, 32768, 0), new Point3(420, 32768, 0), new Point3(595, 32768, 0), new Point3(385, 32768, 46), new Point3(280, 32768, 52), new Point3(415, 32768, 115)}, Scenery.bodyPolygons);
        Scenery.midBodyCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(75, 32768, 0), new Point3(295, 32768, 0), new Point3(500, 32768, 0), new Point3(175, 32768, 50), new Point3(135, 32768, 60), new Point3(255, 32768, 79)}, Scenery.bodyPolygons);
        Scenery.rearBodyCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(135, 32768, 0), new Point3(197, 32768, 0), new Point3(250, 32768, 0), new Point3(150, 32768, 70), new Point3(105, 32768, 80), new Point3(170, 32768, 95)}, Scenery.bodyPolygons);
        Scenery.roofCurve = new Model(new Point3[]{new Point3(0, 32768, 0), new Point3(135, 32768, 0), new Point3(275, 32768, 0), new Point3(425, 32768, 0), new Point3(145, 32768, 42), new Point3(60, 32768, 50), new Point3(140, 32768, 77)}, Scenery.bodyPolygons);
        surfaceTableC = new Model[]{Scenery.frontBodyCurve, Scenery.midBodyCurve, Scenery.rearBodyCurve, Scenery.roofCurve, Scenery.midBodyCurve, Scenery.frontBodyCurve, Scenery.midBodyCurve, Scenery.rearBodyCurve, Scenery.rearBodyCurve, Scenery.frontBodyCurve, Scenery.roofCurve, Scenery.midBodyCurve, Scenery.roofCurve, Scenery.rearBodyCurve, Scenery.rearBodyCurve, Scenery.frontBodyCurve, Scenery.roofCurve, Scenery.midBodyCurve, Scenery.midBodyCurve, Scenery.rearBodyCurve, Scenery.frontBodyCurve, Scenery.frontBodyCurve, Scenery.roofCurve, Scenery.rearBodyCurve, Scenery.midBodyCurve, Scenery.frontBodyCurve, Scenery.roofCurve, Scenery.roofCurve, Scenery.midBodyCurve, Scenery.rearBodyCurve, Scenery.frontBodyCurve, Scenery.roofCurve};
    }

    public static final Model[] surfaceTableD;

    static {
        surfaceTableD = new Model[]{Scenery.frontWheelA, Scenery.frontWheelB, Scenery.rearWheelA, Scenery.rearWheelB, Scenery.rearWheelB, Scenery.frontWheelB, Scenery.frontWheelA, Scenery.frontWheelA, Scenery.frontWheelB, Scenery.rearWheelA, Scenery.rearWheelA, Scenery.frontWheelA, Scenery.frontWheelA, Scenery.frontWheelB, Scenery.rearWheelB, Scenery.rearWheelA, Scenery.frontWheelB, Scenery.frontWheelA, Scenery.frontWheelB, Scenery.frontWheelB, Scenery.rearWheelB, Scenery.rearWheelA, Scenery.frontWheelA, Scenery.frontWheelB, Scenery.rearWheelB, Scenery.rearWheelB, Scenery.rearWheelA, Scenery.frontWheelA, Scenery.frontWheelB, Scenery.frontWheelA, Scenery.frontWheelB, Scenery.rearWheelB};
    }

    public static final Model[] surfaceTableE;

    static {
        // Must follow every block it draws from, since it mixes curves from all of them.
        // spoilerCurve appears only in this table.
        surfaceTableE = new Model[]{Scenery.frontBodyCurve, Scenery.dryGripCurve, Scenery.rearBodyCurve, Scenery.wetGripCurve, Scenery.midBodyCurve, Scenery.iceGripCurve, Scenery.midBodyCurve, Scenery.gravelGripCurve, Scenery.rearBodyCurve, Scenery.mudGripCurve, Scenery.roofCurve, Scenery.sandGripCurve, Scenery.frontWheelA, Scenery.spoilerCurve, Scenery.frontWheelB, Scenery.spoilerCurve, Scenery.rearWheelB, Scenery.rearWheelA, Scenery.steerCurve, Scenery.roofCurve, Scenery.kerbCurve, Scenery.frontBodyCurve, Scenery.bumpCurve, Scenery.rearBodyCurve, Scenery.jumpCurve, Scenery.frontBodyCurve, Scenery.spinCurve, Scenery.roofCurve, Scenery.slideCurve, Scenery.rearBodyCurve, Scenery.brakeCurve, Scenery.roofCurve};
    }

}
