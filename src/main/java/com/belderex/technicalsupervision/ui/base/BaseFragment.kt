/*
 * Builds every fragment's view as a FrameLayout holding the subclass layout and a hidden overlay
 * with a centred ProgressBar. The overlay and bar reach subclasses through protected lateinit
 * fields set in onCreateView, so they are usable only once the view exists. Unlike the dialog
 * base, no show or hide methods exist here: subclasses change the two fields' visibility
 * themselves. The keyboard is hidden whenever the view is destroyed.
 */
package com.belderex.technicalsupervision.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.hideKeyboard
import com.belderex.technicalsupervision.ui.navigation.FragmentViewNavigator

abstract class BaseFragment : Fragment() {

    /**
     * Created on first access and then reused for the life of this fragment instance.
     */
    val navigator by lazy {
        FragmentViewNavigator(this)
    }
    protected lateinit var layoutProgressBar: FrameLayout
    protected lateinit var progressBar: ProgressBar

    abstract val layoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?
    ): View {
        return createContentView(inflater)
    }

    private fun createContentView(inflater: LayoutInflater): FrameLayout {
        val view = FrameLayout(inflater.context)
        // These params are also passed to addView for the overlay, so it fills the whole
        // container.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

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
        // A clickable overlay consumes touches, so while it is VISIBLE the content beneath cannot
        // be tapped.
        layoutProgressBar.isClickable = true
        layoutProgressBar.visibility = View.GONE
        view.addView(layoutProgressBar, view.layoutParams)
        progressBar = addProgressBar(layoutProgressBar)
        return view
    }

    private fun addProgressBar(frameLayout: FrameLayout): ProgressBar {
        val progressBar = ProgressBar(frameLayout.context)
        // Starts INVISIBLE inside a GONE overlay, so a subclass must make both visible to show
        // progress.
        progressBar.visibility = View.INVISIBLE
        val progressSize = progressBar.resources.getDimension(R.dimen.progress_bar_size).toInt()
        val layoutParams = FrameLayout.LayoutParams(
            progressSize,
            progressSize
        )
        layoutParams.gravity = Gravity.CENTER
        frameLayout.addView(progressBar, layoutParams)
        return progressBar
    }


    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view still exists; skipped when the fragment
        // is detached.
        activity?.let {
            it.hideKeyboard()
        }
        super.onDestroyView()
    }

}
