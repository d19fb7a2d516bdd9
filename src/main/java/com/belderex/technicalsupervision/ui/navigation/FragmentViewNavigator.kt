/*
 * Reads the activity from a weakly held fragment, so fragmentActivity is null once the fragment is
 * collected or while it has no activity.
 */
package com.belderex.technicalsupervision.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.lang.ref.WeakReference

/**
 * Имплементация ViewNavigator для фрагментов
 */
class FragmentViewNavigator(override val fragment: Fragment?): AbstractViewNavigator(){

    private val reference = WeakReference(fragment)

    override val fragmentActivity: FragmentActivity?
        get() = reference.get()?.activity
}
