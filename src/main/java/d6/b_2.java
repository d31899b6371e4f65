package d6;

/** ActivityPluginBinding role. */
public interface b_2 {
}
