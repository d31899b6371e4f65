package d6;

/** ActivityPluginBinding role. */
public interface ActivityPluginBinding {
}
