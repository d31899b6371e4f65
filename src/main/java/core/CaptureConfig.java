/*
 * Capture config that carries a tag bundle, null until it is assigned.
 */
package core;

public class CaptureConfig {
    public TagBundle tagBundle;
}
