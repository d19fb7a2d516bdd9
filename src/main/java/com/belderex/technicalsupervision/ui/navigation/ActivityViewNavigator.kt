/*
 * Holds the activity only weakly, so fragmentActivity becomes null once it is collected; fragment
 * is always null in this navigator.
 */
package com.belderex.technicalsupervision.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.lang.ref.WeakReference

class ActivityViewNavigator(fragmentActivity: FragmentActivity): AbstractViewNavigator(){

    private val reference = WeakReference(fragmentActivity)

    override val fragment: Fragment? = null

    override val fragmentActivity: FragmentActivity?
        get() = reference.get()

}
