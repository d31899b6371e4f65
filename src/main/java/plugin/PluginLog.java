/*
 * Declares a plugin log type that holds no fields or methods.
 */
package plugin;

public class PluginLog {
}
