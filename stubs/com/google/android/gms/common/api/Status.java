// Small stand-in for the Play-services class Status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import common.ResultInfo;

/**
 * Unlike Play services' Status, this implements neither Parcelable nor Result.
 */
public final class Status {
    public static final Parcelable.Creator<Status> CREATOR = new TypedParcelCreator(1);
    public final int code;
    public final String message;
    public final PendingIntent intent;
    public final ResultInfo result;
    public Status(int code, String message, PendingIntent intent, ResultInfo result) {
        this.code = code;
        this.message = message;
        this.intent = intent;
        this.result = result;
    }
}
