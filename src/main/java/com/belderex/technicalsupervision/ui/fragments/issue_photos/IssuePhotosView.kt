/*
 * Declares the commands the issue photos screen receives. The type-level strategy keeps only the
 * newest call of each method and replays it to a view that attaches later.
 */
package com.belderex.technicalsupervision.ui.fragments.issue_photos

import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ui.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IssuePhotosView : BaseView {
    fun showIssue(issue: Issue)
    fun showIssuePhotosList(issuePhotosList: ArrayList<PhotoCheck>)
    fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck, position: Int)
    fun saveSuccess()
    fun deleteSuccess()
}
