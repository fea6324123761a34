/*
 * Shows the back camera's live preview and lets two buttons step its linear zoom in tenths between
 * 0 and 1, with a seek bar that only displays the level. Camera use goes through
 * runWithCameraPermission: without the permission it shows a rationale dialog, and confirming that
 * dialog starts the PermissionX request, whose grant starts the camera. The camera is bound on
 * resume and unbound on pause. Each bind rebuilds the preview and capture use cases, stores a new
 * CameraControl and reapplies zoomRatio, the zoom shared by the buttons, adjustZoom and every
 * rebind.
 */
package com.selterel.hkmq.ui.virtual.fragment

import android.Manifest
import android.view.MotionEvent
import android.view.Surface
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.FragmentTwoBinding
import com.selterel.hkmq.dialog.CustomDialog
import com.selterel.hkmq.dialog.PermissionDialog
import com.selterel.hkmq.ext.showToast
import com.selterel.hkmq.utils.DecimalUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TwoFragment : Hilt_TwoFragment<FragmentTwoBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_two
    override fun initData() {

    }

    override fun initView() {
        binding.zoomSeekBar.setOnTouchListener { _, event ->
            onZoomBarTouch(event)
        }
        // Each button is disabled for a second after a tap to ignore repeated taps
        binding.previewView.setOnClickListener {
            // Tapping the preview runs the permission check with an empty block, so its only
            // effect is to ask for camera access when it is missing.
            binding.previewView.isClickable = false
            runWithCameraPermission { }
            binding.previewView.postDelayed({
                binding.previewView.isClickable = true
            }, 1000L)
        }
        binding.ivBtnSmall.setOnClickListener {
            binding.ivBtnSmall.isClickable = false
            runWithCameraPermission {
                // At 0f the zoom is already at its lowest, so a toast is shown instead. Otherwise
                // direction 0 steps it down by a tenth.
                if (zoomRatio == 0f) showToast("已缩到最小了") else adjustZoom(0)
            }
            binding.ivBtnSmall.postDelayed({ binding.ivBtnSmall.isClickable = true }, 1000L)
        }
        binding.ivBtnLarge.setOnClickListener {
            binding.ivBtnLarge.isClickable = false
            runWithCameraPermission {
                // At 1f the zoom is already at its highest. Otherwise direction 1 steps it up by a
                // tenth.
                if (zoomRatio == 1f) showToast("已放到最大了") else adjustZoom(1)
            }
            binding.ivBtnLarge.postDelayed({ binding.ivBtnLarge.isClickable = true }, 1000L)
        }
    }

    // Consumes every touch so the zoom bar cannot be dragged by hand
    private fun onZoomBarTouch(event: MotionEvent): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the fragment is not in front; onResume binds it again through
        // startCamera.
        cameraProvider?.unbindAll()
    }

    override fun onResume() {
        super.onResume()
        // Starts binding on every resume, without checking the camera permission first.
        startCamera()
    }

    private fun onPermissionResult(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        dismissLoadingDialog()
        // Only a full grant starts the camera. After a denial nothing is bound until a later
        // resume or grant.
        if (allGranted) startCamera()
    }

    private fun onPermissionDenied(scope: ForwardScope, deniedList: MutableList<String>) {
        // Hands PermissionX a CustomDialog built from the message and the denied list, to show
        // before forwarding to the app settings.
        scope.showForwardToSettingsDialog(
            CustomDialog(
                "您需要去设置中手动开启相机权限",
                deniedList
            )
        )
        dismissLoadingDialog()
    }

    private fun requestCameraPermission() {
        showPermissionDialog(
            "相机权限使用说明",
            "根据相机提供的图像实现放大功能"
        )
        val permissions = arrayListOf<String>().apply {
            add(Manifest.permission.CAMERA)
        }
        // Permanent denials go to onPermissionDenied, and the final outcome of the request goes to
        // onPermissionResult.
        PermissionX.init(this)
            .permissions(permissions)
            .onForwardToSettings { scope, deniedList -> onPermissionDenied(scope, deniedList) }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(allGranted, grantedList, deniedList)
            }

    }

    // Runs the block only when the camera permission is granted, otherwise asks for it first
    protected fun runWithCameraPermission(block: () -> Unit) {
        if (!PermissionX.isGranted(requireContext(), Manifest.permission.CAMERA)) {
            val rationaleTitle = "相机权限使用说明"
            val rationaleMessage = "根据相机提供的图像实现放大功能"
            showPermissionDialog(rationaleTitle, rationaleMessage)
            // The request itself starts only from onConfirm, and cancelling just dismisses the
            // loading dialog. The block is dropped either way, so the user must tap again once
            // access is granted.
            val dialog = PermissionDialog(rationaleMessage, object : PermissionDialog.PermissionCallback {
                override fun cancel() {
                    dismissLoadingDialog()
                }

                override fun onConfirm() {
                    dismissLoadingDialog()
                    requestCameraPermission()
                }
            })
            dialog.show(childFragmentManager, "PermissionDialog")
            return
        }
        block()
    }

    /**
     * Linear zoom from 0f to 1f, kept on tenths by adjustZoom. It is reapplied on each rebind, so
     * a pause and resume keep the same level.
     */
    var zoomRatio = 0f

    private var cameraControl: CameraControl? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so the provider is stored and bound on the main
        // thread once the future completes.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Read only when the capture use case is built, so a change takes effect at the next bind.
     */
    var flashEnabled = false
    private fun bindCameraUseCases() {
        try {
            // Clears earlier bindings, so repeated binds from resume or a permission grant never
            // stack use cases on the camera.
            cameraProvider?.unbindAll()
            // display is null while the view is not attached, and rotation then falls back to
            // ROTATION_0.
            val rotation = binding.previewView.display?.rotation ?: Surface.ROTATION_0
            val preview = Preview.Builder().build()
            val imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(if (flashEnabled) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
                .setTargetRotation(rotation)
                .build()
            val cameraSelector =
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // Binds to this fragment's lifecycle. If the provider is null, the camera and its
            // control stay null and zoom calls do nothing.
            val camera =
                cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            // Zoom calls go through this control, so it is replaced on every rebind and given the
            // zoom kept from before.
            cameraControl = camera?.cameraControl
            cameraControl?.setLinearZoom(zoomRatio)
        } catch (_: Exception) {
        }
    }

    /**
     * Direction 0 steps down by 0.1 and any other value steps up. Without a camera control nothing
     * changes, not even zoomRatio. Example: stepping down from 0.3f gives about 0.2, plus 0.05 is
     * about 0.25, which truncates to 0.2.
     */
    private fun adjustZoom(direction: Int) {
        cameraControl?.let {
            zoomRatio = if (direction == 0) {
                zoomRatio - 0.1f
            } else {
                zoomRatio + 0.1f
            }
            // Keeps one decimal place so the value stays on tenths, which the 0f and 1f checks in
            // the zoom button handlers compare against. Adding half a tenth first rounds instead:
            // float steps land just below a tenth (0.9f - 0.1f = 0.79999995), which truncates to 0.7.
            zoomRatio = DecimalUtils.truncateScale(zoomRatio.toDouble() + 0.05, 1).toFloat()
            it.setLinearZoom(zoomRatio)
            // Mirrors the zoom on the seek bar as a percentage, so 0.5f sets progress 50.
            binding.zoomSeekBar.progress = (zoomRatio * 100).toInt()
        }
    }
}
