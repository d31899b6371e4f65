/*
 * Describes a request to a service as a Parcelable. It holds versions, a session id, the caller's
 * package, a callback binder, scopes, extras, an account, required and optional features, and
 * several flags. The object is written by delegating to TypedParcelCreator, and its CREATOR uses
 * the number 10. Every field is final and is set once in the constructor.
 */
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import com.google.android.gms.common.api.Scope;

import common.FeatureInfo;

public final class ServiceRequest implements Parcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new TypedParcelCreator(10);
    /**
     * Shared zero-length arrays that callers can reuse instead of allocating new empty ones.
     */
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final FeatureInfo[] EMPTY_FEATURES = new FeatureInfo[0];
    public final int versionCode;
    public final int apiVersion;
    public final int sessionId;
    public final String packageName;
    public final IBinder callbackBinder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] features;
    public final FeatureInfo[] optionalFeatures;
    public final boolean useAndroidId;
    public final int priority;
    public final boolean verified;
    public final String attributionTag;
    public ServiceRequest(int versionCode, int apiVersion, int sessionId, String packageName, IBinder callbackBinder, Scope[] scopes, Bundle extras, Account account, FeatureInfo[] features, FeatureInfo[] optionalFeatures, boolean useAndroidId, int priority, boolean verified, String attributionTag) {
        this.versionCode = versionCode;
        this.apiVersion = apiVersion;
        this.sessionId = sessionId;
        this.packageName = packageName;
        this.callbackBinder = callbackBinder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.optionalFeatures = optionalFeatures;
        this.useAndroidId = useAndroidId;
        this.priority = priority;
        this.verified = verified;
        this.attributionTag = attributionTag;
    }

    /**
     * Returns 0, which tells the Parcelable machinery that no file descriptors or other special
     * objects are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates all field writing to a static helper on TypedParcelCreator and passes the write
     * flags through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TypedParcelCreator.writeServiceRequest(this, dest, flags);
    }
}
