/*
 * Wraps a single PendingIntent as a parcelable value, with CREATOR number 12.
 */
package state;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

public final class IntentHolder {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new TypedParcelCreator(12);
    public final PendingIntent intent;
    public IntentHolder(PendingIntent intent) {
        this.intent = intent;
    }
}
