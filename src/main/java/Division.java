/**
 * Holds one division's tracks and drivers; both given arrays are kept, not copied.
 */
public final class Division {
    public final Track[] tracks;
    public final Driver[] drivers;

    public Division(Track[] tracks, Driver[] drivers) {
        this.tracks = tracks;
        this.drivers = drivers;
    }
}
