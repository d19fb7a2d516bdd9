/*
 * Shows one issue's title and description with a swipeable pager of its photos, and forwards taps
 * on its five controls to IssuePhotosPresenter. The presenter sends data back through showIssue,
 * showIssuePhotosList and updateCurrentPhotoInfo. updateCurrentPhotoInfo also records the current
 * photo's full URL, which the zoom control later hands back to the presenter. onCreate builds the
 * adapter and wires every listener before it calls fetchIssue, so the adapter exists before any
 * list arrives.
 */
package com.belderex.technicalsupervision.ui.activities.issue_photo

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosPagerAdapter
import java.util.ArrayList
import moxy.ktx.moxyPresenter

class IssuePhotosActivity : BaseMvpActivity<IssuePhotosPresenter, IssuePhotosView>(),
    IssuePhotosView {

    override val layoutRes: Int = R.layout.activity_issue_photos

    private lateinit var photosPagerAdapter: IssuePhotosPagerAdapter
    override val presenter by moxyPresenter { IssuePhotosPresenter() }
    override val mvpView: IssuePhotosView = this
    private lateinit var viewPager: ViewPager
    /**
     * Stays empty until updateCurrentPhotoInfo runs, so zooming before then passes an empty path.
     */
    private var currentImagePath: String = ""

    override fun setUserTitle() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photosPagerAdapter = IssuePhotosPagerAdapter(this)
        viewPager = findViewById(R.id.photosViewPager)
        viewPager.adapter = photosPagerAdapter
        // The presenter itself is the page-change listener, so page events reach it directly
        // rather than through this view.
        viewPager.addOnPageChangeListener(presenter)
        // Pages may draw into the pager's padding, and pageMargin adds 24 raw pixels, not dp,
        // between adjacent pages.
        viewPager.clipToPadding = false
        viewPager.pageMargin = 24
        findViewById<ImageView>(R.id.zoomImageView)
            .setOnClickListener {
                // The path is read at tap time, so it reflects the latest updateCurrentPhotoInfo
                // call.
                presenter.zoomCurrentPhoto(currentImagePath)
            }
        findViewById<ImageButton>(R.id.deleteImageButton)
            .setOnClickListener {
                presenter.deleteCurrentPhoto()
            }
        findViewById<ImageButton>(R.id.starImageButton)
            .setOnClickListener {
                presenter.starCurrentPhoto()
            }
        findViewById<ImageButton>(R.id.cameraImageButton)
            .setOnClickListener {
                presenter.launchPhotoCapture()
            }
        findViewById<TextView>(R.id.saveTextView)
            .setOnClickListener {
                presenter.saveIssue()
            }
        presenter.fetchIssue()
    }

    override fun showIssue(issue: Issue) {
        findViewById<EditText>(R.id.issueTitleEditText).setText(issue.title)
        findViewById<EditText>(R.id.issueEditText).setText(issue.description)
    }

    override fun showIssuePhotosList(issuePhotosList: ArrayList<PhotoCheck>) {
        photosPagerAdapter.setItems(issuePhotosList)
    }

    override fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck) {
        findViewById<ImageView>(R.id.starredImageView).visibility = if (currentPhoto.mainPhoto) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.dateTextView).text = currentPhoto.created.toString()
        currentImagePath = currentPhoto.fullUrl
    }
}
