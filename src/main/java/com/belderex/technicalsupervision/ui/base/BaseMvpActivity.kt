/*
 * Base activity for Moxy MVP screens. It builds a root FrameLayout that holds the subclass layout
 * and a dimming overlay with a centered spinner, and it implements the shared BaseView calls for
 * keyboard, toasts, progress and error dialogs. In onCreate the lazily built navigator is handed
 * to the presenter before the content view exists. While the back stack is non-empty, back presses
 * go through the current fragment's hooks; otherwise a second press within two seconds is needed
 * to finish.
 */
package com.belderex.technicalsupervision.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belderex.technicalsupervision.ext.ui.hideKeyboard
import com.belderex.technicalsupervision.ext.ui.toast
import com.belderex.technicalsupervision.ui.activities.LocationActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragment
import com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragment
import com.belderex.technicalsupervision.ui.navigation.ActivityViewNavigator
import moxy.MvpAppCompatActivity

abstract class BaseMvpActivity<P : BasePresenter<V>, V : BaseView> : MvpAppCompatActivity(), BaseView {
    protected abstract val mvpView: V
    protected abstract val presenter: P
    abstract fun setUserTitle()

    /**
     * Created on first access, which is the presenter assignment in onCreate.
     */
    val navigator: ActivityViewNavigator by lazy {
        ActivityViewNavigator(this)
    }

    /**
     * Both views are assigned in createContentView during onCreate; being lateinit, they throw if
     * progress is shown or hidden before that.
     */
    protected lateinit var progressBar: ProgressBar
    protected lateinit var layoutProgressBar: FrameLayout

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter receives the navigator before any layout is inflated.
        presenter.navigator = navigator
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val inflater = LayoutInflater.from(this)
            setContentView(createContentView(inflater))
    }

    private fun createContentView(inflater: LayoutInflater): FrameLayout {
        val layout = FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // A layoutRes of 0 leaves the root holding only the progress overlay.
        if (layoutRes != 0) {
            inflater.inflate(layoutRes, layout)
        }

        // Added after the inflated layout so it sits on top; being clickable, it takes touches
        // while visible, so the content underneath does not react during loading.
        layoutProgressBar = FrameLayout(this).apply {
            setBackgroundColor(ContextCompat.getColor(this@BaseMvpActivity, com.belderex.technicalsupervision.R.color.grey_transparent))
            isClickable = true
            visibility = View.GONE
        }
        layout.addView(layoutProgressBar, layout.layoutParams)

        progressBar = addProgressBar(layoutProgressBar)

        return layout
    }

    private fun addProgressBar(parent: FrameLayout): ProgressBar {
        val pb = ProgressBar(parent.context).apply {
            // Starts invisible inside an overlay that is itself gone; showProgressIndicator makes
            // both visible.
            visibility = View.INVISIBLE
        }
        val size = pb.resources.getDimension(com.belderex.technicalsupervision.R.dimen.progress_bar_size).toInt()
        val lp = FrameLayout.LayoutParams(size, size).apply {
            gravity = Gravity.CENTER
        }
        parent.addView(pb, lp)
        return pb
    }

    override fun closeKeyboard() {
        hideKeyboard()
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

    override fun hideProgressIndicator() {
        layoutProgressBar.visibility = View.GONE
        // Both become GONE, so the next show has to set both back to VISIBLE, as
        // showProgressIndicator does.
        progressBar.visibility = View.GONE
    }

    override fun onBackButtonClicked() {
        onBackPressed()
    }

    /**
     * Time in milliseconds of the last back press that reached the exit check; starting at 0 means
     * a first press shows the toast instead of finishing.
     */
    private var mBackPressed: Long = 0
    override fun onBackPressed() {

        // No fragments left to pop: require a second press within 2 seconds to exit
        if (!haveFragmentInBackStack() && this !is LocationActivity ) {
            // Example: a press at t=10000 stores 10000; a second press at 11500 passes 12000 >
            // 11500 and finishes, while one at 13000 fails the check, toasts again and restarts
            // the window.
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                finish()
            } else {
                Toast.makeText(this, com.belderex.technicalsupervision.R.string.back_to_exit, Toast.LENGTH_LONG).show()
            }
            mBackPressed = System.currentTimeMillis()
        } else {
            // Reached with a non-empty back stack, or in LocationActivity. These two fragment
            // types can veto the pop: default back handling runs only when their hook returns
            // true.
            if (getCurrentFragment() is WorkAcceptanceFragment) {
                val currentWorkAcceptanceFragment: WorkAcceptanceFragment =
                    getCurrentFragment() as WorkAcceptanceFragment
                if (currentWorkAcceptanceFragment.onBackClick()) super.onBackPressed()
            } else if (getCurrentFragment() is IssuePhotosFragment) {
                val issuePhotosFragment: IssuePhotosFragment =
                    getCurrentFragment() as IssuePhotosFragment
                if (issuePhotosFragment.deletePhoto()) super.onBackPressed()
            } else super.onBackPressed()

        }
    }

    /**
     * Open so subclasses can change when the double-press exit applies.
     */
    open fun haveFragmentInBackStack(): Boolean {
        return supportFragmentManager.backStackEntryCount > 0
    }

    /**
     * Prefers the fragment tagged with the top back stack entry's name; if none matches, falls
     * back to the last fragment in the manager's list that is shown (not a headless one such as
     * Glide's request manager), or null when empty.
     */
    fun getCurrentFragment(): Fragment? {
        if(supportFragmentManager == null) return null
        val backStackCount: Int = supportFragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            val tag: String? = supportFragmentManager.getBackStackEntryAt(backStackCount - 1).name
            if(supportFragmentManager.findFragmentByTag(tag) != null)
                return supportFragmentManager.findFragmentByTag(tag)
        }
        val fragmentList: MutableList<Fragment> = supportFragmentManager.fragments
        if (!fragmentList.isEmpty()) {
            var fragment: Fragment? = null
            // Walks from the newest fragment down; if none is visible, the loop ends at index 0
            // and that first fragment is returned rather than null.
            for (i in fragmentList.size - 1 downTo 0) {
                fragment = fragmentList[i]
                if (fragment != null && fragment.isVisible)
                    break
            }
            return fragment
        }
        return null
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        // A null errorText is shown as an empty string; the dialog title is always the generic
        // load-error string.
        val errorDialog = ErrorDialog(getString(com.belderex.technicalsupervision.R.string.error_load_data), errorText ?: "", errorUrl)
        errorDialog.show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val errorDialog = ErrorDialog(getString(com.belderex.technicalsupervision.R.string.error_load_data), getString(stringId), errorUrl)
        errorDialog.show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    /**
     * Returns the newest non-null fragment other than the last one in the manager's list, visible
     * or not; for [A, B, C] it returns B, and with a single fragment it returns null.
     */
    fun getPriorCurrentFragment(): Fragment? {
        if(supportFragmentManager == null) return null
        val fragmentList: MutableList<Fragment> =  supportFragmentManager.fragments

        if (!fragmentList.isEmpty()) {
            var fragment: Fragment? = null
            for (i in fragmentList.size - 1 downTo 0) {
                    if(i != fragmentList.size - 1) {
                        fragment = fragmentList[i]
                        if (fragment != null)
                            break
                    }
            }
            return fragment
        }
        return null
    }


}
