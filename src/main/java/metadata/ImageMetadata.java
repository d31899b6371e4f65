/*
 * Exposes an image info's timestamp, so info must be non-null when it is read.
 */
package metadata;

import info.ImageInfo;

public class ImageMetadata {
    public ImageInfo info;

    public ImageMetadata(ImageInfo info) {
        this.info = info;
    }

    public long getTimestamp() {
        return info.timestamp;
    }
}
