package capture;

/** A basic message channel: name (String) and codec (MessageCodec). */
public class ChannelInfo {
    public Object codec;
    public Object name;
}
