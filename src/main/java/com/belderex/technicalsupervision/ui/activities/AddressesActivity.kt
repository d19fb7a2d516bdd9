package com.belderex.technicalsupervision.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.ui.activities.synchronize_new.SynchronizeActivityNew
import com.belderex.technicalsupervision.ui.base.BaseMenuItemActivity
import com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialog
import com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialogBuilder
import com.belderex.technicalsupervision.work_manager.NotificationWorker
import java.util.concurrent.TimeUnit

/**
 * An activity displays addresses list for registering and for an individual address
 * see also [AddressesFragment]
 */

class AddressesActivity : BaseMenuItemActivity() {

    override val layoutRes = R.layout.activity_base

    override fun setUserTitle() {

        val user = preferences.currentUser
        // A missing title shows as empty.
        findViewById<TextView>(R.id.nameTextView).text = "${user?.role} - ${user?.title ?: ""}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showFirstFragment() {
        super.showFirstFragment()
        navigator.showAddressesFragment(false) // открываем фрагмент со списком адресов
        checkPermissionAddressScreen() // запрашиваем разрешение
        // Cancelling by tag before enqueueing keeps repeated showFirstFragment calls from stacking
        // several periodic workers.
        WorkManager.getInstance(applicationContext).cancelAllWorkByTag("notification_task")
        // 15 minutes is the shortest interval WorkManager allows for periodic work.
        val myWorkRequest = PeriodicWorkRequest.Builder(
            NotificationWorker::class.java,
            15L,
            TimeUnit.MINUTES
        ).addTag("notification_task").build()
        WorkManager.getInstance(applicationContext).enqueue(myWorkRequest)



    }

    override fun onResume() {
        super.onResume()
        // The dialog appears on every resume until the preference reports it was shown. It cannot
        // be dismissed by back or an outside tap.
        if(!preferences.show46version){
            val d = VersionDialogBuilder.newVersionDialog(context.getString(R.string.version_text))
            d.isCancelable = false
            d.show(supportFragmentManager, VersionDialog::class.simpleName)
        }
        setUserTitle()


    }


    //проверяем разрешение
    fun checkPermissionAddressScreen() {
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continues the system request without showing a rationale.
                    token?.continuePermissionRequest()
                }

                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    preferences.isPlanFactUpload
                    // Compared with false so that a null value does not open RskrActivity.
                    if(preferences.updateKvol61version == false){
                        val intent = Intent(this@AddressesActivity, RskrActivity::class.java)
                        navigator.startActivity(intent)
                    }
                    // A null value means the percent calculation has not run yet.
                    // SynchronizeActivity is opened only to calculate it.
                    if(null == preferences.calculatePercentAfterRelease){
                        val intent = Intent(context, SynchronizeActivityNew::class.java)
                        intent.putExtra("onlyCalculatePercent",true)
                        startActivity(intent)
                    }


                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // Denial asks again unless it is permanent, so the screen keeps requesting
                    // until location access is granted or can no longer be requested.
                    if (!response.isPermanentlyDenied) {
                        checkPermissionAddressScreen()
                    }
                }
            })
            .check()
    }
}
