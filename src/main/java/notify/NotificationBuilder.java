/*
 * Collects notification fields and builds a Notification on a channel, creating that channel first
 * if it is absent; the icon and flags come from the template notification field.
 */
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
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Notification notification = new Notification();
    public PendingIntent contentIntent;
    public Integer color;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        // Null passes through; e.g. a 6000-char text is cut to its first 5120 chars, and shorter
        // text is returned as is.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public Notification build() {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // The new channel uses the id as its name too, with default importance.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification.Builder builder = new Notification.Builder(context, channelId).setContentTitle(contentTitle)
                .setContentText(contentText).setSmallIcon(notification.icon).setContentIntent(contentIntent).setPriority(priority);
        if (color != null) {
            builder.setColor(color);
        }
        Notification built = builder.build();
        // ORed in so that flags set on the template survive alongside the ones the builder set.
        built.flags |= notification.flags;
        return built;
    }
}
