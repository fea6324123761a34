/*
 * Renders every page of a PDF file, whose path arrives as the "pdfPath" intent extra, into a
 * bitmap and shows the bitmaps in a horizontal pager with a row of dot indicators. initData reads
 * the path and fills pageBitmaps through renderPdfPages. It then hands that list to the adapter
 * and builds one dot per entry, so rendering has to finish before the pager and dots are set up.
 * Page swipes flow from the pager callback into updateIndicator, which records currentPage and
 * recolors the dots. The title bar's right action passes each bitmap to
 * DocumentConverter.saveBitmap on the IO dispatcher, then shows a toast.
 */
package com.selterel.hkmq.ui.virtual

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.createBitmap
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.adapter.ImageAdapter
import com.selterel.hkmq.databinding.ActivityResult2Binding
import com.selterel.hkmq.net.DocumentConverter
import com.selterel.hkmq.utils.AdConfigUtil
import com.selterel.hkmq.utils.DateFormatter
import com.selterel.hkmq.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@AndroidEntryPoint
class ResultPhotoActivity :
    Hilt_ResultPhotoActivity<ActivityResult2Binding>() {

    companion object {
        /**
         * Starts the screen from the application context, with the path carried as the "pdfPath"
         * extra that initData reads back.
         */
        fun start(pdfPath: String) {
            val intent = android.content.Intent(com.blankj.utilcode.util.Utils.getApp(), ResultPhotoActivity::class.java)
                .putExtra("pdfPath", pdfPath)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }
    }

    private var currentPage = 0
    /**
     * This list is shared by the pager adapter, the dot builder and the save action, and only
     * renderPdfPages fills it.
     */
    private val pageBitmaps = ArrayList<Bitmap>()
    private var pdfPath: String = ""

    override fun initView() {

    }

    /**
     * Highlights the dot whose index equals position and dims the others; for example, with three
     * dots and position 1, only dot 1 gets the bright drawable.
     */
    private fun updateIndicator(position: Int) {
        currentPage = position
        val childCount = binding.indicatorContainer.childCount
        for (i in 0 until childCount) {
            // The cast holds because refreshIndicatorViews adds only ImageViews to this container.
            val dot = binding.indicatorContainer.getChildAt(i) as ImageView
            if (position == i) {
                dot.setImageResource(R.drawable.bg_size_ffffff_6dp)
            } else {
                dot.setImageResource(R.drawable.bg_size_30ffffff_6dp)
            }
        }
    }

    /**
     * Rebuilds pageBitmaps with one bitmap per page, in page order. Clearing first stops a repeat
     * call from appending duplicates. On a failure, such as an unreadable or password-protected
     * file, the list keeps only the pages rendered before the failure.
     */
    private fun renderPdfPages() {
        try {
            pageBitmaps.clear()

            val file = File(pdfPath)
            val fileDescriptor =
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val pdfRenderer = PdfRenderer(fileDescriptor)

            val pdfPageCount = pdfRenderer.pageCount

            for (i in 0 until pdfPageCount) {
                val page = pdfRenderer.openPage(i)

                // The bitmap matches the page size reported by PdfRenderer, in PDF points, with no
                // scaling applied.
                val bitmap = createBitmap(page.width, page.height)

                // 3. 渲染页面（显示整页）
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                pageBitmaps.add(bitmap)

                // 4. 关闭当前页
                page.close()
            }

            // 5. 关闭渲染器和文件流
            pdfRenderer.close()
            fileDescriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logInfo("获取pdf的图片失败了")
        }
    }

    override fun initData() {
        // A missing extra becomes an empty path; opening it throws, and the catch leaves
        // pageBitmaps empty, so the pager and dot row stay empty.
        pdfPath = intent.getStringExtra("pdfPath") ?: ""
        renderPdfPages()

        val adapter = ImageAdapter()
        adapter.submitList(pageBitmaps)
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })
        // The dots must exist before updateIndicator(0) runs, so that page 0 starts highlighted;
        // with zero pages neither call shows anything.
        refreshIndicatorViews()
        updateIndicator(0)
        binding.topTitleBar.setTitle("PDF转图片")

        // 将所有页面保存为图片
        binding.topTitleBar.setRightAction {
            // The timestamp is taken once per tap, so every file from one save shares a prefix and
            // differs only by index, e.g. "<date>_0.png" and "<date>_1.png". Two taps within the
            // same second produce the same names.
            val date =
                DateFormatter
                    .format(System.currentTimeMillis(), "yyyy-MM-dd HH点mm分ss秒")

            lifecycleScope.launch {
                // Saving runs off the main thread; the toast below runs only after every
                // saveBitmap call has returned, back on the lifecycle scope.
                withContext(Dispatchers.IO) {
                    pageBitmaps.forEachIndexed { index, bitmap ->
                        DocumentConverter.saveBitmap(
                            this@ResultPhotoActivity,
                            bitmap, "${date}_$index.png"
                        )
                    }

                }

                ToastUtils.showShort("已成功保存到手机的 Downloads 目录咯！")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_result2

    /**
     * Adds one 6dp dot with a 4dp end margin per bitmap; clearing first keeps a repeat call from
     * stacking extra dots.
     */
    private fun refreshIndicatorViews() {
        binding.indicatorContainer.removeAllViews()
        // 获取页面总数
        val pageCount = pageBitmaps.size
        for (i in 0 until pageCount) {
            val dot = ImageView(this)
            val layoutParams = LinearLayout.LayoutParams(
                AdConfigUtil.dpToPx(this, 6f),
                AdConfigUtil.dpToPx(this, 6f)
            )
            layoutParams.marginEnd = AdConfigUtil.dpToPx(this, 4f)
            dot.layoutParams = layoutParams
            binding.indicatorContainer.addView(dot)
        }
    }


}
