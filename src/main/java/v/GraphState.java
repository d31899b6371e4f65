package v;

/** Graph state; c is "starting". */
public class GraphState {
    public static final GraphState c = new GraphState();
}
