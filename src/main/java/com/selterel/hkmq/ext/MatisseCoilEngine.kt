/*
 * Plugs Coil into Matisse's ImageEngine so that the picker's images load through Coil. Each
 * callback builds an ImageRequest for the given Uri with the ImageView as its target, then
 * enqueues it on the context's shared image loader. Loading is therefore asynchronous, and Coil
 * sets the drawable on the view when it is ready. Thumbnails, both still and GIF, are cropped to
 * 180x180 with rounded corners and show the logo as a placeholder. The GIF preview uses 270x270
 * with the same placeholder. One engine is built lazily and shared.
 */
package com.selterel.hkmq.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.selterel.hkmq.R
import com.zhihu.matisse.engine.ImageEngine

class MatisseCoilEngine private constructor() : ImageEngine {
    companion object {
        /**
         * Built on first access under a lock, so every caller gets the same engine.
         */
        val instance: MatisseCoilEngine by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MatisseCoilEngine()
        }
    }


    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        val request = ImageRequest.Builder(context)
            .data(uri)
            .target(imageView)
            .build()
        // No size is set here, so Coil sizes the image from the target view.
        context.imageLoader.enqueue(request)
    }


    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // Set before loading so that the square 180x180 result fills the cell by cropping.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        val request = ImageRequest.Builder(context)
            .data(uri)
            .transformations(RoundedCornersTransformation(8f))
            .size(180, 180)
            .placeholder(R.mipmap.icon_logo)
            .target(imageView)
            .build()
        context.imageLoader.enqueue(request)
    }

    /**
     * Same request as loadThumbnail, so GIF thumbnails look the same as still ones.
     */
    override fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        val request = ImageRequest.Builder(context)
            .data(uri)
            .transformations(RoundedCornersTransformation(8f))
            .size(180, 180)
            .placeholder(R.mipmap.icon_logo)
            .target(imageView)
            .build()
        context.imageLoader.enqueue(request)
    }

    /**
     * Uses a larger 270x270 size but no corner rounding.
     */
    override fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        val request = ImageRequest.Builder(context)
            .data(uri)
            .size(270, 270)
            .placeholder(R.mipmap.icon_logo)
            .target(imageView)
            .build()
        context.imageLoader.enqueue(request)
    }
}
