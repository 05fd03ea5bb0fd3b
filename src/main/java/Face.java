/**
 * The pointIndices array is stored as given, not copied.
 */
public final class Face {
	public final int color;
	public final int[] pointIndices;

	public Face(int size, int[] colors) {
		this.color = size;
		this.pointIndices = colors;
	}
}
