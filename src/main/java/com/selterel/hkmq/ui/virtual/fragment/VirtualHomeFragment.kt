/*
 * Shows the virtual home screen's tool buttons and sends each tap to a feature screen, recording
 * some taps through AppConfig first. The two photo features go through checkPermissions. If camera
 * and both storage permissions are already held, the picker opens at once. Otherwise
 * PermissionDialog asks first, and on confirm PermissionX requests all three, opening the picker
 * only when every one is granted. The picker passes its first chosen path to
 * PhotoGeneratingActivity, while the other buttons start their activities directly.
 */
package com.selterel.hkmq.ui.virtual.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import com.permissionx.guolindev.PermissionX
import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseFragment
import com.selterel.hkmq.databinding.FragmentVirtualHomeBinding
import com.selterel.hkmq.dialog.CustomDialog
import com.selterel.hkmq.dialog.PermissionDialog
import com.selterel.hkmq.ext.debounceClick
import com.selterel.hkmq.enums.FunctionType
import com.google.zxing.integration.android.IntentIntegrator
import com.selterel.hkmq.ui.virtual.CameraActivity
import com.selterel.hkmq.ui.virtual.CreateCodeActivity
import com.selterel.hkmq.ui.virtual.CustomScannerActivity
import com.selterel.hkmq.ui.virtual.TextTranslateActivity
import com.selterel.hkmq.ui.virtual.PhotoGeneratingActivity
import com.selterel.hkmq.ui.virtual.PhotoSelectActivity
import com.selterel.hkmq.utils.AppConfig
import com.selterel.hkmq.utils.LanguageManager
import com.selterel.hkmq.utils.PictureSelectorHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VirtualHomeFragment :
    BaseFragment<FragmentVirtualHomeBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_virtual_home
    }

    override fun initView() {
        setupClickListeners()
    }

    /**
     * Requests camera, read-storage and write-storage together, so the picker never opens with
     * only part of them granted.
     */
    private fun startPermissionRequest() {
        val list = arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        PermissionX.init(this@VirtualHomeFragment)
            .permissions(list)
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.permission_camera_self)
                // PermissionX calls this when it decides the denied permissions need a reason, and
                // the CustomDialog receives exactly that denied list.
                scope.showRequestReasonDialog(
                    CustomDialog(message,deniedList))
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // A partial or full denial does nothing here, so the user has to tap the
                    // button again to retry.
                    pickPhoto()
                }
            }
    }

    /**
     * The picker allows several items, but only the first returned path is forwarded, together
     * with the value 2.
     */
    private fun pickPhoto() {
        PictureSelectorHelper.selectMedia(
            isMultiple = true,
            context = requireActivity(),
            onResult = { paths ->

                PhotoGeneratingActivity.start(paths[0],2)
            }
        )
    }


    override fun initData() {
    }
    private fun setupClickListeners() {
        binding.ivPhotoTranslate.debounceClick{
            AppConfig.recordFunction(FunctionType.FUN_PHOTO_TRANSFORM.type)
            // The selection is updated before the permission check, so it changes even when the
            // picker never opens.
            LanguageManager.updateSelection(1, 0)
            // context is null once the fragment is detached, and then the tap is ignored.
            context?.let { checkPermissions(it) }
        }
        binding.ivSacn.debounceClick {
            CreateCodeActivity.start(context)
        }
        binding.ivPhotoText.debounceClick {
            AppConfig.recordFunction(FunctionType.FUN_PHOTO_DISCERN.type)
            context?.let { checkPermissions(it) }
        }
        // Each PhotoSelectActivity button passes its own number from 1 to 5, so one activity
        // serves five different tools.
        binding.tpzpdf.debounceClick {
            PhotoSelectActivity.start(1)
        }

        binding.ivTpZWord.debounceClick {
            PhotoSelectActivity.start(5)
        }
        binding.ivCamera.debounceClick {
            AppConfig.recordFunction(FunctionType.FUN_PHOTO_TRANSFORM.type)
            startActivity(Intent(requireContext(), CameraActivity::class.java))
        }
        binding.ivTextTranslate.debounceClick {
            AppConfig.recordFunction(FunctionType.FUN_TEXT_TRANSFORM.type)
            startActivity(Intent(requireContext(), TextTranslateActivity::class.java))
        }
        // The result comes back to the host activity's onActivityResult
        binding.ivScan.debounceClick {
            AppConfig.recordFunction(FunctionType.FUN_SCAN.type)
            // CustomScannerActivity replaces the library's default capture screen.
            IntentIntegrator(requireActivity()).setCaptureActivity(CustomScannerActivity::class.java).initiateScan()
        }
        binding.ivPdfToImage.debounceClick { PhotoSelectActivity.start(2) }
        binding.ivWordToPdf.debounceClick { PhotoSelectActivity.start(3) }
        binding.ivExcelToPdf.debounceClick { PhotoSelectActivity.start(4) }
    }
    /**
     * All three permissions must already be granted to skip the explanation dialog, so holding
     * only the camera permission still shows it.
     */
    private fun checkPermissions(context: Context) {
        when {
            PermissionX.isGranted(context,  Manifest.permission.CAMERA) &&
                 PermissionX.isGranted(context,  Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                 PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                pickPhoto()
            }

            else -> {
                val message = getString(R.string.permission_camera)
                val callback = object : PermissionDialog.PermissionCallback {
                    override fun onConfirm() {
                        startPermissionRequest()
                    }

                    // Cancelling requests nothing and leaves the screen as it was.
                    override fun cancel() {

                    }
                }
                PermissionDialog(message, callback)
                    .show(childFragmentManager, "PermissionDialog")

            }
        }
    }
}
