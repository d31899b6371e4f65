/*
 * Wraps the system NotificationManager fetched at construction; the static lock and side-channel
 * manager are shared by every instance.
 */
package notify;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerHelper {
    public static final Object LOCK = new Object();
    public static SideChannelManager sideChannelManager;
    public final NotificationManager notificationManager;

    public NotificationManagerHelper(Context context) {
        notificationManager = context.getSystemService(NotificationManager.class);
    }
}
