/*
 * Shows one work-acceptance stage: a photo pager and a list of plan and fact work parameters. The
 * fragment is the presenter's view, so the presenter drives the screen through the
 * WorkAcceptanceView callbacks below. The host assigns workTypeOnObject, stage, title and
 * isArchive before the view is created. onViewCreated copies them to the presenter, wires the
 * adapters and listeners, then fetches photos and parameters, which come back through
 * showPhotoList and showWorkParameters. isPhotoDone and the presenter's lists decide whether
 * goToCheckList or onBackClick shows a save warning before leaving.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evernote.android.state.StateSaver
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.Measurement
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.showDropdownView
import com.belderex.technicalsupervision.ext.text.isCheckBox
import com.belderex.technicalsupervision.ui.activities.StageActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import moxy.ktx.moxyPresenter

/**
 * Every callback reads widgets through requireView(), which throws IllegalStateException if it is
 * called while no view exists.
 */
class WorkAcceptanceFragment : BaseMvpFragment<WorkAcceptancePresenter, WorkAcceptanceView>(),
    WorkAcceptanceView {

    override val layoutRes: Int = R.layout.fragment_work_acceptance

    override val mvpView: WorkAcceptanceView = this

    val preferences: Preferences by PreferencesProvider()

    /**
     * Returns null when no object is stored in preferences.
     */
    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title

    private lateinit var photosPagerAdapter: PhotosPagerAdapter
    private lateinit var workParametersAdapter: WorkParametersAdapter
    private lateinit var viewPager: ViewPager

    /**
     * moxyPresenter creates the presenter lazily on first access. onViewCreated hands it its state
     * before any fetch.
     */
    public override val presenter: WorkAcceptancePresenter by moxyPresenter { WorkAcceptancePresenter() }

    /**
     * These three must be assigned before onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workTypeOnObject: WorkTypeOnObject
    lateinit var stage: Stage
    lateinit var title: String

    /**
     * When true, the screen is read-only: photo editing buttons are hidden and the adapter gets
     * the flag too.
     */
    var isArchive: Boolean = false

    /**
     * Set by takePhoto and kept across recreation by StateSaver. While true, the change checks in
     * goToCheckList and onBackClick treat the screen as modified.
     */
    var isPhotoDone: Boolean = false

    /**
     * Only saved and restored through StateSaver.
     */
    var showFirstTime: Boolean = false

    /**
     * Empty until the first updateCurrentPhotoInfo, so a zoom click before that passes an empty
     * path.
     */
    private var currentImagePath: String = ""
    /**
     * Decides whether hideButtons and showButtons touch the full-acceptance switch.
     * showWorkParameters recomputes it.
     */
    var isVisibleButton = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring after super lets saved flags replace the false defaults.
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if(enter){
            // On every enter transition, fades the activity's back label from alpha 1 to 0 over
            // 200 ms. The cast throws if the host is not a StageActivity.
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView).alpha = value
                    // Only the final frame reaches 0f, so initButtons runs once, after the fade
                    // ends.
                    if(value == 0f){
                        (requireActivity() as StageActivity).initButtons()
                    }

                }
                duration = 200

                start()
            }
        }

        // The fade runs beside whatever animation super returns; it does not replace it.
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onCreate(savedInstanceState)

        photosPagerAdapter = PhotosPagerAdapter(requireContext())

        // These must be set before fetchPhotoList and fetchWorkAcceptanceParameters below, which
        // run with this presenter state.
        presenter.workObjectJobType = workTypeOnObject
        presenter.stage = stage
        presenter.isArchive = isArchive

        viewPager = requireView().findViewById(R.id.photosViewPager)
        viewPager.adapter = photosPagerAdapter
        // Page swipes go straight to the presenter, which answers through updateCurrentPhotoInfo.
        viewPager.addOnPageChangeListener(presenter)
        viewPager.clipToPadding = false
        // pageMargin is in pixels, so the gap between pages is 24 px on every screen density.
        viewPager.pageMargin = 24

        // The adapter forwards percent and measurement clicks and fact edits to these presenter
        // methods. The presenter replies through showPopupMenu, showMeasurementPopupMenu and
        // updateWorkParametersItem.
        workParametersAdapter = WorkParametersAdapter(
            stage,
            presenter::onPercentTextViewClick,
            presenter::onFactTextChanged,
            presenter::onMeasurementTextViewClick,
            isArchive
        )
        requireView().findViewById<RecyclerView>(R.id.workParametersRecyclerView).apply {
            adapter = workParametersAdapter
        }

        // In archive mode the take-photo image gets no click listener, so tapping it does nothing.
        if (!isArchive) {
            requireView().findViewById<ImageView>(R.id.takePhotoImageView).setOnClickListener {
                takePhoto()
            }
        }

        requireView().findViewById<ImageView>(R.id.zoomImageView).setOnClickListener {
            presenter.zoomCurrentPhoto(currentImagePath)
        }

        requireView().findViewById<ImageButton>(R.id.deleteImageButton).setOnClickListener {
            presenter.deleteCurrentPhoto()
        }

        requireView().findViewById<ImageButton>(R.id.starImageButton).setOnClickListener {
            presenter.starCurrentPhoto()
        }

        requireView().findViewById<ImageButton>(R.id.cameraImageButton).setOnClickListener {
            takePhoto()
        }
        // Editing stays off until the presenter calls updateEditText(true).
        workParametersAdapter.enabled = false
        // The presenter hears switch changes. setFullAcceptance changes the checked state in code,
        // which also fires this listener when the state actually changes.
        requireView().findViewById<CheckBox>(R.id.fullWorkAcceptanceSwitch)
            .setOnCheckedChangeListener(presenter)


        presenter.fetchPhotoList(workTypeOnObject)
        presenter.fetchWorkAcceptanceParameters(stage)



        // rootLayout may be absent in some layout variants. On every layout pass the presenter
        // re-checks whether the keyboard is open, which drives hideButtons and showButtons. The
        // listener stays with the window after this view is replaced, so it reads this view.
        if (requireView().findViewById<ConstraintLayout>(R.id.rootLayout) != null) {
            requireView().findViewById<ConstraintLayout>(R.id.rootLayout).viewTreeObserver.addOnGlobalLayoutListener {
                presenter.isKeyboardOpen(
                    view.findViewById<ConstraintLayout>(
                        R.id.rootLayout
                    )
                )
            }
        }

        // The fades update only when the scroll state changes. Their first state after data
        // arrives is set by the post in showWorkParameters.
        requireView().findViewById<RecyclerView>(R.id.workParametersRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // canScrollVertically(-1) is false at the top, so the top fade hides there.
                    // canScrollVertically(1) is true while more rows lie below, which shows the
                    // bottom fade.
                    requireView().findViewById<View>(R.id.fadeTop).visibility =
                        if (!recyclerView.canScrollVertically(-1)) View.GONE else View.VISIBLE

                    requireView().findViewById<View>(R.id.fadeBottom).visibility =
                        if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.GONE
                }
            }
            )

        // Archive mode hides delete, star, camera and zoom, so their listeners above cannot fire.
        requireView().findViewById<ImageButton>(R.id.deleteImageButton).visibility =
            if (isArchive) View.GONE else View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.starImageButton).visibility =
            if (isArchive) View.GONE else View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.cameraImageButton).visibility =
            if (isArchive) View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.zoomImageView).visibility =
            if (isArchive) View.GONE else View.VISIBLE
    }

    /**
     * The flag is set on the attempt, before the presenter launches capture.
     */
    fun takePhoto() {
        isPhotoDone = true
        presenter.launchPhotoCapture()
    }

    /**
     * none { !isCheckBox } is true when every unit is a checkbox, and also for an empty list. For
     * example, two checkbox units take the first branch, while a checkbox and a numeric unit take
     * the else branch. Title views are looked up with null checks because some layouts lack them.
     */
    override fun showWorkParameters(workParametersList: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>) {
        // Only checkbox parameters: the plan/fact columns and full acceptance switch are not needed
        if (workParametersList.none { !it.second.unit.isCheckBox() }) {
            isVisibleButton = false
            requireView().findViewById<CheckBox>(R.id.fullWorkAcceptanceSwitch).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.fullWorkAcceptanceTextView).visibility =
                View.GONE
            if (requireView().findViewById<TextView>(R.id.tvPlanTitle) != null) {
                requireView().findViewById<TextView>(R.id.tvPlanTitle).visibility =
                    View.GONE
            }
            if (requireView().findViewById<TextView>(R.id.tvFactTitle) != null) {
                requireView().findViewById<TextView>(R.id.tvFactTitle).visibility =
                    View.GONE
            }
            if (requireView().findViewById<TextView>(R.id.tvMeasurement) != null) {
                requireView().findViewById<TextView>(R.id.tvMeasurement).visibility =
                    View.GONE
            }

            if (requireView().findViewById<TextView>(R.id.tvValueTitle) != null) {
                requireView().findViewById<TextView>(R.id.tvValueTitle).visibility =
                    View.GONE
            }
            workParametersAdapter.showTitle = false
            workParametersAdapter.notifyDataSetChanged()
        } else {
            // The else branch only hides the plan and value titles and the switch, when the stage
            // is not ACCEPT_WORK or is archived. It never shows them again.
            if (stage.stageType != STAGE_TYPE.ACCEPT_WORK || isArchive) {
                if (requireView().findViewById<TextView>(R.id.tvPlanTitle) != null) {
                    requireView().findViewById<TextView>(R.id.tvPlanTitle).visibility =
                        View.GONE
                }
            }
            if (stage.stageType != STAGE_TYPE.ACCEPT_WORK || isArchive) {
                if (requireView().findViewById<TextView>(R.id.tvValueTitle) != null) {
                    requireView().findViewById<TextView>(R.id.tvValueTitle).visibility =
                        View.GONE
                }
            }
            if (stage.stageType != STAGE_TYPE.ACCEPT_WORK || isArchive) {
                requireView().findViewById<CheckBox>(R.id.fullWorkAcceptanceSwitch).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.fullWorkAcceptanceTextView).visibility =
                    View.GONE
            }
            // This is reset on every call, so a later list with numeric units in an active
            // acceptance stage makes the switch eligible to show again.
            isVisibleButton = stage.stageType == STAGE_TYPE.ACCEPT_WORK && !isArchive
            workParametersAdapter.showTitle = true
            workParametersAdapter.notifyDataSetChanged()
        }
        // The list is stored here and given to the adapter after showTitle and the refresh above.
        this.workParametersList = workParametersList
        workParametersAdapter.items = workParametersList
        requireView().findViewById<TextView>(R.id.workTitleTextView).text = title
        // post waits until layout has run with the new items, so canScrollVertically reflects the
        // new content when the fades are set.
        requireView().findViewById<RecyclerView>(R.id.workParametersRecyclerView).post {
            requireView().findViewById<View>(R.id.fadeTop).visibility =
                if (!requireView().findViewById<RecyclerView>(R.id.workParametersRecyclerView)
                        .canScrollVertically(-1)
                ) View.GONE else View.VISIBLE

            requireView().findViewById<View>(R.id.fadeBottom).visibility =
                if (requireView().findViewById<RecyclerView>(R.id.workParametersRecyclerView)
                        .canScrollVertically(1)
                ) View.VISIBLE else View.GONE
        }
    }

    override fun showPhotoList(issuePhotosList: ArrayList<PhotoCheck>) {
        photosPagerAdapter.setItems(issuePhotosList)
    }

    /**
     * Fills the labels for the photo the presenter marks as current. A null creation date is
     * formatted as 0L. Entrance, floor and flat labels show only for values above 0: floor 5 shows
     * floor_value with "5", while 0 hides the label.
     */
    override fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck, position: Int) {
        requireView().findViewById<ImageView>(R.id.starredImageView)
            .setVisibility(if (currentPhoto.mainPhoto) View.VISIBLE else View.GONE)
        requireView().findViewById<TextView>(R.id.dateTextView).text =
            (currentPhoto.imageCreateDate?.timeInMillis ?: 0L).longToDate()
        // The zoom button reads this path.
        currentImagePath = currentPhoto.fullUrl
        if (currentPhoto.entrance > 0) {
            requireView().findViewById<TextView>(R.id.porchTextView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.porchTextView).text =
                getString(
                    R.string.porch_value,
                    currentPhoto.entrance.toString()
                )
        } else requireView().findViewById<TextView>(R.id.porchTextView).visibility = View.GONE
        if (currentPhoto.floor > 0) {
            requireView().findViewById<TextView>(R.id.floorTextView).text =
                getString(
                    R.string.floor_value,
                    currentPhoto.floor.toString()
                )
            requireView().findViewById<TextView>(R.id.floorTextView).visibility = View.VISIBLE
        } else requireView().findViewById<TextView>(R.id.floorTextView).visibility = View.GONE
        if (currentPhoto.fkrFlat > 0) {
            requireView().findViewById<TextView>(R.id.apartmentTextView).text =
                getString(
                    R.string.apartment_value,
                    currentPhoto.fkrFlat.toString()
                )
            requireView().findViewById<TextView>(R.id.apartmentTextView).visibility = View.VISIBLE
        } else requireView().findViewById<TextView>(R.id.apartmentTextView).visibility = View.GONE
        // Moves the pager with smooth scrolling. When the position is already current, the page
        // does not change.
        viewPager.setCurrentItem(position, true)
    }

    /**
     * Offers fixed percentages. Picking 50, for example, calls selectPercent(50).
     */
    override fun showPopupMenu(anchorView: View) {
        showDropdownView(
            anchorView, arrayListOf(0, 25, 50, 75, 100)
        ) { item: Int, _: Int ->
            presenter.selectPercent(value = item)
        }
    }

    /**
     * Only the measurement's title reaches the presenter; the position is ignored.
     */
    override fun showMeasurementPopupMenu(anchorView: View, measurements: ArrayList<Measurement>) {
        showDropdownView(anchorView, measurements) { item: Measurement, position: Int ->
            presenter.newMeasurement(item.title)
        }
    }

    override fun closePopupMenu() {

    }

    /**
     * Redraws the whole list so the chosen measurement appears in its row.
     */
    override fun closeMeasurementPopupMenu() {
        workParametersAdapter.notifyDataSetChanged()
    }

    override fun updateWorkParametersItem(
        position: Int,
        item: Triple<IndicatorPlan, Indicator, IndicatorStage>
    ) {
        workParametersAdapter.updateItem(position, item)
    }

    /**
     * Called when the presenter detects the keyboard. The switch is hidden only when it is not
     * meant to show; the image buttons are always hidden.
     */
    override fun hideButtons() {
        if (!isVisibleButton) {
            requireView().findViewById<TextView>(R.id.fullWorkAcceptanceTextView).visibility =
                View.GONE
            requireView().findViewById<CheckBox>(R.id.fullWorkAcceptanceSwitch).visibility =
                View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.imageButtonsLinearLayout).visibility =
            View.GONE
    }

    /**
     * Shows the switch again only when isVisibleButton allows it; the image buttons always return.
     */
    override fun showButtons() {
        if (isVisibleButton) {
            requireView().findViewById<TextView>(R.id.fullWorkAcceptanceTextView).visibility =
                View.VISIBLE
            requireView().findViewById<CheckBox>(R.id.fullWorkAcceptanceSwitch).visibility =
                View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.imageButtonsLinearLayout).visibility =
            View.VISIBLE
    }

    override fun setFullAcceptance(isChecked: Boolean) {
        requireView().findViewById<CheckBox>(R.id.fullWorkAcceptanceSwitch).isChecked = isChecked
    }

    /**
     * The flag is set first, so any later onBackClick returns true without checking for changes.
     * Then the fragment removes itself through the navigator.
     */
    override fun onBackButtonClicked() {
        showDialog = true
        super.onBackButtonClicked()
        closePopupMenu()
        navigator.removeFragmentFromStack(0)
    }

    override fun hidePhotoInfoButtons() {
        requireView().findViewById<ImageView>(R.id.starredImageView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.dateTextView).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.zoomImageView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.porchTextView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.floorTextView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.apartmentTextView).visibility = View.GONE
    }

    override fun showTakePhotoSuggestion() {
        requireView().findViewById<ConstraintLayout>(R.id.takePhotoLayout).visibility = View.VISIBLE
    }

    override fun hideTakePhotoSuggestion() {
        requireView().findViewById<ConstraintLayout>(R.id.takePhotoLayout).visibility = View.GONE
    }

    private var workParametersList =
        ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>()
    var showDialog = false

    /**
     * Opens the check list directly when nothing changed. Otherwise it asks first, and either
     * choice leaves this screen.
     */
    fun goToCheckList() {
        var isChanged = false
        // Each edited item is compared with the original that has the same id. Because || binds
        // looser than &&, a true isPhotoDone counts as a change whenever both lists are non-empty,
        // whatever the ids.
        presenter.parametersList.forEach { item ->
            presenter.originalList.forEach { original ->
                if (item.first.id == original.first.id
                    && ((original.first.fact != item.first.fact
                            || original.first.plan != item.first.plan)) || isPhotoDone
                ) {
                    isChanged = true
                }
            }
        }

        if (!isChanged) {
            navigator.showCheckListFragment(isArchive, stage, workTypeOnObject)
        } else {
            val dialog = WarningDialog.createWarningDialog(
                getString(R.string.save_photo_title),
                getString(R.string.save_photo_text),
                showLeftButton = true,
                rightButtonText = getString(R.string.ok)
            )
            // Saves with false, and the lambda returns true. Cancel skips saving and goes to the
            // check list.
            dialog.saveListener = {
                showDialog = false
                presenter.saveWorkAcceptance(false)
                true
            }
            dialog.cancelListener = {
                showDialog = false
                navigator.showCheckListFragment(isArchive, stage, workTypeOnObject)
            }
            dialog.show(requireFragmentManager(), ErrorDialog::class.java.name)
        }
    }

    /**
     * Returns true when back may proceed now, and false when a save dialog was shown instead. The
     * showDialog guard stops a second dialog while one is open. On the no-change path the flag
     * stays true, so later calls return true at once.
     */
    fun onBackClick(): Boolean {

        if (showDialog) return true
        showDialog = true
        var isChanged = false
        presenter.parametersList.forEach { item ->
            presenter.originalList.forEach { original ->
                if (item.first.id == original.first.id
                    && ((original.first.fact != item.first.fact
                            || original.first.plan != item.first.plan)) || isPhotoDone
                ) {
                    isChanged = true
                }

            }
        }
        // Deleted parameters count as a change here but not in goToCheckList.
        if (presenter.deletedItems.isNotEmpty()) isChanged = true

        return if (!isChanged) {
            true
        } else {
            val dialog = WarningDialog.createWarningDialog(
                getString(R.string.save_photo_title),
                getString(R.string.save_photo_text),
                showLeftButton = true,
                rightButtonText = getString(R.string.ok)
            )
            // Same dialog as goToCheckList, but it saves with true. Cancel leaves through
            // onBackButtonClicked without saving.
            dialog.saveListener = {
                showDialog = false
                presenter.saveWorkAcceptance(true)
                true
            }
            dialog.cancelListener = {
                showDialog = false
                onBackButtonClicked()
            }
            dialog.show(requireFragmentManager(), ErrorDialog::class.java.name)
            false
        }
    }

    /**
     * Switches row editing and resizes the spacer: enabled gives it weight 0.8 and shows
     * tvMeasurement, disabled gives it weight 1 and hides tvMeasurement.
     */
    override fun updateEditText(enabled: Boolean) {
        workParametersAdapter.enabled = enabled
        // Only layouts with emptyLayout are resized. In those, tvMeasurement is read without a
        // null check.
        if (requireView().findViewById<LinearLayout>(R.id.emptyLayout) != null) {
            val params =
                requireView().findViewById<LinearLayout>(R.id.emptyLayout).layoutParams as LinearLayout.LayoutParams
            params.weight = if (enabled) 0.8f else 1f
            requireView().findViewById<TextView>(R.id.tvMeasurement).visibility =
                if (enabled) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(R.id.emptyLayout).layoutParams = params
        }
        workParametersAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter gets the error list before the redraw, so the marks appear together with the
     * dialog.
     */
    override fun showErrorParameter(errorParameter: ArrayList<Int>) {
        workParametersAdapter.errorParameter = errorParameter
        workParametersAdapter.notifyDataSetChanged()
        showDialog()
    }

    /**
     * Separate from the showDialog field of the same name, which onBackClick reads.
     */
    private fun showDialog() {
        val dialog = ErrorDialog("", getString(R.string.error_fact_plan), null)
        dialog.show(requireFragmentManager(), ErrorDialog::class.java.name)
    }
}
