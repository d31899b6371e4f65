package location;

import app.bridge.ChannelHandler;

public class NotificationOptions {
    /** payload = icon resource name, target = resource type. */
    public ChannelHandler icon;
    public String title;
    public String text;
    public boolean ongoing;
    public Integer color;
}
