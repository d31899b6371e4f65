package notify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

// Message 0 queues a NotifyTask for the side-channel listeners.
public class SideChannelManager implements Handler.Callback {
    public final List queue = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public SideChannelManager(Context context) {}

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) return false;
        queue.add(msg.obj);
        return true;
    }
}
