/*
 * Shows and edits one issue of a check: a pager of its photos with zoom, delete, star and camera
 * buttons, title and description fields, and a field for the days until elimination. Button clicks
 * and pager page changes go to IssuePhotosPresenter, which answers through the IssuePhotosView
 * callbacks showIssue, showIssuePhotosList, updateCurrentPhotoInfo, saveSuccess and deleteSuccess.
 * The typed title and description live in fields that StateSaver writes in onSaveInstanceState and
 * reads back in onCreate. check must be set before the view is created, and fetchIssue runs once
 * the click listeners are in place. deletePhoto decides whether the screen may close or first
 * shows a dialog to save the issue or drop unused photos.
 */
package com.belderex.technicalsupervision.ui.fragments.issue_photos

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.evernote.android.state.StateSaver
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.date.longToDateWithoutTime
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ext.ui.string
import com.belderex.technicalsupervision.ui.activities.StageActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_issue_photos.*
import moxy.ktx.moxyPresenter

@Suppress("JoinDeclarationAndAssignment", "ReplacePutWithAssignment")
class IssuePhotosFragment : BaseMvpFragment<IssuePhotosPresenter, IssuePhotosView>(), IssuePhotosView {

    override val layoutRes: Int
        get() = R.layout.fragment_issue_photos

    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title

    val preferences: Preferences by PreferencesProvider()

    override val presenter by moxyPresenter { IssuePhotosPresenter() }

    override val mvpView: IssuePhotosView = this

    /**
     * Full URL of the photo now on screen, set by updateCurrentPhotoInfo; it stays empty until a
     * photo has been shown, and the zoom click passes it on as is.
     */
    private var currentImagePath: String = ""

    /**
     * Set to true by onBackButtonClicked; once it is true, deletePhoto lets the screen close
     * without asking again.
     */
    var showDialog: Boolean = false
    /**
     * Must be assigned before the view is created, because onViewCreated reads it straight away.
     */
    lateinit var check: Check
    var workTypeOnObject : WorkTypeOnObject? = null
    /**
     * Holds the text the user typed into the title and description fields; the state saver keeps
     * it across recreation, and showIssue prefers it over the fetched issue when it is non-empty.
     */
    var title: String = ""
    var description: String = ""

    private lateinit var photosPagerAdapter: IssuePhotosPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onCreate(savedInstanceState)

        // The presenter itself receives the pager's page changes.
        photosViewPager.addOnPageChangeListener(presenter)
        photosViewPager.clipToPadding = false

        // ViewPager takes this margin in pixels, not dp.
        photosViewPager.pageMargin = 24

        // Assigned before fetchIssue is called below, so the presenter already holds it during the
        // fetch.
        presenter.workTypeOnObject = workTypeOnObject

        zoomImageView.setOnClickListener {
            presenter.zoomCurrentPhoto(currentImagePath)
        }
        deleteImageButton.setOnClickListener {
            presenter.deleteCurrentPhoto()
        }
        starImageButton.setOnClickListener {
            presenter.starCurrentPhoto()
        }
        cameraImageButton.setOnClickListener {
            presenter.launchPhotoCapture()
        }

        presenter.fetchIssue(check)

        issueEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // While the field's tag is "init", changes are not copied into description; the
                // title field below follows the same rule.
                if (issueEditText.tag != "init") {
                    description = text.toString()
                }
            }
        })

        issueTitleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (issueTitleEditText.tag != "init") {
                    title = text.toString()
                }
            }
        })
        // A zero violationDate means the check has no date yet, so the field shows the day count
        // kept in preferences.
        if (check.violationDate == 0L) {
            etElimination.setText(preferences.eliminationDate.toString())
        } else {
            // Shows the whole days left until violationDate plus one; for example, a date 2.5 days
            // ahead truncates to 2 and shows 3.
            etElimination.setText((TimeUnit.MILLISECONDS.toDays(check.violationDate - Calendar.getInstance().timeInMillis) + 1).toString())
        }
        etElimination.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-digit text stores 0 days. A digit string too long for an Int also
                // stores 0 days.
                var days = 0
                if (!s.isNullOrEmpty() && TextUtils.isDigitsOnly(s)) {
                    days = s.toString().toIntOrNull() ?: 0
                }
                // The count goes into shared preferences, so it is also what this field starts
                // with for any check whose violationDate is 0.
                preferences.eliminationDate = days
                setEliminationDate()
            }
        })
        // A check with the SUCCESS result hides the elimination block.
        llEliminationDate.visibility = if (check.resultId == RESULT_CHECK_ID.SUCCESS) View.GONE else View.VISIBLE
        setEliminationDate()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter) {
            // On enter, the activity's back text fades from opaque to clear over 200 ms. When the
            // value reaches 0, the text becomes a save button with an icon and end gravity, the
            // check view is hidden, and the text is shown again at full opacity.
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.addUpdateListener {
                val corrector = it.animatedValue as Float
                (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView).alpha = corrector
                if (corrector == 0f) {
                    val backText = (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView)
                    backText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_save, 0)
                    backText.text = getString(R.string.save)
                    backText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView).visibility = View.GONE
                    (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView).alpha = 1f
                    (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView).visibility = View.VISIBLE
                }
            }
            animator.duration = 200
            animator.start()
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * Copies both fields into check, writing the description text to both description and
     * prescription. A check whose id is -1 is first passed to saveCheck, and then saveIssue gets
     * the same two strings.
     */
    fun saveIssue(){
        check.title = issueTitleEditText.string
        check.description = issueEditText.string
        check.prescription = issueEditText.string

        if(check.id == -1){
            presenter.saveCheck(check)
        }

        presenter.saveIssue(issueTitleEditText.string, issueEditText.string)
    }

    override fun showIssue(issue: Issue) {
        // Each field follows the same order: kept title or description text wins, then a SUCCESS
        // check clears the field, otherwise the fetched issue fills it; setText here also fires
        // the text watchers.
        when {
            title.isNotEmpty() -> issueTitleEditText.setText(title)
            check.resultId == RESULT_CHECK_ID.SUCCESS -> issueTitleEditText.setText("")
            else -> issueTitleEditText.setText(issue.title)
        }
        when {
            description.isNotEmpty() -> issueEditText.setText(description)
            check.resultId == RESULT_CHECK_ID.SUCCESS -> issueEditText.setText("")
            else -> issueEditText.setText(issue.description)
        }

    }

    override fun showIssuePhotosList(issuePhotosList: ArrayList<PhotoCheck>) {
        // A new adapter is built on every call, and the list is reversed in place, so the caller's
        // list changes too and its last item appears first.
        photosPagerAdapter = IssuePhotosPagerAdapter(requireContext())
        issuePhotosList.reverse()
        photosPagerAdapter.setItems(issuePhotosList)
        photosViewPager.adapter = photosPagerAdapter
        // An empty list hides the photo controls and disables the activity's back/save text,
        // greying it to 0.45 alpha.
        val hideElements = issuePhotosList.isEmpty()
        deleteImageButton.visibility = if (hideElements) View.GONE else View.VISIBLE
        starImageButton.visibility = if (hideElements) View.GONE else View.VISIBLE
        starredImageView.visibility = if (hideElements) View.GONE else View.VISIBLE
        dateTextView.visibility = if (hideElements) View.GONE else View.VISIBLE
        zoomImageView.visibility = if (hideElements) View.GONE else View.VISIBLE
        (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView).isEnabled = !hideElements
        (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView).alpha = if (issuePhotosList.isEmpty()) 0.45f else 1.0f
    }

    override fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck, position: Int) {
        starredImageView.visibility = if (currentPhoto.mainPhoto) View.VISIBLE else View.GONE
        dateTextView.text = currentPhoto.created.timeInMillis.longToDate()

        // Kept for the zoom click handler.
        currentImagePath = currentPhoto.fullUrl

        // A zero or negative entrance, floor or flat number blanks its label instead of showing a
        // value.
        if (currentPhoto.entrance > 0) {
            porchTextView.text = getString(R.string.porch_value, currentPhoto.entrance.toString())
        } else {
            porchTextView.text = ""
        }

        if (currentPhoto.floor > 0) {
            floorTextView.text = getString(R.string.floor_value, currentPhoto.floor.toString())
        } else {
            floorTextView.text = ""
        }

        if (currentPhoto.fkrFlat > 0) {
            apartmentTextView.text =  getString(R.string.apartment_value, currentPhoto.fkrFlat.toString())
        } else {
            apartmentTextView.text = ""
        }

        photosViewPager.setCurrentItem(position, true)
    }

    /**
     * Both outcomes leave the screen through onBackButtonClicked, which also sets showDialog.
     */
    override fun saveSuccess() {
        onBackButtonClicked()
    }

    override fun deleteSuccess() {
        onBackButtonClicked()
    }

    // Returns true if the screen may be left right away; otherwise asks whether to keep the photos.
    fun deletePhoto(): Boolean {

        // A check with userCheck 0 and a non-empty localMobileId closes without the dialog.
        if (this.check.userCheck == 0 && !this.check.localMobileId.isNullOrEmpty()) {
            return true
        }
        if (showDialog) {
            return true
        } else {
            // The dialog can't be dismissed by back or an outside touch. Saving runs saveIssue and
            // returns true to the dialog, while cancelling asks the presenter to delete unused
            // photos. Returning false keeps the screen open meanwhile.
            val dialog = WarningDialog.createWarningDialog(
                getString(R.string.save_photo_title),
                getString(R.string.save_photo_text), true
                    , getString(R.string.ok)
            )
            dialog.saveListener = { saveIssue(); true }
            dialog.cancelListener = { presenter.deleteUnusedPhotos() }
            dialog.show(requireFragmentManager(), WarningDialog::class.java.name)
            dialog.isCancelable = false
            return false
        }
    }

    override fun onBackButtonClicked() {
        // Set before the parent handles the back action, so any later deletePhoto call returns
        // true.
        showDialog = true
        super.onBackButtonClicked()
    }
    fun setEliminationDate(){
        // For example, with eliminationDate 10 and no violationDate, the label shows today's date
        // plus 10 days; otherwise the stored violationDate is formatted with dots.
        if(check.violationDate == 0L) {
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_MONTH, preferences.eliminationDate)
            tvElimination.text = getString(R.string.days_for, c.dateShortFormat())
        }else{
            tvElimination.text = getString(R.string.days_for, check.violationDate.longToDateWithoutTime("."))
        }
    }

}
