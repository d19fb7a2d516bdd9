/*
 * Shows the progress of a location load in the synchronize screen's layout, with
 * LoadLocationPresenter driving it through LoadLocationView calls. A text line names the current
 * item, showSyncState switches the loader and buttons, and errors open dialogs. The activity
 * closes when emptyPsd is called or, on completion, hands over to the location screen.
 */
package com.belderex.technicalsupervision.ui.activities.load_location

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import com.agrawalsuneet.loaderspack.loaders.GaugeLoader
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.activities.synchronize.SyncErrorsDialog
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoadLocationActivity : BaseMvpActivity<LoadLocationPresenter, LoadLocationView>(), LoadLocationView {
    /**
     * moxyPresenter ties the presenter to Moxy's delegate, so the presenter and its queued view
     * state outlive a configuration change of this activity.
     */
    override val presenter: LoadLocationPresenter by moxyPresenter {
        LoadLocationPresenter()
    }

    override val layoutRes: Int = R.layout.activity_synchronize
    override val mvpView: LoadLocationView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showError(s: String) {
        showDialog(getString(R.string.unknown_error), s)
    }

    override fun emptyPsd() {
        finish()
    }


    override fun showLoadingString(file:String){
        findViewById<TextView>(R.id.loaderTextView).text = file
    }


    /**
     * Example: isFinished true and isSuccess false hides the loader and shows both the repeat and
     * OK texts; the errors text stays hidden in every case here.
     */
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean) {
        findViewById<GaugeLoader>(R.id.loaderView).isVisible = !isFinished
        findViewById<TextView>(R.id.showErrorsTextView).isVisible = false
        findViewById<TextView>(R.id.repeatErrorsRequestsTextView).isVisible = isFinished && !isSuccess

        findViewById<TextView>(R.id.okTextView).apply {
            isVisible = isFinished
        }
    }

    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {
        SyncErrorsDialog(this, errorSyncInfoList).show()

    }

    override fun setUserTitle() {
    }

    @Subscribe
    fun onEvent(s:String){
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    private fun showDialog(title: String, text: String) {
        ErrorDialog(title, text, null).show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    override fun showErrorDialog() {
        showDialog(getString(R.string.error_login_title), getString(R.string.error_login_text))
    }

    /**
     * finish does not end this method, so the navigator still opens the location screen after this
     * one is marked finishing.
     */
    override fun updateComplete() {
        finish()
        navigator.showLocationActivity()
    }
}
