/*
 * Opens PictureSelector's image gallery with the Coil engine, in single or multiple selection
 * mode, and turns the picked items into paths through availablePath.
 */
package com.selterel.hkmq.utils

import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.selterel.hkmq.ext.PictureCoilEngine

/**
 * 相册选图，返回所选图片的路径；取消时不回调
 */
object PictureSelectorHelper {
    /**
     * The selection arrives later through the listener, not as a return value, so callers must
     * continue their work inside onResult.
     */
    fun selectMedia(isMultiple: Boolean, context: FragmentActivity, onResult: (List<String>) -> Unit) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureCoilEngine.instance)
            .setSelectionMode(if (isMultiple) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty selection is dropped the same way as a cancel, so onResult is only
                    // called with a non-empty list.
                    if (result.isNotEmpty()) onResult(result.map { it.availablePath })
                }

                override fun onCancel() {}
            })
    }
}
