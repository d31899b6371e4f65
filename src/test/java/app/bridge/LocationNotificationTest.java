/*
 * Checks under Robolectric how ChannelHandler's showNotification turns NotificationOptions into
 * one posted notification. It covers the channel, title, text, small icon looked up from a
 * resource name and type, launch intent and ongoing flag. The second test posts again through the
 * same handler with changed options. The result replaces the first notification, an unknown icon
 * falls back to the launcher mipmap, ongoing is cleared and a null colour keeps the earlier
 * colour.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import location.NotificationOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationNotificationTest {
    Context c = RuntimeEnvironment.getApplication();
    NotificationManager nm = c.getSystemService(NotificationManager.class);

    /**
     * Requires exactly one posted notification after each call, so a second post in the same test
     * passes only if it replaced the first under id 75415.
     */
    Notification post(ChannelHandler h, NotificationOptions o) {
        h.showNotification(o, true);
        assertEquals(1, shadowOf(nm).size());
        return shadowOf(nm).getNotification(75415);
    }

    @Test
    public void postsNotification() {
        NotificationOptions o = new NotificationOptions();
        // The icon is given as a resource name plus resource type and is resolved against the app
        // package when the notification is built.
        o.icon = new ChannelHandler(0, "ic_launcher", "mipmap");
        o.title = "Tracking";
        o.text = "On";
        o.ongoing = true;
        ChannelHandler h = new ChannelHandler(c, o);
        assertEquals(0, shadowOf(nm).size());
        Notification n = post(h, o);
        assertEquals("geolocator_channel_01", n.getChannelId());
        assertEquals("Tracking", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("On", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Looks up the expected id the same way the handler does; the assertNotEquals keeps the
        // test from passing with both sides 0 when the resource is missing.
        int icon = c.getResources().getIdentifier("ic_launcher", "mipmap", c.getPackageName());
        assertNotEquals(0, icon);
        assertEquals(icon, n.getSmallIcon().getResId());
        // The shadow gives back the Intent the PendingIntent was created from, so the activity it
        // launches can be checked.
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("app.MainActivity", i.getComponent().getClassName());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void ongoingClearedAndColour() {
        NotificationOptions o = new NotificationOptions();
        o.icon = new ChannelHandler(0, "ic_launcher", "mipmap");
        o.ongoing = true;
        o.color = 0xFF00FF00;
        ChannelHandler h = new ChannelHandler(c, o);
        assertEquals(0xFF00FF00, post(h, o).color);
        o.ongoing = false;
        // With a null colour the repost still carries the colour from the first post, as the last
        // assertion shows.
        o.color = null;
        // No drawable has this name, so the repost shows the fallback: the launcher mipmap id is
        // used as the small icon.
        o.icon = new ChannelHandler(0, "no_such_icon", "drawable");
        Notification n = post(h, o);
        int launcher = c.getResources().getIdentifier("ic_launcher", "mipmap", c.getPackageName());
        assertEquals(launcher, n.getSmallIcon().getResId());
        assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(0xFF00FF00, n.color);
    }
}
