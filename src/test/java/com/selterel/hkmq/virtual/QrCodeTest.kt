package com.selterel.hkmq.virtual

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.android.Intents
import com.google.zxing.common.HybridBinarizer
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.R
import com.selterel.hkmq.ui.virtual.CreateCodeActivity
import com.selterel.hkmq.ui.virtual.CreateCodeResultActivity
import com.selterel.hkmq.ui.virtual.CustomScannerActivity
import com.selterel.hkmq.ui.virtual.ResultActivity
import com.selterel.hkmq.ui.virtual.VirtualMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest {
    private val started get() = shadowOf(MyApplication.instance).nextStartedActivity

    private fun decode(b: Bitmap): String {
        val pixels = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, pixels)))).text
    }

    @Test
    fun typedTextBecomesAQrCodeThatDecodesBackAndIsSaved() {
        val create = Robolectric.buildActivity(CreateCodeActivity::class.java).setup().get()
        create.findViewById<View>(R.id.tvCopy).performClick()
        assertEquals("请输入内容", toast())
        assertNull(started)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's repeat guard
        create.findViewById<EditText>(R.id.etContent).setText("hello 二维码 42")
        create.findViewById<View>(R.id.tvCopy).performClick()
        val result = Robolectric.buildActivity(CreateCodeResultActivity::class.java, started).setup().get()
        val qr = (result.findViewById<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        assertEquals("hello 二维码 42", decode(qr))

        val saves = Saves(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        result.findViewById<View>(R.id.tvSave).performClick()
        val (name, jpeg) = saves.files.single()
        assertTrue(name, name.startsWith("QRCode_") && name.endsWith(".jpg"))
        assertEquals("hello 二维码 42", decode(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)))
        assertEquals("二维码已保存到相册", toast())
    }

    @Test
    fun scanResultOpensTheResultScreenWithTheText() {
        val main = Robolectric.buildActivity(VirtualMainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_scan).performClick()
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(CustomScannerActivity::class.java.name, scan.intent.component!!.className)

        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "https://example.org/a?b=1"))
        val result = Robolectric.buildActivity(ResultActivity::class.java, started).setup().get()
        assertEquals("https://example.org/a?b=1", result.findViewById<TextView>(R.id.tvResult).text.toString())
        assertEquals("识别结果", result.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
