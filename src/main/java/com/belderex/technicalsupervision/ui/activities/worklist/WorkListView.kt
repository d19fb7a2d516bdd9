/*
 * Declares no members of its own, so the screen uses only BaseView's calls.
 */
package com.belderex.technicalsupervision.ui.activities.worklist

import com.belderex.technicalsupervision.ui.base.BaseView

interface WorkListView : BaseView
