/*
 * Lifecycle hooks a plugin receives when it is bound to and released from the engine.
 */
package c6;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
