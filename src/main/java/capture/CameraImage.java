/*
 * Read-only access to an image's width, height and attached metadata.
 */
package capture;

import metadata.ImageMetadata;

public interface CameraImage {
    int getWidth();

    int getHeight();

    ImageMetadata getImageInfo();
}
