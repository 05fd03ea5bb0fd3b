/**
 * A track's animation, stepped by the canvas once a frame with the section index of each car.
 */
public interface TrackAnimation {

    void animate(int playerSection, int opponentSection);

}
