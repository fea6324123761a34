/*
 * Lets the user type text and optionally pick a logo image, then opens CreateCodeResultActivity
 * with both. Tapping the key area runs checkPermissions. If camera and both storage permissions
 * are already granted, it goes straight to pickLogo; otherwise it shows an explanation and a
 * PermissionDialog whose confirm leads to requestPermissions. PermissionX then runs the request,
 * showing a CustomDialog when it asks for a reason, and onPermissionResult calls pickLogo only
 * when every permission was granted. logoPath is the state shared between pickLogo, which sets it,
 * and the generate button, which reads it.
 */
package com.selterel.hkmq.ui.virtual

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.databinding.ActivityCreateCodeBinding
import com.selterel.hkmq.dialog.CustomDialog
import com.selterel.hkmq.dialog.PermissionDialog
import com.selterel.hkmq.ext.click
import com.selterel.hkmq.utils.PictureSelectorHelper
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CreateCodeActivity : BaseActivity<ActivityCreateCodeBinding>() {

    /**二维码的中间logo地址*/
    var logoPath: String = ""

    companion object {
        /**
         * A null context is ignored, so the call then does nothing.
         */
        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(this, CreateCodeActivity::class.java))
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_create_code
    override fun initData() {
    }

    override fun initView() {
        binding.titleBar.setTitle("二维码生成")
        binding.titleBar.setStatusBarHeight(true)
        binding.tvCopy.click(1000) {
            val content = binding.etContent.text.toString()
            // Empty text only shows a toast, so the result screen is never opened without content.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入内容")
            } else {
                // logoPath stays "" until a logo is picked and is passed on unchanged.
                CreateCodeResultActivity.start(this@CreateCodeActivity, content, logoPath)
            }
        }
        binding.clKey.setOnClickListener {
            // The view is disabled here and re-enabled 1000 ms later, so quick repeated taps
            // cannot start checkPermissions again while the first run is still under way.
            it.isClickable = false
            checkPermissions(this)
            it?.postDelayed({
                it.isClickable = true
            }, 1000)
        }
    }

     fun checkPermissions(context: Context) {
        // All three permissions must already be granted to skip the dialogs; if any one is
        // missing, the whole set of three is requested again.
        if (PermissionX.isGranted(context, Manifest.permission.CAMERA) &&
            PermissionX.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            pickLogo()
        } else {
            showPermissionDialog(                "相机权限，存储权限说明",
                "仅用于选择图片或者拍照的图片来完成后续功能。\n把选中的logo图添加到二维码中"
            )
            // The two callbacks cover both choices: cancel only calls dismissPermissionDialog,
            // while confirm starts the system permission request.
            PermissionDialog(getString(R.string.permission_camera), object : PermissionDialog.PermissionCallback {
                override fun cancel() {
                    dismissPermissionDialog()
                }

                override fun onConfirm() {
                    requestPermissions()
                }
            }).show(supportFragmentManager, "PermissionDialog")
        }
    }

    private fun requestPermissions() {
        PermissionX.init(this)
            .permissions(
                arrayListOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                showDeniedDialog(scope, deniedList)
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                onPermissionResult(
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    private fun showDeniedDialog(scope: ExplainScope, deniedList: List<String>) {
        val dialog = CustomDialog(getString(R.string.permission_camera_self), deniedList)
        scope.showRequestReasonDialog(dialog)
    }

    private fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        // Unless every permission is granted, the explanation is only dismissed and no logo is
        // picked; on full success the picker is opened before the dismissal.
        if (allGranted) {
            pickLogo()
            dismissPermissionDialog()
        } else {
            dismissPermissionDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: String) {

    }

    fun pickLogo() {
        PictureSelectorHelper.selectMedia(true, this) {
            // The first selected path becomes the logo and replaces any earlier one, and Coil then
            // loads it into ivLogo so the user sees the choice.
            this.logoPath = it[0]
            val view = binding.ivLogo
            Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context).data(logoPath).target(view).build()
            )
        }
    }
}
