/**
 * Ordering for TrackRenderer.mergeSort: compareTo returns a negative, zero or positive int as
 * this sorts before, with or after other.
 */
public interface Sortable {

    int compareTo(Object other);

}
