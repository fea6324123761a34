package com.selterel.hkmq.ui.virtual

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import com.selterel.hkmq.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

/** Image -> PDF picks its images through the Matisse stand-in, which hands on to the system picker. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {

    @Test
    fun pickedImagesBecomeTheSelectedPaths() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, PhotoSelectActivity::class.java).putExtra("type", 1)
        val activity = Robolectric.buildActivity(PhotoSelectActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.tvSelectPhoto)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)

        // The picker answers with a file on disk and an image behind a content URI.
        val onDisk = File(app.cacheDir, "camera.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val shared = Uri.parse("content://media/external/images/media/42")
        shadowOf(app.contentResolver).registerInputStream(shared, ByteArrayInputStream(byteArrayOf(4, 5)))
        val clip = ClipData.newRawUri("", Uri.fromFile(onDisk)).apply { addItem(ClipData.Item(shared)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })

        val paths = activity.adapter.items
        assertEquals(2, paths.size)
        assertEquals(onDisk.path, paths[0])
        assertArrayEquals(byteArrayOf(4, 5), File(paths[1]).readBytes())
    }
}
