/*
 * Adapter showing each file-path item as a Coil-loaded image in ivPhoto.
 */
package com.selterel.hkmq.adapter

import android.content.Context
import android.view.ViewGroup
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ItemSelectPhotoBinding

/**
 * 已选图片（文件路径）
 */
class SelectPhotoAdapter : BaseQuickAdapter<String, DataBindingHolder<ItemSelectPhotoBinding>>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        DataBindingHolder<ItemSelectPhotoBinding>(R.layout.item_select_photo, parent)

    override fun onBindViewHolder(holder: DataBindingHolder<ItemSelectPhotoBinding>, position: Int, item: String?) {
        // Coil decodes off the main thread and replaces the view's earlier request, so a reused
        // row never ends up with the previous path's image.
        holder.binding.ivPhoto.load(item)
    }
}
