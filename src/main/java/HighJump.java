/**
 * The "High Jump" course, built from a closed loop of track sections.
 */
public final class HighJump extends Track {

    /**
     * These per-course fields are set once here; the track geometry is built in update(), not in
     * the constructor.
     */
    public HighJump() {
        // toCharArray returns a new array on each call, so every HighJump gets its own title
        // array, and writing into it changes neither other instances nor the literal.
        title = "High Jump".toCharArray();
        // This is set only when the object is built, and update() never assigns it again. A later
        // change to scenery therefore survives a call to update(), unlike opponentSpeedRange and
        // opponentSpeed.
        scenery = Scenery.buildings;
        // The value 66 is set only here and update() does not touch it, so any change made to
        // boost after construction stays in place across calls to update(). To change this
        // course's boost, edit this line rather than update().
        boost = 66;
    }

    /**
     * Each call rebuilds every section from the literals, allocates new Section and Point3
     * objects, and replaces whatever segments held before.
     */
    @Override
    public final void update() {
        // opponentSpeedRange and opponentSpeed are fixed for this course and are reassigned to the same values
        // on every call.
        opponentSpeedRange = 5;
        // Because update() reassigns this on each call, a change made to opponentSpeed between
        // calls is undone by the next update(). Both opponent fields already hold their values
        // when scaleAll() runs at the end of this method.
        opponentSpeed = 58;
        // Each Section lists its points in rows of two, one point per track edge, with the edges
        // always in the same order. Consecutive rows are one segment apart, so an 18-point section
        // has 9 rows and 8 segments.
        segments = new Section[]{
                new Section(new Point3[]{
                        new Point3(1216, 14336, 272), new Point3(832, 14336, 272), new Point3(1216, 14080, 272), new Point3(832, 14080, 272),
                        new Point3(1216, 13824, 272), new Point3(832, 13824, 272), new Point3(1216, 13568, 272), new Point3(832, 13568, 272),
                        new Point3(1216, 13312, 272), new Point3(832, 13312, 272), new Point3(1216, 13056, 272), new Point3(832, 13056, 272),
                        new Point3(1216, 12800, 272), new Point3(832, 12800, 272), new Point3(1216, 12544, 272), new Point3(832, 12544, 272),
                        new Point3(1216, 12288, 272), new Point3(832, 12288, 272)
                }, 0xe0e0e0, 0x808060, -102),
                new Section(new Point3[]{
                        new Point3(1216, 12288, 272), new Point3(832, 12288, 272), new Point3(1216, 12032, 272), new Point3(832, 12032, 272),
                        new Point3(1216, 11776, 272), new Point3(832, 11776, 272), new Point3(1216, 11520, 272), new Point3(832, 11520, 272),
                        new Point3(1216, 11264, 272), new Point3(832, 11264, 272), new Point3(1216, 11008, 272), new Point3(832, 11008, 272),
                        new Point3(1216, 10752, 272), new Point3(832, 10752, 272), new Point3(1216, 10496, 272), new Point3(832, 10496, 272),
                        new Point3(1216, 10240, 272), new Point3(832, 10240, 272)
                }, 0x602020, 0xa0a080, -93),
                new Section(new Point3[]{
                        new Point3(1216, 10240, 272), new Point3(832, 10240, 272), new Point3(1216, 9984, 272), new Point3(832, 9984, 272),
                        new Point3(1216, 9728, 272), new Point3(832, 9728, 272), new Point3(1216, 9472, 272), new Point3(832, 9472, 272),
                        new Point3(1216, 9216, 272), new Point3(832, 9216, 272), new Point3(1216, 8960, 272), new Point3(832, 8960, 272),
                        new Point3(1216, 8704, 272), new Point3(832, 8704, 272), new Point3(1216, 8448, 272), new Point3(832, 8448, 272),
                        new Point3(1216, 8192, 272), new Point3(832, 8192, 272)
                }, 0xe0e0e0, 0x808060, -85),
                new Section(new Point3[]{
                        new Point3(1216, 8192, 272), new Point3(832, 8192, 272), new Point3(1216, 7936, 272), new Point3(832, 7936, 272),
                        new Point3(1216, 7680, 272), new Point3(832, 7680, 272), new Point3(1216, 7424, 272), new Point3(832, 7424, 272),
                        new Point3(1216, 7168, 272), new Point3(832, 7168, 272), new Point3(1216, 6912, 272), new Point3(832, 6912, 272),
                        new Point3(1216, 6656, 272), new Point3(832, 6656, 272), new Point3(1216, 6400, 272), new Point3(832, 6400, 272),
                        new Point3(1216, 6144, 272), new Point3(832, 6144, 272)
                }, 0x602020, 0xa0a080, -76),
                new Section(new Point3[]{
                        new Point3(1216, 6144, 272), new Point3(832, 6144, 272), new Point3(1216, 5888, 256), new Point3(832, 5888, 288),
                        new Point3(1216, 5632, 240), new Point3(832, 5632, 304), new Point3(1216, 5376, 224), new Point3(832, 5376, 320),
                        new Point3(1216, 5120, 208), new Point3(832, 5120, 336), new Point3(1216, 4864, 192), new Point3(832, 4864, 352),
                        new Point3(1216, 4608, 176), new Point3(832, 4608, 368), new Point3(1216, 4352, 160), new Point3(832, 4352, 384),
                        new Point3(1216, 4096, 144), new Point3(832, 4096, 400),
                }, 0xe0e0e0, 0x808060, 68),
                new Section(new Point3[]{
                        new Point3(1216, 4096, 144), new Point3(832, 4096, 400), new Point3(1227, 3845, 128), new Point3(845, 3812, 416),
                        new Point3(1260, 3596, 120), new Point3(882, 3530, 424), new Point3(1315, 3351, 120), new Point3(944, 3252, 424),
                        new Point3(1390, 3111, 120), new Point3(1029, 2980, 424), new Point3(1486, 2879, 120), new Point3(1138, 2717, 424),
                        new Point3(1602, 2656, 120), new Point3(1270, 2464, 424), new Point3(1737, 2445, 120), new Point3(1423, 2224, 424),
                        new Point3(1890, 2245, 120), new Point3(1596, 1998, 424), new Point3(2060, 2059, 120), new Point3(1789, 1788, 424)
                }, 0x602020, 0xa0a080, 68),
                new Section(new Point3[]{
                        new Point3(2060, 2059, 120), new Point3(1789, 1788, 424), new Point3(2245, 1889, 120), new Point3(1998, 1595, 424),
                        new Point3(2445, 1736, 120), new Point3(2224, 1422, 424), new Point3(2656, 1601, 120), new Point3(2464, 1269, 424),
                        new Point3(2879, 1485, 120), new Point3(2717, 1137, 424), new Point3(3111, 1389, 120), new Point3(2980, 1028, 424),
                        new Point3(3351, 1314, 120), new Point3(3252, 943, 424), new Point3(3596, 1259, 120), new Point3(3530, 881, 424),
                        new Point3(3845, 1226, 128), new Point3(3812, 844, 416), new Point3(4096, 1216, 144), new Point3(4096, 832, 400)
                }, 0xe0e0e0, 0x808060, 68),
                new Section(new Point3[]{
                        new Point3(4096, 1216, 144), new Point3(4096, 832, 400), new Point3(4352, 1216, 160), new Point3(4352, 832, 384),
                        new Point3(4608, 1216, 176), new Point3(4608, 832, 368), new Point3(4864, 1216, 192), new Point3(4864, 832, 352),
                        new Point3(5120, 1216, 208), new Point3(5120, 832, 336), new Point3(5376, 1216, 224), new Point3(5376, 832, 320),
                        new Point3(5632, 1216, 240), new Point3(5632, 832, 304), new Point3(5888, 1216, 256), new Point3(5888, 832, 288),
                        new Point3(6144, 1216, 272), new Point3(6144, 832, 272)
                }, 0x602020, 0xa0a080, 75),
                new Section(new Point3[]{
                        new Point3(6144, 1216, 272), new Point3(6144, 832, 272), new Point3(6400, 1216, 272), new Point3(6400, 832, 272),
                        new Point3(6656, 1216, 272), new Point3(6656, 832, 272), new Point3(6912, 1216, 272), new Point3(6912, 832, 272),
                        new Point3(7168, 1216, 272), new Point3(7168, 832, 272), new Point3(7424, 1216, 272), new Point3(7424, 832, 272),
                        new Point3(7680, 1216, 272), new Point3(7680, 832, 272), new Point3(7936, 1216, 272), new Point3(7936, 832, 272),
                        new Point3(8192, 1216, 272), new Point3(8192, 832, 272)
                }, 0xe0e0e0, 0x808060, 65),
                new Section(new Point3[]{
                        new Point3(8192, 1216, 272), new Point3(8192, 832, 272), new Point3(8448, 1216, 272), new Point3(8448, 832, 272),
                        new Point3(8704, 1216, 272), new Point3(8704, 832, 272), new Point3(8960, 1216, 280), new Point3(8960, 832, 280),
                        new Point3(9216, 1216, 296), new Point3(9216, 832, 296), new Point3(9472, 1216, 320), new Point3(9472, 832, 320),
                        new Point3(9728, 1216, 352), new Point3(9728, 832, 352), new Point3(9984, 1216, 400), new Point3(9984, 832, 400),
                        new Point3(10240, 1216, 464), new Point3(10240, 832, 464)
                }, 0x602020, 0xa0a080, 62),
                new Section(new Point3[]{
                        new Point3(10240, 1216, 464), new Point3(10240, 832, 464), new Point3(10496, 1216, 544), new Point3(10496, 832, 544),
                        new Point3(10752, 1216, 624), new Point3(10752, 832, 624), new Point3(11008, 1216, 704), new Point3(11008, 832, 704),
                        new Point3(11264, 1216, 784), new Point3(11264, 832, 784), new Point3(11520, 1216, 864), new Point3(11520, 832, 864),
                        new Point3(11776, 1216, 944), new Point3(11776, 832, 944), new Point3(12032, 1216, 1024), new Point3(12032, 832, 1024),
                        new Point3(12288, 1216, 1104), new Point3(12288, 832, 1104)
                }, 0xe0e0e0, 0x808060, 65),
                new Section(new Point3[]{
                        new Point3(12288, 1216, 1104), new Point3(12288, 832, 1104), new Point3(12544, 1216, 272), new Point3(12544, 832, 272),
                        new Point3(12800, 1216, 272), new Point3(12800, 832, 272), new Point3(13056, 1216, 272), new Point3(13056, 832, 272),
                        new Point3(13312, 1216, 272), new Point3(13312, 832, 272), new Point3(13568, 1216, 272), new Point3(13568, 832, 272),
                        new Point3(13824, 1216, 272), new Point3(13824, 832, 272), new Point3(14080, 1216, 272), new Point3(14080, 832, 272),
                        new Point3(14336, 1216, 272), new Point3(14336, 832, 272)
                }, 0x602020, 0xa0a080, -102),
                new Section(new Point3[]{
                        new Point3(14336, 1216, 272), new Point3(14336, 832, 272), new Point3(14592, 1216, 272), new Point3(14592, 832, 272),
                        new Point3(14848, 1216, 272), new Point3(14848, 832, 272), new Point3(15104, 1216, 272), new Point3(15104, 832, 272),
                        new Point3(15360, 1216, 272), new Point3(15360, 832, 272), new Point3(15616, 1216, 272), new Point3(15616, 832, 272),
                        new Point3(15872, 1216, 272), new Point3(15872, 832, 272), new Point3(16128, 1216, 272), new Point3(16128, 832, 272),
                        new Point3(16384, 1216, 272), new Point3(16384, 832, 272)
                }, 0xe0e0e0, 0x808060, -102),
                new Section(new Point3[]{
                        new Point3(16384, 1216, 272), new Point3(16384, 832, 272), new Point3(16640, 1216, 272), new Point3(16640, 832, 272),
                        new Point3(16896, 1216, 272), new Point3(16896, 832, 272), new Point3(17152, 1216, 2096), new Point3(17152, 832, 2096),
                        new Point3(17408, 1216, 2096), new Point3(17408, 832, 2096), new Point3(17664, 1216, 2096), new Point3(17664, 832, 2096),
                        new Point3(17920, 1216, 272), new Point3(17920, 832, 272), new Point3(18176, 1216, 272), new Point3(18176, 832, 272),
                        new Point3(18432, 1216, 272), new Point3(18432, 832, 272)
                }, 0x602020, 0xa0a080, -102),
                new Section(new Point3[]{
                        new Point3(18432, 1216, 272), new Point3(18432, 832, 272), new Point3(18688, 1216, 272), new Point3(18688, 832, 272),
                        new Point3(18944, 1216, 272), new Point3(18944, 832, 272), new Point3(19200, 1216, 272), new Point3(19200, 832, 272),
                        new Point3(19456, 1216, 272), new Point3(19456, 832, 272), new Point3(19712, 1216, 272), new Point3(19712, 832, 272),
                        new Point3(19968, 1216, 272), new Point3(19968, 832, 272), new Point3(20224, 1216, 272), new Point3(20224, 832, 272),
                        new Point3(20480, 1216, 272), new Point3(20480, 832, 272)
                }, 0xe0e0e0, 0x808060, -102),
                new Section(new Point3[]{
                        new Point3(20480, 1216, 272), new Point3(20480, 832, 272), new Point3(20736, 1216, 272), new Point3(20736, 832, 272),
                        new Point3(20992, 1216, 272), new Point3(20992, 832, 272), new Point3(21248, 1216, 272), new Point3(21248, 832, 272),
                        new Point3(21504, 1216, 272), new Point3(21504, 832, 272), new Point3(21760, 1216, 272), new Point3(21760, 832, 272),
                        new Point3(22016, 1216, 272), new Point3(22016, 832, 272), new Point3(22272, 1216, 272), new Point3(22272, 832, 272),
                        new Point3(22528, 1216, 1184), new Point3(22528, 832, 1184)
                }, 0x602020, 0xa0a080, -93),
                new Section(new Point3[]{
                        new Point3(22528, 1216, 1184), new Point3(22528, 832, 1184), new Point3(22784, 1216, 1104), new Point3(22784, 832, 1104),
                        new Point3(23040, 1216, 1024), new Point3(23040, 832, 1024), new Point3(23296, 1216, 944), new Point3(23296, 832, 944),
                        new Point3(23552, 1216, 864), new Point3(23552, 832, 864), new Point3(23808, 1216, 784), new Point3(23808, 832, 784),
                        new Point3(24064, 1216, 704), new Point3(24064, 832, 704), new Point3(24320, 1216, 624), new Point3(24320, 832, 624),
                        new Point3(24576, 1216, 544), new Point3(24576, 832, 544)
                }, 0xe0e0e0, 0x808060, -85),
                new Section(new Point3[]{
                        new Point3(24576, 1216, 544), new Point3(24576, 832, 544), new Point3(24832, 1216, 464), new Point3(24832, 832, 464),
                        new Point3(25088, 1216, 400), new Point3(25088, 832, 400), new Point3(25344, 1216, 352), new Point3(25344, 832, 352),
                        new Point3(25600, 1216, 320), new Point3(25600, 832, 320), new Point3(25856, 1216, 296), new Point3(25856, 832, 296),
                        new Point3(26112, 1216, 280), new Point3(26112, 832, 280), new Point3(26368, 1216, 272), new Point3(26368, 832, 272),
                        new Point3(26624, 1216, 272), new Point3(26624, 832, 272)
                }, 0x602020, 0xa0a080, -76),
                new Section(new Point3[]{
                        new Point3(26624, 1216, 272), new Point3(26624, 832, 272), new Point3(26880, 1216, 256), new Point3(26880, 832, 288),
                        new Point3(27136, 1216, 240), new Point3(27136, 832, 304), new Point3(27392, 1216, 224), new Point3(27392, 832, 320),
                        new Point3(27648, 1216, 208), new Point3(27648, 832, 336), new Point3(27904, 1216, 192), new Point3(27904, 832, 352),
                        new Point3(28160, 1216, 176), new Point3(28160, 832, 368), new Point3(28416, 1216, 160), new Point3(28416, 832, 384),
                        new Point3(28672, 1216, 144), new Point3(28672, 832, 400)
                }, 0xe0e0e0, 0x808060, -68),
                new Section(new Point3[]{
                        new Point3(28672, 1216, 144), new Point3(28672, 832, 400), new Point3(28923, 1227, 128), new Point3(28956, 845, 416),
                        new Point3(29172, 1260, 120), new Point3(29238, 882, 424), new Point3(29417, 1315, 120), new Point3(29516, 944, 424),
                        new Point3(29657, 1390, 120), new Point3(29788, 1029, 424), new Point3(29889, 1486, 120), new Point3(30051, 1138, 424),
                        new Point3(30112, 1602, 120), new Point3(30304, 1270, 424), new Point3(30323, 1737, 120), new Point3(30544, 1423, 424),
                        new Point3(30523, 1890, 120), new Point3(30770, 1596, 424), new Point3(30709, 2060, 120), new Point3(30980, 1789, 424)
                }, 0x602020, 0xa0a080, -68),
                new Section(new Point3[]{
                        new Point3(30709, 2060, 120), new Point3(30980, 1789, 424), new Point3(30879, 2245, 120), new Point3(31173, 1998, 424),
                        new Point3(31032, 2445, 120), new Point3(31346, 2224, 424), new Point3(31167, 2656, 120), new Point3(31499, 2464, 424),
                        new Point3(31283, 2879, 120), new Point3(31631, 2717, 424), new Point3(31379, 3111, 120), new Point3(31740, 2980, 424),
                        new Point3(31454, 3351, 120), new Point3(31825, 3252, 424), new Point3(31509, 3596, 120), new Point3(31887, 3530, 424),
                        new Point3(31542, 3845, 128), new Point3(31924, 3812, 416), new Point3(31552, 4096, 144), new Point3(31936, 4096, 400)
                }, 0xe0e0e0, 0x808060, -68),
                new Section(new Point3[]{
                        new Point3(31552, 4096, 144), new Point3(31936, 4096, 400), new Point3(31552, 4352, 160), new Point3(31936, 4352, 384),
                        new Point3(31552, 4608, 176), new Point3(31936, 4608, 368), new Point3(31552, 4864, 192), new Point3(31936, 4864, 352),
                        new Point3(31552, 5120, 208), new Point3(31936, 5120, 336), new Point3(31552, 5376, 224), new Point3(31936, 5376, 320),
                        new Point3(31552, 5632, 240), new Point3(31936, 5632, 304), new Point3(31552, 5888, 256), new Point3(31936, 5888, 288),
                        new Point3(31552, 6144, 272), new Point3(31936, 6144, 272)
                }, 0x602020, 0xa0a080, -60),
                new Section(new Point3[]{
                        new Point3(31552, 6144, 272), new Point3(31936, 6144, 272), new Point3(31552, 6400, 272), new Point3(31936, 6400, 272),
                        new Point3(31552, 6656, 272), new Point3(31936, 6656, 272), new Point3(31552, 6912, 272), new Point3(31936, 6912, 272),
                        new Point3(31552, 7168, 272), new Point3(31936, 7168, 272), new Point3(31552, 7424, 272), new Point3(31936, 7424, 272),
                        new Point3(31552, 7680, 272), new Point3(31936, 7680, 272), new Point3(31552, 7936, 272), new Point3(31936, 7936, 272),
                        new Point3(31552, 8192, 272), new Point3(31936, 8192, 272)
                }, 0xe0e0e0, 0x808060, 88),
                new Section(new Point3[]{
                        new Point3(31552, 8192, 272), new Point3(31936, 8192, 272), new Point3(31552, 8448, 272), new Point3(31936, 8448, 272),
                        new Point3(31552, 8704, 272), new Point3(31936, 8704, 272), new Point3(31552, 8960, 272), new Point3(31936, 8960, 272),
                        new Point3(31552, 9216, 272), new Point3(31936, 9216, 272), new Point3(31552, 9472, 272), new Point3(31936, 9472, 272),
                        new Point3(31552, 9728, 272), new Point3(31936, 9728, 272), new Point3(31552, 9984, 272), new Point3(31936, 9984, 272),
                        new Point3(31552, 10240, 272), new Point3(31936, 10240, 272)
                }, 0x602020, 0xa0a080, 80),
                new Section(new Point3[]{
                        new Point3(31552, 10240, 272), new Point3(31936, 10240, 272), new Point3(31552, 10496, 280), new Point3(31936, 10496, 280),
                        new Point3(31552, 10752, 296), new Point3(31936, 10752, 296), new Point3(31552, 11008, 320), new Point3(31936, 11008, 320),
                        new Point3(31552, 11264, 352), new Point3(31936, 11264, 352), new Point3(31552, 11520, 392), new Point3(31936, 11520, 392),
                        new Point3(31552, 11776, 448), new Point3(31936, 11776, 448), new Point3(31552, 12032, 504), new Point3(31936, 12032, 504),
                        new Point3(31552, 12288, 560), new Point3(31936, 12288, 560)
                }, 0xe0e0e0, 0x808060, 71),
                new Section(new Point3[]{
                        new Point3(31552, 12288, 560), new Point3(31936, 12288, 560), new Point3(31552, 12544, 608), new Point3(31936, 12544, 608),
                        new Point3(31552, 12800, 656), new Point3(31936, 12800, 656), new Point3(31552, 13056, 704), new Point3(31936, 13056, 704),
                        new Point3(31552, 13312, 728), new Point3(31936, 13312, 728), new Point3(31552, 13568, 736), new Point3(31936, 13568, 736),
                        new Point3(31552, 13824, 744), new Point3(31936, 13824, 744), new Point3(31552, 14080, 744), new Point3(31936, 14080, 744),
                        new Point3(31552, 14336, 744), new Point3(31936, 14336, 744)
                }, 0x602020, 0xa0a080, -80),
                new Section(new Point3[]{
                        new Point3(31552, 14336, 744), new Point3(31936, 14336, 744), new Point3(31552, 14592, 744), new Point3(31936, 14592, 744),
                        new Point3(31552, 14848, 752), new Point3(31936, 14848, 752), new Point3(31552, 15104, 768), new Point3(31936, 15104, 768),
                        new Point3(31552, 15360, 792), new Point3(31936, 15360, 792), new Point3(31552, 15616, 824), new Point3(31936, 15616, 824),
                        new Point3(31552, 15872, 864), new Point3(31936, 15872, 864), new Point3(31552, 16128, 912), new Point3(31936, 16128, 912),
                        new Point3(31552, 16384, 968), new Point3(31936, 16384, 968)
                }, 0xe0e0e0, 0x808060, -80),
                new Section(new Point3[]{
                        new Point3(31552, 16384, 968), new Point3(31936, 16384, 968), new Point3(31552, 16640, 1032), new Point3(31936, 16640, 1032),
                        new Point3(31552, 16896, 1088), new Point3(31936, 16896, 1088), new Point3(31552, 17152, 1136), new Point3(31936, 17152, 1136),
                        new Point3(31552, 17408, 1176), new Point3(31936, 17408, 1176), new Point3(31552, 17664, 1208), new Point3(31936, 17664, 1208),
                        new Point3(31552, 17920, 1232), new Point3(31936, 17920, 1232), new Point3(31552, 18176, 1248), new Point3(31936, 18176, 1248),
                        new Point3(31552, 18432, 1264), new Point3(31936, 18432, 1264)
                }, 0x602020, 0xa0a080, -80),
                new Section(new Point3[]{
                        new Point3(31552, 18432, 1264), new Point3(31936, 18432, 1264), new Point3(31552, 18688, 1272), new Point3(31936, 18688, 1272),
                        new Point3(31552, 18944, 1272), new Point3(31936, 18944, 1272), new Point3(31552, 19200, 1264), new Point3(31936, 19200, 1264),
                        new Point3(31552, 19456, 1256), new Point3(31936, 19456, 1256), new Point3(31552, 19712, 1240), new Point3(31936, 19712, 1240),
                        new Point3(31552, 19968, 1208), new Point3(31936, 19968, 1208), new Point3(31552, 20224, 1168), new Point3(31936, 20224, 1168),
                        new Point3(31552, 20480, 1120), new Point3(31936, 20480, 1120)
                }, 0xe0e0e0, 0x808060, -102),
                new Section(new Point3[]{
                        new Point3(31552, 20480, 1120), new Point3(31936, 20480, 1120), new Point3(31552, 20736, 1072), new Point3(31936, 20736, 1072),
                        new Point3(31552, 20992, 1024), new Point3(31936, 20992, 1024), new Point3(31552, 21248, 976), new Point3(31936, 21248, 976),
                        new Point3(31552, 21504, 928), new Point3(31936, 21504, 928), new Point3(31552, 21760, 880), new Point3(31936, 21760, 880),
                        new Point3(31552, 22016, 832), new Point3(31936, 22016, 832), new Point3(31552, 22272, 784), new Point3(31936, 22272, 784),
                        new Point3(31552, 22528, 736), new Point3(31936, 22528, 736)
                }, 0x602020, 0xa0a080, -93),
                new Section(new Point3[]{
                        new Point3(31552, 22528, 736), new Point3(31936, 22528, 736), new Point3(31552, 22784, 688), new Point3(31936, 22784, 688),
                        new Point3(31552, 23040, 640), new Point3(31936, 23040, 640), new Point3(31552, 23296, 592), new Point3(31936, 23296, 592),
                        new Point3(31552, 23552, 544), new Point3(31936, 23552, 544), new Point3(31552, 23808, 496), new Point3(31936, 23808, 496),
                        new Point3(31552, 24064, 448), new Point3(31936, 24064, 448), new Point3(31552, 24320, 400), new Point3(31936, 24320, 400),
                        new Point3(31552, 24576, 352), new Point3(31936, 24576, 352)
                }, 0xe0e0e0, 0x808060, -85),
                new Section(new Point3[]{
                        new Point3(31552, 24576, 352), new Point3(31936, 24576, 352), new Point3(31552, 24832, 320), new Point3(31936, 24832, 320),
                        new Point3(31552, 25088, 296), new Point3(31936, 25088, 296), new Point3(31552, 25344, 280), new Point3(31936, 25344, 280),
                        new Point3(31552, 25600, 272), new Point3(31936, 25600, 272), new Point3(31552, 25856, 272), new Point3(31936, 25856, 272),
                        new Point3(31552, 26112, 272), new Point3(31936, 26112, 272), new Point3(31552, 26368, 272), new Point3(31936, 26368, 272),
                        new Point3(31552, 26624, 272), new Point3(31936, 26624, 272)
                }, 0x602020, 0xa0a080, -76),
                new Section(new Point3[]{
                        new Point3(31552, 26624, 272), new Point3(31936, 26624, 272), new Point3(31552, 26880, 256), new Point3(31936, 26880, 288),
                        new Point3(31552, 27136, 240), new Point3(31936, 27136, 304), new Point3(31552, 27392, 224), new Point3(31936, 27392, 320),
                        new Point3(31552, 27648, 208), new Point3(31936, 27648, 336), new Point3(31552, 27904, 192), new Point3(31936, 27904, 352),
                        new Point3(31552, 28160, 176), new Point3(31936, 28160, 368), new Point3(31552, 28416, 160), new Point3(31936, 28416, 384),
                        new Point3(31552, 28672, 144), new Point3(31936, 28672, 400)
                }, 0xe0e0e0, 0x808060, -68),
                new Section(new Point3[]{
                        new Point3(31552, 28672, 144), new Point3(31936, 28672, 400), new Point3(31541, 28923, 128), new Point3(31923, 28956, 416),
                        new Point3(31508, 29172, 120), new Point3(31886, 29238, 424), new Point3(31453, 29417, 120), new Point3(31824, 29516, 424),
                        new Point3(31378, 29657, 120), new Point3(31739, 29788, 424), new Point3(31282, 29889, 120), new Point3(31630, 30051, 424),
                        new Point3(31166, 30112, 120), new Point3(31498, 30304, 424), new Point3(31031, 30323, 120), new Point3(31345, 30544, 424),
                        new Point3(30878, 30523, 120), new Point3(31172, 30770, 424), new Point3(30708, 30709, 120), new Point3(30979, 30980, 424)
                }, 0x602020, 0xa0a080, -68),
                new Section(new Point3[]{
                        new Point3(30708, 30709, 120), new Point3(30979, 30980, 424), new Point3(30523, 30879, 120), new Point3(30770, 31173, 424),
                        new Point3(30323, 31032, 120), new Point3(30544, 31346, 424), new Point3(30112, 31167, 120), new Point3(30304, 31499, 424),
                        new Point3(29889, 31283, 120), new Point3(30051, 31631, 424), new Point3(29657, 31379, 120), new Point3(29788, 31740, 424),
                        new Point3(29417, 31454, 120), new Point3(29516, 31825, 424), new Point3(29172, 31509, 120), new Point3(29238, 31887, 424),
                        new Point3(28923, 31542, 128), new Point3(28956, 31924, 416), new Point3(28672, 31552, 144), new Point3(28672, 31936, 400)
                }, 0xe0e0e0, 0x808060, -68),
                new Section(new Point3[]{
                        new Point3(28672, 31552, 144), new Point3(28672, 31936, 400), new Point3(28416, 31552, 160), new Point3(28416, 31936, 384),
                        new Point3(28160, 31552, 176), new Point3(28160, 31936, 368), new Point3(27904, 31552, 192), new Point3(27904, 31936, 352),
                        new Point3(27648, 31552, 208), new Point3(27648, 31936, 336), new Point3(27392, 31552, 224), new Point3(27392, 31936, 320),
                        new Point3(27136, 31552, 240), new Point3(27136, 31936, 304), new Point3(26880, 31552, 256), new Point3(26880, 31936, 288),
                        new Point3(26624, 31552, 272), new Point3(26624, 31936, 272)
                }, 0x602020, 0xa0a080, -105),
                new Section(new Point3[]{
                        new Point3(26624, 31552, 272), new Point3(26624, 31936, 272), new Point3(26368, 31552, 272), new Point3(26368, 31936, 272),
                        new Point3(26112, 31552, 272), new Point3(26112, 31936, 272), new Point3(25856, 31552, 272), new Point3(25856, 31936, 272),
                        new Point3(25600, 31552, 272), new Point3(25600, 31936, 272), new Point3(25344, 31552, 272), new Point3(25344, 31936, 272),
                        new Point3(25088, 31552, 272), new Point3(25088, 31936, 272), new Point3(24832, 31552, 272), new Point3(24832, 31936, 272),
                        new Point3(24576, 31552, 272), new Point3(24576, 31936, 272)
                }, 0xe0e0e0, 0x808060, -105),
                new Section(new Point3[]{
                        new Point3(24576, 31552, 272), new Point3(24576, 31936, 272), new Point3(24320, 31552, 272), new Point3(24320, 31936, 272),
                        new Point3(24064, 31552, 272), new Point3(24064, 31936, 272), new Point3(23808, 31552, 272), new Point3(23808, 31936, 272),
                        new Point3(23552, 31552, 272), new Point3(23552, 31936, 272), new Point3(23296, 31552, 272), new Point3(23296, 31936, 272),
                        new Point3(23040, 31552, 272), new Point3(23040, 31936, 272), new Point3(22784, 31552, 272), new Point3(22784, 31936, 272),
                        new Point3(22528, 31552, 272), new Point3(22528, 31936, 272)
                }, 0x602020, 0xa0a080, -105),
                new Section(new Point3[]{
                        new Point3(22528, 31552, 272), new Point3(22528, 31936, 272), new Point3(22272, 31552, 272), new Point3(22272, 31936, 272),
                        new Point3(22016, 31552, 272), new Point3(22016, 31936, 272), new Point3(21760, 31552, 272), new Point3(21760, 31936, 272),
                        new Point3(21504, 31552, 272), new Point3(21504, 31936, 272), new Point3(21248, 31552, 272), new Point3(21248, 31936, 272),
                        new Point3(20992, 31552, 272), new Point3(20992, 31936, 272), new Point3(20736, 31552, 272), new Point3(20736, 31936, 272),
                        new Point3(20480, 31552, 272), new Point3(20480, 31936, 272)
                }, 0xe0e0e0, 0x808060, -105),
                new Section(new Point3[]{
                        new Point3(20480, 31552, 272), new Point3(20480, 31936, 272), new Point3(20224, 31552, 272), new Point3(20224, 31936, 272),
                        new Point3(19968, 31552, 272), new Point3(19968, 31936, 272), new Point3(19712, 31552, 272), new Point3(19712, 31936, 272),
                        new Point3(19456, 31552, 272), new Point3(19456, 31936, 272), new Point3(19200, 31552, 272), new Point3(19200, 31936, 272),
                        new Point3(18944, 31552, 272), new Point3(18944, 31936, 272), new Point3(18688, 31552, 272), new Point3(18688, 31936, 272),
                        new Point3(18432, 31552, 272), new Point3(18432, 31936, 272)
                }, 0x602020, 0xa0a080, -105),
                new Section(new Point3[]{
                        new Point3(18432, 31552, 272), new Point3(18432, 31936, 272), new Point3(18176, 31552, 272), new Point3(18176, 31936, 272),
                        new Point3(17920, 31552, 272), new Point3(17920, 31936, 272), new Point3(17664, 31552, 272), new Point3(17664, 31936, 272),
                        new Point3(17408, 31552, 272), new Point3(17408, 31936, 272), new Point3(17152, 31552, 272), new Point3(17152, 31936, 272),
                        new Point3(16896, 31552, 272), new Point3(16896, 31936, 272), new Point3(16640, 31552, 272), new Point3(16640, 31936, 272),
                        new Point3(16384, 31552, 272), new Point3(16384, 31936, 272)
                }, 0xe0e0e0, 0x808060, -65),
                new Section(new Point3[]{
                        new Point3(16384, 31552, 272), new Point3(16384, 31936, 272), new Point3(16128, 31552, 272), new Point3(16128, 31936, 272),
                        new Point3(15872, 31552, 272), new Point3(15872, 31936, 272), new Point3(15616, 31552, 272), new Point3(15616, 31936, 272),
                        new Point3(15360, 31552, 272), new Point3(15360, 31936, 272), new Point3(15104, 31552, 272), new Point3(15104, 31936, 272),
                        new Point3(14848, 31552, 272), new Point3(14848, 31936, 272), new Point3(14592, 31552, 272), new Point3(14592, 31936, 272),
                        new Point3(14336, 31552, 272), new Point3(14336, 31936, 272)
                }, 0x602020, 0xa0a080, -55),
                new Section(new Point3[]{
                        new Point3(14336, 31552, 272), new Point3(14336, 31936, 272), new Point3(14080, 31552, 256), new Point3(14080, 31936, 288),
                        new Point3(13824, 31552, 240), new Point3(13824, 31936, 304), new Point3(13568, 31552, 224), new Point3(13568, 31936, 320),
                        new Point3(13312, 31552, 208), new Point3(13312, 31936, 336), new Point3(13056, 31552, 192), new Point3(13056, 31936, 352),
                        new Point3(12800, 31552, 176), new Point3(12800, 31936, 368), new Point3(12544, 31552, 160), new Point3(12544, 31936, 384),
                        new Point3(12288, 31551, 144), new Point3(12288, 31935, 400)
                }, 0xe0e0e0, 0x808060, -50),
                new Section(new Point3[]{
                        new Point3(12288, 31551, 144), new Point3(12288, 31935, 400), new Point3(12065, 31541, 128), new Point3(12027, 31923, 416),
                        new Point3(11844, 31508, 120), new Point3(11769, 31884, 424), new Point3(11627, 31453, 120), new Point3(11515, 31821, 424),
                        new Point3(11416, 31378, 120), new Point3(11269, 31733, 424), new Point3(11214, 31282, 120), new Point3(11033, 31621, 424),
                        new Point3(11022, 31167, 120), new Point3(10808, 31487, 424), new Point3(10842, 31034, 120), new Point3(10598, 31331, 424),
                        new Point3(10675, 30884, 120), new Point3(10404, 31155, 424)
                }, 0x602020, 0xa0a080, -55),
                new Section(new Point3[]{
                        new Point3(10675, 30884, 120), new Point3(10404, 31155, 424), new Point3(10495, 30703, 120), new Point3(10223, 30975, 424),
                        new Point3(10314, 30522, 120), new Point3(10042, 30794, 424), new Point3(10133, 30342, 120), new Point3(9862, 30613, 424),
                        new Point3(9953, 30161, 120), new Point3(9681, 30433, 424), new Point3(9772, 29981, 120), new Point3(9501, 30252, 424),
                        new Point3(9591, 29800, 120), new Point3(9320, 30071, 424), new Point3(9411, 29619, 120), new Point3(9139, 29891, 424),
                        new Point3(9230, 29439, 120), new Point3(8959, 29710, 424), new Point3(9050, 29258, 120), new Point3(8778, 29530, 424),
                        new Point3(8869, 29078, 120), new Point3(8598, 29349, 424), new Point3(8688, 28897, 120), new Point3(8417, 29168, 424),
                        new Point3(8508, 28716, 120), new Point3(8236, 28988, 424), new Point3(8328, 28537, 120), new Point3(8057, 28808, 424)
                }, 0xe0e0e0, 0x808060, -70),
                new Section(new Point3[]{
                        new Point3(8328, 28537, 120), new Point3(8057, 28808, 424), new Point3(8142, 28351, 120), new Point3(7871, 28622, 424),
                        new Point3(7956, 28164, 120), new Point3(7684, 28436, 424), new Point3(7770, 27978, 120), new Point3(7498, 28250, 424),
                        new Point3(7584, 27792, 120), new Point3(7312, 28064, 424), new Point3(7397, 27606, 120), new Point3(7126, 27877, 424),
                        new Point3(7211, 27420, 120), new Point3(6940, 27691, 424), new Point3(7025, 27233, 120), new Point3(6753, 27505, 424),
                        new Point3(6839, 27047, 120), new Point3(6567, 27319, 424), new Point3(6653, 26861, 120), new Point3(6381, 27133, 424),
                        new Point3(6466, 26675, 120), new Point3(6195, 26946, 424), new Point3(6280, 26489, 120), new Point3(6009, 26760, 424)
                }, 0x602020, 0xa0a080, -73),
                new Section(new Point3[]{
                        new Point3(6280, 26489, 120), new Point3(6009, 26760, 424), new Point3(6094, 26303, 120), new Point3(5823, 26574, 424),
                        new Point3(5908, 26116, 120), new Point3(5636, 26388, 424), new Point3(5722, 25930, 120), new Point3(5450, 26202, 424),
                        new Point3(5536, 25744, 120), new Point3(5264, 26016, 424), new Point3(5349, 25558, 120), new Point3(5078, 25829, 424),
                        new Point3(5163, 25372, 120), new Point3(4892, 25643, 424), new Point3(4977, 25185, 120), new Point3(4705, 25457, 424),
                        new Point3(4791, 24999, 120), new Point3(4519, 25271, 424), new Point3(4605, 24813, 120), new Point3(4333, 25085, 424),
                        new Point3(4418, 24627, 120), new Point3(4147, 24898, 424), new Point3(4232, 24441, 120), new Point3(3961, 24712, 424)
                }, 0xe0e0e0, 0x808060, -76),
                new Section(new Point3[]{
                        new Point3(4232, 24441, 120), new Point3(3961, 24712, 424), new Point3(4052, 24260, 120), new Point3(3780, 24532, 424),
                        new Point3(3871, 24080, 120), new Point3(3600, 24351, 424), new Point3(3690, 23899, 120), new Point3(3419, 24170, 424),
                        new Point3(3510, 23718, 120), new Point3(3238, 23990, 424), new Point3(3329, 23538, 120), new Point3(3058, 23809, 424),
                        new Point3(3149, 23357, 120), new Point3(2877, 23629, 424), new Point3(2968, 23177, 120), new Point3(2697, 23448, 424),
                        new Point3(2787, 22996, 120), new Point3(2516, 23267, 424), new Point3(2607, 22815, 120), new Point3(2335, 23087, 424),
                        new Point3(2426, 22635, 120), new Point3(2155, 22906, 424), new Point3(2246, 22454, 120), new Point3(1974, 22726, 424),
                        new Point3(2065, 22273, 120), new Point3(1793, 22545, 424), new Point3(1883, 22092, 120), new Point3(1612, 22363, 424)
                }, 0x602020, 0xa0a080, -68),
                new Section(new Point3[]{
                        new Point3(1883, 22092, 120), new Point3(1612, 22363, 424), new Point3(1733, 21926, 120), new Point3(1436, 22170, 424),
                        new Point3(1600, 21746, 120), new Point3(1280, 21960, 424), new Point3(1485, 21554, 120), new Point3(1146, 21735, 424),
                        new Point3(1389, 21352, 120), new Point3(1034, 21499, 424), new Point3(1314, 21141, 120), new Point3(946, 21253, 424),
                        new Point3(1259, 20924, 120), new Point3(883, 20999, 424), new Point3(1226, 20703, 128), new Point3(844, 20741, 416),
                        new Point3(1216, 20480, 144), new Point3(832, 20480, 400)
                }, 0xe0e0e0, 0x808060, -55),
                new Section(new Point3[]{
                        new Point3(1216, 20480, 144), new Point3(832, 20480, 400), new Point3(1216, 20224, 160), new Point3(832, 20224, 384),
                        new Point3(1216, 19968, 176), new Point3(832, 19968, 368), new Point3(1216, 19712, 192), new Point3(832, 19712, 352),
                        new Point3(1216, 19456, 208), new Point3(832, 19456, 336), new Point3(1216, 19200, 224), new Point3(832, 19200, 320),
                        new Point3(1216, 18944, 240), new Point3(832, 18944, 304), new Point3(1216, 18688, 256), new Point3(832, 18688, 288),
                        new Point3(1216, 18432, 272), new Point3(832, 18432, 272)
                }, 0x602020, 0xa0a080, -68),
                new Section(new Point3[]{
                        new Point3(1216, 18432, 272), new Point3(832, 18432, 272), new Point3(1216, 18176, 272), new Point3(832, 18176, 272),
                        new Point3(1216, 17920, 272), new Point3(832, 17920, 272), new Point3(1216, 17664, 272), new Point3(832, 17664, 272),
                        new Point3(1216, 17408, 272), new Point3(832, 17408, 272), new Point3(1216, 17152, 272), new Point3(832, 17152, 272),
                        new Point3(1216, 16896, 272), new Point3(832, 16896, 272), new Point3(1216, 16640, 272), new Point3(832, 16640, 272),
                        new Point3(1216, 16384, 272), new Point3(832, 16384, 272)
                }, 0xe0e0e0, 0x808060, -102),
                new Section(new Point3[]{
                        new Point3(1216, 16384, 272), new Point3(832, 16384, 272), new Point3(1216, 16128, 272), new Point3(832, 16128, 272),
                        new Point3(1216, 15872, 272), new Point3(832, 15872, 272), new Point3(1216, 15616, 272), new Point3(832, 15616, 272),
                        new Point3(1216, 15360, 272), new Point3(832, 15360, 272), new Point3(1216, 15104, 272), new Point3(832, 15104, 272),
                        new Point3(1216, 14848, 272), new Point3(832, 14848, 272), new Point3(1216, 14592, 272), new Point3(832, 14592, 272),
                        new Point3(1216, 14336, 272), new Point3(832, 14336, 272)
                }, 0x602020, 0xa0a080, -102)
        };
        // This runs only after segments holds the new array, so anything it does to the sections
        // applies to these freshly built points rather than to points left over from an earlier
        // call. The literals above are the values before it runs.
        scaleAll();
    }
}
