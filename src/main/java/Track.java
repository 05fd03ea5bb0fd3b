/**
 * Base of the eight tracks; subclasses supply update(). Colours are packed as 0xRRGGBB ints.
 */
public abstract class Track {
	public Section segments[];
	public int pointCount;
	public int opponentSpeedRange;
	public int opponentSpeed;
	protected TrackAnimation animation;

	public Track() {
		lineColor = 0xFFFFFF;
		altLineColor = 0x400000;
		startLineColor = 0xE0E000;
		// The border arrays are created by their field initializers, which run before this body,
		// so they exist here.
		initRecords();
		segments = null;
	}

	private void initRecords() {
		bestLapTime = 0xFFFFFF;
		raceTime = 0xFFFFFF;
		for (int i = 0; i < this.bestLapHolder.length; i++)
			this.bestLapHolder[i] = '-';
		for (int i = 0; i < this.raceTimeHolder.length; i++)
			this.raceTimeHolder[i] = '-';
	}

	/**
	 * Does copying of src buffer to dst buffer. If the size of buffers differ, the gap 
	 * is filled with blanks.
	 */
	public static void copyPadded(char[] dst, char[] src) {
		// dst must be at least as long as src, or the copy throws. A src of "ab" into a dst of
		// length 4 gives "ab  ".
		int i;
		for (i = 0; i < src.length; i++) {
			dst[i] = src[i];
		}
		for (; i < dst.length; i++)
			dst[i] = ' ';
	}

	public final void clearSections() {
		segments = null;
	}

	/**
	 * Counts the path points and scales the sections' target speeds and the opponent speeds by 711.
	 */
	protected final void scaleAll() {
		// segments must be non-null. Each section adds its point count minus 2, so sections of 6
		// and 4 points give 6. The scaling is in place, so a second call multiplies by 711 again.
		int count = 0;
		for (int i = 0; i < segments.length; i++) {
			Section poly = segments[i];
			count += poly.points.length;
			count -= 2;
			poly.targetSpeed *= 711;
		}
		pointCount = count;
		opponentSpeed *= 711;
		opponentSpeedRange *= 711;
	}

	public abstract void update();
	
	public int raceTime;
	/**
	 * Both holder names are 12 chars and are filled with '-' by initRecords.
	 */
	public final char[] bestLapHolder = new char[12];
	public int bestLapTime;
	public final char[] raceTimeHolder = new char[12];
	public int lineColor;
	
	public int altLineColor;

	public char title[];

	/**
	 * Every track starts with the same array object, so changing its elements affects all of
	 * them.
	 */
	public Model[] scenery = Scenery.mixedScenery;

	public int startLineColor;

	public int boost;

	/**
	 * Tests the sign of the cross product of edge a->b with the point, and needs index + 1 <
	 * points.length. A point exactly on the line is neither outside nor inside.
	 */
	public static final boolean isOutsideEdge(Section poly, int index, int x, int y) {
		Point3 a = poly.points[index], b = poly.points[index + 1];
		return ((b.posX - a.posX) * (y - a.posY)
				+ (a.posY - b.posY) * (x - a.posX) < 0);
	}

	public static final boolean isInsideEdge(Section poly, int index, int x, int y) {
		Point3 a = poly.points[index], b = poly.points[index + 1];
		return ((b.posX - a.posX) * (y - a.posY)
				+ (a.posY - b.posY) * (x - a.posX) > 0);
	}

	/**
	 * Needs index + 3 < points.length. Points on either boundary line count as inside.
	 */
	public static final boolean isInsideBand(Section poly, int index, int x, int y) {
		// Determine if points are on the different sides
		int indexAfter = index + 2;
		Point3 a = poly.points[index], b = poly.points[index + 1], c = poly.points[indexAfter], d = poly.points[indexAfter + 1];
		return (((c.posX - a.posX) * (y - a.posY) - (c.posY - a.posY) * (x - a.posX) <= 0) 
				&& ((d.posX - b.posX) * (y - b.posY) - (d.posY - b.posY) * (x - b.posX) >= 0));
	}
	
	/**
	 * Uses four points from tableIndex, so tableIndex + 3 < points.length. If x and y are both 0,
	 * the division throws.
	 */
	public static int computeNormalAngle(Section poly, int tableIndex) {
		Point3 p0 = poly.points[tableIndex++], p1 = poly.points[tableIndex++], p2 = poly.points[tableIndex++], p3 = poly.points[tableIndex];
		int x, y, r;
		x = (p2.posX + p3.posX - (p0.posX + p1.posX)) >> 1;
		y = (p2.posY + p3.posY - (p0.posY + p1.posY)) >> 1;
		// r stays within 0..256, matching the 257 table entries. With x > 0 and y = 0, r = 0 gives
		// 16384. With x = 0 and y > 0, r = 256 gives 0, and y < 0 gives 32768.
		r = ((y * y) << 8) / ((x * x) + (y * y));
		r = angleTable[Math.abs(r)];
		if (y < 0) r = (32768 - r);
		if (x < 0) return -r;
		return r;
	}
	
	/**
	 * Angle lookup, indexed by (y * y * 256) / (x * x + y * y).
	 */
	private static final int[] angleTable = {
			16384, 15731, 15460, 15252, 15076, 14921, 14780, 14651, 14530, 14416, 14308,
			14206, 14107, 14013, 13922, 13833, 13748, 13665, 13584, 13506, 13429, 13354, 13280, 13208, 13138, 13068,
			13000, 12934, 12868, 12803, 12739, 12676, 12614, 12553, 12493, 12433, 12374, 12316, 12258, 12201, 12145,
			12089, 12034, 11979, 11925, 11871, 11818, 11765, 11712, 11660, 11609, 11558, 11507, 11456, 11406, 11357,
			11307, 11258, 11209, 11161, 11112, 11064, 11017, 10969, 10922, 10875, 10829, 10782, 10736, 10690, 10644,
			10598, 10553, 10508, 10463, 10418, 10373, 10329, 10284, 10240, 10196, 10152, 10109, 10065, 10022, 9978,
			9935, 9892, 9849, 9806, 9763, 9721, 9678, 9636, 9594, 9551, 9509, 9467, 9425, 9383, 9342, 9300, 9258, 9217,
			9175, 9134, 9092, 9051, 9010, 8969, 8927, 8886, 8845, 8804, 8763, 8722, 8681, 8640, 8599, 8558, 8518, 8477,
			8436, 8395, 8355, 8314, 8273, 8232, 8192, 8151, 8110, 8069, 8028, 7988, 7947, 7906, 7865, 7825, 7784, 7743,
			7702, 7661, 7620, 7579, 7538, 7497, 7456, 7414, 7373, 7332, 7291, 7249, 7208, 7166, 7125, 7083, 7041, 7000,
			6958, 6916, 6874, 6832, 6789, 6747, 6705, 6662, 6620, 6577, 6534, 6491, 6448, 6405, 6361, 6318, 6274, 6231,
			6187, 6143, 6099, 6054, 6010, 5965, 5920, 5875, 5830, 5785, 5739, 5693, 5647, 5601, 5554, 5508, 5461, 5414,
			5366, 5319, 5271, 5222, 5174, 5125, 5076, 5026, 4977, 4927, 4876, 4825, 4774, 4723, 4671, 4618, 4565, 4512,
			4458, 4404, 4349, 4294, 4238, 4182, 4125, 4067, 4009, 3950, 3890, 3830, 3769, 3707, 3644, 3580, 3515, 3449,
			3383, 3315, 3245, 3175, 3103, 3029, 2954, 2877, 2799, 2718, 2635, 2550, 2461, 2370, 2276, 2177, 2075, 1967,
			1853, 1732, 1603, 1462, 1307, 1131, 923, 652, 0
	};
}
