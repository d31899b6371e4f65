/*
 * Contract of an image source: its size, format and image limit, its drawing surface, taking the
 * next or latest image, a listener run on an executor, and close.
 */
package core;

import android.view.Surface;

import capture.CameraImage;

import java.util.concurrent.Executor;

public interface ImageReaderSource {
    int getHeight();

    int getWidth();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    CameraImage acquireNextImage();

    CameraImage acquireLatestImage();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    void close();
}
