/*
 * Shows one PDF file in two linked PDFView widgets, a navigation strip and a main reader, and
 * draws highlight bands on the main reader. onViewCreated turns the first highlight into start
 * pages and stores them in the presenter, then asks it to load. The presenter calls back
 * displayFromAsset with those pages. Page changes in either view are written back to the
 * presenter. The full-screen button hands the current page to another activity, and
 * onActivityResult jumps to the page that activity returns. The activity title is replaced in
 * onResume and restored in onDestroyView.
 */
package com.belderex.technicalsupervision.ui.fragments.documentation.pdfview

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.model.HighlightCoordinates
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Highlight
import com.belderex.technicalsupervision.ui.base.BaseActivity
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import moxy.ktx.moxyPresenter
import java.io.File

class PdfViewerFragment : BaseMvpFragment<PdfViewerPresenter, PdfViewerView>(),  PdfViewerView {

    override val layoutRes: Int
        get() = R.layout.fragment_pdf_viewer

    override val presenter: PdfViewerPresenter by moxyPresenter { PdfViewerPresenter() }

    override val mvpView: PdfViewerView
        get() = this

    override val fragmentTitle: CharSequence
        get() = getString(R.string.normativ_documentation)

    /**
     * Title the activity showed before this fragment, saved in onViewCreated and put back in
     * onDestroyView.
     */
    var oldTitle: String = ""

    /**
     * These must be assigned before the view is created, because onViewCreated, displayFromAsset
     * and onResume read them; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var highlights: ArrayList<Highlight>
    lateinit var title: String
    lateinit var pdfFileName: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Highlight pages are 1-based and PDFView pages 0-based, so a first highlight on page 3
        // opens both views at index 2. With no highlights, the presenter keeps the page it already
        // held, or 0.
        if (highlights.isNotEmpty()) {
            presenter.updatePageNumber(highlights.first().page - 1)
            presenter.updateNavigatorPageNumber(highlights.first().page - 1)
        }
        // Must come after the pages are stored, since loadPdf passes them to displayFromAsset.
        presenter.loadPdf()
        requireView().findViewById<ImageButton>(R.id.fullScreenButton
        ).setOnClickListener { presenter.onFullScreenClick(pdfFileName) }
        // Captured here, before onResume replaces it with this fragment's title.
        val baseMenuItemActivity = requireActivity()
        if (baseMenuItemActivity is BaseMenuItemActivity) {
            oldTitle = baseMenuItemActivity.getCustomTitle().toString()
        }
    }

    /**
     * Each viewer writes its page to its own presenter field, so the full-screen button uses the
     * page last shown in the main view.
     */
    override fun displayFromAsset(pageNumber: Int, navigatorPageNumber: Int) {
        requireView().findViewById<PDFView>(R.id.pdfViewNavigation
        ).fromFile(File(pdfFileName)
        ).defaultPage(navigatorPageNumber)
            .swipeHorizontal(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            .enableDoubletap(false)
            .onPageChange { page, pageCount ->
                presenter.updateNavigatorPageNumber(page)
                    }
            .enableAnnotationRendering(true)
            .onLoad() {
                // called after document is loaded and starts to be rendered
            }
            .spacing(10) // in dp
            .onPageError { page, _ ->
            }
            .onTap { e: MotionEvent? ->
                if(e != null) {
                    // tapping a page in the navigation strip opens it in the main view
                    requireView().findViewById<PDFView>(R.id.pdfView
                    ).jumpTo(requireView().findViewById<PDFView>(R.id.pdfViewNavigation).getPageNumber(e), true)
                }
                // Returning true marks the tap as handled, even when the event is null.
                true }

            .pageFitPolicy(FitPolicy.BOTH) // mode to fit pages in the view
            .load()


        // Main reader: pages fit the width, a scroll handle is shown, and failed pages are
        // reported as a message.
        requireView().findViewById<PDFView>(R.id.pdfView
        ).fromFile(File(pdfFileName)
        ).defaultPage(pageNumber)
            .onPageChange { page, pageCount ->
                presenter.updatePageNumber(page)
            }
            .enableAnnotationRendering(true)
            .onLoad() {

                // called after document is loaded and starts to be rendered
                val size = requireView().findViewById<PDFView>(R.id.pdfView).getPageSize(0)

                // Prints the document metadata to standard output; nothing else here uses it.
                val meta = requireView().findViewById<PDFView>(R.id.pdfView).documentMeta
                System.out.println("title = " + meta.title)
                System.out.println("author = " + meta.author)
                System.out.println("subject = " + meta.subject)
                System.out.println("keywords = " + meta.keywords)
                System.out.println("creator = " + meta.creator)
                System.out.println("producer = " + meta.producer)
                System.out.println("creationDate = " + meta.creationDate)
                System.out.println("modDate = " + meta.modDate)



                // Clearing first keeps bands from piling up if the document loads again.
                requireView().findViewById<PDFView>(R.id.pdfView).clearHighlight()
                // borders are given in percent of the page height
                for (highlight in highlights) {
                    // Every page is taken to have page 0's size. For height 1000, page 3 and
                    // borders 10 and 25, the band starts at 2000 + 100 = 2100 and spans 2250 -
                    // 2100 = 150. The other two arguments are 0 and the full page width.
                    requireView().findViewById<PDFView>(R.id.pdfView).addHighlightCoordinates(
                        HighlightCoordinates(
                            size.height * (highlight.page - 1) + size.height / 100f * highlight.topBorder,
                            0f,
                            size.width,
                            (size.height * (highlight.page - 1)) + size.height / 100f * highlight.bottomBorder
                                    - (size.height * (highlight.page - 1) + size.height / 100f * highlight.topBorder)
                        )
                    )

                }
            }
            .scrollHandle(DefaultScrollHandle(this.requireContext(), null))
            .onPageError { page, _ ->
                showMessage("Cannot load page $page")
            }
            .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
            .load()


        requireView().findViewById<PDFView>(R.id.pdfView).maxZoom = 5f
    }

    /**
     * Only RESULT_OK with request code 7287 is handled here, and any other result goes to the
     * superclass. A matching result without data changes nothing, and a missing page extra means
     * page 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Coming back from the full-screen viewer: show the page it returned
        if (resultCode == Activity.RESULT_OK && requestCode == 7287) {
            if (data != null) {
                val pageNumber: Int = data.getIntExtra("ARG_PAGE_NUMBER", 0)

                requireView().findViewById<PDFView>(R.id.pdfView).jumpTo(
                    pageNumber,
                    false
                )
            }
        }
        else
            super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Sets this document's title on the host activity if it is a BaseActivity, a
     * BaseMenuItemActivity, or both.
     */
    override fun onResume() {
        super.onResume()
        val baseActivity = requireActivity()
        if (baseActivity is BaseActivity) {
            baseActivity.setCustomTitle(title)
        }
        val baseMenuItemActivity = requireActivity()
        if (baseMenuItemActivity is BaseMenuItemActivity) {
            baseMenuItemActivity.setCustomTitle(title)
        }
    }

    /**
     * Only a BaseMenuItemActivity gets the saved title back.
     */
    override fun onDestroyView() {
        when (val baseActivity = requireActivity()) {
            is BaseMenuItemActivity -> {
                baseActivity.setCustomTitle(oldTitle)
            }
        }
        super.onDestroyView()
    }

}
