/*
 * Drives a screen that captures photos, crops them, collects their paths and combines them into a
 * PDF. Each cropped photo is saved on a background thread; only after the save succeeds is its
 * path added to savedPhotos and the list pushed to the view. attachView pushes the same list
 * again, so a recreated view shows the photos already taken. The flash and zoom state is kept here
 * and the view only follows it. generatePdf turns the collected files into one PDF page each and
 * reports the written path.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.isCameraPermissionGranted
import com.belderex.technicalsupervision.ext.text.correctAddress
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import com.yalantis.ucrop.use_case.SaveBitmapUseCase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument

import java.io.File
import java.io.FileOutputStream

import moxy.InjectViewState

@InjectViewState
class PhotoForPdfViewerPresenter : BasePresenterImpl<PhotoForPdfViewerView>() {

    private var pageNumber : Int? = null
    val START ="{#START}"
    val END ="{#END}"
    val END_BLOCK ="{#END_BLOCK}"

    val preferences: Preferences by PreferencesProvider()
    override val view = viewState as PhotoForPdfViewerView
    private val disposables = CompositeDisposable()
    var selectedDocumentType = RegulationDocumentType.ACT_OF_VIOLATION
    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    var necessaryPhotoCount: Int = 1
    /**
     * Cycles through 0, 1 and 2 and is passed to the view as it is.
     */
    private var flashMode = 0
    /**
     * True while the view is zoomed in, so the next click zooms out.
     */
    private var zoomIn = false
    private var visibleShareMenu = false
    var listIndicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>? = null
    /**
     * The same list instance is handed to the view every time it changes.
     */
    val savedPhotos = arrayListOf<String>()

    override fun attachView(view: PhotoForPdfViewerView) {
        super.attachView(view)
        viewState.setPhotoList(savedPhotos)
    }

    fun onItemClick(item: String) {}

    fun generatePdf(files: ArrayList<String>, objectSystemId:Int, typeTitle:String, dogovor: String, system: String){
        val value = Single.just(0)
        // The work runs inside map, so it becomes part of the Single's chain; the starting 0 is
        // ignored.
        val single = value.map {
            val document = PdfDocument()
            files.forEach {
                val file = File(it)
                val bmp = BitmapFactory.decodeFile(file.absolutePath)
                // Each page is as large as the bitmap in pixels; for example, a 3000 by 4000 photo
                // gives a 3000 by 4000 page.
                val pageInfo = PdfDocument.PageInfo.Builder(bmp.width, bmp.height, 1).create()
                val page = document.startPage(pageInfo)
                val canvas: Canvas = page.canvas
                canvas.drawBitmap(bmp, 0f, 0f, null)
                document.finishPage(page)
            }

            // An objectSystemId of -1 gives typeTitle followed by the for_object string. Otherwise
            // the name joins the parts with spaces; for example, "Act", "12" and "Heating" give
            // "Act 12 Heating".
            var fileName = if(objectSystemId == -1) {
                "${typeTitle} ${context.getString(R.string.for_object)}"
            }else{
                "${typeTitle} ${dogovor} ${system}"
            }
            // The correction applies only to the base name, before the directory and the .pdf
            // extension are added.
            fileName = fileName.correctAddress()
            fileName = "${FILE_PATH.path}/${fileName}.pdf"
            document.writeTo(FileOutputStream(fileName))
            document.close()
            fileName
        }
        // The Single is passed to await from the base presenter, and its callback receives the
        // written file path.
        single.await {
            viewState.generateDocSuccess(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscriptions keeps a save that finishes late from calling back into the
        // view.
        disposables.clear()
    }

    fun initCamera() {
        // Without the camera permission, the view is asked through tryToEnableLocation instead of
        // starting the camera.
        if (!context.isCameraPermissionGranted())
            viewState.tryToEnableLocation() else
                viewState.startCamera()
    }

    fun onFlashButtonClick() {
        // The mode advances 0 to 1 to 2 and back to 0, and any other value resets to 0.
        flashMode = when (flashMode) {
            0 -> 1
            1 -> 2
            2 -> 0
            else -> 0
        }
        updateFlashButton()
    }

    /**
     * This can also be called on its own to resync the view without changing the mode.
     */
    fun updateFlashButton() {
        viewState.changeFlashMode(flashMode)
    }

    fun onZoomButtonClick() {
        if (zoomIn)
            viewState.zoomOut() else
            viewState.zoomIn()
        zoomIn = !zoomIn
    }

    fun saveCroppedPhoto(imgFile: File,useCase: SaveBitmapUseCase) {
        // doFinally hides the indicator after both success and error, so it never stays on screen.
        viewState.showProgressIndicator()
        Completable.fromAction {
            useCase.save()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewState.hideProgressIndicator() }
            .subscribe({
                // The path is added only after the save completes. This order matters: savedPhotos
                // should only list saved files.
                savedPhotos.add(imgFile.path)
                viewState.setPhotoList(savedPhotos)
                viewState.closeCropEditor()
                // After the list updates, the crop editor closes and capture starts again for the
                // next photo.
                viewState.recapture()
            }, {
                e ->
                e.printStackTrace()
                // On failure the list is left unchanged and only a message is shown.
                viewState.showMessage("Photo capture failed: ${e.localizedMessage}")
            })
            .also { disposables.add(it) }
    }

    fun updatePageNumber(pageNumber: Int){
        this.pageNumber = pageNumber
    }
}
