/*
 * Runs the synchronization screen. onCreate copies the launch options from the intent extras into
 * the presenter, and the presenter then drives the screen through the SynchronizeView callbacks.
 * Those callbacks set the progress labels, switch between the loader and the result controls when
 * syncing ends, and open dialogs for errors, the list of failed sync entries or an app update. All
 * presenter configuration happens in onCreate. A missing boolean extra defaults to false, and a
 * missing serializable extra gives null.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize

import android.os.Bundle
import androidx.core.view.isVisible
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.EntranceRequestBody
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.startNewApp
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.NewVesrionDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import kotlinx.android.synthetic.main.activity_synchronize.*
import moxy.ktx.moxyPresenter

class SynchronizeActivity :
    BaseMvpActivity<SynchronizePresenter, SynchronizeView>(),
    SynchronizeView {

    override val layoutRes = R.layout.activity_synchronize

    override val presenter: SynchronizePresenter by moxyPresenter { SynchronizePresenter() }

    override val mvpView: SynchronizeView = this

    private val preferencesDelegate = PreferencesProvider()
    /**
     * Read through the PreferencesProvider delegate, and used here only for the default
     * photo-download setting.
     */
    val preferences: Preferences by preferencesDelegate

    /**
     * Set from the "address" extra and also passed to the presenter as currentAddress. It stays
     * null when the extra is absent.
     */
    var address: AddressObject? = null

    /**
     * Set from the "uploadOnlyPlanFact" extra and copied to the presenter later in onCreate.
     */
    var uploadOnlyPlanFact = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        versionTextView.text = "v 2.1.0"
        // Casting to a nullable type turns a missing extra into null, but an extra of another type
        // throws ClassCastException.
        address = intent.getSerializableExtra("address") as AddressObject?
        presenter.fromNotification =
            intent.getBooleanExtra(
                "fromNotification",
                false
            )
        uploadOnlyPlanFact = intent.getBooleanExtra("uploadOnlyPlanFact", false)
        presenter.firstTime =
            intent.getBooleanExtra(
                "first_time",
                false
            )
        presenter.fullUploadForObject =
            intent.getBooleanExtra(
                "fullUploadForObject",
                false
            )

        presenter.onlyUpload =
            intent.getBooleanExtra(
                "onlyUpload",
                false
            )
        presenter.enableObject =
            intent.getBooleanExtra(
                "enableObject",
                false
            )

        presenter.onlyCalculatePercent =
            intent.getBooleanExtra(
                "onlyCalculatePercent",
                false
            )

        val downloadPhoto = intent.getBooleanExtra("downloadPhoto", false)
        // The intent flag can only switch photo download on. A true extra forces true, and a false
        // or missing extra falls back to the saved preference. For example, with no extra and the
        // preference set to true, the presenter still gets true.
        presenter.downloadPhoto = if(downloadPhoto) true else preferences.downloadPhoto

        presenter.buildCity =
            intent.getSerializableExtra(
                "city"
            ) as BindingObjectSystem?

        presenter.entrance =
            intent.getSerializableExtra(
                "entrance"
            ) as EntranceRequestBody?

        presenter.notification =
            intent.getSerializableExtra(
                "notification"
            ) as Notification?

        presenter.uploadOnlyPlanFact =
            uploadOnlyPlanFact

        presenter.uploadAllObject =
            intent.getBooleanExtra(
                "uploadAllObject",
                false
            )

        presenter.currentAddress =
            address

        // The presenter's dictionaryList is replaced only when the extra is present. The unchecked
        // cast assumes the extra is an ArrayList of strings.
        intent.getSerializableExtra("dictionary")?.let {
            presenter.dictionaryList = it as ArrayList<String>
        }
    }

    /**
     * All three overloads write to the main loader label: one takes a resource id, one a raw
     * string, and one a format resource filled with a single argument.
     */
    override fun showLoadingString(stringId: Int) {
        loaderTextView.setText(stringId)
    }

    override fun showLoadingString(string: String?) {
        loaderTextView.text = string
    }

    override fun showLoadingString(stringId: Int, param: String?) {
        loaderTextView.text = getString(stringId, param)
    }

    /**
     * Posting to the loader view's queue runs the update on the UI thread. While syncing, only the
     * loader shows. A successful finish shows only OK, and a failed finish shows OK, show-errors
     * and repeat.
     */
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String?) {
        loaderView.post {
            loaderView.isVisible = !isFinished
            showErrorsTextView.isVisible = isFinished && !isSuccess
            repeatErrorsRequestsTextView.isVisible = isFinished && !isSuccess
            okTextView.isVisible = isFinished
            // Replaces any earlier message; a null errorText clears the label.
            tvError.text = errorText ?: ""
        }
    }

    /**
     * Each call builds and shows a new SyncErrorsDialog for the given list.
     */
    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {
        SyncErrorsDialog(this, errorSyncInfoList).show()
    }

    /**
     * Both error callbacks show the same titled ErrorDialog under the same fragment tag. They
     * differ only in whether the message arrives as a string or as a resource id.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        ErrorDialog(getString(R.string.error_load_data), errorText, errorUrl)
            .show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        ErrorDialog(getString(R.string.error_load_data), getString(stringId), errorUrl)
            .show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    override fun showTime(time: String?, requestType: RequestType?) {

    }

    override fun showTimeStart(time: String?) {

    }

    override fun showTimeEnd(time: String?) {

    }

    override fun showSecondaryLoadingString(string: String?) {
        loaderSecondaryTextView.text = string
    }

    override fun showSecondaryLoadingString(string: Int) {
        loaderSecondaryTextView.text = getString(string)
    }

    override fun setUserTitle() {

    }

    override fun close() {
        finish()
    }

    /**
     * Cancelling the update prompt opens the addresses screen with no address. Confirming hands
     * the other package's id to startNewApp.
     */
    override fun showNewVersionDialog() {
        val error = getString(R.string.update_version_app)
        NewVesrionDialog
            .createWarningDialog(
                "",
                error,
                true,
                getString(R.string.update_from_suumu),
                getString(R.string.cancel)
            ).apply {
                cancelListener = {
                    navigator.showAddressesActivity(null)
                }
                saveListener = {
                    startNewApp("com.dit.suumuagent", supportFragmentManager)
                    true
                }
                downloadSPListener = {
                }
                show(supportFragmentManager, WarningDialog::class.java.name)
            }
    }
}
