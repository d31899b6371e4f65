/*
 * Carries a client request as a parcelable value. It holds an operation code, its settings,
 * listener and callback binders, a pending intent, another binder and a tag.
 */
package request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class ClientRequest {
    /**
     * Each parcelable class here passes a different number to the same TypedParcelCreator class;
     * this class uses 16.
     */
    public static final Parcelable.Creator<ClientRequest> CREATOR = new TypedParcelCreator(16);
    public final int op;
    public final RequestSettings settings;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent intent;
    public final IBinder fused;
    public final String tag;
    public ClientRequest(int op, RequestSettings settings, IBinder listener, IBinder callback, PendingIntent intent, IBinder fused, String tag) {
        this.op = op;
        this.settings = settings;
        this.listener = listener;
        this.callback = callback;
        this.intent = intent;
        this.fused = fused;
        this.tag = tag;
    }
}
