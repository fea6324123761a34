// Stand-in for CameraX's CameraControl (androidx.camera.core, not served): keeps the linear zoom it is given.
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    private float linearZoom;

    CameraControl() {
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        this.linearZoom = Math.max(0f, Math.min(1f, linearZoom));
        ResolvableFuture<Void> future = ResolvableFuture.create();
        future.set(null);
        return future;
    }

    public float getLinearZoom() {
        return linearZoom;
    }
}
