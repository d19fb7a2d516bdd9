/*
 * Turns navigation requests into Android screen changes, either by starting an activity with an
 * Intent or by swapping a fragment into the R.id.container view of the current FragmentActivity.
 * Subclasses supply the host fragment and activity, and every call works through them. Activity
 * routes put their arguments in Intent extras under string keys the target screens read back, and
 * some finish the old task with finishAffinity. Fragment routes build the fragment, often through
 * a builder, and pass it to replace, which opens one transaction, sets its back-stack and
 * animation choices, then adds or replaces the fragment and commits. The back-stack helpers pop
 * entries on the supportFragmentManager of the same activity.
 */
package com.belderex.technicalsupervision.ui.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.belderex.technicalsupervision.R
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
import com.belderex.technicalsupervision.ui.activities.AddressesActivity
import com.belderex.technicalsupervision.ui.activities.FlatDocActivity
import com.belderex.technicalsupervision.ui.activities.FlatsActivity
import com.belderex.technicalsupervision.ui.activities.LocationActivity
import com.belderex.technicalsupervision.ui.activities.MainActivity
import com.belderex.technicalsupervision.ui.activities.MapActivity
import com.belderex.technicalsupervision.ui.activities.NotificationActivity
import com.belderex.technicalsupervision.ui.activities.PDFViewerActivity
import com.belderex.technicalsupervision.ui.activities.PdfFullScreenActivity
import com.belderex.technicalsupervision.ui.activities.ProjectDocumentationActivity
import com.belderex.technicalsupervision.ui.activities.RegulationsActivity
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.activities.SettingsActivity
import com.belderex.technicalsupervision.ui.activities.SmetaActivity
import com.belderex.technicalsupervision.ui.activities.StageActivity
import com.belderex.technicalsupervision.ui.activities.StandardsActivity
import com.belderex.technicalsupervision.ui.activities.archive.ArchiveActivity
import com.belderex.technicalsupervision.ui.activities.fragment_wrapper.FragmentWrapperActivity
import com.belderex.technicalsupervision.ui.activities.load_location.LoadLocationActivity
import com.belderex.technicalsupervision.ui.activities.load_psd.LoadPsdActivity
import com.belderex.technicalsupervision.ui.activities.login.LoginActivity
import com.belderex.technicalsupervision.ui.activities.login_psd.LoginPSDActivity
import com.belderex.technicalsupervision.ui.activities.reports.ReportsActivity
import com.belderex.technicalsupervision.ui.activities.zoom_photo.ZoomPhotoActivity
import com.belderex.technicalsupervision.ui.dialogs.rskr_doc.RskrDocViewerFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.addresses.AddressesFragment
import com.belderex.technicalsupervision.ui.fragments.check_list.CheckListFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.documentation.pdfview.PdfViewerFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.flat_documents.FlatDocumentsFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.flats.FlatsFragment
import com.belderex.technicalsupervision.ui.fragments.flats_summary.FlatsSummaryFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.location_map.LocationMapFragment
import com.belderex.technicalsupervision.ui.fragments.map.MapFragment
import com.belderex.technicalsupervision.ui.fragments.notification.NotificationFragment
import com.belderex.technicalsupervision.ui.fragments.pdf_list_documentation.PdfDocumentationListFragment
import com.belderex.technicalsupervision.ui.fragments.pdf_list_standarts.PdfStandartsListFragment
import com.belderex.technicalsupervision.ui.fragments.photo_capture.PhotoCaptureFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.photo_compare.PhotoCompareFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture.PhotoForPdfCaptureFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.PhotoForPdfViewerFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.regulations.RegulationsFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.settings.SettingsFragment
import com.belderex.technicalsupervision.ui.fragments.smeta_list.SmetaListFragment
import com.belderex.technicalsupervision.ui.fragments.smeta_viewer.SmetaViewerFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.tasks_list.TasksListFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragmentBuilder
import com.belderex.technicalsupervision.ui.fragments.work_list.AddressWorkListFragmentBuilder
import kotlin.reflect.KClass

/**
 * Base for view navigators: subclasses bind it to a concrete host by implementing fragment and
 * fragmentActivity, and the fragment manager steps use safe calls, so they are skipped when there
 * is no activity.
 */
abstract class AbstractViewNavigator : ViewNavigator {

    /**
     * Used only as the caller of startActivityForResult in showLoadPsdActivityRskr, so that result
     * goes back to this fragment rather than the activity.
     */
    protected abstract val fragment: Fragment?
    abstract val fragmentActivity: FragmentActivity?

    override fun clearBackStack() {
        // popBackStack only queues a pop, so the entry count does not drop during the loop; it is
        // read once, and for 3 entries 3 pops are queued, emptying the stack.
        fragmentActivity?.supportFragmentManager?.apply {
            repeat(backStackEntryCount) {
                popBackStack()
            }
        }
    }

    /**
     * Pops at most count entries; Math.min caps the request at the stack size, so count 5 with 2
     * entries pops 2, and zero or negative counts pop nothing.
     */
    override fun removeFragmentFromStack(count: Int) {
        fragmentActivity?.supportFragmentManager?.apply {
            repeat(Math.min(count, backStackEntryCount)) {
                popBackStack()
            }
        }
    }

    // Pops back stack entries until a fragment of type T is shown in the container
    inline fun <reified T> clearBackStackToFragment() {
        // Each pop runs at once, so findFragmentById sees the fragment under the popped one.
        fragmentActivity?.supportFragmentManager?.apply {
            // The count is read once, so if no T is ever found every entry is popped; the return
            // exits the whole function, since repeat is inline.
            repeat(backStackEntryCount) {
                // Checks before popping, so a T already on screen leaves the stack untouched.
                val f = findFragmentById(R.id.container)
                if (f is T) {
                    return
                }
                popBackStackImmediate()
            }
        }
    }

    /**
     * The system chooses the app that handles the URL scheme, as with a plain browser link.
     */
    override fun openUrlInBrowser(url: String) {
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(url)
        startActivity(openURL)
    }

    /**
     * The new activity is started first and then finishAffinity closes the current activity and
     * those below it in the same task, so Back from the new screen does not return here.
     */
    override fun startActivity(activityClass: KClass<out Activity>, clearBackStack: Boolean) {
        val activity = fragmentActivity
        startActivity(Intent(activity, activityClass.java))
        if (clearBackStack)
            activity?.finishAffinity()
    }

    /**
     * Same start-then-finish order as the class-based overload, but callers supply a ready Intent
     * with extras or flags.
     */
    override fun startActivity(intent: Intent, clearBackStack: Boolean) {
        val activity = fragmentActivity
        activity?.startActivity(intent)
        if (clearBackStack)
            activity?.finishAffinity()
    }

    // Main and addresses screens start in a new task unless opened from a notification;
    // other menu screens are brought to the front if already running
    private fun <T : Activity> startMenuActivity(activityClass: KClass<T>, fromNotification: Boolean) {
        val activity = fragmentActivity
        val intent = Intent(activity, activityClass.java)
        if ((activityClass == MainActivity::class || activityClass == AddressesActivity::class) && !fromNotification)
            // Assigning flags overwrites any flags already set rather than adding to them; for
            // example showMainActivity(false) gets only FLAG_ACTIVITY_NEW_TASK, while
            // showMainActivity(true) gets only FLAG_ACTIVITY_REORDER_TO_FRONT.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        else
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    /**
     * The wrapper activity reads the screen name under this exact key to decide which fragment to
     * host.
     */
    override fun showFragmentActivity(screen: String, clearBackStack: Boolean){
        val intent = Intent(fragmentActivity, FragmentWrapperActivity::class.java)
        intent.putExtra("FragmentWrapperActivity.SCREEN_KEY", screen)
        startActivity(intent)
    }

    /**
     * The PSD login screen opens over the current one and keeps the task, unlike
     * showLoginActivity, which clears it.
     */
    override fun showLoginPsdActivity() {
        startActivity(LoginPSDActivity::class, false)
    }

    override fun showLoginActivity() {
        startActivity(LoginActivity::class, true)
    }

    /**
     * The extra key must match what ArchiveActivity reads; the binding must be Parcelable or
     * Serializable for putExtra to accept it.
     */
    override fun showArchiveActivity(bindingObjectSystem: BindingObjectSystem) {
        val activity = fragmentActivity
        val intent = Intent(activity, ArchiveActivity::class.java)
        intent.putExtra("binding_extra", bindingObjectSystem)
        startActivity(intent)
    }

    /**
     * fullUploadForObject is always sent as true here; the address may be null and is passed
     * through as is.
     */
    override fun showSynchronizeActivity(addressObject: AddressObject?, firstTime: Boolean, enableObject: Boolean) {
        val activity = fragmentActivity
        val intent = Intent(activity, RskrActivity::class.java)
        intent.putExtra("address", addressObject)
        intent.putExtra("fullUploadForObject", true)
        intent.putExtra("enableObject", enableObject)
        intent.putExtra("first_time", firstTime)
        startActivity(intent)
    }

    /**
     * Every LoadPsdActivity route sends the document kind under doc_type plus at most one list
     * under a kind-specific key, so the target screen reads doc_type and then the matching list.
     */
    override fun showLoadPsdActivity(docType: LOAD_DOC_TYPE) {
        val activity = fragmentActivity
        val intent = Intent(activity, LoadPsdActivity::class.java)
        intent.putExtra("doc_type", docType)
        startActivity(intent)
    }

    override fun showLoadPsdActivityExecDoc(docType: LOAD_DOC_TYPE, listExecDoc: ArrayList<ExecDocumentation>) {
        val activity = fragmentActivity
        val intent = Intent(activity, LoadPsdActivity::class.java)
        intent.putExtra("doc_type", docType)
        intent.putExtra("exec_doc", listExecDoc)
        startActivity(intent)
    }

    override fun showLoadPsdActivityRskr(docType: LOAD_DOC_TYPE, rskrDoc: RskrDoc) {
        val activity = fragmentActivity
        val intent = Intent(activity, LoadPsdActivity::class.java)
        intent.putExtra("doc_type", docType)
        intent.putExtra("rskr_doc", rskrDoc)
        // Started from the fragment with request code 5467, so the fragment's onActivityResult
        // must match that code; if fragment is null nothing is started.
        fragment?.startActivityForResult(intent, 5467)
    }

    override fun showLoadLocationActivity() {
        startActivity(LoadLocationActivity::class, false)
    }

    override fun showLocationActivity() {
        startMenuActivity(LocationActivity::class, false)
    }

    override fun showLoadPsdActivityPSDDoc(docType: LOAD_DOC_TYPE, listFlatDoc: ArrayList<Psd>) {
        val activity = fragmentActivity
        val intent = Intent(activity, LoadPsdActivity::class.java)
        intent.putExtra("doc_type", docType)
        intent.putExtra("psd_doc", listFlatDoc)
        startActivity(intent)
    }

    override fun showLoadPsdActivityPhoto(
        docType: LOAD_DOC_TYPE,
        listCheckResult: ArrayList<CheckResult>,
        listWorkTypes: ArrayList<WorkTypeOnObject>?
    ) {
        val activity = fragmentActivity
        val intent = Intent(activity, LoadPsdActivity::class.java)
        intent.putExtra("doc_type", docType)
        intent.putExtra("check_result", listCheckResult)
        // The work types list may be null, in which case the extra is stored as null.
        intent.putExtra("worktypes", listWorkTypes)
        startActivity(intent)
    }

    override fun showLoadPsdActivityFlatDoc(docType: LOAD_DOC_TYPE, listFlatDoc: ArrayList<FlatDoc>) {
        val activity = fragmentActivity
        val intent = Intent(activity, LoadPsdActivity::class.java)
        intent.putExtra("doc_type", docType)
        intent.putExtra("flat_doc", listFlatDoc)
        startActivity(intent)
    }

    override fun showLoadPsdActivitySmeta(docType: LOAD_DOC_TYPE, listFlatDoc: ArrayList<Smeta>) {
        val activity = fragmentActivity
        val intent = Intent(activity, LoadPsdActivity::class.java)
        intent.putExtra("doc_type", docType)
        intent.putExtra("smeta_doc", listFlatDoc)
        startActivity(intent)
    }

    override fun showLoadPsdActivityArchive(docType: LOAD_DOC_TYPE, listFlatDoc: ArrayList<ArchiveDocumentation>) {
        val activity = fragmentActivity
        val intent = Intent(activity, LoadPsdActivity::class.java)
        intent.putExtra("doc_type", docType)
        intent.putExtra("archive_doc", listFlatDoc)
        startActivity(intent)
    }

    override fun showMainActivity(fromNotification: Boolean) {
        startMenuActivity(MainActivity::class, fromNotification)
    }

    /**
     * The dialog route always sends from_what_extra true with an empty stage list, while
     * showRegulationsActivityFromStage sends false, real stages and CITY navigation, so the screen
     * can tell the two origins apart by these extras.
     */
    override fun showRegulationsActivityFromDialog(navigation: CREATE_ACT_NAVIGATION) {
        val activity = fragmentActivity
        val intent = Intent(activity, RegulationsActivity::class.java)
        intent.putExtra("from_what_extra", true)
        intent.putExtra("stages_extra", ArrayList<Stage>())
        intent.putExtra("navigation_extra", navigation)
        startActivity(intent)
    }

    override fun showRegulationsActivityFromStage(stageList: ArrayList<Stage>) {
        val activity = fragmentActivity
        val intent = Intent(activity, RegulationsActivity::class.java)
        intent.putExtra("from_what_extra", false)
        intent.putExtra("stages_extra", stageList)
        intent.putExtra(
            "navigation_extra",
            CREATE_ACT_NAVIGATION.CITY
        )
        startActivity(intent)
    }

    /**
     * The work type may be null; title, stage and the archive flag are sent under their own keys
     * for the stage screen.
     */
    override fun showStageActivity(workTypeOnObject: WorkTypeOnObject?, title: String, stage: Stage, isArchive: Boolean) {
        val activity = fragmentActivity
        val intent = Intent(activity, StageActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("workTypeOnObject", workTypeOnObject)
        intent.putExtra("stage", stage)
        intent.putExtra("isArchive", isArchive)
        startActivity(intent)
    }

    override fun showPdfViewerActivity(binding: BindingObjectSystem, docType: DocTypes) {
        val activity = fragmentActivity
        val intent = Intent(activity, PDFViewerActivity::class.java)
        intent.putExtra("binding", binding)
        intent.putExtra("doc_type", docType)
        startActivity(intent)
    }

    /**
     * Finishes the current task stack after starting, so the addresses screen becomes the new
     * root.
     */
    override fun showAddressesActivity(openObject: AddressObject?) {
        startActivity(AddressesActivity::class, true)
    }

    override fun showProjectDocumentationActivity() {
        startMenuActivity(ProjectDocumentationActivity::class, false)
    }

    override fun showRegulationsActivity(navigation: CREATE_ACT_NAVIGATION) {
        startMenuActivity(RegulationsActivity::class, false)
    }

    override fun showFlatDocActivity(flatDocs: ArrayList<FlatDoc>, navigation: FlatDocType) {
        val activity = fragmentActivity
        val intent = Intent(activity, FlatDocActivity::class.java)
        intent.putExtra("extra_flat_doc", flatDocs)
        intent.putExtra("extra_doc_type", navigation)
        startActivity(intent)
    }

    override fun showStandardsActivity() {
        startMenuActivity(StandardsActivity::class, false)
    }

    override fun showReportsActivity() {
        startMenuActivity(ReportsActivity::class, false)
    }

    override fun showSettingsActivity() {
        startMenuActivity(SettingsActivity::class, false)
    }

    override fun showSmetaActivity() {
        startMenuActivity(SmetaActivity::class, false)
    }

    override fun showNotificationActivity() {
        startMenuActivity(NotificationActivity::class, false)
    }

    /**
     * Like the addresses route, this finishes the current task stack so Back from the map does not
     * return here.
     */
    override fun showMapActivity() {
        startActivity(MapActivity::class, true)
    }

    /**
     * Unlike showAddressesActivity, this goes through startMenuActivity and so starts the screen
     * with FLAG_ACTIVITY_NEW_TASK without finishing anything.
     */
    override fun showAddressesStartActivity() {
        startMenuActivity(AddressesActivity::class, false)
    }

    override fun showFlatsActivity() {
        startMenuActivity(FlatsActivity::class, false)
    }

    /**
     * The URL and drawable overloads use different keys, ARG_IMAGE_URL and ARG_DRAWABLE_RES, so
     * the zoom screen receives one or the other.
     */
    override fun showZoomPhotoActivity(imageUrl: String) {
        val activity = fragmentActivity
        val intent = Intent(activity, ZoomPhotoActivity::class.java)
        intent.putExtra(ARG_IMAGE_URL, imageUrl)
        startActivity(intent)
    }

    override fun showZoomPhotoActivity(resImage: Int) {
        val activity = fragmentActivity
        val intent = Intent(activity, ZoomPhotoActivity::class.java)
        intent.putExtra(ARG_DRAWABLE_RES, resImage)
        startActivity(intent)
    }

    override fun showPdfFullScreenActivity(pdfPath: String, pageNumber: Int) {
        fragmentActivity?.let {
            val intent = Intent(it, PdfFullScreenActivity::class.java)
            intent.putExtra(ARG_PDF_PATH, pdfPath)
            intent.putExtra(ARG_PAGE_NUMBER, pageNumber)
            // Started from the activity, not the fragment, so the result with
            // REQUEST_CODE_PDF_FULL_SCRREN arrives in the host activity's onActivityResult;
            // without an activity nothing happens.
            it.startActivityForResult(intent, REQUEST_CODE_PDF_FULL_SCRREN)
        }

    }

    override fun showPhotoCaptureFragment(
        photoId: RESULT_CHECK_ID,
        samplePhotos: ArrayList<Photo>,
        photo: ArrayList<PhotoCheck>,
        check: Check?,
        workTypeOnObject: WorkTypeOnObject?,
        fromWhat: NAVIGATION_TO_PHOTO,
        stage: Stage?
    ) {
        // Required values go to the builder constructor and optional ones through the chained
        // setters before build.
        val fragment = PhotoCaptureFragmentBuilder(fromWhat, photo, photoId, samplePhotos)
            .workOnObject(workTypeOnObject)
            .check(check)
            .stage(stage)
            .build()
        // Replaced with a back-stack entry, so Back returns to the previous fragment with the
        // horizontal slide animations.
        replace(fragment, true)
    }

    override fun showAddressesFragment(toBackStack: Boolean) {
        replace(AddressesFragment(), toBackStack)
    }

    override fun showPdfViewerFragment(path: String, highlights: ArrayList<Highlight>, title: String) {
        val fragment = PdfViewerFragmentBuilder(highlights, path, title)
            .build()
        replace(fragment, true)
    }

    override fun showAddressWorkListFragment() {
        val fragment = AddressWorkListFragmentBuilder()
            .build()
        replace(fragment, true)
    }

    override fun showMapFragment(toBackStack: Boolean) {
        replace(MapFragment(), toBackStack)
    }

    override fun showTasksListFragment(system: SystemObject) {
        val fragment = TasksListFragmentBuilder.newTasksListFragment(system)
        replace(fragment, true)
    }

    override fun showCheckListFragment(isArchive: Boolean?, stage: Stage, workTypeOnObject: WorkTypeOnObject?) {
        val fragment = CheckListFragmentBuilder(stage)
            .workTypeOnObject(workTypeOnObject)
            .isArchive(isArchive)
            .build()
        // withAnim false keeps the back-stack entry but switches to the vertical set: no enter
        // animation, to_bottom on exit, from_bottom and to_top when popped.
        replace(fragment, true, false)
    }

    override fun showSettingsFragment() {
        val fragment = SettingsFragment()
        replace(fragment, true)
    }

    override fun showPhotoForPdfFragment(bindingObjectSystem: BindingObjectSystem, docType: DocTypes) {
        val fragment = PhotoForPdfCaptureFragmentBuilder.newPhotoForPdfCaptureFragment(bindingObjectSystem, docType)
        replace(fragment, true)
    }

    override fun showPhotoForPdfViewerFragment(bindingObjectSystem: BindingObjectSystem, docType: DocTypes) {
        val fragment = PhotoForPdfViewerFragmentBuilder.newPhotoForPdfViewerFragment(bindingObjectSystem, docType)
        replace(fragment, true)
    }

    override fun showPhotoCompareFragment(fromWhat: NAVIGATION_TO_PHOTO, stage: Check, sampleList: ArrayList<Photo>, workTypeOnObject: WorkTypeOnObject?) {
        val fragment = PhotoCompareFragmentBuilder(fromWhat, sampleList)
            .check(stage)
            .workOnObject(workTypeOnObject)
            .build()
        replace(fragment, true)
    }

    override fun showPdfListFragment() {
        replace(PdfDocumentationListFragment(), true)
    }

    override fun showPdfStandartsListFragment() {
        replace(PdfStandartsListFragment(), true)
    }

    override fun showIssuePhotosFragment(check: Check, workTypeOnObject: WorkTypeOnObject?) {
        val fragment = IssuePhotosFragmentBuilder(check)
            .workTypeOnObject(workTypeOnObject)
            .build()
        replace(fragment, true)
    }

    override fun showRegulationsFragment(
        navigation: CREATE_ACT_NAVIGATION,
        stageList: ArrayList<Stage>,
        fromDialog: Boolean
    ) {
        val fragment = RegulationsFragmentBuilder.newRegulationsFragment(fromDialog, navigation, stageList)
        replace(fragment, true)
    }

    override fun showWorkAcceptanceFragment(
        workTypeOnObject: WorkTypeOnObject,
        title: String,
        stage: Stage,
        isArchive: Boolean
    ) {
        val fragment = WorkAcceptanceFragmentBuilder.newWorkAcceptanceFragment(isArchive, stage, title, workTypeOnObject)
        replace(fragment, true)
    }

    override fun showSmetaListFragment() {
        replace(SmetaListFragment(), true)
    }

    override fun showMapLocationFragment() {
        // Not added to the back stack, so it gets the fade animations and Back does not return to
        // the previous fragment.
        replace(LocationMapFragment(), false)
    }

    override fun showNotificationListFragment() {
        val fragment = NotificationFragment()
        replace(fragment, true)
    }

    override fun showFlatsFragment() {
        val fragment = FlatsFragment()
        replace(fragment, true)
    }

    override fun showSmetaViewer(smeta: Smeta) {
        val fragment = SmetaViewerFragmentBuilder.newSmetaViewerFragment(smeta)
        replace(fragment, true)
    }

    override fun showFlatSummaryFragment(flats: ArrayList<ResultFlat>, contractor: BaseShortObject) {
        val fragment = FlatsSummaryFragmentBuilder.newFlatsSummaryFragment(contractor, flats)
        replace(fragment, true)
    }

    override fun showFlatDocsFragment(flat: ResultFlat, listDoc: ArrayList<FlatDoc>) {
        val fragment = FlatDocumentsFragmentBuilder.newFlatDocumentsFragment(listDoc, flat)
        replace(fragment, true)
    }

    override fun showFlatDocsFragment(flat: ResultFlat, listDoc: ArrayList<FlatDoc>, navigation: FlatDocType) {
        val fragment = FlatDocumentsFragmentBuilder(listDoc, flat)
            .selectedFlatDocType(navigation)
            .build()
        replace(fragment, true)
    }

    override fun showRskrDocFragment(rskrDoc: RskrDoc, system: SystemObject?) {
        val docViewerFragment = RskrDocViewerFragmentBuilder(rskrDoc).system(system).build()
        // The viewer builds its views in its dialog, so it is shown as one, over the current content.
        fragmentActivity?.supportFragmentManager?.let { docViewerFragment.show(it, docViewerFragment.javaClass.name) }
    }

    /**
     * Adds the fragment on top of whatever is in the container instead of removing it, with the
     * same back-stack and animation rules as replace.
     */
    private fun add(
        fragment: Fragment,
        toBackStack: Boolean = true,
        withAnim: Boolean = true
    ) {
        addOrReplace(fragment, toBackStack, true, withAnim)
    }

    /**
     * toBackStack defaults to false, so callers must pass true for the change to be undone with
     * Back.
     */
    private fun replace(fragment: Fragment, toBackStack: Boolean = false, withAnim: Boolean = true) {
        addOrReplace(fragment, toBackStack, false, withAnim)
    }

    /**
     * Shared by add and replace; the add flag selects FragmentTransaction.add or replace for
     * R.id.container.
     */
    private fun addOrReplace(
        fragment: Fragment,
        toBackStack: Boolean,
        add: Boolean,
        withAnim: Boolean
    ) {
        // Any exception from building or committing, such as a commit after the activity saved its
        // state, is caught and printed, and the navigation simply does not happen.
        try {
            fragmentActivity?.supportFragmentManager?.apply {
                // Animations are set before the add or replace because setCustomAnimations applies
                // only to operations added after it; commit then runs the transaction
                // asynchronously.
                beginTransaction()
                    .apply { toBackStack(this, toBackStack, withAnim) }
                    .apply { addOrReplace(this, fragment, add) }
                    .commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts an unnamed entry on the back stack when asked and chooses the animation set: enter,
     * exit, pop enter, pop exit.
     */
    private fun toBackStack(
        frTransaction: FragmentTransaction,
        toBackStack: Boolean,
        withAnim: Boolean
    ): FragmentTransaction {
        return if (toBackStack) {
            frTransaction.addToBackStack(null).apply {
                if (withAnim)
                    setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                else
                    setCustomAnimations(0, R.anim.to_bottom, R.anim.from_bottom, R.anim.to_top)
            }
        } else {
            // Without a back-stack entry only the enter and exit fades are set, as there is
            // nothing to pop.
            frTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * add stacks the fragment over the container's current one; replace removes the fragments in
     * R.id.container first, the same container clearBackStackToFragment inspects.
     */
    private fun addOrReplace(
        fragmentTransaction: FragmentTransaction,
        fragment: Fragment,
        add: Boolean
    ): FragmentTransaction {
        return if (add) {
            fragmentTransaction.add(R.id.container, fragment)
        } else {
            fragmentTransaction.replace(R.id.container, fragment)
        }
    }

    /**
     * Extra keys and the request code shared with the full-screen PDF and zoom screens, which must
     * read the same strings and match the same code.
     */
    companion object {
        const val ARG_PDF_PATH = "ARG_PDF_PATH"
        const val ARG_PAGE_NUMBER = "ARG_PAGE_NUMBER"
        const val REQUEST_CODE_PDF_FULL_SCRREN = 7287
        const val ARG_IMAGE_URL = "ARG_IMAGE_URL"
        const val ARG_DRAWABLE_RES = "ARG_DRAWABLE_RES"
    }
}
