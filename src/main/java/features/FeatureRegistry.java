package features;

// The shared Play-services availability checker.
public final class FeatureRegistry {
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();
}
