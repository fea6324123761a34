/*
 * Lets the user pick images or a document and passes them on to a conversion step. The mode comes
 * from the "type" extra read in initView. For modes 1 and 5, images come from the Matisse picker
 * and return through onActivityResult into selectedPhotos, which feeds the grid adapter. The
 * create button then either builds a PDF in a coroutine (mode 1) or opens PhotoGenerating2Activity
 * with the first path (mode 5). For any other mode, a document comes from an ACTION_GET_CONTENT
 * chooser, is copied into the cache directory and is handed to ResultPhotoActivity or
 * PhotoGenerating2Activity. The select button always goes through checkPermissions before either
 * picker opens.
 */
package com.selterel.hkmq.ui.virtual

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.permissionx.guolindev.PermissionX
import com.selterel.hkmq.R
import com.selterel.hkmq.adapter.SelectPhotoAdapter
import com.selterel.hkmq.databinding.ActivityPhotoPdfBinding
import com.selterel.hkmq.dialog.CustomDialog
import com.selterel.hkmq.dialog.PermissionDialog
import com.selterel.hkmq.dialog.ResultDialog
import com.selterel.hkmq.utils.DateFormatter
import com.selterel.hkmq.utils.MatisseLauncher
import com.selterel.hkmq.utils.PdfConverter
import com.zhihu.matisse.Matisse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shared state is selectType, set once in initView, and selectedPhotos, filled only from the
 * Matisse result; later branches switch on selectType.
 */
@AndroidEntryPoint
class PhotoSelectActivity : Hilt_PhotoSelectActivity<ActivityPhotoPdfBinding>() {

    /**
     * Created in initView with an empty callback; only a successful mode 1 conversion uses it, to
     * show outputPath.
     */
    lateinit var dialog: ResultDialog


    /**
     * Stays -1 until initView reads the extra, and no branch below handles -1.
     */
    private var selectType = -1

    companion object {
        /**
         * Builds the intent against Utils.getApp(), so the caller passes only the mode number.
         */
        fun start(type: Int) {
            // Always sets "type", so initView reads a real mode when the activity is opened
            // through this helper.
            Intent(Utils.getApp(), PhotoSelectActivity::class.java).run {
                putExtra("type", type)
                ActivityUtils.startActivity(this)
            }
        }
    }

    /**
     * Created on first access in initView; each submitList hands it the same selectedPhotos list
     * object.
     */
    val adapter by lazy { SelectPhotoAdapter() }
    /**
     * Holds file paths from the Matisse picker only. It is replaced wholesale on each successful
     * pick and read by the create button, which needs it non-empty.
     */
    private val selectedPhotos = ArrayList<String>()
    override fun initData() {

    }

    override fun initView() {
        dialog = ResultDialog(
            context = this,           // 上下文
        ) {
        }

        // -1 is the default when the extra is missing; any value outside 1 to 5 leaves the toolbar
        // and buttons as the layout defines them.
        selectType = intent.getIntExtra("type", -1)
        when (selectType) {
            1 -> binding.toolbar.title = "图片转PDF"
            // Document modes hide the create button because processPickedUri moves straight to the
            // next screen once a file is picked.
            2 -> {
                binding.toolbar.title = "PDF转图片"
                binding.tvSelectPhoto.text = "选择pdf文件"
                binding.tvCreatePdf.visibility = View.GONE
            }

            3 -> {
                binding.toolbar.title = "word转PDF"
                binding.tvSelectPhoto.text = "选择word文件"
                binding.tvCreatePdf.visibility = View.GONE
            }

            4 -> {
                binding.toolbar.title = "Excle转PDF"
                binding.tvSelectPhoto.text = "选择Excle文件"
                binding.tvCreatePdf.visibility = View.GONE
            }

            5 -> binding.toolbar.title = "图片转Word"
        }



        // Binds the still-empty list first; the grid has three columns.
        adapter.submitList(selectedPhotos)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // 防止重复点击：点击后一秒内不可再次点击
        val selectPhotoView: View = binding.tvSelectPhoto
        val selectPhotoDelay = 1000L
        // Making the view unclickable for one second, then re-enabling it through postDelayed,
        // drops repeat taps while the permission dialogs may be opening.
        selectPhotoView.setOnClickListener {
            selectPhotoView.isClickable = false
            checkPermissions(this)
            selectPhotoView.postDelayed({ selectPhotoView.isClickable = true }, selectPhotoDelay)
        }
        val createPdfView: View = binding.tvCreatePdf
        val createPdfDelay = 1000L
        createPdfView.setOnClickListener {
            createPdfView.isClickable = false
            // The empty check guards selectedPhotos[0] in mode 5 and the converter call in mode 1.
            if (selectedPhotos.isEmpty()) {
                ToastUtils.showShort("请先选择图片哦~")
            } else {

                // Modes other than 1 and 5 do nothing here; for modes 2 to 4 the button is hidden
                // anyway.
                when (selectType) {

                    1 -> {
                        showLoadingView()
                        lifecycleScope.launch {

                            // The name is only the formatted current time plus a .pdf suffix;
                            // where the file lands is decided inside PdfConverter.
                            val outputPath = DateFormatter.format(
                                System.currentTimeMillis(),
                                "yyyy-MM-dd HH点mm分ss秒"
                            ) + ".pdf"

                            val isSuccess = PdfConverter.convertToPdf(
                                imagePaths = selectedPhotos,
                                outputPath = outputPath
                            )
                            // Loading is hidden before the result branch, so it closes on both
                            // success and failure.
                            hideLoadingViewAsync()
                            if (isSuccess) {
                                dialog.showSavePath(outputPath)
                            } else {
                                ToastUtils.showShort("图片转pdf失败啦！")
                            }
                        }
                    }

                    5 -> {
                        // Only the first path is passed; mode 5 opens the picker with maxCount =
                        // 1, so there is one path at most.
                        PhotoGenerating2Activity.start(
                            filePath = selectedPhotos[0],
                            convertType = selectType
                        )
                    }
                }


            }
            // Re-enabled on every path, including the empty-list toast.
            createPdfView.postDelayed({ createPdfView.isClickable = true }, createPdfDelay)
        }
    }

    /**
     * Reached only once camera, read and write storage are granted. Modes 1 and 5 use Matisse with
     * REQUEST_CODE_CHOOSE; any other value goes to the system file picker.
     */
    private fun launchPicker() {
        when (selectType) {
            1 -> MatisseLauncher.openPicker(this, REQUEST_CODE_CHOOSE)
            5 -> MatisseLauncher.openPicker(this, REQUEST_CODE_CHOOSE, maxCount = 1)
            else -> checkStorageAndPick()
        }
    }

    /**
     * Below Android 10, READ_EXTERNAL_STORAGE is checked again and, if missing, requested through
     * permissionLauncher, which resumes at startFilePicker on grant; from Q on, the picker starts
     * straight away.
     */
    private fun checkStorageAndPick() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startFilePicker(selectType)
            } else {
                permissionLauncher.launch(READ_EXTERNAL_STORAGE)
            }
        } else {
            startFilePicker(selectType)
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled pick or a result without a Uri does nothing.
     */
    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { uri ->
                    processPickedUri(uri)
                }
            }
        }

    /**
     * On denial only a toast is shown; the user must tap the select button again.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startFilePicker(selectType)
            } else {
                ToastUtils.showShort("需要存储权限来选择文件")
            }
        }

    /**
     * All three of camera, read storage and write storage must be granted. Otherwise the
     * explanation from showPermissionDialog and a PermissionDialog are both shown, and the
     * PermissionDialog's confirm starts the real request. The local dialog here is separate from
     * the dialog field.
     */
    private fun checkPermissions(context: Context) {
        val hasCameraPermission = PermissionX.isGranted(context, CAMERA)
        val hasWriteExternalStoragePermission = PermissionX.isGranted(context, WRITE_EXTERNAL_STORAGE)
        val hasReadExternalStoragePermission = PermissionX.isGranted(context, READ_EXTERNAL_STORAGE)

        if (hasCameraPermission && hasWriteExternalStoragePermission && hasReadExternalStoragePermission) {
            launchPicker()
        } else {
            showPermissionDialog(
                "相机权限，存储权限说明",
                "仅用于选择图片或者拍照的图片来完成后续功能。\n例如把获取的图片转PDF等等"
            )
            val dialog = PermissionDialog(

                content = getString(R.string.permission_camera),
                onClickListener = object : PermissionDialog.PermissionCallback {
                    override fun onConfirm() { requestStoragePermissions() }
                    override fun cancel() {dismissPermissionDialog() }
                }
            )
            dialog.show(supportFragmentManager, "PermissionDialog")
        }
    }

//    相机、存储
    private fun requestStoragePermissions() {
        // Asks for the same three permissions that checkPermissions tests, so a full grant lets
        // the next check pass.
        val permissions: List<String> = arrayListOf(
            CAMERA,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
        )

        // PermissionX shows the CustomDialog for denied permissions that need a reason. The
        // explanation dialog is dismissed whatever the outcome, and the picker opens only when all
        // three are granted.
        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { deniedScope, deniedList: List<String> ->
                deniedScope.showRequestReasonDialog(
                    CustomDialog(
                        message = getString(R.string.permission_camera_self),
                        permissions = deniedList
                    )
                )
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    launchPicker()
                    dismissPermissionDialog()
                } else {
                    dismissPermissionDialog()
                }
            }
    }

    /**
     * Request code for Matisse, checked in onActivityResult to recognise its result.
     */
    private val REQUEST_CODE_CHOOSE = 2011
    /**
     * Matisse results arrive through this older callback, not through the launchers above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // selectedPhotos is cleared and refilled in place, so the adapter keeps the same list
            // instance.
            val selected = Matisse.obtainPathResult(data)
            selectedPhotos.clear()
            selectedPhotos.addAll(selected)
            adapter.submitList(selectedPhotos)
            binding.tvSelectPhoto.text = "重新选择图片"
        }
    }

    private fun startFilePicker(fileType:Int) {
        Intent(Intent.ACTION_GET_CONTENT).apply {
            var fileName = ""
            when(fileType){
                2 -> {
                    fileName ="选择PDF文件"
                    type = "application/pdf"
                }
                3 -> {
                    fileName ="选择Word文件"
                    type = "application/*"
                    putExtra(
                        Intent.EXTRA_MIME_TYPES, arrayOf(
                            "application/msword",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        )
                    )
                }
                4 -> {
                    fileName ="选择Excle文件"
                    type = "application/*"
                    putExtra(
                        Intent.EXTRA_MIME_TYPES, arrayOf(
                            "application/vnd.ms-excel",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        )
                    )
                }
            }
            addCategory(Intent.CATEGORY_OPENABLE) // 只返回可打开的文件
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) // 不允许多选
            putExtra(Intent.EXTRA_TITLE, fileName) // 自定义标题
        }.let {
            pickFileLauncher.launch(Intent.createChooser(it, "选择PDF文件"))
        }
    }

    /**
     * Copies the pick first, so later screens get a plain file path rather than a content Uri.
     */
    private fun processPickedUri(uri: Uri) {
        try {
            // 拷贝到应用沙箱
            // A failed copy goes to the failure toast below instead of the next screen.
            val localFile = copyUriToFile(this, uri) ?: throw IOException("文件复制失败")
            val path =localFile.path
            // Mode 2 goes to ResultPhotoActivity; every other mode, including 3 and 4, goes to
            // PhotoGenerating2Activity with selectType as convertType.
            if (selectType == 2){
                ResultPhotoActivity.start(path)
            }else{
                PhotoGenerating2Activity.start(
                    filePath = path,
                    convertType = selectType
                )
            }

        } catch (e: Exception) {
            ToastUtils.showShort("文件选择失败: ${e.message}")
        }
    }

    private fun copyUriToFile(context: Context, uri: Uri): File? {
        return try {
            if (uri.scheme != ContentResolver.SCHEME_CONTENT) return File(uri.path ?: "")

            val inputStream = context.contentResolver.openInputStream(uri)
            val file = File(context.cacheDir, "temp_${System.currentTimeMillis()}")

            inputStream?.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_pdf
    }
}
