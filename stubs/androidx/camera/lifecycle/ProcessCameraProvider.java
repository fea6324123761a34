// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle, not served; the camera is a device):
// getInstance completes at once; bindToLifecycle binds the use cases to a stand-in camera until unbindAll.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * The owner is ignored, so use cases stay bound until unbindAll; CameraX also unbinds them
     * once the owner's lifecycle is destroyed.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        Camera camera = new Camera(cameraSelector.getLensFacing());
        for (UseCase useCase : useCases) useCase.setBoundCamera(camera);
        bound.addAll(Arrays.asList(useCases));
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.setBoundCamera(null);
        bound.clear();
    }
}
