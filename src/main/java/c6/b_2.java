package c6;

/** FlutterPlugin role. */
public interface b_2 {
    void onAttachedToEngine(a binding);

    void onDetachedFromEngine(a binding);
}
