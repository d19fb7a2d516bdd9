/*
 * Hosts one screen chosen by a string extra. On first creation it reads SCREEN_KEY from the
 * launching intent and asks the navigator to show the matching fragment. A flag saved in the
 * instance state stops this from running again after recreation.
 */
package com.belderex.technicalsupervision.ui.activities.fragment_wrapper

import android.os.Bundle
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseActivity
import com.belderex.technicalsupervision.ui.navigation.ViewNavigator

class FragmentWrapperActivity : BaseActivity() {

    override val layoutRes: Int = R.layout.activity_container

    private var isFragmentAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start has no bundle and falls back to false. A restored true flag skips showing
        // the screen a second time.
        isFragmentAdded = savedInstanceState?.getBoolean(FRAGMENT_KEY) ?: false
        if (!isFragmentAdded) {
            val screen = intent?.extras?.getString(SCREEN_KEY)
            showFragmentByKey(screen)
            isFragmentAdded = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(FRAGMENT_KEY, isFragmentAdded)
    }

    private fun showFragmentByKey(screen: String?) {
        // A missing or unknown key matches no branch, so nothing is shown.
        when (screen) {
            Screens.PHOTO_CAPTURE -> {
                val navigator = navigator as ViewNavigator
                navigator.showAddressesFragment()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Once the last back-stack entry has been popped, the wrapper closes itself.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    companion object {
        const val FRAGMENT_KEY = "FragmentWrapperActivity.FRAGMENT_ADDED"
        const val SCREEN_KEY = "FragmentWrapperActivity.SCREEN_KEY"
    }
}
