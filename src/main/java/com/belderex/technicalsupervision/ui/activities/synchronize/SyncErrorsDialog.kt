/*
 * Shows a bottom sheet that lists the failed sync entries it is given through a
 * SynchronizeRequestsAdapter, with a close button that dismisses it.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.SyncInfo

class SyncErrorsDialog(
    activity: FragmentActivity,
    errorSyncInfoList: List<SyncInfo>
) : BottomSheetDialog(activity) {

    private val synchronizeRequestsAdapter = SynchronizeRequestsAdapter()

    /**
     * The content view must be set first, because the findViewById lookups below search inside
     * this layout.
     */
    init {
        setContentView(R.layout.dialog_synchroize_errors)
        findViewById<Button>(R.id.closeButton)!!.setOnClickListener { dismiss() }
        synchronizeRequestsAdapter.items = errorSyncInfoList
        findViewById<RecyclerView>(R.id.checkListRecyclerView)!!.setAdapter(synchronizeRequestsAdapter)
    }
}
