/*
 * Loads one kind of document set, chosen by an enum extra in the launching intent, and shows
 * download progress until the user confirms. checkUrlSuccess reads that type and its list extra
 * and hands them to the matching LoadPsdPresenter method. The presenter then reports back through
 * the LoadPsdView callbacks: showSyncState, showLoadingString and the error dialogs. Pressing OK
 * posts a DownloadDocEvent on EventBus and returns RESULT_OK. docType and rskrDoc are the state
 * shared by loading, retry and that final event.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import android.app.Activity
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.agrawalsuneet.loaderspack.loaders.GaugeLoader
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.DownloadDocEvent
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.LOAD_DOC_TYPE
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ui.activities.synchronize.SyncErrorsDialog
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoadPsdActivity : BaseMvpActivity<LoadPsdPresenter, LoadPsdView>(), LoadPsdView {

    /**
     * The layout is shared with the synchronize screen, so every view ID looked up below must
     * exist in activity_synchronize.
     */
    override val layoutRes: Int = R.layout.activity_synchronize

    override val presenter: LoadPsdPresenter by moxyPresenter {
        LoadPsdPresenter()
    }

    override val mvpView: LoadPsdView
        get() = this

    /**
     * Set only by checkUrlSuccess and null before it runs; the retry button, the OK event and
     * showEmptyFilesDialog all branch on it.
     */
    var docType: LOAD_DOC_TYPE? = null
    /**
     * Kept after loading so the OK event can carry it; it stays null for every type except
     * RSKR_DOC.
     */
    var rskrDoc: RskrDoc? = null

    /**
     * Intent keys that callers must fill with the type each cast below expects, for example an
     * ArrayList of Psd under PSD_DOC_EXTRA.
     */
    companion object {
        const val DOC_TYPE_EXTRA = "doc_type"
        const val PSD_DOC_EXTRA = "psd_doc"
        const val SMETA_DOC_EXTRA = "smeta_doc"
        const val RSKR_EXTRA = "rskr_doc"
        const val WORKTYPES_EXTRA = "worktypes"
        const val CHECK_RESULTS_EXTRA = "check_result"
        const val FLAT_DOC_EXTRA = "flat_doc"
        const val ARCHIVE_DOC_EXTRA = "archive_doc"
        const val EXEC_DOC_EXTRA = "exec_doc"
    }

    /**
     * Picks the presenter call from the type extra. SMETA and PSD fall back to a full load when no
     * list is given, and PHOTO substitutes empty lists. FLAT_DOCUMENTATION, RSKR_DOC, ARCHIVE and
     * the else branch call nothing when their extra is missing.
     */
    override fun checkUrlSuccess() {
        docType = intent.getSerializableExtra(DOC_TYPE_EXTRA) as LOAD_DOC_TYPE?
        when (docType) {
            LOAD_DOC_TYPE.SMETA -> {
                val smetaData =
                    intent.getSerializableExtra(SMETA_DOC_EXTRA) as ArrayList<Smeta>?
                if (smetaData != null) {
                    presenter.loadSmetaForObject(smetaData)
                } else {
                    presenter.loadSmetaData()
                }
            }
            LOAD_DOC_TYPE.PSD -> {
                val psdData =
                    intent.getSerializableExtra(PSD_DOC_EXTRA) as ArrayList<Psd>?
                if (psdData != null) {
                    presenter.loadPSDForObject(psdData)
                } else {
                    presenter.loadPsdData()
                }
            }
            LOAD_DOC_TYPE.PHOTO -> {
                val checkResults =
                    intent.getSerializableExtra(CHECK_RESULTS_EXTRA) as ArrayList<CheckResult>?
                val worktypes = intent.getSerializableExtra(WORKTYPES_EXTRA) as ArrayList<WorkTypeOnObject>?
                presenter.loadDeletedPhoto(checkResults ?: arrayListOf(), worktypes ?: arrayListOf())
            }
            LOAD_DOC_TYPE.FLAT_DOCUMENTATION -> {
                val flatData =
                    intent.getSerializableExtra(FLAT_DOC_EXTRA) as ArrayList<FlatDoc>?
                if (flatData != null) {
                    presenter.loadFlatForObject(flatData)
                }
            }
            LOAD_DOC_TYPE.RSKR_DOC -> {
                rskrDoc = intent.getSerializableExtra(RSKR_EXTRA) as RskrDoc?
                if (rskrDoc != null) {
                    // rskrDoc is a mutable property, so the compiler cannot smart-cast it after
                    // the null check; that is why the non-null assertion is used here.
                    presenter.getRscrDoc(rskrDoc!!)
                }
            }
            LOAD_DOC_TYPE.ARCHIVE -> {
                val archiveData =
                    intent.getSerializableExtra(ARCHIVE_DOC_EXTRA) as ArrayList<ArchiveDocumentation>?
                if (archiveData != null) {
                    presenter.loadArchiveDocumentation(archiveData)
                }
            }
            else -> {
                val execDocData =
                    intent.getSerializableExtra(EXEC_DOC_EXTRA) as ArrayList<ExecDocumentation>?
                if (execDocData != null) {
                    presenter.loadExecDocumentation(execDocData)
                }
            }
        }
    }

    override fun setUserTitle() {
        //Nothing to do here
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The retry reloads PSD data for the PSD type, smeta data for the smeta type, and
        // repeats the load for the current type otherwise.
        findViewById<TextView>(R.id.repeatErrorsRequestsTextView).setOnClickListener {
            if (docType == LOAD_DOC_TYPE.PSD) {
                presenter.loadPsdData()
            } else if (docType == LOAD_DOC_TYPE.SMETA) {
                presenter.loadSmetaData()
            } else {
                // Because checkUrlSuccess reads the intent again, the retry repeats the same
                // request with the same extras.
                checkUrlSuccess()
            }
        }

        findViewById<TextView>(R.id.tvError).movementMethod = ScrollingMovementMethod()

        findViewById<TextView>(R.id.okTextView).setOnClickListener {
            EventBus.getDefault().post(
                docType?.let {
                    // The event pairs the loaded type with rskrDoc, which is null for types other
                    // than RSKR_DOC.
                    DownloadDocEvent(it, rskrDoc)
                }
            )
            // Returns the launching intent itself as result data, so the caller gets back the
            // extras it sent.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Registering requires at least one @Subscribe method, which onEvent provides; it is
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * While loading (isFinished false), only the loader shows. When finished with success, only OK
     * shows. When finished with failure, both retry and OK show. The errors link stays hidden in
     * every case.
     */
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean) {
        findViewById<GaugeLoader>(R.id.loaderView).visibility =
            if (!isFinished) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.showErrorsTextView).visibility = View.GONE
        findViewById<TextView>(R.id.repeatErrorsRequestsTextView).visibility =
            if (isFinished && !isSuccess) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.okTextView).visibility = if (!isFinished) View.GONE else View.VISIBLE
    }

    override fun showSyncErrorsDialogState(errorSyncInfoList: MutableList<SyncInfo>) {
        // Lists the items whose synchronization failed, as collected by the presenter.
        val dialog = SyncErrorsDialog(this, errorSyncInfoList)
        dialog.show()
    }

    override fun showLoadingString(file: String?) {
        findViewById<TextView>(R.id.loaderTextView).text = file
    }

    /**
     * Receives every String posted on the default bus and ignores it; it exists so that
     * registering this activity succeeds.
     */
    @Subscribe
    fun onEvent(s: String) {
    }

    override fun onDestroy() {
        // Unregistering comes before super.onDestroy, so the bus never delivers to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Tags the fragment with the ErrorDialog class name when showing it through the support
     * fragment manager.
     */
    private fun showDialog(title: String, text: String) {
        val dialog = ErrorDialog(title, text, null)
        dialog.show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    /**
     * Uses the login error strings for the title and text.
     */
    override fun showErrorDialog() {
        val title = getString(R.string.error_login_title)
        val text = getString(R.string.error_login_text)
        showDialog(title, text)
    }

    /**
     * Every type other than PSD, including photo, archive and executive documentation, gets the
     * smeta message.
     */
    override fun showEmptyFilesDialog() {
       if (docType == LOAD_DOC_TYPE.PSD) {
           val title = getString(R.string.error)
           val text = getString(R.string.error_psd_files)
           showDialog(title, text)
       } else {
           val title = getString(R.string.error)
           val text = getString(R.string.error_smeta_files)
           showDialog(title, text)
       }
    }

    override fun emptyPsd() {
        // Finishes without calling setResult, so the caller receives Android's default
        // RESULT_CANCELED.
        finish()
    }

    override fun showError(s: String) {
        // Shows the raw message as the body, under the generic unknown-error title.
        showDialog(getString(R.string.unknown_error), s)
    }

}
