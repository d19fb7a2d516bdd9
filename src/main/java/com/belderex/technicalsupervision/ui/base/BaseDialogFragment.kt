/*
 * Builds a dialog fragment on an AlertDialog whose content is a FrameLayout. That FrameLayout
 * holds the subclass layout plus a hidden overlay with a centred ProgressBar, and the class
 * answers BaseView calls with toasts, keyboard hiding and that overlay. onCreateDialog builds the
 * content view, which assigns layoutProgressBar and progressBar. So the progress methods work only
 * after the dialog has been created with an attached activity; before that the lateinit fields
 * throw. Subclasses supply layoutRes and isTransparent and may adjust the builder in
 * initialiseView.
 */
package com.belderex.technicalsupervision.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.hideKeyboard
import com.belderex.technicalsupervision.ext.ui.toast

import moxy.MvpAppCompatDialogFragment

abstract class BaseDialogFragment : MvpAppCompatDialogFragment(), BaseView {

    protected lateinit var layoutProgressBar: FrameLayout
    protected lateinit var progressBar: ProgressBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity, a bare dialog is returned and createContentView never runs, so the
        // progress fields stay unassigned.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = it.layoutInflater;
            val view = createContentView(inflater)
            builder
                .setView(view)
            // Runs after setView and before create, so a subclass can still set the title or
            // buttons and bind views from the inflated content.
            initialiseView(builder, view)
            builder.create()
        } ?: AlertDialog.Builder(requireContext())
            .create()
    }

    open fun initialiseView(builder: AlertDialog.Builder, view: View) {}

    abstract val layoutRes: Int
    abstract val isTransparent: Boolean


    private fun createContentView(inflater: LayoutInflater): FrameLayout {
        val view = FrameLayout(inflater.context)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // A layoutRes of 0 means no subclass layout: the container then holds only the overlay.
        if (layoutRes != 0) {
            inflater.inflate(layoutRes, view)
        }
        // Overlay that blocks touches while the progress indicator is shown
        layoutProgressBar = FrameLayout(requireContext())
        layoutProgressBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_transparent
            )
        )
        layoutProgressBar.isClickable = true
        layoutProgressBar.visibility = View.GONE
        // Added after the inflated layout so it draws on top, and it reuses the container's
        // MATCH_PARENT params to cover it fully.
        view.addView(layoutProgressBar, view.layoutParams)
        progressBar = addProgressBar(layoutProgressBar)
        return view
    }

    private fun addProgressBar(frameLayout: FrameLayout): ProgressBar {
        val progressBar = ProgressBar(frameLayout.context)
        progressBar.visibility = View.INVISIBLE
        // getDimension returns pixels as a float; toInt truncates, so 47.9 px becomes 47.
        val progressSize = progressBar.resources.getDimension(R.dimen.progress_bar_size).toInt()
        val layoutParams = FrameLayout.LayoutParams(
            progressSize,
            progressSize
        )
        layoutParams.gravity = Gravity.CENTER
        frameLayout.addView(progressBar, layoutParams)
        return progressBar
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume, when the dialog window exists; the window background is cleared so
        // only the content's own background shows.
        if (isTransparent)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun closeKeyboard() {
        hideKeyboard()
    }

    override fun showError(errorText: String?, errorUrl: String?) {

    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {

    }

    override fun showMessage(text: String?) {
        toast(text)
    }

    override fun showMessage(textId: Int) {
        toast(textId)
    }


    override fun showProgressIndicator() {
        layoutProgressBar.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Sets the bar GONE rather than its initial INVISIBLE; either way it is hidden while its
     * overlay is GONE.
     */
    override fun hideProgressIndicator() {
        layoutProgressBar.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    override fun onBackButtonClicked() {
    }

    /**
     * If the fragment is detached, activity is null and the action is silently dropped.
     */
    override fun runOnUiThread(action: Runnable) {
        activity?.runOnUiThread(action)
    }
}
