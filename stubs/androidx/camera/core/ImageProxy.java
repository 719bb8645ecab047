// Stand-in for CameraX (androidx.camera): a captured image; there is no camera here, so none is made.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
