/*
 * Carries a callback result as a parcelable value: a code, a binder, result information and two
 * booleans, success and failed. All fields are set once in the constructor. Its CREATOR uses the
 * number 6.
 */
package service;

import android.os.IBinder;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import common.ResultInfo;

public final class CallbackRequest {
    public static final Parcelable.Creator<CallbackRequest> CREATOR = new TypedParcelCreator(6);
    public final int code;
    public final IBinder binder;
    public final ResultInfo result;
    public final boolean success;
    public final boolean failed;
    public CallbackRequest(int code, IBinder binder, ResultInfo result, boolean success, boolean failed) {
        this.code = code;
        this.binder = binder;
        this.result = result;
        this.success = success;
        this.failed = failed;
    }
}
