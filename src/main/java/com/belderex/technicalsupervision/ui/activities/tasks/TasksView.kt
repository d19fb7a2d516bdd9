/*
 * Marks the tasks screen; its view methods all come from BaseView.
 */
package com.belderex.technicalsupervision.ui.activities.tasks

import com.belderex.technicalsupervision.ui.base.BaseView

interface TasksView : BaseView {

}
