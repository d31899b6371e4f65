/*
 * Wraps another CameraImage but reports the given size and metadata in place of its own; none of
 * the getters consults the wrapped image, so size and info must be non-null before use.
 */
package capture;

import android.util.Size;

import metadata.ImageMetadata;

/** The image seen with another size and metadata. */
public class SettableImage implements CameraImage {
    public CameraImage image;
    public Size size;
    public ImageMetadata info;

    public SettableImage(CameraImage image, Size size, ImageMetadata info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageMetadata getImageInfo() {
        return info;
    }
}
