/**
 * Stores both arrays by reference, so callers share them and see later changes.
 */
public final class Division {
    public final Track[] tracks;
    public final Driver[] objects;

    public Division(Track[] tracks, Driver[] objects) {
        this.tracks = tracks;
        this.objects = objects;
    }
}
