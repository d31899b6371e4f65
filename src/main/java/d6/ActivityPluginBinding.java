/*
 * Marker type for the binding passed to the activity-aware callbacks.
 */
package d6;

public interface ActivityPluginBinding {
}
