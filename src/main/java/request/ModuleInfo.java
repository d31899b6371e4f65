/*
 * Describes a module as a parcelable value: a version, package name, type, name and list of
 * features.
 */
package request;

import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import common.FeatureInfo;

import java.util.List;

public final class ModuleInfo {
    public static final Parcelable.Creator<ModuleInfo> CREATOR = new TypedParcelCreator(17);
    public final int version;
    public final String packageName;
    public final String type;
    public final String name;
    public final List<FeatureInfo> features;
    /**
     * Points to another ModuleInfo, so modules can form a chain through parent links.
     */
    public final ModuleInfo parent;
    public ModuleInfo(int version, String packageName, String type, String name, List<FeatureInfo> features, ModuleInfo parent) {
        this.version = version;
        this.packageName = packageName;
        this.type = type;
        this.name = name;
        this.features = features;
        this.parent = parent;
    }
}
