// Stand-in for CameraX's UseCase (androidx.camera.core, not served): a use case is bound to a camera or not.
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    public void setBoundCamera(Camera camera) {
        this.camera = camera;
    }
}
