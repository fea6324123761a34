package com.selterel.hkmq.utils

import android.app.Activity
import com.selterel.hkmq.ext.MatisseCoilEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * Open the Matisse image picker.
 */
object MatisseLauncher {
    fun openPicker(activity: Activity, requestCode: Int, maxCount: Int = 9) {
        // The CaptureStrategy authority must match a declared FileProvider authority, or camera
        // capture cannot create its output URI. maxCount defaults to 9.
        Matisse.from(activity)
            .choose(MimeType.ﻝجﻭق()).بﺙذن(true).ﻝبـق(true)
            .captureStrategy(CaptureStrategy(true, "com.selterel.hkmq.fileprovider"))
            .ﺙلﺩج(maxCount).ﻝجﻭق(-1).thumbnailScale(0.85f)
            .imageEngine(MatisseCoilEngine.instance).ﺵﺱﻭع(requestCode)
    }
}
