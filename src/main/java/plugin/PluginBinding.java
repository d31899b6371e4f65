/*
 * Declares a plugin binding type that holds no fields or methods.
 */
package plugin;

public class PluginBinding {
}
