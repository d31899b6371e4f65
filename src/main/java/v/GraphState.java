/*
 * Offers one shared STARTING instance that is compared by identity, since the class does not
 * override equals.
 */
package v;

public class GraphState {
    public static final GraphState STARTING = new GraphState();
}
