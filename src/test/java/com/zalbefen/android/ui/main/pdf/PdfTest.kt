/*
 * Robolectric tests of the PDF screen and its print adapter. One test opens a downloaded article
 * from Block 1's list and checks the lesson argument. It then deletes the file and expects
 * printing to report it missing. The other test drives CustomPdfDocumentAdapter directly with temp
 * files. It checks that onWrite copies the bytes unchanged and that a cancelled onLayout reports
 * cancellation.
 */
package com.zalbefen.android.ui.main.pdf

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import android.view.View
import androidx.navigation.Navigation.findNavController
import com.zalbefen.android.R
import com.zalbefen.android.ui.main.block_content.openBlock
import com.zalbefen.android.ui.main.block_content.row
import com.zalbefen.android.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PdfTest {
    @Test
    fun downloadedArticleOpensAndPrintSaysWhenTheFileIsGone() {
        // b1_notes.pdf is fetched beforehand, so tapping its row opens the PDF screen.
        val f = openBlock("b1_notes.pdf")
        f.row("b1_notes.pdf", R.id.itemView).performClick()
        val nav = findNavController(f.requireActivity(), R.id.nav_host)
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.pdfFragment })
        assertEquals("b1_notes.pdf", PdfFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).lesson.file)
        // The nav host's fragment manager holds the PDF fragment, and exactly one is expected.
        val pdf = f.parentFragmentManager.fragments.filterIsInstance<PdfFragment>().single()
        assertTrue(waitUntil { pdf.view != null })
        PdfFragmentArgs.fromBundle(pdf.requireArguments()).lesson.realFile.delete()
        pdf.requireView().findViewById<View>(R.id.printButton).performClick()
        // This is checked right after the click, so the toast must already have been shown.
        assertEquals("Файл отсутствует", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun printAdapterCopiesTheFileAndReportsCancelledLayout() {
        // 2500 bytes of a repeating pattern, so a copy with bytes lost or moved would not match.
        val doc = File.createTempFile("doc", ".pdf").apply { deleteOnExit(); writeBytes(ByteArray(2500) { it.toByte() }) }
        val out = File.createTempFile("out", ".pdf").apply { deleteOnExit() }
        var pages: Array<out PageRange>? = null
        // Not closed: Robolectric's close needs java.io opened to it; onWrite's stream closes the descriptor.
        val destination = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE)
        CustomPdfDocumentAdapter(doc).onWrite(arrayOf(PageRange.ALL_PAGES), destination, CancellationSignal(),
            object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(written: Array<out PageRange>) { pages = written }
            })
        assertArrayEquals(doc.readBytes(), out.readBytes())
        // The callback must report that all pages were written.
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), pages)
        var cancelled = false
        // The attributes and extras are null and the signal is already cancelled; the cancelled
        // callback is expected.
        CustomPdfDocumentAdapter(doc).onLayout(null, null, CancellationSignal().apply { cancel() },
            object : PrintDocumentAdapter.LayoutResultCallback() {
                override fun onLayoutCancelled() { cancelled = true }
            }, null)
        assertTrue(cancelled)
    }
}
