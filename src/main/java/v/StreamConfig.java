package v;

/** Stream config of a surface. */
public class StreamConfig {
}
