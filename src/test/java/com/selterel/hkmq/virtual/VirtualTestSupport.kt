/*
 * Test helpers for Robolectric runs. waitFor pumps the main looper until a condition holds,
 * printedImage makes input images, Saves keeps what the app writes to MediaStore, and toast reads
 * the latest toast's text. Three shadows route Android's PDF writing and rendering through PDFBox.
 * ShadowPdfDocument keeps one bitmap per started page and turns them into PDF pages through pdfOf
 * when writeTo runs. ShadowPdfRenderer loads the document when it is built and shares it with
 * ShadowPdfPage, which renders its page in its constructor and copies those pixels into the
 * caller's bitmap on render.
 */
package com.selterel.hkmq.virtual

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.TextView
import com.selterel.hkmq.MyApplication
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import javax.imageio.ImageIO

/** Runs the main looper until cond holds, while background work (servers, IO dispatcher) goes on. */
fun waitFor(seconds: Int = 120, cond: () -> Boolean) {
    // The deadline is fixed once, and the Long multiply keeps large second counts from overflowing
    // Int; the default 120 gives 120000 ms.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!cond()) {
        // cond is tested before the deadline, so a condition that already holds returns at once;
        // past the deadline, check throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        // Runs the tasks posted to the main looper meanwhile, so results that background work
        // hands to the main thread can make cond true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** An image file with the given lines printed black on white. */
fun printedImage(file: File, vararg lines: String): File {
    // Each line gets a 90-pixel band plus 40 pixels of margin, so two lines give a 700 by 220
    // image.
    val image = BufferedImage(700, 90 * lines.size + 40, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply {
        color = Color.WHITE; fillRect(0, 0, image.width, image.height)
        color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 48)
        // Baselines sit at 80 + 90 * i, so the first line's is at 80 and the second's at 170.
        lines.forEachIndexed { i, line -> drawString(line, 20, 80 + 90 * i) }
    }
    ImageIO.write(image, "png", file)
    return file
}

/** What the app writes into MediaStore rows (Robolectric has no media provider): display name -> bytes. */
class Saves(table: Uri) {
    /**
     * Saves must be made before the app writes, since only the nine Uris table/1 to table/9 get a
     * stream that keeps the bytes.
     */
    private val streams = (1..9).associate { i ->
        Uri.parse("$table/$i") to ByteArrayOutputStream()
    }.onEach { (uri, out) -> shadowOf(MyApplication.context.contentResolver).registerOutputStream(uri, out) }

    /**
     * Pairs the i-th recorded insert with the stream of table/(i+1), so a pair is right only when
     * inserts get those row ids in order; a tenth insert makes elementAt throw.
     */
    val files: List<Pair<String, ByteArray>>
        get() = shadowOf(MyApplication.context.contentResolver).insertStatements.mapIndexed { i, s ->
            s.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) to streams.values.elementAt(i).toByteArray()
        }

    companion object {
        val downloads: Uri = MediaStore.Downloads.getContentUri("external_primary")
    }
}

/** A PDF with one page per image, made by PDFBox. */
fun pdfOf(images: List<BufferedImage>, out: OutputStream) = PDDocument().use { doc ->
    images.forEach { image ->
        val page = PDPage(PDRectangle(image.width.toFloat(), image.height.toFloat()))
        doc.addPage(page)
        PDPageContentStream(doc, page).use {
            it.drawImage(LosslessFactory.createFromImage(doc, image), 0f, 0f)
        }
    }
    doc.save(out)
}

private fun Bitmap.toImage() = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    it.setRGB(0, 0, width, height, pixels, 0, width)
}

/** The phone's PDF writer, which Robolectric lacks: pages are bitmaps, written by PDFBox. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = ArrayList<Bitmap>()

    @Implementation
    fun __constructor__() {}

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        // The page's Canvas draws straight into this bitmap, so finishPage needs to do nothing.
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
        pages.add(bitmap)
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java, from(Canvas::class.java, Canvas(bitmap)), from(PdfDocument.PageInfo::class.java, info)
        )
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {}

    @Implementation
    fun writeTo(out: OutputStream) = pdfOf(pages.map { it.toImage() }, out)

    @Implementation
    fun close() {}
}

/** The phone's PDF renderer, which Robolectric lacks, done by PDFBox. */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    lateinit var doc: PDDocument

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // Like the phone's renderer, a password-protected file is refused with a SecurityException.
        doc = try { PDDocument.load(FileInputStream(input.fileDescriptor)) } catch (e: InvalidPasswordException) { throw SecurityException(e) }
    }

    @Implementation
    fun getPageCount() = doc.numberOfPages

    @RealObject
    lateinit var real: PdfRenderer

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, from(PdfRenderer::class.java, real), from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    fun close() = doc.close()
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    private lateinit var image: BufferedImage

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        val doc = Shadow.extract<ShadowPdfRenderer>(renderer).doc
        // PDFBox renders at its default 72 DPI, one pixel per point, so a page that pdfOf made
        // from a 700 by 220 image comes back 700 by 220.
        image = PDFRenderer(doc).renderImage(index)
    }

    @Implementation
    fun getWidth() = image.width

    @Implementation
    fun getHeight() = image.height

    @Implementation
    fun render(bitmap: Bitmap, clip: android.graphics.Rect?, transform: android.graphics.Matrix?, mode: Int) {
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        // Copies the whole page one to one into the bitmap's top-left corner without using clip,
        // transform or mode, so the bitmap must be at least the page's width and height.
        bitmap.setPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
    }

    @Implementation
    fun close() {}
}

/** Text of the latest toast: ToastUtils shows its own view, with the text in android.R.id.message. */
fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
