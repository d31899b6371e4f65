/*
 * Activity lifecycle callbacks for attach and detach, plus a separate pair used across
 * configuration changes.
 */
package d6;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivity();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();
}
