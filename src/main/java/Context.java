/**
 * A track's animation, stepped by the canvas once a frame with the section index of each car.
 */
public interface Context {

    void animate(int row, int col);

}
