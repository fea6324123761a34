/*
 * Builds a QR code image from the "value" extra, optionally stamps a logo decoded from the "path"
 * extra at its center, shows it, and saves it to the public Pictures collection on request.
 * initView drives the flow: the logo is decoded, generateQrCode makes the base bitmap, then
 * roundBitmap, overlayLogo and drawWithWhiteBorder compose the logo onto a copy. The result is
 * kept in qrBitmap, which the save button reads, and saveImage picks MediaStore on Android 10 and
 * later or a direct file write before that. Callers launch the screen through start, which sets
 * both extras.
 */
package com.selterel.hkmq.ui.virtual

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale

import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ActivityCreateCodeResultBinding

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class CreateCodeResultActivity :
    Hilt_CreateCodeResultActivity<ActivityCreateCodeResultBinding>() {
    /**
     * Bitmap shown on screen; it stays null when content is empty or encoding fails, and the save
     * click checks for that.
     */
    private var qrBitmap: Bitmap? = null
    private var content: String? = ""
    private var logoPath = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_create_code_result
    }

    override fun initData() {}

    override fun initView() {
        with(binding) {
            topTitleBar.setTitle("二维码生成结果")
            topTitleBar.setStatusBarHeight(true)

            // getStringExtra can give null here; the isEmpty check below covers both null and an
            // empty string.
            content = intent.getStringExtra("value")
            logoPath = intent.getStringExtra("path") ?: ""

            // With no content nothing is drawn and qrBitmap stays null, so saving only shows the
            // "nothing to save" toast.
            if (!TextUtils.isEmpty(content)) {
                content?.let { value ->
                    qrBitmap = if (!TextUtils.isEmpty(logoPath)) {
                        // A logo that cannot be decoded gives the plain code.
                        decodeFile(logoPath)?.let { logoBitmap ->
                            createQrWithLogo(value, logoBitmap)
                        } ?: generateQrCode(value)
                    } else {
                        generateQrCode(value)
                    }
                    ivQrCode.setImageBitmap(qrBitmap)
                }
            }

            tvSave.setOnClickListener {
                // The button is disabled for one second and then re-enabled through postDelayed,
                // so rapid taps cannot write several copies of the same image.
                tvSave.isClickable = false
                if (qrBitmap == null) {
                    ToastUtils.showShort("没有找到可以保存的图片哦~")
                } else {
                    saveImage(qrBitmap!!)
                }
                tvSave.postDelayed({
                    tvSave.isClickable = true
                }, 1000L)
            }
        }
    }


    /**
     * Encodes content into a square width-by-width QR matrix and renders it through
     * BarcodeEncoder; the UTF-8 hint keeps non-ASCII text intact. Any encoding exception, such as
     * content too long for a QR code, is logged and gives null.
     */
    private fun generateQrCode(
        content: String,
        width: Int = 500,
        height: Int = 1
    ): Bitmap? {
        return try {
            val matrix: BitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                width,
                width,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            )
            BarcodeEncoder().createBitmap(matrix)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null if the base code cannot be made or any step throws, and initView then falls
     * back to the plain code. With the defaults the code is 500 px and the logo is 500 × 0.2 = 100
     * px, rounded with a 20 px radius.
     */
    fun createQrWithLogo(
        content: String,
        logoBitmap: Bitmap,
        width: Int = 500,
        height: Int = 1,
        logoRatio: Float = 0.2f,
        cornerRadius: Float = 20f
    ): Bitmap? {
        return try {
            val qrBitmap: Bitmap = generateQrCode(content, width, height) ?: return null // 生成二维码
            val roundedLogo: Bitmap = roundBitmap(logoBitmap, cornerRadius) // 处理 Logo 圆角
            overlayLogo(qrBitmap, roundedLogo, logoRatio) // 叠加 Logo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    /**
     * Draws onto a fresh bitmap the size of the code, so the bitmap passed in is not painted on.
     * The logo is scaled to a square whatever its aspect ratio; for a 500 px code and ratio 0.2,
     * logoSize is 100 and left = top = (500 − 100) / 2 = 200.
     */
    private fun overlayLogo(qrBitmap: Bitmap, logoBitmap: Bitmap, logoRatio: Float): Bitmap {
        val resultBitmap =
            createBitmap(qrBitmap.width, qrBitmap.height) // 创建新的 Bitmap 叠加二维码和 Logo
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(qrBitmap, 0f, 0f, null) // 绘制二维码到画布
        // toInt truncates, so for example a 333 px code at 0.2 gives a 66 px logo.
        val logoSize = (qrBitmap.width * logoRatio).toInt() // 计算 logo 大小
        val left = (qrBitmap.width - logoSize) / 2f
        val top = (qrBitmap.height - logoSize) / 2f
        val scaledLogo = logoBitmap.scale(logoSize, logoSize, true)
        drawWithWhiteBorder(canvas, scaledLogo, left, top, logoSize)
        return resultBitmap
    }

    /**
     * Masks the logo to rounded corners: a black rounded rectangle is drawn first, then SRC_IN
     * keeps logo pixels only where that shape is opaque, leaving the corners transparent. The
     * radius is in pixels of the unscaled logo, so the visible rounding grows or shrinks when
     * overlayLogo rescales it.
     */
    private fun roundBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val output =
            createBitmap(bitmap.width, bitmap.height) // 创建新的 Bitmap 创建一个与原图大小相同的空白 Bitmap
        val canvas = Canvas(output)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.BLACK
        }
        val rect = Rect(0, 0, bitmap.width, bitmap.height)// 定义矩形
        canvas.drawRoundRect(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.bottom.toFloat(),
            radius,
            radius,
            paint
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)// 使用 PorterDuffXfermode 进行遮罩
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Paints a white square larger than the logo by a tenth of its size on every side, then the
     * logo on top, separating it from the surrounding modules. For size 100 at left 200, padding
     * is 10 and the white square spans 190 to 310.
     */
    private fun drawWithWhiteBorder(
        canvas: Canvas,
        bitmap: Bitmap,
        left: Float,
        top: Float,
        size: Int
    ) {
        val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        // Integer division, so logos smaller than 10 px get no white margin.
        val paddingSize = size / 10 // 计算白边大小
        val rectLeft = left - paddingSize
        val rectTop = top - paddingSize
        val rectSize = size + 2 * paddingSize

        canvas.drawRect(rectLeft, rectTop, rectLeft + rectSize, rectTop + rectSize, paint)// 绘制白色背景矩形
        canvas.drawBitmap(bitmap, left, top, null)// 绘制 Logo
    }

    /**
     * Path for Android below 10: writes a quality-100 JPEG straight into the public Pictures
     * folder, creating it if needed, then asks the media scanner to index the file so galleries
     * list it. The millisecond timestamp in the name keeps successive saves apart.
     */
    private fun saveToGallery(bitmap: Bitmap) {
        val directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!directory.exists()) directory.mkdirs()

        val file = File(directory, "QRCode_${System.currentTimeMillis()}.jpg")
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(file.absolutePath),
                    arrayOf("image/jpeg"),
                    null
                )
                ToastUtils.showShort("二维码已保存到相册")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("保存失败")
        }
    }

    private fun saveImage(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(bitmap) // Android 10+ 使用 MediaStore 存储图片
        } else {
            saveToGallery(bitmap) // 旧版本直接存储到相册
        }
    }

    /**
     * Path for Android 10 and later: inserts a MediaStore row placed under Pictures, then writes
     * the JPEG through the returned URI. If insert gives null, or the output stream is null,
     * nothing is written and no toast appears.
     */
    private fun saveToMediaStore(bitmap: Bitmap) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "QRCode_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val imageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        imageUri?.let { uri ->
            try {
                contentResolver.openOutputStream(uri).use { outputStream ->
                    if (outputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        ToastUtils.showShort("二维码已保存到相册")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("保存失败")
            }
        }
    }

    /**
     * BitmapFactory gives null for a file it cannot decode; the catch also turns any thrown
     * exception into null, and initView then shows the code without a logo.
     */
    fun decodeFile(filePath: String): Bitmap? {
        return try {
            BitmapFactory.decodeFile(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * Does nothing when context is null; an empty path means the result screen shows no logo.
         */
        fun start(context: Context?, value: String, path: String) {
            context?.let {
                val intent = Intent(
                    it,
                    CreateCodeResultActivity::class.java
                )
                intent.putExtra("value", value)
                intent.putExtra("path", path)
                it.startActivity(intent)
            }
        }
    }
}
