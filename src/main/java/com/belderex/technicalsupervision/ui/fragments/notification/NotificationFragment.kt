/*
 * Shows the user's notification list in a Moxy MVP fragment whose NotificationPresenter loads data
 * through getNotifications and hands it back via showNotification, which fills the adapter. Taps
 * on a row's confirm control flow through the adapter callback into presenter.startNotification,
 * sometimes after a dialog that asks about photo download. While the view exists, NewNotification
 * events from EventBus trigger a reload; registration in onViewCreated is paired with
 * unregistering in onDestroyView. The refresh control enqueues a one-time NotificationWorker run
 * that waits for a network connection.
 */
package com.belderex.technicalsupervision.ui.fragments.notification

import android.os.Bundle
import android.view.View

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.NOTIFICATION_TYPE
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.belderex.technicalsupervision.work_manager.NotificationWorker

import kotlinx.android.synthetic.main.fragment_notifications.*

import moxy.ktx.moxyPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationFragment : BaseMvpFragment<NotificationPresenter, NotificationView>(),
    NotificationView {

    override val layoutRes = R.layout.fragment_notifications
    override val fragmentTitle: CharSequence
        get() = getString(R.string.menu_notification)
    override val mvpView: NotificationView = this

    /**
     * Read on every tap, so the current downloadPhoto setting decides each time whether the dialog
     * appears.
     */
    val preferences: Preferences by PreferencesProvider()

    override val presenter: NotificationPresenter by moxyPresenter {
        NotificationPresenter()
    }

    /**
     * Assigned in onViewCreated before getNotifications is called, so showNotification must not
     * run earlier or this access throws.
     */
    lateinit var adapter: NotificationListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        // Example: a notification of any other type, or an UPDATE_OBJECT one while downloadPhoto
        // is true, goes straight to startNotification with the stored flag; an UPDATE_OBJECT one
        // while it is false opens the dialog instead.
        adapter = NotificationListAdapter {
            // Object updates ask first whether photos should be downloaded, unless that is already enabled
            if (it.notificationTypeId != NOTIFICATION_TYPE.UPDATE_OBJECT.id || preferences.downloadPhoto) {
                presenter.startNotification(it, preferences.downloadPhoto)
            } else {
                showDownloadPhotoDialog(it)
            }
        }

        rvNotification.adapter = adapter

        presenter.getNotifications()

        backTextView.setOnClickListener { requireActivity().finish() }
        presenter.fragmentManager = requireFragmentManager()

        refreshTextView.setOnClickListener {
            // With the CONNECTED constraint, WorkManager holds the request until a network is
            // available.
            val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Only work tagged "notification_task" is cancelled; the request built below carries
            // the tag "notification_task_one_time", so it is untouched by this call.
            WorkManager.getInstance(requireContext()).cancelAllWorkByTag("notification_task");
            val myWorkRequest: WorkRequest =
                OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setConstraints(constraints)
            .addTag("notification_task_one_time")
            .build()
            WorkManager.getInstance(requireContext()).enqueue(myWorkRequest)
        }
    }

    override fun showNotification(notifications: ArrayList<Notification>) {
        // Replaces the whole list rather than merging, so each reload shows exactly what the
        // presenter returned.
        adapter.items = notifications
    }

    override fun showErrorDialog(){
        val errorDialog = ErrorDialog(
            "",
            getString(R.string.unknown_address),
            getString(R.string.ok)
        )
        errorDialog.show(childFragmentManager, ErrorDialog::class.java.name)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * MAIN mode runs the reload on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewNotification) {
        presenter.getNotifications()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun showDownloadPhotoDialog(notification: Notification) {
        val downloadPhotoDialog = WarningDialog.createWarningDialog(
            "",
            getString(R.string.enable_photo_dialog),
            true,
            getString(R.string.with_photo),
            getString(R.string.without_photo)
        )

        // The choice applies to this notification only; preferences.downloadPhoto is not changed
        // here, so the dialog appears again on the next update tap.
        downloadPhotoDialog.saveListener = {
            presenter.startNotification(notification, true)
            true
        }
        downloadPhotoDialog.cancelListener = {
            presenter.startNotification(notification, false)
        }
        downloadPhotoDialog.show(childFragmentManager, WarningDialog::class.java.name)
    }

}
