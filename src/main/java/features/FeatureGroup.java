/*
 * Empty type for a feature group, with no fields or methods.
 */
package features;

public class FeatureGroup {
}
