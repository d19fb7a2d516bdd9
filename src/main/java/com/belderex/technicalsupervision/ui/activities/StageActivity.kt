/*
 * Hosts one inspection stage and a pair of bottom buttons, checkTextView and backTextView, whose
 * click actions are chosen by the type of fragment currently shown. showFirstFragment reads the
 * intent extras "title", "stage", "isArchive" and "workTypeOnObject". From them it sets the header
 * and the button labels, then opens either the check list or the work acceptance fragment. The
 * last-check line is refreshed on each resume and again whenever an UpdateCompleteEvent is
 * delivered to onEvent.
 */
package com.belderex.technicalsupervision.ui.activities

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.UpdateCompleteEvent
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.fragments.check_list.CheckListFragment
import com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragment
import com.belderex.technicalsupervision.ui.fragments.photo_capture.PhotoCaptureFragment
import com.belderex.technicalsupervision.ui.fragments.photo_compare.PhotoCompareFragment
import com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragment
import kotlinx.android.synthetic.main.activity_stage.*
import org.greenrobot.eventbus.Subscribe

class StageActivity : BaseMenuItemActivity() {
    override val layoutRes: Int = R.layout.activity_stage

    override fun setUserTitle() {
    }

    lateinit var stage: Stage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sample button moves from work acceptance to its check list, and reports an un-fixed
        // result in photo compare. From the check list it steps back, which returns to the
        // previous fragment.
        checkTextView.setOnClickListener {
            if (getCurrentFragment() is WorkAcceptanceFragment)
                (getCurrentFragment() as WorkAcceptanceFragment).goToCheckList()

            if (getCurrentFragment() is PhotoCompareFragment)
                (getCurrentFragment() as? PhotoCompareFragment)?.presenter?.unFixedClick()

            if (getCurrentFragment() is CheckListFragment) {
                onBackPressed()
            }
        }

        // The save button saves work acceptance, passing true, and saves the issue in issue
        // photos. It reports a fixed result in photo compare and leaves photo capture through the
        // activity's back handling. In the check list it does nothing.
        backTextView.setOnClickListener {
            val fragment = getCurrentFragment()
            if (fragment is WorkAcceptanceFragment)
                (getCurrentFragment() as? WorkAcceptanceFragment)?.presenter?.saveWorkAcceptance(true)
            else if (fragment is CheckListFragment) {
                // do nothing
            } else if (fragment is PhotoCaptureFragment)
                (getCurrentFragment() as? PhotoCaptureFragment)?.requireActivity()?.onBackPressed()
            else if (fragment is IssuePhotosFragment)
                (getCurrentFragment() as? IssuePhotosFragment)?.saveIssue()
            else if (fragment is PhotoCompareFragment)
                (getCurrentFragment() as? PhotoCompareFragment)?.presenter?.fixedClick()
        }
        if (getCurrentFragment() is WorkAcceptanceFragment) {
            initButtons()
        }
    }

    override fun showFirstFragment() {
        super.showFirstFragment()

        val title: String? = intent.getStringExtra("title")
        val stage = intent.getSerializableExtra("stage") as Stage
        val isArchive = intent.getBooleanExtra("isArchive", false)
        val workTypeOnObject: WorkTypeOnObject? = (intent.getSerializableExtra("workTypeOnObject") as? WorkTypeOnObject)
        // The percent header appears only for ACCEPT_WORK stages whose percent is non-null and not
        // -1.0. toInt truncates, so a percent of 75.6 is shown as 75.
        if (workTypeOnObject != null && workTypeOnObject.percent != null && workTypeOnObject.percent != -1.0 && stage.stageType == STAGE_TYPE.ACCEPT_WORK) {
            nameTextView.text = getString(R.string.accept_on_percent, workTypeOnObject.percent?.toInt())
        }

        checkTextView.text = getString(R.string.sample_button_text)
        checkTextView.visibility = View.VISIBLE

        backTextView.text = getString(R.string.save)
        backTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        checkTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // Stages without a work-type record go straight to the check list, and workTypeOnObject
        // may be null there. Any other stage opens work acceptance only when a "title" extra
        // exists. That path requires workTypeOnObject to be present, because of the !! operator.
        // With no title, no fragment is shown.
        if (stage.stageType == STAGE_TYPE.WITHOUT_WORKTYPE_RECORD) {
            navigator.showCheckListFragment(isArchive, stage, workTypeOnObject)
        } else if (title != null) {
            navigator.showWorkAcceptanceFragment(workTypeOnObject!!, title, stage, isArchive)
        }
    }

    override fun onResume() {
        super.onResume()
        showLastChangeTime()
    }

    /**
     * Sets the same labels as showFirstFragment, and also makes the save button fully opaque,
     * visible and centred.
     */
    fun initButtons() {
        checkTextView.text = getString(R.string.sample_button_text)
        checkTextView.visibility = View.VISIBLE
        backTextView.text = getString(R.string.save)
        checkTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        backTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        backTextView.alpha = 1f
        backTextView.visibility = View.VISIBLE
        backTextView.gravity = Gravity.CENTER
    }

    @Subscribe
    fun onEvent(event: UpdateCompleteEvent) {
        showLastChangeTime()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The text has the form "<date> / <user title>"; a missing user title leaves "<date> / ". With
     * no lastChangeDate the not_verified2 string is used. preferences.object_ must be set, or the
     * !! operator throws.
     */
    fun showLastChangeTime() {
        val preferences by PreferencesProvider()
        val lastChangeDate: String = preferences.object_!!.lastChangeDate?.let {
            "${it.timeInMillis.longToDate()} / ${preferences.currentUser?.title ?: ""}"
        } ?: getString(R.string.not_verified2)
        lastCheckTextView.text = getString(R.string.last_check, lastChangeDate)
    }
}
