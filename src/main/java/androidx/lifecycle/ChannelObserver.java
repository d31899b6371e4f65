/*
 * Answers method calls from three system channels, choosing the branch by kind and then by method
 * name. The owner supplies the platform objects: its payload is cast to Activity or Context and
 * its target to PackageManager, so the owner must hold the matching object for each kind. Each
 * handled method computes a value and falls through to one result.success. Unknown methods call
 * notImplemented and return at once, so no second reply follows. JSON and field-lookup failures
 * become an error reply with code "error"; other exceptions propagate to the caller.
 */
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

/**
 * Channel observer: kind 17 flutter/platform, 14 flutter/localization, 22 flutter/processtext;
 * handler holds a registered handler.
 */
public final class ChannelObserver implements MethodCallHandler {
    public ChannelHandler owner;
    /**
     * Picks the switch branch; any value other than 17, 14 or 22 gets notImplemented for every
     * method.
     */
    public int kind;
    public Object handler;

    public ChannelObserver(ChannelHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelHandler call, MethodResult result) {
        // The method name arrives in payload and the arguments in target; target is cast to
        // JSONArray or JSONObject below, so the arguments must arrive as org.json values.
        String method = (String) call.payload;
        // Stays null for the system-chrome methods, so they succeed with a null result.
        Object value = null;
        try {
            switch (kind) {
                case 17:
                    if ("SystemChrome.setEnabledSystemUIOverlays".equals(method)) {
                        List overlays = ChannelHandler.parseOverlays(owner, (JSONArray) call.target);
                        // The layout flags are always set; each hide flag is added only for a bar
                        // missing from the list. For example, a list holding just TOP_OVERLAYS
                        // adds HIDE_NAVIGATION but neither FULLSCREEN nor IMMERSIVE_STICKY.
                        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                        if (!overlays.contains(SystemUiOverlay.TOP_OVERLAYS)) {
                            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                        }
                        if (!overlays.contains(SystemUiOverlay.BOTTOM_OVERLAYS)) {
                            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                        }
                        // Sticky immersive mode applies only when both bars are hidden, that is,
                        // when the list is empty.
                        if (overlays.isEmpty()) {
                            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        }
                        ((Activity) owner.payload).getWindow().getDecorView().setSystemUiVisibility(flags);
                    } else if ("SystemChrome.setSystemUIOverlayStyle".equals(method)) {
                        SystemBarStyle style = ChannelHandler.parseSystemBarStyle(owner, (JSONObject) call.target);
                        Window window = ((Activity) owner.payload).getWindow();
                        View decorView = window.getDecorView();
                        // Starts from the current flags, so every bit except the two light-bar
                        // flags survives.
                        int visibility = decorView.getSystemUiVisibility();
                        // Each style field is optional; a null field leaves that setting as it
                        // was.
                        if (style.statusBarIconBrightness != null) {
                            visibility = light(visibility, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, style.statusBarIconBrightness);
                        }
                        if (style.systemNavigationBarIconBrightness != null) {
                            visibility = light(visibility, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, style.systemNavigationBarIconBrightness);
                        }
                        decorView.setSystemUiVisibility(visibility);
                        if (style.statusBarColor != null) {
                            window.setStatusBarColor(style.statusBarColor);
                        }
                        if (style.systemStatusBarContrastEnforced != null) {
                            window.setStatusBarContrastEnforced(style.systemStatusBarContrastEnforced);
                        }
                        if (style.systemNavigationBarColor != null) {
                            window.setNavigationBarColor(style.systemNavigationBarColor);
                        }
                        if (style.systemNavigationBarDividerColor != null) {
                            window.setNavigationBarDividerColor(style.systemNavigationBarDividerColor);
                        }
                        if (style.systemNavigationBarContrastEnforced != null) {
                            window.setNavigationBarContrastEnforced(style.systemNavigationBarContrastEnforced);
                        }
                    } else {
                        result.notImplemented();
                        return;
                    }
                    break;
                case 14:
                    if ("Localization.getStringResource".equals(method)) {
                        Context context = (Context) owner.payload;
                        // getIdentifier returns 0 when no string resource has that name, which
                        // gives a null result rather than an error.
                        int id = context.getResources().getIdentifier((String) call.getValue("key"), "string", context.getPackageName());
                        value = id == 0 ? null : context.getString(id);
                    } else {
                        result.notImplemented();
                        return;
                    }
                    break;
                case 22:
                    if ("ProcessText.queryTextActions".equals(method)) {
                        PackageManager packageManager = (PackageManager) owner.target;
                        HashMap map = new HashMap();
                        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
                            // Keyed by activity class name with the label as value; two activities
                            // with the same class name keep only the last label.
                            map.put(resolveInfo.activityInfo.name, resolveInfo.loadLabel(packageManager).toString());
                        }
                        value = map;
                    } else {
                        result.notImplemented();
                        return;
                    }
                    break;
                default:
                    result.notImplemented();
                    return;
            }
        } catch (JSONException | NoSuchFieldException exception) {
            result.error("error", exception.getMessage(), null);
            return;
        }
        // Reached only after a break, so each handled method replies exactly once.
        result.success(value);
    }

    /** DARK icons need the light-bar flag. */
    private static int light(int visibility, int flag, Brightness brightness) {
        // Sets the flag for DARK and clears it for any other brightness; with no flags set, DARK
        // on the status bar yields SYSTEM_UI_FLAG_LIGHT_STATUS_BAR alone.
        return brightness == Brightness.DARK ? visibility | flag : visibility & ~flag;
    }
}
