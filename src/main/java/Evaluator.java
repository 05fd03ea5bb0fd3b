/**
 * Maps an object to an int score; each implementation defines its meaning.
 */
public interface Evaluator {

    int evaluate(Object obj);

}
