/*
 * Shows the progress and outcome of a manual upload that ManualUploadPresenter runs, with the
 * presenter created through Moxy. The presenter reports progress by calling the ManualUploadView
 * methods. These update the loader captions, switch between the loading and finished layouts, and
 * open an ErrorDialog for load errors. Several view callbacks have empty bodies, so those updates
 * never reach the screen.
 */
package com.belderex.technicalsupervision.ui.activities.manual_upload

import android.os.Bundle
import androidx.core.view.isVisible
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import kotlinx.android.synthetic.main.activity_synchronize.*
import moxy.ktx.moxyPresenter

class ManualUploadActivity : BaseMvpActivity<ManualUploadPresenter, ManualUploadView>(), ManualUploadView {
    var address: AddressObject? = null
    var uploadOnlyPlanFact: Boolean = false

    val preferences: Preferences by PreferencesProvider()
    override val layoutRes: Int = R.layout.activity_synchronize
    override val presenter by moxyPresenter { ManualUploadPresenter() }
    override val mvpView: ManualUploadView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The OK button closes the screen, and it is only made visible once showSyncState reports
        // that the upload has finished.
        okTextView.setOnClickListener { finish() }
    }

    override fun showLoadingString(stringId: Int) {
        loaderTextView.setText(stringId)
    }

    override fun showLoadingString(string: String) {
        loaderTextView.text = string
    }

    override fun showLoadingString(stringId: Int, param: String) {
        loaderTextView.text = getString(stringId, param)
    }

    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String) {
        // View.post runs the block on the main thread, so the presenter may call this method from
        // any thread.
        loaderView.post {
            loaderView.isVisible = isFinished.not()
            // For example, isFinished=true with isSuccess=false hides the loader and shows both
            // error actions, while a finished, successful run shows only OK.
            showErrorsTextView.isVisible = isFinished.and(isSuccess.not())
            repeatErrorsRequestsTextView.isVisible = isFinished.and(isSuccess.not())
            okTextView.isVisible = isFinished
            // Appends rather than replaces, so error text builds up across calls, each part joined
            // by a leading space.
            tvError.text = "${tvError.text} $errorText"
        }
    }

    override fun showTimeStart(time: String) {}
    override fun showTimeEnd(time: String) {}
    override fun showSecondaryLoadingString(string: String) {
        loaderSecondaryTextView.text = string
    }

    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {}

    override fun showError(errorText: String?, errorUrl: String?) {
        // The class name is used as the fragment tag for the dialog.
        ErrorDialog(getString(R.string.error_load_data), errorText, errorUrl).show(supportFragmentManager,
                ErrorDialog::class.java.name)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        ErrorDialog(getString(R.string.error_load_data), getString(stringId), errorUrl).show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    override fun showTime(time: String, requestType: RequestType) {}
    override fun setUserTitle() {}
}
