/*
 * Collects response extras, feature info, a status code and params in public mutable fields, with
 * CREATOR number 8.
 */
package service;

import android.os.Bundle;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import common.FeatureInfo;

public final class ResponseData {
    public static final Parcelable.Creator<ResponseData> CREATOR = new TypedParcelCreator(8);
    public Bundle extras;
    public FeatureInfo[] features;
    public int statusCode;
    public ParamsInfo params;
}
