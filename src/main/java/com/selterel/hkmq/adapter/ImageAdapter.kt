/*
 * Adapter showing one Bitmap per row in the item_image layout's ivImage.
 */
package com.selterel.hkmq.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ItemImageBinding

/**
 * PDF 页面图片，一页一项
 */
class ImageAdapter : BaseQuickAdapter<Bitmap, DataBindingHolder<ItemImageBinding>>() {
    /**
     * This DataBindingHolder constructor inflates the layout id into parent and creates its
     * binding.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        DataBindingHolder<ItemImageBinding>(R.layout.item_image, parent)

    override fun onBindViewHolder(holder: DataBindingHolder<ItemImageBinding>, position: Int, item: Bitmap?) {
        // A null item clears the ImageView, so a recycled row does not keep the previous bitmap.
        holder.binding.ivImage.setImageBitmap(item)
    }
}
