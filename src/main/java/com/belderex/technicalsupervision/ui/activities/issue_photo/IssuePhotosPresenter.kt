/*
 * Handles the issue-photos screen's actions. Zoom goes through the navigator with the photo URL,
 * while save, delete, star and camera each show a short toast. As the pager's listener, it also
 * receives ViewPager page events.
 */
package com.belderex.technicalsupervision.ui.activities.issue_photo

import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class IssuePhotosPresenter : BasePresenterImpl<IssuePhotosView>(), ViewPager.OnPageChangeListener {

    /**
     * Commands sent to view go through the Moxy view state, which replays them when the activity
     * reattaches.
     */
    override val view: IssuePhotosView = viewState as IssuePhotosView
    private var issue: Issue? = null

    fun fetchIssue() {
    }

    fun zoomCurrentPhoto(res: String) {
        navigator.showZoomPhotoActivity(res)
    }

    fun saveIssue() {
        Toast.makeText(context, "Save", Toast.LENGTH_SHORT).show()
    }

    fun deleteCurrentPhoto() {
        Toast.makeText(context, "Delete", Toast.LENGTH_SHORT).show()
    }

    fun starCurrentPhoto() {
        Toast.makeText(context, "Star", Toast.LENGTH_SHORT).show()
    }

    fun launchPhotoCapture() {
        Toast.makeText(context, "Camera", Toast.LENGTH_SHORT).show()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
}
