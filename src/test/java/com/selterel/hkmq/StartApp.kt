package com.selterel.hkmq

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer
import standin.ToolServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README), not a test: runs the manifest's LAUNCHER activity under Robolectric with the
 * stand-in servers up (the backend's channel from -Dchannel, default 2, its A/B group from -Dgroup, default 0),
 * lets the main looper settle, taps the view ids named in -Dtaps=id1,id2,... in order (an entry id=text types
 * the text into that field instead), then prints the screen in front with its visible texts and writes it as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer().start(18080)
        backend.isNature = Integer.getInteger("channel", 2)
        backend.userAb = Integer.getInteger("group", 0)
        ToolServer.start()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        activity = settle(activity)
        for (entry in System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val name = entry.substringBefore('=')
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            val view = topWindows(activity).firstNotNullOfOrNull { it.findViewById<View>(id) }
                ?: error("no view with id $name on ${activity.javaClass.simpleName}")
            if ('=' in entry) {
                println("type: $entry")
                (view as EditText).setText(entry.substringAfter('='))
            } else {
                println("tap: $name")
                view.performClick()
            }
            activity = settle(activity)
        }
        println("activity: ${activity.javaClass.name}")
        topWindows(activity).forEach { root -> texts(root).forEach { println("  text: $it") } }
        val file = File("target/screen.png").absoluteFile
        FileOutputStream(file).use { screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
        backend.stop()
    }

    /** Runs the main looper for a few seconds (and waits for the servers) and follows every activity the app starts. */
    private fun settle(start: Activity): Activity {
        var activity = start
        repeat(12) {
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(activity).nextStartedActivity
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return@repeat
            val component = next.component ?: return@repeat
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, next).setup().get()
        }
        return activity
    }

    /** The showing dialog windows (newest first), then the activity's own window. */
    private fun topWindows(activity: Activity): List<View> =
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).reversed().mapNotNull { it.window?.decorView } +
            activity.window.decorView

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity): Bitmap {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        topWindows(activity).reversed().forEach { it.draw(canvas) }
        return bitmap
    }
}
