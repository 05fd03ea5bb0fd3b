/**
 * The colors array is stored as given, not copied.
 */
public final class Palette {
	public final int size;
	public final int[] colors;

	public Palette(int size, int[] colors) {
		this.size = size;
		this.colors = colors;
	}
}
