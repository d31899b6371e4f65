/*
 * Notify task that takes a package name, id and notification, and stores none of them.
 */
package notify;

import android.app.Notification;

public class NotifyTask {
    public NotifyTask(String packageName, int id, Notification notification) {}
}
