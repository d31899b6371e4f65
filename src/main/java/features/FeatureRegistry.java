package features;

/** The Play-services availability checker: one instance for the whole app. */
public final class FeatureRegistry {
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();
}
