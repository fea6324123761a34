// Stand-in for CameraX's Camera (androidx.camera.core, not served): the bound camera and its control.
package androidx.camera.core;

public final class Camera {
    private final CameraControl cameraControl = new CameraControl();
    private final int lensFacing;

    public Camera(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
