/*
 * Carries a version, a code and an Intent as a parcelable session value, built by the creator with
 * number 28.
 */
package session;

import android.content.Intent;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class SessionInfo {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new TypedParcelCreator(28);
    public final int version;
    public final int code;
    public final Intent intent;
    public SessionInfo(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
    }
}
