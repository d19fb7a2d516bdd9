/*
 * Declares the screen changes that UI code can request: starting activities, showing fragments,
 * trimming the back stack and opening a browser. Many of these screens take domain objects such as
 * stages, checks, photos, flats or document lists as arguments. Default values declared here carry
 * over to every override, because Kotlin does not let an overriding member declare its own
 * defaults.
 */
package com.belderex.technicalsupervision.ui.navigation

import android.app.Activity
import android.content.Intent

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CREATE_ACT_NAVIGATION
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.FlatDocType
import com.belderex.technicalsupervision.data.Highlight
import com.belderex.technicalsupervision.data.LOAD_DOC_TYPE
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.WorkTypeOnObject

import java.util.ArrayList

import kotlin.reflect.KClass

interface ViewNavigator {
    /**
     * clearBackStack defaults to false, so a plain call keeps the existing screens.
     */
    fun startActivity(intent: Intent, clearBackStack: Boolean = false)
    /**
     * This overload takes the class instead of a built Intent, so the caller cannot attach extras;
     * out Activity accepts any Activity subclass.
     */
    fun startActivity(activityClass: KClass<out Activity>, clearBackStack: Boolean = false)
    fun clearBackStack()
    fun removeFragmentFromStack(count: Int)
    fun showSettingsActivity()
    fun showLocationActivity()
    /**
     * openObject is nullable, so the addresses screen can be opened with no object chosen.
     */
    fun showAddressesActivity(openObject: AddressObject?)
    fun showProjectDocumentationActivity()
    fun showStandardsActivity()
    fun showReportsActivity()
    /**
     * There are four entry points to regulations: this one takes a mode, the next takes a stage
     * list, the third takes a mode coming from a dialog, and showRegulationsFragment takes all
     * three values at once.
     */
    fun showRegulationsActivity(navigation: CREATE_ACT_NAVIGATION)
    fun showRegulationsActivityFromStage(stageList: ArrayList<Stage>)
    fun showRegulationsActivityFromDialog(navigation: CREATE_ACT_NAVIGATION)
    fun showRegulationsFragment(navigation: CREATE_ACT_NAVIGATION, stageList: ArrayList<Stage>, fromDialog: Boolean)
    fun showFlatsActivity()
    fun showSynchronizeActivity(addressObject: AddressObject?, firstTime: Boolean, enableObject: Boolean)
    /**
     * This takes the same arguments as showWorkAcceptanceFragment, except that here the work type
     * may be null.
     */
    fun showStageActivity(workTypeOnObject: WorkTypeOnObject?, title: String, stage: Stage, isArchive: Boolean)
    fun showWorkAcceptanceFragment(workTypeOnObject: WorkTypeOnObject, title: String, stage: Stage, isArchive: Boolean)
    fun showAddressesStartActivity()
    fun showLoginActivity()
    fun showLoginPsdActivity()
    fun showMainActivity(fromNotification: Boolean)
    fun showMapActivity()
    /**
     * isArchive is a nullable Boolean, unlike the non-null flag in the stage methods, so it can
     * also be left unset.
     */
    fun showCheckListFragment(isArchive: Boolean?, stage: Stage, workTypeOnObject: WorkTypeOnObject?)
    /**
     * Besides the result id and both photo lists, the check, work type and stage are all optional,
     * and fromWhat records which screen asked for the photos.
     */
    fun showPhotoCaptureFragment(photoId: RESULT_CHECK_ID, samplePhotos: ArrayList<Photo>, photo: ArrayList<PhotoCheck>, check: Check?, workTypeOnObject: WorkTypeOnObject?, fromWhat: NAVIGATION_TO_PHOTO, stage: Stage?)
    fun showIssuePhotosFragment(check: Check, workTypeOnObject: WorkTypeOnObject?)
    fun showTasksListFragment(system: SystemObject)
    fun showPhotoCompareFragment(fromWhat: NAVIGATION_TO_PHOTO, stage: Check, sampleList: ArrayList<Photo>, workTypeOnObject: WorkTypeOnObject?)
    /**
     * There are two overloads: this one takes a drawable resource id and the next takes an image
     * URL.
     */
    fun showZoomPhotoActivity(resImage: Int)
    fun showZoomPhotoActivity(imageUrl: String)
    /**
     * Each showLoadPsdActivity variant takes docType first and differs only in the type of
     * payload; the last variant takes docType alone.
     */
    fun showLoadPsdActivityPhoto(
        docType: LOAD_DOC_TYPE,
        listFlatDoc: ArrayList<CheckResult>,
        listWorktypes: ArrayList<WorkTypeOnObject>?,
    )
    fun showLoadPsdActivityFlatDoc(
        docType: LOAD_DOC_TYPE,
        listFlatDoc: ArrayList<FlatDoc>,
    )
    fun showLoadPsdActivitySmeta(
        docType: LOAD_DOC_TYPE,
        listFlatDoc: ArrayList<Smeta>,
    )
    fun showLoadPsdActivityExecDoc(
        docType: LOAD_DOC_TYPE,
        listExecDoc: ArrayList<ExecDocumentation>,
    )
    fun showLoadPsdActivityArchive(
        docType: LOAD_DOC_TYPE,
        listFlatDoc: ArrayList<ArchiveDocumentation>,
    )
    fun showLoadPsdActivityPSDDoc(
        docType: LOAD_DOC_TYPE,
        listFlatDoc: ArrayList<Psd>,
    )
    fun showLoadPsdActivityRskr(
        docType: LOAD_DOC_TYPE,
        rskrDoc: RskrDoc,
    )
    fun showLoadPsdActivity(
        docType: LOAD_DOC_TYPE,
    )
    fun showLoadLocationActivity()
    fun showSettingsFragment()
    fun showFlatsFragment()
    fun showSmetaActivity()
    /**
     * showFlatDocsFragment is overloaded, and only this form takes a FlatDocType navigation value.
     */
    fun showFlatDocsFragment(flat: ResultFlat, listDoc: ArrayList<FlatDoc>, navigation: FlatDocType)
    fun showSmetaListFragment()
    fun showNotificationListFragment()
    fun showPdfListFragment()
    fun showPdfStandartsListFragment()
    fun showNotificationActivity()
    fun showFlatDocsFragment(flat: ResultFlat, listDoc: ArrayList<FlatDoc>)
    fun showSmetaViewer(smeta: Smeta)
    fun showFlatSummaryFragment(flats: ArrayList<ResultFlat>, contractor: BaseShortObject)
    /**
     * toBackStack defaults to true here, while showMapFragment requires the caller to pass it.
     */
    fun showAddressesFragment(toBackStack: Boolean = true)
    fun showFlatDocActivity(flatDocs: ArrayList<FlatDoc>, navigation: FlatDocType)
    fun openUrlInBrowser(url: String)
    fun showAddressWorkListFragment()
    fun showMapLocationFragment()
    fun showArchiveActivity(bindingObjectSystem: BindingObjectSystem)
    fun showMapFragment(toBackStack: Boolean)
    fun showPdfViewerFragment(
        path: String,
        highlights: ArrayList<Highlight>,
        title: String
    )
    fun showPhotoForPdfViewerFragment(bindingObjectSystem: BindingObjectSystem, docType: DocTypes)
    fun showPdfViewerActivity(binding: BindingObjectSystem, docType: DocTypes)
    fun showPhotoForPdfFragment(bindingObjectSystem: BindingObjectSystem, docType: DocTypes)
    fun showPdfFullScreenActivity(pdfPath: String, pageNumber: Int)
    /**
     * The target screen is chosen by a plain string rather than a type, and clearBackStack again
     * defaults to false.
     */
    fun showFragmentActivity(screen: String, clearBackStack: Boolean = false)
    /**
     * system is nullable here, unlike in showTasksListFragment, where a SystemObject is required.
     */
    fun showRskrDocFragment(rskrDoc: RskrDoc, system: SystemObject?)
}
