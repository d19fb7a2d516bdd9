/*
 * Base fragment for Moxy MVP screens that mirrors the base activity: each created view is a
 * FrameLayout wrapping the subclass layout and a touch-blocking overlay with a centered spinner.
 * Arguments are injected in onCreate, the presenter gets the lazily built navigator in
 * onCreateView, and onResume pushes fragmentTitle to the host activity. Back, error and progress
 * calls from the presenter are handled here or forwarded to the host activity.
 */
package com.belderex.technicalsupervision.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.belderex.technicalsupervision.ext.ui.hideKeyboard
import com.belderex.technicalsupervision.ext.ui.toast
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.navigation.FragmentViewNavigator
import moxy.MvpAppCompatFragment

abstract class BaseMvpFragment<P : BasePresenter<V>, V : BaseView> : MvpAppCompatFragment(), BaseView {
    protected abstract val mvpView: V
    abstract val presenter: P

    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * Pushed to the host activity's title on each resume; may be null.
     */
    protected abstract val fragmentTitle: CharSequence?

    val navigator: FragmentViewNavigator by lazy {
        FragmentViewNavigator(this)
    }

    protected lateinit var progressBar: ProgressBar
    protected lateinit var layoutProgressBar: FrameLayout

    override fun closeKeyboard() {
        hideKeyboard()
    }

    override fun showMessage(text: String?) {
        toast(text)
    }

    override fun showMessage(textId: Int) {
        toast(textId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the FragmentArgs-generated fields from the arguments bundle, so subclasses can
        // read them after calling super.onCreate.
        FragmentArgs.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        // Reassigned on every view creation; the navigator itself is created once per fragment
        // instance.
        presenter.navigator = navigator
        return createContentView(inflater)
    }

    private fun createContentView(inflater: LayoutInflater): FrameLayout {
        val layout = FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        if (layoutRes != 0) {
            inflater.inflate(layoutRes, layout)
        }

        // Same overlay as in the base activity: added last so it covers the content, and clickable
        // so it absorbs touches while shown.
        layoutProgressBar = FrameLayout(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), com.belderex.technicalsupervision.R.color.grey_transparent))
            isClickable = true
            visibility = View.GONE
        }
        layout.addView(layoutProgressBar, layout.layoutParams)

        progressBar = addProgressBar(layoutProgressBar)

        return layout
    }

    override fun onResume() {
        super.onResume()
        // Both checks run independently, so an activity matching both types has its title set
        // twice.
        if (activity is BaseActivity) {
            (activity as BaseActivity).setCustomTitle(fragmentTitle)
        }

        val item = requireActivity()
        if (item is BaseMenuItemActivity) {
            item.setCustomTitle(fragmentTitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back label is optional in subclass layouts; when present, it sends the click to the
        // presenter rather than straight to the activity.
        val backTextView: TextView? = requireView().findViewById(com.belderex.technicalsupervision.R.id.backTextView)
        backTextView?.setOnClickListener { presenter.backButtonClick() }
    }

    private fun addProgressBar(parent: FrameLayout): ProgressBar {
        val pb = ProgressBar(parent.context).apply {
            visibility = View.INVISIBLE
        }
        val size = pb.resources.getDimension(com.belderex.technicalsupervision.R.dimen.progress_bar_size).toInt()
        val lp = FrameLayout.LayoutParams(size, size).apply {
            gravity = Gravity.CENTER
        }
        parent.addView(pb, lp)
        return pb
    }

    override fun onDestroyView() {
        // Hides the keyboard while the activity is still reachable, before the view is torn down.
        activity?.let {
            it.hideKeyboard()
        }
        super.onDestroyView()
    }

    override fun showProgressIndicator() {
        layoutProgressBar.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressIndicator() {
        progressBar.visibility = View.GONE
        layoutProgressBar.visibility = View.GONE
    }

    /**
     * Once the fragment is detached, activity is null and the action is silently dropped.
     */
    override fun runOnUiThread(action: Runnable) {
        activity?.runOnUiThread(action)
    }

    override fun onBackButtonClicked() {
        activity?.onBackPressed()
    }

    /**
     * Unlike the activity version, a null errorText is passed through unchanged;
     * requireFragmentManager throws if the fragment is not attached.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val errorDialog = ErrorDialog(getString(com.belderex.technicalsupervision.R.string.error_load_data), errorText, errorUrl)
        errorDialog.show(requireFragmentManager(), ErrorDialog::class.java.name)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val errorDialog = ErrorDialog(getString(com.belderex.technicalsupervision.R.string.error_load_data), getString(stringId), errorUrl)
        errorDialog.show(requireFragmentManager(), ErrorDialog::class.java.name)
    }
}
