package notify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Holds the main-thread handler that side-channel notification messages are sent to. */
public class SideChannelManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SideChannelManager(Context context) {}
}
