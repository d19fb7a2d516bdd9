/*
 * Shows the progress and result of loading an archive for a `BindingObjectSystem` passed in
 * through the intent, reusing the `activity_synchronize` layout. `onCreate` reads the object,
 * hands it to the presenter, and wires the OK button to close the screen. The presenter then
 * drives the loader texts and `showSyncState` through the `ArchiveView` methods.
 */
package com.belderex.technicalsupervision.ui.activities.archive

import android.os.Bundle
import androidx.core.view.isVisible
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_synchronize.*
import moxy.ktx.moxyPresenter

class ArchiveActivity : BaseMvpActivity<ArchivePresenter, ArchiveView>(), ArchiveView {
    companion object {
        /**
         * Intent key the caller must fill with a `BindingObjectSystem` before starting this
         * activity, since `onCreate` casts the extra to that type.
         */
        const val BINDING_EXTRA = "binding_extra"
    }

    lateinit var binding: BindingObjectSystem

    override val layoutRes = R.layout.activity_synchronize

    override val presenter by moxyPresenter { ArchivePresenter() }

    override val mvpView: ArchiveView
        get() = this

    override fun showStatus(status: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` must be assigned before `loadArchive`, because the presenter receives it here.
        binding = intent.getSerializableExtra(BINDING_EXTRA) as BindingObjectSystem
        presenter.loadArchive(binding)

        okTextView.setOnClickListener {
            finish()
        }
    }

    override fun setUserTitle() {
    }

    override fun showLoadingString(stringId: Int) {
        loaderTextView.setText(stringId)
    }

    override fun showLoadingString(string: String) {
        loaderTextView.text = string
    }

    override fun showSecondaryLoadingString(string: String) {
        loaderSecondaryTextView.text = string
    }

    override fun showSecondaryLoadingString(string: Int) {
        loaderSecondaryTextView.text = getString(string)
    }

    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String?) {
        // `post` queues the updates on the view's UI thread message queue, so this method can be
        // called from any thread.
        loaderView.post {
            loaderView.isVisible = !isFinished

            // For example, `(true, false, …)` shows both error views and OK and hides the loader,
            // while `(false, …)` shows only the loader.
            showErrorsTextView.isVisible = isFinished && !isSuccess
            repeatErrorsRequestsTextView.isVisible = isFinished && !isSuccess

            okTextView.isVisible = isFinished

            // This appends to the current text instead of replacing it, so texts from successive
            // calls pile up, separated by spaces.
            tvError.text = "${tvError.text} $errorText"
        }
    }

}
