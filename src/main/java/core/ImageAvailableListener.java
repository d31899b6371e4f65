/*
 * Callback told which image source has a new image ready.
 */
package core;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderSource reader);
}
