package notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public int priority;
    public CharSequence contentTitle, contentText;
    public Notification notification = new Notification();
    public PendingIntent contentIntent;
    public Integer color;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence s) {
        return s != null && s.length() > 5120 ? s.subSequence(0, 5120) : s;
    }

    public Notification build() {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm.getNotificationChannel(channelId) == null) {
            nm.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification.Builder b = new Notification.Builder(context, channelId).setContentTitle(contentTitle)
                .setContentText(contentText).setSmallIcon(notification.icon).setContentIntent(contentIntent).setPriority(priority);
        if (color != null) b.setColor(color);
        Notification n = b.build();
        n.flags |= notification.flags;
        return n;
    }
}
