/*
 * Carries a connection request as a parcelable value: a type code, two binders, a pending intent
 * and a description. All fields are final and are set once in the constructor. Its CREATOR is a
 * TypedParcelCreator built with the number 14.
 */
package request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class ConnectionRequest {
    public static final Parcelable.Creator<ConnectionRequest> CREATOR = new TypedParcelCreator(14);
    public final int type;
    public final IBinder binder;
    public final IBinder extra;
    public final PendingIntent intent;
    public final String description;
    public ConnectionRequest(int type, IBinder binder, IBinder extra, PendingIntent intent, String description) {
        this.type = type;
        this.binder = binder;
        this.extra = extra;
        this.intent = intent;
        this.description = description;
    }
}
