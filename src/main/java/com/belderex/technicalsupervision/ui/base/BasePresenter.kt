/*
 * Contract the base activity and fragment rely on: a navigator they assign, plus a back-click
 * hook.
 */
package com.belderex.technicalsupervision.ui.base

import com.belderex.technicalsupervision.ui.navigation.ViewNavigator

interface BasePresenter<V : BaseView> {

    val view: V?

    var navigator: ViewNavigator

    fun backButtonClick()
}
