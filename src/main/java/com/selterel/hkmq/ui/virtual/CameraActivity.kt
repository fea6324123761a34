/*
 * Runs a CameraX preview with a photo button, saves each capture to a file and passes that path on
 * to PhotoGeneratingActivity. initView binds the camera at once. Taps on the preview or the button
 * go through checkPermissions, which runs the action stored in pendingAction only when camera and
 * both storage permissions are held. Otherwise a PermissionDialog leads to a PermissionX request,
 * and a refusal at either step finishes the activity. bindCameraUseCases rebuilds the Preview and
 * ImageCapture use cases on every call and reads useFrontCamera to pick the lens.
 */
package com.selterel.hkmq.ui.virtual

import android.Manifest
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.permissionx.guolindev.PermissionX
import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.databinding.ActivityCameraBinding
import com.selterel.hkmq.dialog.CustomDialog
import com.selterel.hkmq.dialog.PermissionDialog
import com.selterel.hkmq.ext.showToast
import com.selterel.hkmq.utils.ImageHelper
import com.selterel.hkmq.utils.ScreenRatio
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * 相机界面
 */

@AndroidEntryPoint
class CameraActivity : BaseActivity<ActivityCameraBinding>() {
    /**
     * Set by bindCameraUseCases and null until the provider future completes; takePhoto does
     * nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Lens choice read on each bind and sent along with the saved photo; flipped by
     * toggleCameraFacing.
     */
    private var useFrontCamera: Boolean = false
    private  var  cameraProvider: ProcessCameraProvider? = null


    override fun getLayoutId(): Int {
       return R.layout.activity_camera
    }

    override fun initData() {

    }

    /**
     * Action for checkPermissions to run once permissions are present: 0 takes a photo, 1 toggles
     * the lens, and -1 (set by preview taps) runs nothing, so those taps only trigger the
     * permission check.
     */
    private  var pendingAction = -1

    override fun initView() {
        binding.topTitleBar.setStatusBarHeight(true)
        initCameraProvider()
        binding.topTitleBar.setupSpinners(1,0,this)
        binding.previewView.setOnClickListener {
            // Each tap disables its own view for 1000 ms and closes any open spinners before
            // checking permissions.
            binding.previewView.isClickable = false
            binding.topTitleBar.clearSpinners()
            pendingAction = -1
            checkPermissions()
            binding.previewView.postDelayed({ binding.previewView.isClickable = true },1000)
        }

        binding.ivCameraBtn.setOnClickListener {
            binding.ivCameraBtn.isClickable = false
            binding.topTitleBar.clearSpinners()
            pendingAction = 0
            checkPermissions()
            binding.ivCameraBtn.postDelayed({ binding.ivCameraBtn.isClickable = true },1000)
        }

    }

    /**
     * Requests camera, read storage and write storage together; when a rationale is needed,
     * CustomDialog is shown with the list of denied permissions.
     */
    private fun requestPermissions() {
        val permissions = arrayListOf(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
            val message = getString(R.string.permission_camera_self)
            val dialog = CustomDialog(message, deniedList)
            scope.showRequestReasonDialog(dialog)
        }.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                initCameraProvider()
            } else {
                finish()
            }
        }
    }

    /**
     * getInstance returns a future, and the listener runs on the main thread once the provider is
     * ready, then binds. It is called from initView, after a grant and on each lens toggle.
     */
    private fun initCameraProvider() {
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }


    private fun takePhoto() {
        // One path serves as the capture's output file and as the argument to the next screen, so
        // PhotoGeneratingActivity receives the file that was just written.
        val outputPath = ImageHelper.getOutputPath()
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(
            File(outputPath)
        ).build()

        imageCapture?.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    // Falls back to a fixed message when the exception carries none.
                    showToast(exception.message ?: "拍照失败")
                }

                // Runs on the main executor, so the next activity is started from the UI thread,
                // with 2 and the lens flag passed along with the path.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // 跳转到 PhotoGeneratingActivity
                    PhotoGeneratingActivity.start(outputPath,2,useFrontCamera)
                }
            }
        )
    }

    private fun bindCameraUseCases() {
        try {
            // Unbinding first makes a rebind, such as after a lens switch, replace the old use
            // cases instead of adding to them.
            cameraProvider?.unbindAll() // 解绑所有用例
            // Preview and ImageCapture get the same aspect ratio and rotation, so both use cases
            // are configured alike.
            val screenAspectRatio = ScreenRatio.getNearestRatioIndex(this)
            // display is null until the view is attached, so rotation then defaults to ROTATION_0.
            val rotation = binding.previewView.display?.rotation ?: Surface.ROTATION_0
            // 配置 Preview 用例
            val previewBuilder = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
            val preview = previewBuilder.build()

            // 配置 ImageCapture 用例
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY) // 低延迟模式
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()

            // 选择摄像头
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(if (!useFrontCamera) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT)
                .build()

            // 绑定用例
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // Binding to this activity lets CameraX open and close the camera with its lifecycle.
            cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture
            )
        } catch (exc: Exception) {

        }
    }

    private fun checkPermissions() {
        val hasCameraPermission = PermissionX.isGranted(this,Manifest.permission.CAMERA)
        val hasWriteStoragePermission = PermissionX.isGranted(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val hasReadStoragePermission = PermissionX.isGranted(this,Manifest.permission.READ_EXTERNAL_STORAGE)
        // 确保所有必要的权限都已授予
        if (hasCameraPermission && hasWriteStoragePermission && hasReadStoragePermission) {
            when(pendingAction){
                0 -> takePhoto()
                1 -> toggleCameraFacing()
            }
        } else {
            val message = getString(R.string.permission_camera)
            PermissionDialog(message,object : PermissionDialog.PermissionCallback{
                override fun onConfirm() {
                    requestPermissions()
                }
                override fun cancel() {
                    // Declining the first dialog closes the camera screen.
                    finish()
                }
            }).show(supportFragmentManager,"PermissionDialog")
        }
    }

    private fun toggleCameraFacing() {
        // The new value takes effect because initCameraProvider rebinds with a new CameraSelector.
        useFrontCamera = !useFrontCamera
        initCameraProvider()
    }

}
