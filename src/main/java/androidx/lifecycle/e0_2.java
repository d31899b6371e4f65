package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.Window;
import app.bridge.ChannelHandler;
import channel.MethodCallHandler;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import platform.Brightness;
import platform.MethodResult;
import platform.SystemUiOverlay;
import widget.SystemBarStyle;

// Channel observer: kind 17 flutter/platform, 14 flutter/localization, 22 flutter/processtext; i holds a registered handler.
public final class e0_2 implements MethodCallHandler {
    public ChannelHandler owner;
    public int kind;
    public Object i;

    public e0_2(ChannelHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelHandler call, MethodResult result) {
        String m = kind + (String) call.payload;
        Object r = null;
        try {
            if (m.equals("17SystemChrome.setEnabledSystemUIOverlays")) {
                List o = ChannelHandler.parseOverlays(owner, (JSONArray) call.target);
                int f = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                if (!o.contains(SystemUiOverlay.TOP_OVERLAYS)) f |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                if (!o.contains(SystemUiOverlay.BOTTOM_OVERLAYS)) f |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                if (o.isEmpty()) f |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                ((Activity) owner.payload).getWindow().getDecorView().setSystemUiVisibility(f);
            } else if (m.equals("17SystemChrome.setSystemUIOverlayStyle")) {
                SystemBarStyle s = ChannelHandler.parseSystemBarStyle(owner, (JSONObject) call.target);
                Window w = ((Activity) owner.payload).getWindow();
                View d = w.getDecorView();
                int f = d.getSystemUiVisibility();
                if (s.statusBarIconBrightness != null) f = light(f, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, s.statusBarIconBrightness);
                if (s.systemNavigationBarIconBrightness != null) f = light(f, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, s.systemNavigationBarIconBrightness);
                d.setSystemUiVisibility(f);
                if (s.statusBarColor != null) w.setStatusBarColor(s.statusBarColor);
                if (s.systemStatusBarContrastEnforced != null) w.setStatusBarContrastEnforced(s.systemStatusBarContrastEnforced);
                if (s.systemNavigationBarColor != null) w.setNavigationBarColor(s.systemNavigationBarColor);
                if (s.systemNavigationBarDividerColor != null) w.setNavigationBarDividerColor(s.systemNavigationBarDividerColor);
                if (s.systemNavigationBarContrastEnforced != null) w.setNavigationBarContrastEnforced(s.systemNavigationBarContrastEnforced);
            } else if (m.equals("14Localization.getStringResource")) {
                Context c = (Context) owner.payload;
                int id = c.getResources().getIdentifier((String) call.getValue("key"), "string", c.getPackageName());
                r = id == 0 ? null : c.getString(id);
            } else if (m.equals("22ProcessText.queryTextActions")) {
                PackageManager pm = (PackageManager) owner.target;
                HashMap map = new HashMap();
                for (ResolveInfo ri : pm.queryIntentActivities(new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
                    map.put(ri.activityInfo.name, ri.loadLabel(pm).toString());
                }
                r = map;
            } else {
                result.notImplemented();
                return;
            }
        } catch (JSONException | NoSuchFieldException e) {
            result.error("error", e.getMessage(), null);
            return;
        }
        result.success(r);
    }

    // DARK icons need the light-bar flag.
    private static int light(int f, int flag, Brightness b) {
        return b == Brightness.DARK ? f | flag : f & ~flag;
    }
}
