/*
 * Shows the progress and result of a synchronization that the presenter runs. onCreate reads
 * launch options from the Intent extras and copies them into the presenter's fields. The presenter
 * then calls back through the SynchronizeViewNew methods to update the loader texts, switch the
 * gauge and finish buttons, and open error, error-list or new-version dialogs. The three buttons
 * hand their clicks straight back to the presenter, so the activity holds almost no sync logic
 * itself.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import com.agrawalsuneet.loaderspack.loaders.GaugeLoader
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
import com.belderex.technicalsupervision.ui.activities.synchronize.SyncErrorsDialog
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.NewVesrionDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import moxy.ktx.moxyPresenter

class SynchronizeActivityNew : BaseMvpActivity<SynchronizePresenterNew, SynchronizeViewNew>(),
    SynchronizeViewNew {

    /**
     * Obtained through Moxy's delegate, which creates the presenter once and ties it to this
     * view's Moxy lifecycle instead of a plain field.
     */
    override val presenter: SynchronizePresenterNew by moxyPresenter { SynchronizePresenterNew() }

    override val layoutRes = R.layout.activity_synchronize

    override val mvpView: SynchronizeViewNew = this

    override fun setUserTitle() {}

    /**
     * Filled from the "address" extra in onCreate and passed on as the presenter's currentAddress.
     * It is null when the extra is absent.
     */
    var address: AddressObject? = null

    var uploadOnlyPlanFact = false

    val preferences: Preferences by PreferencesProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.showErrorsTextView).setOnClickListener {
            presenter.showErrors()
        }

        findViewById<TextView>(R.id.repeatErrorsRequestsTextView).setOnClickListener {
            presenter.startOnlyErrorSynchronize()
        }

        findViewById<TextView>(R.id.okTextView).setOnClickListener {
            presenter.onFinishClick()
        }


        findViewById<TextView>(R.id.versionTextView).text = "v 2.1.0"


        // The nullable cast turns a missing extra into null. An extra of another type would throw
        // ClassCastException.
        address = intent.getSerializableExtra("address") as AddressObject?

        presenter.fromNotification = intent.getBooleanExtra("fromNotification", false)

        uploadOnlyPlanFact = intent.getBooleanExtra("uploadOnlyPlanFact", false)
        // Every boolean extra read here defaults to false when absent, so a bare launch leaves all
        // these presenter flags off.
        presenter.firstTime = intent.getBooleanExtra("first_time", false)
        presenter.fullUploadForObject =
            intent.getBooleanExtra(
                "fullUploadForObject",
                false
            )
        presenter.onlyUpload = intent.getBooleanExtra("onlyUpload", false)
        presenter.enableObject = intent.getBooleanExtra("enableObject", false)
        presenter.onlyCalculatePercent = intent.getBooleanExtra("onlyCalculatePercent", false)
        // A true extra forces photo download. Otherwise the stored preference decides. For
        // example, extra false and preference true gives true.
        presenter.downloadPhoto =
            if (intent.getBooleanExtra("downloadPhoto", false)) true
            else preferences.downloadPhoto
        presenter.buildCity = intent.getSerializableExtra("city") as BindingObjectSystem?
        presenter.entrance = intent.getSerializableExtra("entrance") as EntranceRequestBody?
        presenter.notification = intent.getSerializableExtra("notification") as Notification?

        presenter.uploadOnlyPlanFact = uploadOnlyPlanFact
        presenter.uploadAllObject = intent.getBooleanExtra("uploadAllObject", false)
        presenter.currentAddress = address

        // The dictionary is read twice and cast unchecked to ArrayList<String>. When it is absent,
        // presenter.dictionaryList keeps its own default.
        if (intent.getSerializableExtra("dictionary") != null) {
            presenter.dictionaryList = intent.getSerializableExtra("dictionary") as ArrayList<String>
        }
    }

    /**
     * All three showLoadingString overloads write the same TextView, so the latest call wins.
     */
    override fun showLoadingString(stringId: Int) {
        findViewById<TextView>(R.id.loaderTextView).setText(stringId)
    }

    override fun showLoadingString(string: String) {
        findViewById<TextView>(R.id.loaderTextView).text = string
    }

    /**
     * param is passed as the format argument of the string resource.
     */
    override fun showLoadingString(stringId: Int, param: String) {
        findViewById<TextView>(R.id.loaderTextView).text = getString(stringId, param)
    }

    @SuppressLint("SetTextI18n")
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String) {
        // The changes run in a runnable queued on the gauge's UI message queue, so they apply
        // after already pending UI work, not at once.
        findViewById<GaugeLoader>(R.id.loaderView).post {
            findViewById<GaugeLoader>(R.id.loaderView).isVisible = !isFinished

            // Both error actions appear only for a finished, failed sync. With isFinished=true and
            // isSuccess=false, the gauge hides and all three buttons show. With isFinished=true
            // and isSuccess=true, only the OK button shows.
            findViewById<TextView>(R.id.showErrorsTextView).isVisible =
                isFinished && !isSuccess

            findViewById<TextView>(R.id.repeatErrorsRequestsTextView).isVisible =
                isFinished && isSuccess.not()

            findViewById<TextView>(R.id.okTextView).isVisible = isFinished

            // Error text replaces what the view already shows.
            findViewById<TextView>(R.id.tvError).let {
                it.text = errorText
            }
        }
    }

    /**
     * Each call builds and shows a new dialog over the given list.
     */
    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {
        SyncErrorsDialog(this, errorSyncInfoList).show()
    }

    /**
     * The title is always the error_load_data string. The text and URL are passed through
     * unchanged, with the class name as the fragment tag.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        ErrorDialog(getString(R.string.error_load_data),
            errorText,
            errorUrl).show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        ErrorDialog(getString(R.string.error_load_data),
            getString(stringId),
            errorUrl).show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    /**
     * The showTime, showTimeStart and showTimeEnd callbacks are accepted but draw nothing.
     */
    override fun showTime(time: String, requestType: RequestType) {

    }

    override fun showTimeStart(time: String) {
    }

    override fun showTimeEnd(time: String) {
    }

    override fun showSecondaryLoadingString(string: String) {
        findViewById<TextView>(R.id.loaderSecondaryTextView).text = string
    }

    override fun showSecondaryLoadingString(string: Int) {
        findViewById<TextView>(R.id.loaderSecondaryTextView).text = getString(string)
    }

    /**
     * Lets the presenter end the screen without touching the Activity API.
     */
    override fun close() {
        finish()
    }

    override fun showNewVersionDialog() {
        with(NewVesrionDialog.createWarningDialog(
            "",
            getString(R.string.update_version_app),
            true,
            getString(R.string.update_from_suumu),
            getString(R.string.cancel)
        )) {

            // Cancelling leaves the sync flow for the addresses screen, with a null argument.
            cancelListener = {
                navigator.showAddressesActivity(null)
            }

            // Launches the app with the given package name through the extension helper, and
            // returns true to the dialog.
            saveListener = {
                startNewApp(
                    packageName = "com.dit.suumuagent",
                    fm = supportFragmentManager
                )
                true
            }

            // Qualified with the activity label so that presenter resolves to this activity's
            // presenter.
            downloadSPListener = {
                this@SynchronizeActivityNew.presenter.downloadNewVersion()
            }

            // Shown under the WarningDialog class name as its fragment tag.
            show(supportFragmentManager, WarningDialog::class.java.name)
        }
    }
}
