package client;

public class CaptureStage {
    public Object currentRequest;
    /** A ChannelHandler whose payload is the request it serves. */
    public Object requestHandler;
}
