/**
 * Faces are ordered by depth through compareTo().
 */
public final class ProjectedFace implements Sortable {
	public Point3 pointA;
	public Point3 pointB;
	public ProjectedFace next;
	private boolean dirty = true;
	public boolean steep;
	public Section section;
	public int index;
	public final boolean spare;
	
	/**
	 * Shared by every face: computeViewOffsets sets these and transform reads them, so it must run
	 * first for each new viewpoint.
	 */
	private static int offsetX = 0;
	private static int offsetY = 0;
	private static int offsetZ = 0;
	
	public final Point3 viewPointA = new Point3();
	public final Point3 shadowPointA = new Point3();
	public final Point3 viewPointB = new Point3();
	public final Point3 shadowPointB = new Point3();
	
	public int screenX1 = 0;
	public int screenY1 = 0;
	public int screenX2 = 0;
	public int screenY2 = 0;
	public int screenX3 = 0;
	public int screenY3 = 0;
	public int screenX4 = 0;
	public int screenY4 = 0;
	public int depth = 0;

	public ProjectedFace(int index, Point3 pa, Point3 pb, Section section, boolean steep, ProjectedFace next, boolean spare) {
		pointA = pa;
		pointB = pb;
		this.steep = steep;
		this.next = next;
		this.section = section;
		this.index = index;
		this.spare = spare;
	}
	
	/**
	 * Each offset is the viewpoint's posZ times the matrix's third column, so subtracting it in
	 * transform rotates the point as if its z were 0.
	 */
	public static void computeViewOffsets(Rotation viewpoint) {
		int[] r = viewpoint.matrix;
		offsetX = viewpoint.posZ * r[2];
		offsetY = viewpoint.posZ * r[5];
		offsetZ = viewpoint.posZ * r[8];
	}
	
	/**
	 * Marks the face dirty so the next projectToScreen recomputes it. Each end point is moved
	 * relative to the viewpoint and rotated by the matrix. The shadow copies drop the point's own
	 * z, which projects the point onto z = 0.
	 */
	public final void transform(Rotation v) {
		dirty = true;
		int xs, ys, zs, xc, yc, zc, thd;
		int[] r = v.matrix;
		// transform(pa)
		xs = pointA.posX - v.posX;
		ys = pointA.posY - v.posY;
		zs = pointA.posZ - v.posZ;
		xc = xs * r[0] + ys * r[1];
		viewPointA.posX = xc + (zs * r[2]);
		shadowPointA.posX = xc - offsetX;
		yc = xs * r[3] + ys * r[4];
		viewPointA.posY = yc + (zs * r[5]);
		shadowPointA.posY = yc - offsetY;
		zc = xs * r[6] + ys * r[7];
		viewPointA.posZ = zc + (zs * r[8]);
		shadowPointA.posZ = zc - offsetZ;
		// transform(pb)
		xs = pointB.posX - v.posX;
		ys = pointB.posY - v.posY;
		zs = pointB.posZ - v.posZ;
		xc = xs * r[0] + ys * r[1];
		viewPointB.posX = xc + (zs * r[2]);
		shadowPointB.posX = xc - offsetX;
		yc = xs * r[3] + ys * r[4];
		viewPointB.posY = yc + (zs * r[5]);
		shadowPointB.posY = yc - offsetY;
		zc = xs * r[6] + ys * r[7];
		viewPointB.posZ = zc + (zs * r[8]);
		shadowPointB.posZ = zc - offsetZ;

		// Squared distance on the reduced-precision x/y coordinates
		xc = viewPointA.posX >> 17;
		yc = viewPointA.posY >> 17;
		thd = (xc * xc) + (yc * yc);
		// A point behind the camera gets a negative depth.
		if (yc < 0) thd = -thd;
		depth = thd;
	}
	
	public final void projectToScreen() {
        // Skips the work until transform has run again.
        if (!dirty)
            return;
		dirty = false;
        int nearZ, farZ;
		// Divisor (posY + 524288) / 658 gives perspective around screen centre (320, 154); posY 0
		// gives 796, so posX 79600 lands at x 420.
		screenX1 = 320 + (viewPointA.posX / (nearZ = ((viewPointA.posY + 524288) / 658)));
		screenY1 = 154 - (viewPointA.posZ / nearZ);
        screenX2 = 320 + (shadowPointA.posX / (farZ = ((shadowPointA.posY + 524288) / 658)));
		screenY2 = 154 - (shadowPointA.posZ / farZ);
        screenX3 = 320 + (viewPointB.posX / (nearZ = ((viewPointB.posY + 524288) / 658)));
		screenY3 = 154 - (viewPointB.posZ / nearZ);
        screenX4 = 320 + (shadowPointB.posX / (farZ = ((shadowPointB.posY + 524288) / 658)));
		screenY4 = 154 - (shadowPointB.posZ / farZ);
		// In preview mode the shadow corners take the view corners' x.
		if (TrackRenderer.previewMode) {
			screenX2 = screenX1;
			screenX4 = screenX3;
		}
	}

	/**
	 * Ascending order, nearest (smallest depth) first.
	 */
	public final int compareTo(Object other) {
		return depth - ((ProjectedFace) other).depth;
	}
}
