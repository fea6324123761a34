/*
 * Extends the ZXing CaptureActivity with a torch toggle and a camera-permission notice. onCreate
 * looks up views after super.onCreate has set the layout and wires the toggle to flip flashOn and
 * call setTorch, which switches the torch on scannerView and swaps the button icon. Each onResume
 * shows a top-anchored explanatory dialog while camera permission is missing and removes it once
 * it is granted. onDestroy turns the torch off and dismisses any dialog still shown.
 */
package com.selterel.hkmq.ui.virtual

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.permissionx.guolindev.PermissionX
import com.selterel.hkmq.R
import com.selterel.hkmq.base.TopTitleBar

class CustomScannerActivity : CaptureActivity() {
    private lateinit var scannerView: DecoratedBarcodeView
    private lateinit var ivSdt: ImageView
    private var permissionDialog: Dialog? = null
    /**
     * Remembered torch state; it starts off, so the setTorch call in onCreate sets the off icon.
     */
    private var flashOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topTitleBar = findViewById<TopTitleBar>(R.id.topTitleBar)
        topTitleBar.setArrowSwitch(0)
        val llSdt = findViewById<View>(R.id.ll_sdt)
        ivSdt = findViewById(R.id.iv_sdt)
        llSdt.setOnClickListener {
            // Locked for one second so rapid taps cannot toggle the torch faster than the camera
            // can follow.
            llSdt.isClickable = false
            flashOn = !flashOn
            setTorch(flashOn)
            llSdt.postDelayed({
                llSdt.isClickable = true
            }, 1000L)
        }
        scannerView = findViewById(R.id.zxing_barcode_scanner)
        // Must come after scannerView is assigned, since setTorch uses both scannerView and ivSdt.
        setTorch(flashOn)
    }

    override fun onDestroy() {
        super.onDestroy()
        setTorch(false)
        dismissPermissionDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning after granting the permission elsewhere removes the
        // notice; the dialog only explains and does not request the permission itself.
        if (!PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
            showPermissionDialog("相机权限说明", "使用当前功能需要您授予相机用于扫描识别，拒绝授权将无法使用，是否立即授权?")
        } else {
            dismissPermissionDialog()
        }
    }

    private fun dismissPermissionDialog() {
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    fun showPermissionDialog(title: String, desc: String) {
        // Any earlier dialog is closed first, so repeated resumes without permission never stack
        // several dialogs.
        dismissPermissionDialog()
        permissionDialog = Dialog(this, R.style.ScreenDialogStyle).apply {
            setContentView(R.layout.dialog_top_permission)
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
            val tvDesc = findViewById<TextView>(R.id.tv_desc)
            tvDesc.text = desc
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.TOP)
            }
            show()
        }
    }

    private fun hasFlashFeature(context: Context): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * Does nothing on devices without a camera flash, leaving the icon as the layout set it; a
     * CameraAccessException is logged and the state flag is not rolled back.
     */
    private fun setTorch(enabled: Boolean) {
        if (hasFlashFeature(this)) {
            try {
                if (enabled) {
                    scannerView.setTorchOn()
                    ivSdt.setImageResource(R.mipmap.j_sdt_k)
                } else {
                    scannerView.setTorchOff()
                    ivSdt.setImageResource(R.mipmap.j_sdt_g)
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }
}
