/**
 * Stores both arrays by reference, so callers share them and see later changes.
 */
public final class TrackAssets {
    public final PolygonRenderer[] tracks;
    public final TextBuffer[] objects;

    public TrackAssets(PolygonRenderer[] tracks, TextBuffer[] objects) {
        this.tracks = tracks;
        this.objects = objects;
    }
}
