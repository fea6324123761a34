/*
 * Launches the Matisse picker for images only, with numbered selection, a camera entry that saves
 * through the app's file provider authority, up to maxCount picks (9 by default) and the Coil
 * engine. The result comes back under requestCode.
 */
package com.selterel.hkmq.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import com.selterel.hkmq.ext.MatisseCoilEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * Open the Matisse image picker.
 */
object MatisseLauncher {
    fun openPicker(activity: Activity, requestCode: Int, maxCount: Int = 9) {
        Matisse.from(activity)
            .choose(MimeType.ofImage()).countable(true).capture(true)
            .captureStrategy(CaptureStrategy(true, "com.selterel.hkmq.fileprovider"))
            .maxSelectable(maxCount).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f)
            .imageEngine(MatisseCoilEngine.instance).forResult(requestCode)
    }
}
