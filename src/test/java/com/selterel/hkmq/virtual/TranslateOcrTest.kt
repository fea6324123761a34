package com.selterel.hkmq.virtual

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.R
import com.selterel.hkmq.ui.virtual.CameraActivity
import com.selterel.hkmq.ui.virtual.PhotoGeneratingActivity
import com.selterel.hkmq.ui.virtual.ResultActivity
import com.selterel.hkmq.ui.virtual.TextTranslateActivity
import com.selterel.hkmq.ui.virtual.VirtualMainActivity
import com.selterel.hkmq.utils.AppInitHelper
import com.selterel.hkmq.utils.SpStore
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.ToolServer
import java.io.File

/** Photo OCR, photo and text translation against the aip.baidubce.com stand-in (tesseract, marked translation). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TranslateOcrTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            ToolServer.start()
        }
    }

    private val app get() = MyApplication.instance

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Home tab of the virtual main screen, where each tool records its function. */
    private fun tapHome(id: Int) {
        val main = Robolectric.buildActivity(VirtualMainActivity::class.java).setup().get()
        waitFor { SpStore.getString("access_token").contains("@") } // AppInitHelper fetched the token
        main.findViewById<View>(id).performClick()
    }

    /** PhotoGeneratingActivity from its start intent, through to the result screen it opens. */
    private fun generate(start: Intent): ResultActivity {
        assertEquals(PhotoGeneratingActivity::class.java.name, start.component!!.className)
        Robolectric.buildActivity(PhotoGeneratingActivity::class.java, start).setup()
        return Robolectric.buildActivity(ResultActivity::class.java, nextStarted()).setup().get()
    }

    private fun ResultActivity.text() = findViewById<TextView>(R.id.tvResult).text.toString()

    @Before
    fun freshToken() {
        SpStore.putString("access_token", "")
    }

    @Test
    fun printedWordsComeBackFromPhotoOcr() {
        tapHome(R.id.ivPhotoText)
        // (permissions and the picker aside) the picker answers with the image:
        val image = printedImage(File(app.cacheDir, "words.png"), "Hello Robolectric", "second line 42")
        val result = generate(Intent(app, PhotoGeneratingActivity::class.java).putExtra("path", image.path).putExtra("type", 2))
        assertEquals("Hello Robolectric second line 42", result.text().split(Regex("\\s+")).joinToString(" ").trim())
        assertEquals("图片识别", result.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun cameraPhotoIsTranslatedIntoTheSecondLanguage() {
        tapHome(R.id.iv_camera)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        System.setProperty("camera.frame", printedImage(File(app.cacheDir, "sign.png"), "EXIT ONLY").path)
        try {
            val camera = Robolectric.buildActivity(CameraActivity::class.java, nextStarted()).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            camera.findViewById<View>(R.id.ivCameraBtn).performClick()
            assertEquals("[zh] EXIT ONLY", generate(nextStarted()).text().trim())
        } finally {
            System.clearProperty("camera.frame")
        }
    }

    @Test
    fun typedTextComesBackInThePickedLanguage() {
        tapHome(R.id.iv_text_translate)
        val screen = Robolectric.buildActivity(TextTranslateActivity::class.java, nextStarted()).setup().get()
        screen.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请输入需要翻译的内容！", toast())
        assertNull(shadowOf(app).nextStartedActivity)

        screen.findViewById<PowerSpinnerView>(R.id.rightSpinnerView).selectItemByIndex(2) // 日语
        screen.findViewById<EditText>(R.id.etInput).setText("good morning\nsee you")
        screen.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("[jp] good morning\n[jp] see you\n", generate(nextStarted()).text())
    }

    @Test
    fun refusedTokenIsShownAndTheScreenCloses() {
        tapHome(R.id.iv_text_translate)
        shadowOf(app).nextStartedActivity
        SpStore.putString("access_token", "${Long.MAX_VALUE}@not-issued")
        val intent = Intent(app, PhotoGeneratingActivity::class.java).putExtra("path", "hello")
        val screen = Robolectric.buildActivity(PhotoGeneratingActivity::class.java, intent).setup().get()
        waitFor { screen.isFinishing }
        assertTrue(!toast().isNullOrEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
