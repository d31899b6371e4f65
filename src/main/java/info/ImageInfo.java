/*
 * Image info storing a tag bundle and a timestamp; the first constructor argument is not kept.
 */
package info;

import core.TagBundle;

public class ImageInfo {
    public TagBundle tagBundle;
    public long timestamp;

    public ImageInfo(Object unused, TagBundle tagBundle, long timestamp) {
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
