/*
 * Declares the three issue-photo screen updates beyond BaseView; each uses AddToEndSingleStrategy,
 * so a reattached view is replayed only the latest issue, photo list and current photo.
 */
package com.belderex.technicalsupervision.ui.activities.issue_photo

import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IssuePhotosView : BaseView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showIssue(issue: Issue)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showIssuePhotosList(issuePhotosList: ArrayList<PhotoCheck>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck)

}
