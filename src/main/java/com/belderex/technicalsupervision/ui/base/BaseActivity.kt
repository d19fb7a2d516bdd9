/*
 * Provides the shared shell that screen activities extend. On creation it wraps the subclass
 * layout in a root FrameLayout and adds a hidden dimmed overlay with a centred spinner. The show
 * and hide methods toggle that overlay. Back presses are handled in two ways. With fragments on
 * the back stack, certain fragments can block the pop. With an empty back stack, a second press
 * within two seconds is needed to close. Fragment lookup helpers read the supportFragmentManager's
 * back stack and fragment list.
 */
package com.belderex.technicalsupervision.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragment
import com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragment
import com.belderex.technicalsupervision.ui.navigation.ActivityViewNavigator

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on first access and bound to this activity instance.
     */
    val navigator by lazy { ActivityViewNavigator(this) }

    /**
     * Subclasses supply the layout. A value of 0 skips inflation, leaving only the progress
     * overlay.
     */
    @get:LayoutRes
    abstract val layoutRes: Int
    /**
     * Both lateinit fields are assigned inside createContentView during onCreate. Calling the
     * progress methods before that throws UninitializedPropertyAccessException.
     */
    protected lateinit var progressBar: ProgressBar
    protected lateinit var layoutProgressBar: FrameLayout
    /**
     * Time of the last back press made with an empty back stack. Starting at 0, the first press
     * always shows the toast instead of finishing.
     */
    private var mBackPressed: Long = 0
    /**
     * Keeps the menu handed to onCreateOptionsMenu.
     */
    private var menu: Menu? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val inflater = LayoutInflater.from(this)

        setContentView(createContentView(inflater))

        supportFragmentManager
            .addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                }
            })
    }

    /**
     * Up navigation closes the whole activity rather than popping a fragment.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * A null title leaves the current text. The layout must contain titleTextView.
     */
    fun setCustomTitle(title: CharSequence?) {
        if (title != null) {
            findViewById<TextView>(R.id.titleTextView).text = title
        }
    }

    /**
     * The subclass layout is inflated first and the overlay is added last, so the overlay draws
     * above all content.
     */
    private fun createContentView(inflater: LayoutInflater): FrameLayout {
        val layout = FrameLayout(inflater.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        if (layoutRes != 0) {
            inflater.inflate(layoutRes, layout)
        }

        layoutProgressBar = FrameLayout(this)
        layoutProgressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_transparent))
        // Clickable, so touches are consumed and the content below cannot be tapped while loading
        // shows.
        layoutProgressBar.isClickable = true
        layoutProgressBar.visibility = View.GONE
        layout.addView(layoutProgressBar, layout.layoutParams)
        progressBar = addProgressBar(layoutProgressBar)

        return layout
    }

    private fun addProgressBar(frame: FrameLayout): ProgressBar {
        val bar = ProgressBar(frame.context)
        bar.visibility = View.INVISIBLE
        // The dimension is in pixels and toInt truncates it, so 40.5 becomes 40.
        val size = bar.resources.getDimension(R.dimen.progress_bar_size).toInt()
        val params = FrameLayout.LayoutParams(
            size,
            size
        )
        params.gravity = Gravity.CENTER
        frame.addView(bar, params)
        return bar
    }


    private val preferences: Preferences by PreferencesProvider()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * With an empty back stack, the activity finishes only if the previous press was under 2000 ms
     * ago. For example, a press at 10000 shows the toast. A press at 11500 finishes because 12000
     * > 11500. A press at 12500 would show the toast again.
     */
    override fun onBackPressed() {
        if (!haveFragmentInBackStack()) {
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                finish()
            } else {
                Toast.makeText(
                    this,
                    R.string.back_to_exit, Toast.LENGTH_LONG
                ).show()
            }

            // Recorded on every such press, so each toast restarts the two-second window.
            mBackPressed = System.currentTimeMillis()
        } else {
            // These fragments get a veto. The stack pops only when onBackClick or deletePhoto
            // returns true. Otherwise the press is consumed.
            if(getCurrentFragment() is WorkAcceptanceFragment){
                val work = getCurrentFragment()
                if((work as WorkAcceptanceFragment).onBackClick()){
                    super.onBackPressed()
                }
            } else if(getCurrentFragment() is IssuePhotosFragment){
                val photo = getCurrentFragment()
                if((photo as IssuePhotosFragment).deletePhoto()){
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    fun haveFragmentInBackStack(): Boolean = supportFragmentManager.backStackEntryCount > 0

    /**
     * First looks up the fragment whose tag matches the top back-stack entry name. That only works
     * if fragments are added with the same tag as their back-stack name.
     */
    fun getCurrentFragment(): Fragment? {
        if (supportFragmentManager == null) {
            return null
        }

        if (supportFragmentManager.backStackEntryCount > 0) {
            val backStackEntryAt =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            val currentFragment =
                supportFragmentManager.findFragmentByTag(backStackEntryAt.name)
            if (currentFragment != null) {
                return currentFragment
            }
        }

        // Fallback: walks the fragment list from the end and returns the last non-null entry.
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            var i = fragments.size - 1
            var fragment: Fragment? = null
            while (i >= 0 && fragment == null) {
                fragment = fragments[i]
                i--
            }
            return fragment
        }

        return null
    }

    /**
     * Skips the last entry and returns the nearest non-null fragment before it. For [A, B, C] this
     * gives B. With a single fragment it gives null.
     */
    fun getPriorCurrentFragment(): Fragment? {
        if (supportFragmentManager == null) {
            return null
        }

        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            var i = fragments.size - 1
            var fragment: Fragment? = null
            while (i >= 0) {
                if (i != fragments.size - 1) {
                    fragment = fragments[i]
                    if (fragment != null) {
                        break
                    }
                }
                i--
            }
            return fragment
        }
        return null
    }

    fun showProgressIndicator() {
        layoutProgressBar.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Both views go GONE, which is why showProgressIndicator must make the bar visible again too.
     */
    fun hideProgressIndicator() {
        layoutProgressBar.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

}
