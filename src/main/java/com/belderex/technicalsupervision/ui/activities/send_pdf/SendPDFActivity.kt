/*
 * Shows the progress and result of sending a document to the server. It reads the file path and
 * identifiers from the launching intent and passes them to SendPDFPresenter. The presenter then
 * reports back through the SendPDFView callbacks, which switch the loader, error links and OK
 * button between their running and finished states. Tapping OK returns RESULT_OK and closes the
 * screen, and that button is made visible only once a finished state arrives.
 */
package com.belderex.technicalsupervision.ui.activities.send_pdf

import android.app.Activity
import android.os.Bundle
import androidx.core.view.isVisible
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.RSKRGroup
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import kotlinx.android.synthetic.main.activity_synchronize.*
import moxy.ktx.moxyPresenter

class SendPDFActivity : BaseMvpActivity<SendPDFPresenter, SendPDFView>(), SendPDFView {

    override val layoutRes: Int = R.layout.activity_synchronize
    /**
     * moxyPresenter ties the presenter to Moxy's lifecycle handling, so view commands are
     * delivered through its view state rather than straight to this instance.
     */
    override val presenter by moxyPresenter { SendPDFPresenter() }
    override val mvpView: SendPDFView = this
    val preferences by PreferencesProvider()
    override fun setUserTitle() {}
    override fun saveDataSuccess() {}
    var list = ArrayList<RSKRGroup>()
    var isChanged: Boolean = false
    /**
     * Intent keys that callers must use. OBJECT_EXTRA is cast to AddressObject, so it has to carry
     * a serialized AddressObject.
     */
    companion object {
        val PATH_EXTRA = "path_extra"
        val OBJECT_EXTRA = "object_extra"
        val OBJECT_SYSTEM_EXTRA = "object_system_extra"
        val TYPE_EXTRA = "type_extra"
        val DOGOVOR_EXTRA = "dogovor_extra"
        val SYSTEM_EXTRA = "system_extra"
        val TYPE_TITLE_EXTRA = "type_title_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        okTextView.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()

        }
        val urls = intent.getStringExtra(PATH_EXTRA)
        // A missing object id defaults to 0. The presenter treats -1 specially when it builds the
        // file name.
        val objectId = intent.getIntExtra(OBJECT_SYSTEM_EXTRA, 0)
        val typeExtra = intent.getIntExtra(TYPE_EXTRA, 0)
        val systemId = intent.getStringExtra(SYSTEM_EXTRA)
        val dogovorId = intent.getStringExtra(DOGOVOR_EXTRA)
        val typeTitle = intent.getStringExtra(TYPE_TITLE_EXTRA)
        val addressObject = intent.getSerializableExtra(OBJECT_EXTRA) as AddressObject
        versionTextView.text = "v 2.1.0"
        // The upload only starts when a path was supplied. Without one, no request is made and no
        // sync state is ever reported.
        urls?.let {
            presenter.checkUrl(it, objectId, addressObject, typeExtra, typeTitle, dogovorId, systemId)
        }
    }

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
     * For example, finished and successful hides the loader and shows only OK. Finished and failed
     * also shows both error links. Not finished shows just the loader.
     */
    override fun showSyncState(
        isFinished: Boolean,
        isSuccess: Boolean,
        errorText: String?
    ) {
        // post queues the change on the view's UI thread, so the presenter can call this from a
        // request callback.
        loaderView.post {
            loaderView.isVisible = !isFinished
            showErrorsTextView.isVisible = isFinished && !isSuccess
            repeatErrorsRequestsTextView.isVisible = isFinished && !isSuccess
            okTextView.isVisible = isFinished
            // Errors are appended rather than replaced, so repeated failures accumulate. An empty
            // errorText adds only a space.
            tvError.text = "${tvError.text} $errorText"
        }
    }

    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>?) {
    }

    /**
     * Both error methods open an ErrorDialog under the same load-error title, tagged with the
     * dialog class name. They differ only in whether the message is text or a string resource.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val errorDialog = ErrorDialog(
            getString(R.string.error_load_data),
            errorText, errorUrl
        )
        errorDialog.show(
            supportFragmentManager, ErrorDialog::class.java.name
        )
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val errorDialog = ErrorDialog(
            getString(R.string.error_load_data),
            getString(stringId), errorUrl
        )
        errorDialog.show(
            supportFragmentManager, ErrorDialog::class.java.name
        )
    }
}
