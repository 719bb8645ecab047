// Stand-in for CameraX (androidx.camera): what is known of a captured image.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
