/*
 * Displays one file full screen from a path and a page number passed as extras. PDF paths go to a
 * PDFView on flipper page 1, and other files load as a zoomable image on page 0. Back, or the
 * full-screen button, finishes the activity with RESULT_OK and returns the PDF view's current page
 * under the same key it was opened with.
 */
package com.belderex.technicalsupervision.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ViewFlipper
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.jsibbold.zoomage.ZoomageView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.isPdf
import com.belderex.technicalsupervision.ext.ui.load
import com.belderex.technicalsupervision.ui.base.BaseActivity
import java.io.File

class PdfFullScreenActivity : BaseActivity() {

    override val layoutRes = R.layout.activity_pdf_full_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature only works before content is added to the window, which is why both
        // window calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            val path = it.getString("ARG_PDF_PATH")
            // A missing page number reads as 0, the first page.
            val pageNumber = it.getInt("ARG_PAGE_NUMBER")

            val file = File(path)

            // The path alone decides which flipper page and which loader are used.
            if (path.isPdf()) {
                findViewById<ViewFlipper>(R.id.vf).displayedChild = 1
                displayFromAsset(path, pageNumber)
            } else {
                findViewById<ViewFlipper>(R.id.vf).displayedChild = 0

                findViewById<ZoomageView>(R.id.ivFile).load(file)
            }
        }

        findViewById<ImageButton>(R.id.fullScreenButton).setOnClickListener {
            onBackPressed()
        }
    }

    private fun displayFromAsset(path: String?, pageNumber: Int) {
        findViewById<PDFView>(R.id.pdfView).fromFile(File(path))
            .defaultPage(pageNumber)
            .enableAnnotationRendering(true)
            .scrollHandle(DefaultScrollHandle(this))
            .pageFitPolicy(FitPolicy.WIDTH)
            .load()

        // Allows zooming up to five times the fitted size.
        findViewById<PDFView>(R.id.pdfView).maxZoom = 5f
    }

    override fun onBackPressed() {
        super.onBackPressed()

        val resultIntent = Intent()
        // The result uses the "ARG_PAGE_NUMBER" key that onCreate reads, so one key serves as both
        // input and result.
        resultIntent.putExtra("ARG_PAGE_NUMBER", findViewById<PDFView>(R.id.pdfView).currentPage)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
