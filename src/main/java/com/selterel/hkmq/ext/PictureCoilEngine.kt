/*
 * Backs PictureSelector's ImageEngine with Coil through one lazily built shared instance. Every
 * load method first asks ActivityCompatHelper.assertValidRequest whether the context can still
 * take a request, and returns without loading when it cannot. Otherwise it builds an ImageRequest
 * aimed at the ImageView and enqueues it on the context's image loader. Grid cells get 180x180
 * with rounded corners, and album covers get 270x270; both show the logo as a placeholder. The
 * plain loads keep Coil's own sizing unless bounds are passed. pauseRequests and resumeRequests
 * have empty bodies, so requests that are already enqueued run on.
 */
package com.selterel.hkmq.ext

import android.content.Context
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.selterel.hkmq.R

class PictureCoilEngine private constructor() : ImageEngine {
    companion object {
        val instance: PictureCoilEngine by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PictureCoilEngine()
        }
    }

    override fun pauseRequests(context: Context?) {

    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Covers, like every load here, are skipped when the helper rejects the context.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(270, 270)
            .placeholder(R.mipmap.icon_logo)
            .target(imageView)
            .build()
        context.imageLoader.enqueue(request)
    }

    /**
     * The nullable overload: a size limit is applied only when bounds are given.
     */
    override fun loadImage(context: Context?, view: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The earlier check does not smart-cast context to non-null, so this test makes it usable
        // for the builder.
        if (context != null) {
                val builder = ImageRequest.Builder(context)
                // Both bounds must be positive. For example, 0x600 sets no size, so Coil picks one
                // from the view.
                if (0 < maxWidth && 0 < maxHeight) {
                    builder.size(maxWidth, maxHeight)
                }
                // When view is null, the built request carries neither data nor a target.
                if (view != null) {
                    builder.data(url).target(view)
                }
                val request = builder.build()

            context.imageLoader.enqueue(request)
        }
    }

    /**
     * The non-null overload always lets Coil choose the size.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .build()
        context.imageLoader.enqueue(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Cropping is set first so that the square result fills the grid cell.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(RoundedCornersTransformation(8f))
            .size(180, 180)
            .placeholder(R.mipmap.icon_logo)
            .target(imageView)
            .build()
        context.imageLoader.enqueue(request)
    }

    override fun resumeRequests(context: Context?) {

    }
}
