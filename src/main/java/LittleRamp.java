/**
 * Builds one fixed track layout as data. The constructor sets the title, a scenery value and a
 * boost of 50, and update fills a new 44-slot segments array with Section objects before calling
 * scaleAll. Each Section gets an array of Point3 pairs, two hex values that alternate between even
 * and odd indices, and a negative integer. Each section begins on the pair its predecessor ends
 * with, and segments[43] ends on the pair segments[0] begins with, so the sections close into a
 * loop. In the first two coordinates the plan is straights, two 45-degree bends and three quarter
 * turns of radius 3264 and 2880; the third coordinate carries slopes, tilts between the two points
 * of a pair, and single-step jumps.
 */
public final class LittleRamp extends Track {

    /**
     * This constructor does not assign segments or the opponent fields; only update assigns those,
     * so the sections exist only once update has run.
     */
    public LittleRamp() {
        // toCharArray returns a new array, so later writes to title do not reach the string
        // literal.
        title = "Little Ramp".toCharArray();
        // scenery and boost are set here and nowhere in update, so repeated update calls leave
        // them unchanged.
        scenery = Scenery.hills;
        boost = 50;
    }

    /**
     * Rebuilds the whole layout on each call. It writes the two opponent values, allocates a new
     * 44-slot array, fills every slot in index order from literal coordinates, then calls
     * scaleAll. The array and every Point3 are created anew, so a second call replaces the earlier
     * array instead of editing it. Any reference to the old array held elsewhere keeps the old
     * sections, and a repeated call starts again from the same literals.
     */
    @Override
    public final void update() {
        // Both opponent values are plain constants, opponentSpeed 53 with a range of 5, reassigned
        // on every call before any section is built.
        opponentSpeedRange = 5;
        opponentSpeed = 53;
        // The length has to equal the highest index assigned below plus one. Slots 0 through 43
        // are each assigned exactly once, so none is null when scaleAll runs, and adding a section
        // means growing this length as well.
        segments = new Section[44];
        // Points come as consecutive pairs. Here the first point of each pair sits at 832 and the
        // second at 1216 in the second coordinate, so the two are 384 apart. Each step moves -256
        // in the first coordinate, from 22528 down to 20480, with the third coordinate flat at
        // 192. Even-indexed sections pass 0xE0E0E0 and 0x808060, and odd-indexed ones pass
        // 0x602020 and 0xA0A080. Since 44 is even, the alternation also holds across the wrap from
        // 43 back to 0.
        segments[0] = new Section(new Point3[] {
            new Point3(22528, 832, 192), new Point3(22528, 1216, 192),
            new Point3(22272, 832, 192), new Point3(22272, 1216, 192),
            new Point3(22016, 832, 192), new Point3(22016, 1216, 192),
            new Point3(21760, 832, 192), new Point3(21760, 1216, 192),
            new Point3(21504, 832, 192), new Point3(21504, 1216, 192),
            new Point3(21248, 832, 192), new Point3(21248, 1216, 192),
            new Point3(20992, 832, 192), new Point3(20992, 1216, 192),
            new Point3(20736, 832, 192), new Point3(20736, 1216, 192),
            new Point3(20480, 832, 192), new Point3(20480, 1216, 192)
        }, 0xE0E0E0, 0x808060, -105);
        // The first pair repeats the last pair of segments[0]. Every section starts on its
        // predecessor's final pair, so a boundary pair edited in one section must be edited
        // identically in the other, or the two pieces no longer meet.
        segments[1] = new Section(new Point3[] {
            new Point3(20480, 832, 192), new Point3(20480, 1216, 192),
            new Point3(20224, 832, 192), new Point3(20224, 1216, 192),
            new Point3(19968, 832, 192), new Point3(19968, 1216, 192),
            new Point3(19712, 832, 192), new Point3(19712, 1216, 192),
            new Point3(19456, 832, 192), new Point3(19456, 1216, 192),
            new Point3(19200, 832, 192), new Point3(19200, 1216, 192),
            new Point3(18944, 832, 192), new Point3(18944, 1216, 192),
            new Point3(18688, 832, 192), new Point3(18688, 1216, 192),
            new Point3(18432, 832, 192), new Point3(18432, 1216, 192)
        }, 0x602020, 0xA0A080, -105);
        // Segments 0 through 7 form one straight at third coordinate 192. There are eight sections
        // of eight 256-unit steps each, so 8 × 2048 = 16384 units, from 22528 down to 6144.
        segments[2] = new Section(new Point3[] {
            new Point3(18432, 832, 192), new Point3(18432, 1216, 192),
            new Point3(18176, 832, 192), new Point3(18176, 1216, 192),
            new Point3(17920, 832, 192), new Point3(17920, 1216, 192),
            new Point3(17664, 832, 192), new Point3(17664, 1216, 192),
            new Point3(17408, 832, 192), new Point3(17408, 1216, 192),
            new Point3(17152, 832, 192), new Point3(17152, 1216, 192),
            new Point3(16896, 832, 192), new Point3(16896, 1216, 192),
            new Point3(16640, 832, 192), new Point3(16640, 1216, 192),
            new Point3(16384, 832, 192), new Point3(16384, 1216, 192)
        }, 0xE0E0E0, 0x808060, -105);
        // The last argument is -105 for segments 0 through 3. It then shrinks in magnitude by 8 or
        // 9 per section (-96, -88, -79, -70) until it reaches -62 at segment 8, the first section
        // whose pairs tilt.
        segments[3] = new Section(new Point3[] {
            new Point3(16384, 832, 192), new Point3(16384, 1216, 192),
            new Point3(16128, 832, 192), new Point3(16128, 1216, 192),
            new Point3(15872, 832, 192), new Point3(15872, 1216, 192),
            new Point3(15616, 832, 192), new Point3(15616, 1216, 192),
            new Point3(15360, 832, 192), new Point3(15360, 1216, 192),
            new Point3(15104, 832, 192), new Point3(15104, 1216, 192),
            new Point3(14848, 832, 192), new Point3(14848, 1216, 192),
            new Point3(14592, 832, 192), new Point3(14592, 1216, 192),
            new Point3(14336, 832, 192), new Point3(14336, 1216, 192)
        }, 0x602020, 0xA0A080, -105);
        // Same straight and spacing as the sections before it; only the last argument changes, to
        // -96.
        segments[4] = new Section(new Point3[] {
            new Point3(14336, 832, 192), new Point3(14336, 1216, 192),
            new Point3(14080, 832, 192), new Point3(14080, 1216, 192),
            new Point3(13824, 832, 192), new Point3(13824, 1216, 192),
            new Point3(13568, 832, 192), new Point3(13568, 1216, 192),
            new Point3(13312, 832, 192), new Point3(13312, 1216, 192),
            new Point3(13056, 832, 192), new Point3(13056, 1216, 192),
            new Point3(12800, 832, 192), new Point3(12800, 1216, 192),
            new Point3(12544, 832, 192), new Point3(12544, 1216, 192),
            new Point3(12288, 832, 192), new Point3(12288, 1216, 192)
        }, 0xE0E0E0, 0x808060, -96);
        // Still level at 192 with the pair 384 apart; the last argument is -88 in this approach
        // sequence.
        segments[5] = new Section(new Point3[] {
            new Point3(12288, 832, 192), new Point3(12288, 1216, 192),
            new Point3(12032, 832, 192), new Point3(12032, 1216, 192),
            new Point3(11776, 832, 192), new Point3(11776, 1216, 192),
            new Point3(11520, 832, 192), new Point3(11520, 1216, 192),
            new Point3(11264, 832, 192), new Point3(11264, 1216, 192),
            new Point3(11008, 832, 192), new Point3(11008, 1216, 192),
            new Point3(10752, 832, 192), new Point3(10752, 1216, 192),
            new Point3(10496, 832, 192), new Point3(10496, 1216, 192),
            new Point3(10240, 832, 192), new Point3(10240, 1216, 192)
        }, 0x602020, 0xA0A080, -88);
        // The last argument is -79 here. The plan and third coordinate repeat the straight's
        // pattern unchanged.
        segments[6] = new Section(new Point3[] {
            new Point3(10240, 832, 192), new Point3(10240, 1216, 192),
            new Point3(9984, 832, 192), new Point3(9984, 1216, 192),
            new Point3(9728, 832, 192), new Point3(9728, 1216, 192),
            new Point3(9472, 832, 192), new Point3(9472, 1216, 192),
            new Point3(9216, 832, 192), new Point3(9216, 1216, 192),
            new Point3(8960, 832, 192), new Point3(8960, 1216, 192),
            new Point3(8704, 832, 192), new Point3(8704, 1216, 192),
            new Point3(8448, 832, 192), new Point3(8448, 1216, 192),
            new Point3(8192, 832, 192), new Point3(8192, 1216, 192)
        }, 0xE0E0E0, 0x808060, -79);
        // This is the last level section of the opening straight, ending at 6144 where the tilt of
        // segment 8 starts; its last argument is -70.
        segments[7] = new Section(new Point3[] {
            new Point3(8192, 832, 192), new Point3(8192, 1216, 192),
            new Point3(7936, 832, 192), new Point3(7936, 1216, 192),
            new Point3(7680, 832, 192), new Point3(7680, 1216, 192),
            new Point3(7424, 832, 192), new Point3(7424, 1216, 192),
            new Point3(7168, 832, 192), new Point3(7168, 1216, 192),
            new Point3(6912, 832, 192), new Point3(6912, 1216, 192),
            new Point3(6656, 832, 192), new Point3(6656, 1216, 192),
            new Point3(6400, 832, 192), new Point3(6400, 1216, 192),
            new Point3(6144, 832, 192), new Point3(6144, 1216, 192)
        }, 0x602020, 0xA0A080, -70);
        // The plan stays straight, but the third coordinates of each pair diverge. The first point
        // rises by 16 per step and the second falls by 16, from 192/192 to 320/64 after eight
        // steps. Their sum stays 384, so the midpoint of each pair stays at 192.
        segments[8] = new Section(new Point3[] {
            new Point3(6144, 832, 192), new Point3(6144, 1216, 192),
            new Point3(5888, 832, 208), new Point3(5888, 1216, 176),
            new Point3(5632, 832, 224), new Point3(5632, 1216, 160),
            new Point3(5376, 832, 240), new Point3(5376, 1216, 144),
            new Point3(5120, 832, 256), new Point3(5120, 1216, 128),
            new Point3(4864, 832, 272), new Point3(4864, 1216, 112),
            new Point3(4608, 832, 288), new Point3(4608, 1216, 96),
            new Point3(4352, 832, 304), new Point3(4352, 1216, 80),
            new Point3(4096, 832, 320), new Point3(4096, 1216, 64)
        }, 0xE0E0E0, 0x808060, -62);
        // These ten pairs trace an arc. The starting points (4096,832) and (4096,1216) lie 3264
        // and 2880 from (4096,4096), and each later pair keeps those distances within rounding;
        // for example, (3252,943) is about 3264 away. This section covers the first 45 degrees,
        // ending on the diagonal at (1789,1789)/(2060,2060). Meanwhile the tilt widens to 344/40
        // and holds there.
        segments[9] = new Section(new Point3[] {
            new Point3(4096, 832, 320), new Point3(4096, 1216, 64),
            new Point3(3812, 844, 336), new Point3(3845, 1226, 48),
            new Point3(3530, 881, 344), new Point3(3596, 1259, 40),
            new Point3(3252, 943, 344), new Point3(3351, 1314, 40),
            new Point3(2980, 1028, 344), new Point3(3111, 1389, 40),
            new Point3(2717, 1137, 344), new Point3(2879, 1485, 40),
            new Point3(2464, 1269, 344), new Point3(2656, 1601, 40),
            new Point3(2224, 1422, 344), new Point3(2445, 1736, 40),
            new Point3(1998, 1595, 344), new Point3(2245, 1889, 40),
            new Point3(1789, 1789, 344), new Point3(2060, 2060, 40)
        }, 0x602020, 0xA0A080, -62);
        // This section mirrors segment 9 across the diagonal and finishes the quarter turn about
        // (4096,4096). It ends at (832,4096)/(1216,4096), now advancing along the second
        // coordinate with the pair 384 apart in the first. The third coordinates hold at 344/40
        // throughout.
        segments[10] = new Section(new Point3[] {
            new Point3(1789, 1789, 344), new Point3(2060, 2060, 40),
            new Point3(1596, 1998, 344), new Point3(1890, 2245, 40),
            new Point3(1423, 2224, 344), new Point3(1737, 2445, 40),
            new Point3(1270, 2464, 344), new Point3(1602, 2656, 40),
            new Point3(1138, 2717, 344), new Point3(1486, 2879, 40),
            new Point3(1029, 2980, 344), new Point3(1390, 3111, 40),
            new Point3(944, 3252, 344), new Point3(1315, 3351, 40),
            new Point3(882, 3530, 344), new Point3(1260, 3596, 40),
            new Point3(845, 3812, 344), new Point3(1227, 3845, 40),
            new Point3(832, 4096, 344), new Point3(1216, 4096, 40)
        }, 0xE0E0E0, 0x808060, -62);
        // Unlike segments 9 and 10, this stretch does not keep a fixed distance from (4096,4096);
        // it bends the heading 45 degrees from the second axis toward the diagonal. In its last
        // two steps the tilt starts to unwind, to 336/48 and then 320/64.
        segments[11] = new Section(new Point3[] {
            new Point3(832, 4096, 344), new Point3(1216, 4096, 40),
            new Point3(844, 4357, 344), new Point3(1226, 4319, 40),
            new Point3(883, 4615, 344), new Point3(1259, 4540, 40),
            new Point3(946, 4869, 344), new Point3(1314, 4757, 40),
            new Point3(1034, 5115, 344), new Point3(1389, 4968, 40),
            new Point3(1146, 5351, 344), new Point3(1485, 5170, 40),
            new Point3(1280, 5576, 344), new Point3(1600, 5362, 40),
            new Point3(1436, 5786, 336), new Point3(1733, 5542, 48),
            new Point3(1613, 5980, 320), new Point3(1884, 5709, 64)
        }, 0x602020, 0xA0A080, -62);
        // Fourteen pairs; the run is now diagonal, with each step adding about 181 to both plan
        // coordinates. The plan offset between a pair's points is about (271,-271), still about
        // 384 long. The tilt unwinds 16 per step from 320/64 and reaches 192/192 at the ninth
        // pair, then stays level.
        segments[12] = new Section(new Point3[] {
            new Point3(1613, 5980, 320), new Point3(1884, 5709, 64),
            new Point3(1793, 6161, 304), new Point3(2065, 5889, 80),
            new Point3(1974, 6342, 288), new Point3(2246, 6070, 96),
            new Point3(2155, 6522, 272), new Point3(2426, 6251, 112),
            new Point3(2335, 6703, 256), new Point3(2607, 6431, 128),
            new Point3(2516, 6883, 240), new Point3(2787, 6612, 144),
            new Point3(2697, 7064, 224), new Point3(2968, 6793, 160),
            new Point3(2877, 7245, 208), new Point3(3149, 6973, 176),
            new Point3(3058, 7425, 192), new Point3(3329, 7154, 192),
            new Point3(3238, 7606, 192), new Point3(3510, 7334, 192),
            new Point3(3419, 7786, 192), new Point3(3690, 7515, 192),
            new Point3(3600, 7967, 192), new Point3(3871, 7696, 192),
            new Point3(3780, 8148, 192), new Point3(4052, 7876, 192),
            new Point3(3960, 8327, 192), new Point3(4231, 8056, 192)
        }, 0xE0E0E0, 0x808060, -103);
        // Twelve pairs, like each section through segment 22. Each step adds about 186 to both
        // plan coordinates while the third coordinate stays at 192, so segments 13 to 15 form a
        // level diagonal straight.
        segments[13] = new Section(new Point3[] {
            new Point3(3960, 8327, 192), new Point3(4231, 8056, 192),
            new Point3(4146, 8513, 192), new Point3(4417, 8242, 192),
            new Point3(4332, 8700, 192), new Point3(4604, 8428, 192),
            new Point3(4518, 8886, 192), new Point3(4790, 8614, 192),
            new Point3(4704, 9072, 192), new Point3(4976, 8800, 192),
            new Point3(4891, 9258, 192), new Point3(5162, 8987, 192),
            new Point3(5077, 9444, 192), new Point3(5348, 9173, 192),
            new Point3(5263, 9631, 192), new Point3(5535, 9359, 192),
            new Point3(5449, 9817, 192), new Point3(5721, 9545, 192),
            new Point3(5635, 10003, 192), new Point3(5907, 9731, 192),
            new Point3(5822, 10189, 192), new Point3(6093, 9918, 192),
            new Point3(6008, 10375, 192), new Point3(6279, 10104, 192)
        }, 0x602020, 0xA0A080, -95);
        // The last argument repeats the shrinking run of segments 4 to 8 one place earlier: -103
        // at segment 12, then -95, -86, -78, -69 and -60 at segment 17, the smallest magnitude in
        // the table.
        segments[14] = new Section(new Point3[] {
            new Point3(6008, 10375, 192), new Point3(6279, 10104, 192),
            new Point3(6194, 10561, 192), new Point3(6465, 10290, 192),
            new Point3(6380, 10748, 192), new Point3(6652, 10476, 192),
            new Point3(6566, 10934, 192), new Point3(6838, 10662, 192),
            new Point3(6752, 11120, 192), new Point3(7024, 10848, 192),
            new Point3(6939, 11306, 192), new Point3(7210, 11035, 192),
            new Point3(7125, 11492, 192), new Point3(7396, 11221, 192),
            new Point3(7311, 11679, 192), new Point3(7583, 11407, 192),
            new Point3(7497, 11865, 192), new Point3(7769, 11593, 192),
            new Point3(7683, 12051, 192), new Point3(7955, 11779, 192),
            new Point3(7870, 12237, 192), new Point3(8141, 11966, 192),
            new Point3(8056, 12423, 192), new Point3(8327, 12152, 192)
        }, 0xE0E0E0, 0x808060, -86);
        // This is the last level diagonal section before the climb, ending at
        // (10104,14471)/(10375,14200) with the third coordinate still 192.
        segments[15] = new Section(new Point3[] {
            new Point3(8056, 12423, 192), new Point3(8327, 12152, 192),
            new Point3(8242, 12609, 192), new Point3(8513, 12338, 192),
            new Point3(8428, 12796, 192), new Point3(8700, 12524, 192),
            new Point3(8614, 12982, 192), new Point3(8886, 12710, 192),
            new Point3(8800, 13168, 192), new Point3(9072, 12896, 192),
            new Point3(8987, 13354, 192), new Point3(9258, 13083, 192),
            new Point3(9173, 13540, 192), new Point3(9444, 13269, 192),
            new Point3(9359, 13727, 192), new Point3(9631, 13455, 192),
            new Point3(9545, 13913, 192), new Point3(9817, 13641, 192),
            new Point3(9731, 14099, 192), new Point3(10003, 13827, 192),
            new Point3(9918, 14285, 192), new Point3(10189, 14014, 192),
            new Point3(10104, 14471, 192), new Point3(10375, 14200, 192)
        }, 0x602020, 0xA0A080, -78);
        // The third coordinate rises with growing steps of 8, 16, 24 and 32, then a steady 40 per
        // step, from 192 to 552. Both points of a pair carry the same value, so the section slopes
        // along its length but is level across.
        segments[16] = new Section(new Point3[] {
            new Point3(10104, 14471, 192), new Point3(10375, 14200, 192),
            new Point3(10290, 14657, 200), new Point3(10561, 14386, 200),
            new Point3(10476, 14844, 216), new Point3(10748, 14572, 216),
            new Point3(10662, 15030, 240), new Point3(10934, 14758, 240),
            new Point3(10848, 15216, 272), new Point3(11120, 14944, 272),
            new Point3(11035, 15402, 312), new Point3(11306, 15131, 312),
            new Point3(11221, 15588, 352), new Point3(11492, 15317, 352),
            new Point3(11407, 15775, 392), new Point3(11679, 15503, 392),
            new Point3(11593, 15961, 432), new Point3(11865, 15689, 432),
            new Point3(11779, 16147, 472), new Point3(12051, 15875, 472),
            new Point3(11966, 16333, 512), new Point3(12237, 16062, 512),
            new Point3(12152, 16519, 552), new Point3(12423, 16248, 552)
        }, 0xE0E0E0, 0x808060, -69);
        // The climb continues at 40 per step and reaches 832 at the eighth pair. The next pair
        // drops straight to 192 with no intermediate points, so adjacent pairs differ by 640 in
        // the third coordinate; the rest of the section stays at 192.
        segments[17] = new Section(new Point3[] {
            new Point3(12152, 16519, 552), new Point3(12423, 16248, 552),
            new Point3(12338, 16705, 592), new Point3(12609, 16434, 592),
            new Point3(12524, 16892, 632), new Point3(12796, 16620, 632),
            new Point3(12710, 17078, 672), new Point3(12982, 16806, 672),
            new Point3(12896, 17264, 712), new Point3(13168, 16992, 712),
            new Point3(13083, 17450, 752), new Point3(13354, 17179, 752),
            new Point3(13269, 17636, 792), new Point3(13540, 17365, 792),
            new Point3(13455, 17823, 832), new Point3(13727, 17551, 832),
            new Point3(13641, 18009, 192), new Point3(13913, 17737, 192),
            new Point3(13827, 18195, 192), new Point3(14099, 17923, 192),
            new Point3(14014, 18381, 192), new Point3(14285, 18110, 192),
            new Point3(14200, 18567, 192), new Point3(14471, 18296, 192)
        }, 0x602020, 0xA0A080, -60);
        // Level at 192 for the whole section. The last argument returns to -105 and starts a new
        // shrinking run: -96, -88, -79, -70, then -62 at segment 23.
        segments[18] = new Section(new Point3[] {
            new Point3(14200, 18567, 192), new Point3(14471, 18296, 192),
            new Point3(14386, 18753, 192), new Point3(14657, 18482, 192),
            new Point3(14572, 18940, 192), new Point3(14844, 18668, 192),
            new Point3(14758, 19126, 192), new Point3(15030, 18854, 192),
            new Point3(14944, 19312, 192), new Point3(15216, 19040, 192),
            new Point3(15131, 19498, 192), new Point3(15402, 19227, 192),
            new Point3(15317, 19684, 192), new Point3(15588, 19413, 192),
            new Point3(15503, 19871, 192), new Point3(15775, 19599, 192),
            new Point3(15689, 20057, 192), new Point3(15961, 19785, 192),
            new Point3(15875, 20243, 192), new Point3(16147, 19971, 192),
            new Point3(16062, 20429, 192), new Point3(16333, 20158, 192),
            new Point3(16248, 20615, 192), new Point3(16519, 20344, 192)
        }, 0xE0E0E0, 0x808060, -105);
        // After the first pair at 192, the next pair jumps to 672 and then descends by 40 per step
        // to 272. The change is abrupt at the start and gradual after it, the reverse of segment
        // 17.
        segments[19] = new Section(new Point3[] {
            new Point3(16248, 20615, 192), new Point3(16519, 20344, 192),
            new Point3(16434, 20801, 672), new Point3(16705, 20530, 672),
            new Point3(16620, 20988, 632), new Point3(16892, 20716, 632),
            new Point3(16806, 21174, 592), new Point3(17078, 20902, 592),
            new Point3(16992, 21360, 552), new Point3(17264, 21088, 552),
            new Point3(17179, 21546, 512), new Point3(17450, 21275, 512),
            new Point3(17365, 21732, 472), new Point3(17636, 21461, 472),
            new Point3(17551, 21919, 432), new Point3(17823, 21647, 432),
            new Point3(17737, 22105, 392), new Point3(18009, 21833, 392),
            new Point3(17923, 22291, 352), new Point3(18195, 22019, 352),
            new Point3(18110, 22477, 312), new Point3(18381, 22206, 312),
            new Point3(18296, 22663, 272), new Point3(18567, 22392, 272)
        }, 0x602020, 0xA0A080, -96);
        // The descent eases in steps of 32, 24, 16 and 8, from 272 to 192, mirroring the start of
        // segment 16's climb. The remaining pairs are level.
        segments[20] = new Section(new Point3[] {
            new Point3(18296, 22663, 272), new Point3(18567, 22392, 272),
            new Point3(18482, 22849, 240), new Point3(18753, 22578, 240),
            new Point3(18668, 23036, 216), new Point3(18940, 22764, 216),
            new Point3(18854, 23222, 200), new Point3(19126, 22950, 200),
            new Point3(19040, 23408, 192), new Point3(19312, 23136, 192),
            new Point3(19227, 23594, 192), new Point3(19498, 23323, 192),
            new Point3(19413, 23780, 192), new Point3(19684, 23509, 192),
            new Point3(19599, 23967, 192), new Point3(19871, 23695, 192),
            new Point3(19785, 24153, 192), new Point3(20057, 23881, 192),
            new Point3(19971, 24339, 192), new Point3(20243, 24067, 192),
            new Point3(20158, 24525, 192), new Point3(20429, 24254, 192),
            new Point3(20344, 24711, 192), new Point3(20615, 24440, 192)
        }, 0xE0E0E0, 0x808060, -88);
        // Level diagonal at 192; each step still adds about 186 to both plan coordinates, and the
        // pair offset stays about (271,-271).
        segments[21] = new Section(new Point3[] {
            new Point3(20344, 24711, 192), new Point3(20615, 24440, 192),
            new Point3(20530, 24897, 192), new Point3(20801, 24626, 192),
            new Point3(20716, 25084, 192), new Point3(20988, 24812, 192),
            new Point3(20902, 25270, 192), new Point3(21174, 24998, 192),
            new Point3(21088, 25456, 192), new Point3(21360, 25184, 192),
            new Point3(21275, 25642, 192), new Point3(21546, 25371, 192),
            new Point3(21461, 25828, 192), new Point3(21732, 25557, 192),
            new Point3(21647, 26015, 192), new Point3(21919, 25743, 192),
            new Point3(21833, 26201, 192), new Point3(22105, 25929, 192),
            new Point3(22019, 26387, 192), new Point3(22291, 26115, 192),
            new Point3(22206, 26573, 192), new Point3(22477, 26302, 192),
            new Point3(22392, 26759, 192), new Point3(22663, 26488, 192)
        }, 0x602020, 0xA0A080, -79);
        // This is the last level diagonal section. It ends at (24440,28807)/(24711,28536), where
        // segment 23 begins the next tilt.
        segments[22] = new Section(new Point3[] {
            new Point3(22392, 26759, 192), new Point3(22663, 26488, 192),
            new Point3(22578, 26945, 192), new Point3(22849, 26674, 192),
            new Point3(22764, 27132, 192), new Point3(23036, 26860, 192),
            new Point3(22950, 27318, 192), new Point3(23222, 27046, 192),
            new Point3(23136, 27504, 192), new Point3(23408, 27232, 192),
            new Point3(23323, 27690, 192), new Point3(23594, 27419, 192),
            new Point3(23509, 27876, 192), new Point3(23780, 27605, 192),
            new Point3(23695, 28063, 192), new Point3(23967, 27791, 192),
            new Point3(23881, 28249, 192), new Point3(24153, 27977, 192),
            new Point3(24067, 28435, 192), new Point3(24339, 28163, 192),
            new Point3(24254, 28621, 192), new Point3(24525, 28350, 192),
            new Point3(24440, 28807, 192), new Point3(24711, 28536, 192)
        }, 0xE0E0E0, 0x808060, -70);
        // Fourteen pairs. The first five steps are level, and then the two points diverge as in
        // segment 8: the first rises by 8, 8, 16, 16 and then 16 per step while the second falls
        // by the same amounts, ending at 320/64. Every pair still sums to 384.
        segments[23] = new Section(new Point3[] {
            new Point3(24440, 28807, 192), new Point3(24711, 28536, 192),
            new Point3(24620, 28988, 192), new Point3(24892, 28716, 192),
            new Point3(24801, 29168, 192), new Point3(25072, 28897, 192),
            new Point3(24982, 29349, 192), new Point3(25253, 29078, 192),
            new Point3(25162, 29530, 192), new Point3(25434, 29258, 192),
            new Point3(25343, 29710, 200), new Point3(25614, 29439, 184),
            new Point3(25523, 29891, 208), new Point3(25795, 29619, 176),
            new Point3(25704, 30071, 224), new Point3(25975, 29800, 160),
            new Point3(25885, 30252, 240), new Point3(26156, 29981, 144),
            new Point3(26065, 30433, 256), new Point3(26337, 30161, 128),
            new Point3(26246, 30613, 272), new Point3(26517, 30342, 112),
            new Point3(26426, 30794, 288), new Point3(26698, 30522, 96),
            new Point3(26607, 30975, 304), new Point3(26879, 30703, 80),
            new Point3(26789, 31155, 320), new Point3(27060, 30884, 64)
        }, 0x602020, 0xA0A080, -62);
        // The tilt widens to 344/40 while the heading bends 45 degrees from the diagonal toward
        // the first axis. The section ends at (28672,31936)/(28672,31552), where the next arc
        // starts.
        segments[24] = new Section(new Point3[] {
            new Point3(26789, 31155, 320), new Point3(27060, 30884, 64),
            new Point3(26982, 31331, 336), new Point3(27226, 31034, 48),
            new Point3(27192, 31487, 344), new Point3(27406, 31167, 40),
            new Point3(27417, 31621, 344), new Point3(27598, 31282, 40),
            new Point3(27653, 31733, 344), new Point3(27800, 31378, 40),
            new Point3(27899, 31821, 344), new Point3(28011, 31453, 40),
            new Point3(28153, 31884, 344), new Point3(28228, 31508, 40),
            new Point3(28411, 31923, 344), new Point3(28449, 31541, 40),
            new Point3(28672, 31936, 344), new Point3(28672, 31552, 40)
        }, 0xE0E0E0, 0x808060, -62);
        // This is an arc about (28672,28672) with the same 3264 and 2880 distances as segments 9
        // and 10; for example, (29788,31740) is about 3264 away. As in every tilted turn here, the
        // point farther from the centre carries the larger third coordinate, 344 against 40.
        segments[25] = new Section(new Point3[] {
            new Point3(28672, 31936, 344), new Point3(28672, 31552, 40),
            new Point3(28956, 31924, 344), new Point3(28923, 31542, 40),
            new Point3(29238, 31887, 344), new Point3(29172, 31509, 40),
            new Point3(29516, 31825, 344), new Point3(29417, 31454, 40),
            new Point3(29788, 31740, 344), new Point3(29657, 31379, 40),
            new Point3(30051, 31631, 344), new Point3(29889, 31283, 40),
            new Point3(30304, 31499, 344), new Point3(30112, 31167, 40),
            new Point3(30544, 31346, 344), new Point3(30323, 31032, 40),
            new Point3(30770, 31173, 344), new Point3(30523, 30879, 40),
            new Point3(30979, 30979, 344), new Point3(30708, 30708, 40)
        }, 0x602020, 0xA0A080, -62);
        // This completes the quarter turn, ending at (31936,28672)/(31552,28672) and now heading
        // down the second coordinate. The last two steps begin unwinding the tilt, to 336/48 and
        // then 320/64.
        segments[26] = new Section(new Point3[] {
            new Point3(30979, 30979, 344), new Point3(30708, 30708, 40),
            new Point3(31172, 30770, 344), new Point3(30878, 30523, 40),
            new Point3(31345, 30544, 344), new Point3(31031, 30323, 40),
            new Point3(31498, 30304, 344), new Point3(31166, 30112, 40),
            new Point3(31630, 30051, 344), new Point3(31282, 29889, 40),
            new Point3(31739, 29788, 344), new Point3(31378, 29657, 40),
            new Point3(31824, 29516, 344), new Point3(31453, 29417, 40),
            new Point3(31886, 29238, 344), new Point3(31508, 29172, 40),
            new Point3(31923, 28956, 336), new Point3(31541, 28923, 48),
            new Point3(31936, 28672, 320), new Point3(31552, 28672, 64)
        }, 0xE0E0E0, 0x808060, -62);
        // This straight keeps the first coordinates at 31936 and 31552 and steps -256 in the
        // second. The tilt unwinds 16 per step to 192/192. The last argument, -106, has the
        // largest magnitude in the table.
        segments[27] = new Section(new Point3[] {
            new Point3(31936, 28672, 320), new Point3(31552, 28672, 64),
            new Point3(31936, 28416, 304), new Point3(31552, 28416, 80),
            new Point3(31936, 28160, 288), new Point3(31552, 28160, 96),
            new Point3(31936, 27904, 272), new Point3(31552, 27904, 112),
            new Point3(31936, 27648, 256), new Point3(31552, 27648, 128),
            new Point3(31936, 27392, 240), new Point3(31552, 27392, 144),
            new Point3(31936, 27136, 224), new Point3(31552, 27136, 160),
            new Point3(31936, 26880, 208), new Point3(31552, 26880, 176),
            new Point3(31936, 26624, 192), new Point3(31552, 26624, 192)
        }, 0x602020, 0xA0A080, -106);
        // The third coordinate climbs in steps of 0, 8, 16, 16, 24 and 24, reaching 280. The next
        // pair then drops in one step to 32, which is 160 below the level of 192 used elsewhere.
        segments[28] = new Section(new Point3[] {
            new Point3(31936, 26624, 192), new Point3(31552, 26624, 192),
            new Point3(31936, 26368, 192), new Point3(31552, 26368, 192),
            new Point3(31936, 26112, 200), new Point3(31552, 26112, 200),
            new Point3(31936, 25856, 216), new Point3(31552, 25856, 216),
            new Point3(31936, 25600, 232), new Point3(31552, 25600, 232),
            new Point3(31936, 25344, 256), new Point3(31552, 25344, 256),
            new Point3(31936, 25088, 280), new Point3(31552, 25088, 280),
            new Point3(31936, 24832, 32), new Point3(31552, 24832, 32),
            new Point3(31936, 24576, 32), new Point3(31552, 24576, 32)
        }, 0xE0E0E0, 0x808060, -102);
        // The section holds 32 for four steps, then steps up 320 to 352 in a single step and stays
        // there; segment 30 resumes from 352.
        segments[29] = new Section(new Point3[] {
            new Point3(31936, 24576, 32), new Point3(31552, 24576, 32),
            new Point3(31936, 24320, 32), new Point3(31552, 24320, 32),
            new Point3(31936, 24064, 32), new Point3(31552, 24064, 32),
            new Point3(31936, 23808, 32), new Point3(31552, 23808, 32),
            new Point3(31936, 23552, 352), new Point3(31552, 23552, 352),
            new Point3(31936, 23296, 352), new Point3(31552, 23296, 352),
            new Point3(31936, 23040, 352), new Point3(31552, 23040, 352),
            new Point3(31936, 22784, 352), new Point3(31552, 22784, 352),
            new Point3(31936, 22528, 352), new Point3(31552, 22528, 352)
        }, 0x602020, 0xA0A080, -93);
        // The climb restarts with growing steps of 0, 8, 16, 24, 24, 32, 40 and 40, taking the
        // third coordinate from 352 to 536.
        segments[30] = new Section(new Point3[] {
            new Point3(31936, 22528, 352), new Point3(31552, 22528, 352),
            new Point3(31936, 22272, 352), new Point3(31552, 22272, 352),
            new Point3(31936, 22016, 360), new Point3(31552, 22016, 360),
            new Point3(31936, 21760, 376), new Point3(31552, 21760, 376),
            new Point3(31936, 21504, 400), new Point3(31552, 21504, 400),
            new Point3(31936, 21248, 424), new Point3(31552, 21248, 424),
            new Point3(31936, 20992, 456), new Point3(31552, 20992, 456),
            new Point3(31936, 20736, 496), new Point3(31552, 20736, 496),
            new Point3(31936, 20480, 536), new Point3(31552, 20480, 536)
        }, 0xE0E0E0, 0x808060, -85);
        // The third coordinate rises at a constant 64 per step, from 536 to 1048. Both points of
        // each pair share the value, so there is no tilt.
        segments[31] = new Section(new Point3[] {
            new Point3(31936, 20480, 536), new Point3(31552, 20480, 536),
            new Point3(31936, 20224, 600), new Point3(31552, 20224, 600),
            new Point3(31936, 19968, 664), new Point3(31552, 19968, 664),
            new Point3(31936, 19712, 728), new Point3(31552, 19712, 728),
            new Point3(31936, 19456, 792), new Point3(31552, 19456, 792),
            new Point3(31936, 19200, 856), new Point3(31552, 19200, 856),
            new Point3(31936, 18944, 920), new Point3(31552, 18944, 920),
            new Point3(31936, 18688, 984), new Point3(31552, 18688, 984),
            new Point3(31936, 18432, 1048), new Point3(31552, 18432, 1048)
        }, 0x602020, 0xA0A080, -75);
        // The same 64-per-step slope continues to 1560. Across segments 31 and 32 this is 16 steps
        // of 64, a rise of 1024.
        segments[32] = new Section(new Point3[] {
            new Point3(31936, 18432, 1048), new Point3(31552, 18432, 1048),
            new Point3(31936, 18176, 1112), new Point3(31552, 18176, 1112),
            new Point3(31936, 17920, 1176), new Point3(31552, 17920, 1176),
            new Point3(31936, 17664, 1240), new Point3(31552, 17664, 1240),
            new Point3(31936, 17408, 1304), new Point3(31552, 17408, 1304),
            new Point3(31936, 17152, 1368), new Point3(31552, 17152, 1368),
            new Point3(31936, 16896, 1432), new Point3(31552, 16896, 1432),
            new Point3(31936, 16640, 1496), new Point3(31552, 16640, 1496),
            new Point3(31936, 16384, 1560), new Point3(31552, 16384, 1560)
        }, 0xE0E0E0, 0x808060, -105);
        // The climb rounds off with steps of 48, 48, 48, 24, 8 and 8, then goes flat at 1744, the
        // highest third coordinate in the layout.
        segments[33] = new Section(new Point3[] {
            new Point3(31936, 16384, 1560), new Point3(31552, 16384, 1560),
            new Point3(31936, 16128, 1608), new Point3(31552, 16128, 1608),
            new Point3(31936, 15872, 1656), new Point3(31552, 15872, 1656),
            new Point3(31936, 15616, 1704), new Point3(31552, 15616, 1704),
            new Point3(31936, 15360, 1728), new Point3(31552, 15360, 1728),
            new Point3(31936, 15104, 1736), new Point3(31552, 15104, 1736),
            new Point3(31936, 14848, 1744), new Point3(31552, 14848, 1744),
            new Point3(31936, 14592, 1744), new Point3(31552, 14592, 1744),
            new Point3(31936, 14336, 1744), new Point3(31552, 14336, 1744)
        }, 0x602020, 0xA0A080, -105);
        // Flat at 1744. The last argument is -96, the start of another shrinking run of -88, -79,
        // -70, ending at -62 on segment 38.
        segments[34] = new Section(new Point3[] {
            new Point3(31936, 14336, 1744), new Point3(31552, 14336, 1744),
            new Point3(31936, 14080, 1744), new Point3(31552, 14080, 1744),
            new Point3(31936, 13824, 1744), new Point3(31552, 13824, 1744),
            new Point3(31936, 13568, 1744), new Point3(31552, 13568, 1744),
            new Point3(31936, 13312, 1744), new Point3(31552, 13312, 1744),
            new Point3(31936, 13056, 1744), new Point3(31552, 13056, 1744),
            new Point3(31936, 12800, 1744), new Point3(31552, 12800, 1744),
            new Point3(31936, 12544, 1744), new Point3(31552, 12544, 1744),
            new Point3(31936, 12288, 1744), new Point3(31552, 12288, 1744)
        }, 0xE0E0E0, 0x808060, -96);
        // Level straight at 1744, still 384 wide across the first coordinate.
        segments[35] = new Section(new Point3[] {
            new Point3(31936, 12288, 1744), new Point3(31552, 12288, 1744),
            new Point3(31936, 12032, 1744), new Point3(31552, 12032, 1744),
            new Point3(31936, 11776, 1744), new Point3(31552, 11776, 1744),
            new Point3(31936, 11520, 1744), new Point3(31552, 11520, 1744),
            new Point3(31936, 11264, 1744), new Point3(31552, 11264, 1744),
            new Point3(31936, 11008, 1744), new Point3(31552, 11008, 1744),
            new Point3(31936, 10752, 1744), new Point3(31552, 10752, 1744),
            new Point3(31936, 10496, 1744), new Point3(31552, 10496, 1744),
            new Point3(31936, 10240, 1744), new Point3(31552, 10240, 1744)
        }, 0x602020, 0xA0A080, -88);
        // Level at 1744 until the last two steps, which fall by 8 and 16 to 1720.
        segments[36] = new Section(new Point3[] {
            new Point3(31936, 10240, 1744), new Point3(31552, 10240, 1744),
            new Point3(31936, 9984, 1744), new Point3(31552, 9984, 1744),
            new Point3(31936, 9728, 1744), new Point3(31552, 9728, 1744),
            new Point3(31936, 9472, 1744), new Point3(31552, 9472, 1744),
            new Point3(31936, 9216, 1744), new Point3(31552, 9216, 1744),
            new Point3(31936, 8960, 1744), new Point3(31552, 8960, 1744),
            new Point3(31936, 8704, 1744), new Point3(31552, 8704, 1744),
            new Point3(31936, 8448, 1736), new Point3(31552, 8448, 1736),
            new Point3(31936, 8192, 1720), new Point3(31552, 8192, 1720)
        }, 0xE0E0E0, 0x808060, -79);
        // The descent steepens over the section in steps of 16, 16, 24, 24, 32, 32, 32 and 32,
        // going from 1720 to 1512.
        segments[37] = new Section(new Point3[] {
            new Point3(31936, 8192, 1720), new Point3(31552, 8192, 1720),
            new Point3(31936, 7936, 1704), new Point3(31552, 7936, 1704),
            new Point3(31936, 7680, 1688), new Point3(31552, 7680, 1688),
            new Point3(31936, 7424, 1664), new Point3(31552, 7424, 1664),
            new Point3(31936, 7168, 1640), new Point3(31552, 7168, 1640),
            new Point3(31936, 6912, 1608), new Point3(31552, 6912, 1608),
            new Point3(31936, 6656, 1576), new Point3(31552, 6656, 1576),
            new Point3(31936, 6400, 1544), new Point3(31552, 6400, 1544),
            new Point3(31936, 6144, 1512), new Point3(31552, 6144, 1512)
        }, 0x602020, 0xA0A080, -70);
        // Both points of each pair descend, but at different rates: the first by 16 per step and
        // the second by 48. Their gap therefore grows by 32 per step, from 0 to 256, ending at
        // 1384/1128.
        segments[38] = new Section(new Point3[] {
            new Point3(31936, 6144, 1512), new Point3(31552, 6144, 1512),
            new Point3(31936, 5888, 1496), new Point3(31552, 5888, 1464),
            new Point3(31936, 5632, 1480), new Point3(31552, 5632, 1416),
            new Point3(31936, 5376, 1464), new Point3(31552, 5376, 1368),
            new Point3(31936, 5120, 1448), new Point3(31552, 5120, 1320),
            new Point3(31936, 4864, 1432), new Point3(31552, 4864, 1272),
            new Point3(31936, 4608, 1416), new Point3(31552, 4608, 1224),
            new Point3(31936, 4352, 1400), new Point3(31552, 4352, 1176),
            new Point3(31936, 4096, 1384), new Point3(31552, 4096, 1128)
        }, 0xE0E0E0, 0x808060, -62);
        // This is an arc about (28672,4096), again at 3264 and 2880; for example, (31740,2980) is
        // about 3264 away. The heading turns from down the second axis toward the diagonal. Both
        // third coordinates fall by roughly 32 per step, while their gap widens from 256 to 304
        // and holds there.
        segments[39] = new Section(new Point3[] {
            new Point3(31936, 4096, 1384), new Point3(31552, 4096, 1128),
            new Point3(31924, 3812, 1368), new Point3(31542, 3845, 1080),
            new Point3(31887, 3530, 1344), new Point3(31509, 3596, 1040),
            new Point3(31825, 3252, 1312), new Point3(31454, 3351, 1008),
            new Point3(31740, 2980, 1280), new Point3(31379, 3111, 976),
            new Point3(31631, 2717, 1248), new Point3(31283, 2879, 944),
            new Point3(31499, 2464, 1216), new Point3(31167, 2656, 912),
            new Point3(31346, 2224, 1184), new Point3(31032, 2445, 880),
            new Point3(31173, 1998, 1152), new Point3(30879, 2245, 848),
            new Point3(30979, 1789, 1120), new Point3(30708, 2060, 816)
        }, 0x602020, 0xA0A080, -62);
        // This completes the quarter turn, ending at (28672,832)/(28672,1216), the same 832 and
        // 1216 used by the opening straight. The descent continues, and the final two steps narrow
        // the gap from 304 to 256.
        segments[40] = new Section(new Point3[] {
            new Point3(30979, 1789, 1120), new Point3(30708, 2060, 816),
            new Point3(30770, 1596, 1088), new Point3(30523, 1890, 784),
            new Point3(30544, 1423, 1056), new Point3(30323, 1737, 752),
            new Point3(30304, 1270, 1024), new Point3(30112, 1602, 720),
            new Point3(30051, 1138, 992), new Point3(29889, 1486, 688),
            new Point3(29788, 1029, 960), new Point3(29657, 1390, 656),
            new Point3(29516, 944, 928), new Point3(29417, 1315, 624),
            new Point3(29238, 882, 896), new Point3(29172, 1260, 592),
            new Point3(28956, 845, 856), new Point3(28923, 1227, 568),
            new Point3(28672, 832, 808), new Point3(28672, 1216, 552)
        }, 0xE0E0E0, 0x808060, -62);
        // The first point falls by 48 per step and the second by 16, closing the gap by 32 each
        // step. It goes from 808/552 to 424/424, where the pair is level again.
        segments[41] = new Section(new Point3[] {
            new Point3(28672, 832, 808), new Point3(28672, 1216, 552),
            new Point3(28416, 832, 760), new Point3(28416, 1216, 536),
            new Point3(28160, 832, 712), new Point3(28160, 1216, 520),
            new Point3(27904, 832, 664), new Point3(27904, 1216, 504),
            new Point3(27648, 832, 616), new Point3(27648, 1216, 488),
            new Point3(27392, 832, 568), new Point3(27392, 1216, 472),
            new Point3(27136, 832, 520), new Point3(27136, 1216, 456),
            new Point3(26880, 832, 472), new Point3(26880, 1216, 440),
            new Point3(26624, 832, 424), new Point3(26624, 1216, 424)
        }, 0x602020, 0xA0A080, -105);
        // Level across each pair, the third coordinate descends by 32 four times, then by 24, 24,
        // 16 and 16, reaching 216.
        segments[42] = new Section(new Point3[] {
            new Point3(26624, 832, 424), new Point3(26624, 1216, 424),
            new Point3(26368, 832, 392), new Point3(26368, 1216, 392),
            new Point3(26112, 832, 360), new Point3(26112, 1216, 360),
            new Point3(25856, 832, 328), new Point3(25856, 1216, 328),
            new Point3(25600, 832, 296), new Point3(25600, 1216, 296),
            new Point3(25344, 832, 272), new Point3(25344, 1216, 272),
            new Point3(25088, 832, 248), new Point3(25088, 1216, 248),
            new Point3(24832, 832, 232), new Point3(24832, 1216, 232),
            new Point3(24576, 832, 216), new Point3(24576, 1216, 216)
        }, 0xE0E0E0, 0x808060, -105);
        // The descent eases by 16 and then 8 to 192 and then stays flat. The section ends at
        // (22528,832,192)/(22528,1216,192), the exact pair that segments[0] begins with, closing
        // the loop.
        segments[43] = new Section(new Point3[] {
            new Point3(24576, 832, 216), new Point3(24576, 1216, 216),
            new Point3(24320, 832, 200), new Point3(24320, 1216, 200),
            new Point3(24064, 832, 192), new Point3(24064, 1216, 192),
            new Point3(23808, 832, 192), new Point3(23808, 1216, 192),
            new Point3(23552, 832, 192), new Point3(23552, 1216, 192),
            new Point3(23296, 832, 192), new Point3(23296, 1216, 192),
            new Point3(23040, 832, 192), new Point3(23040, 1216, 192),
            new Point3(22784, 832, 192), new Point3(22784, 1216, 192),
            new Point3(22528, 832, 192), new Point3(22528, 1216, 192)
        }, 0x602020, 0xA0A080, -105);
        // This call comes only after all 44 slots are assigned. Moving it above any assignment
        // would run it while later slots are still null.
        scaleAll();
    }
}
