package d6;

/** ActivityAware role. */
public interface a {
    void onAttachedToActivity(b_2 binding);

    void onDetachedFromActivity();

    void onReattachedToActivityForConfigChanges(b_2 binding);

    void onDetachedFromActivityForConfigChanges();
}
