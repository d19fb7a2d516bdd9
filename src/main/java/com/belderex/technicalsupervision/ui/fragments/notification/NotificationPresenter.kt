/*
 * Loads all stored notifications into the view and acts on an opened notification according to its
 * type id. Depending on the type, it opens an activity, starts an app update, logs out or opens
 * chat. Most types then remove the notification from the local database, or update it for
 * messages, and post NewNotification on the EventBus so subscribers can refresh. The context comes
 * lazily from ContextProvider. fragmentManager is passed to startNewApp as it stands, so it should
 * be assigned before an update notification is handled.
 */
package com.belderex.technicalsupervision.ui.fragments.notification

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.NOTIFICATION_TYPE
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ext.logout
import com.belderex.technicalsupervision.ext.startNewApp
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.activities.TechChatActivity
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class NotificationPresenter : BasePresenterImpl<NotificationView>() {
    /**
     * Bound to Moxy's viewState, so view commands go through the state that replays them to
     * reattached views.
     */
    override val view: NotificationView = viewState

    val database: TechnicalSupervisionDatabase by DatabaseProvider()
    var fragmentManager: FragmentManager? = null
    fun getNotifications() {
        // The DAO result is copied into an ArrayList before it reaches the view.
        database.appDao().getAllNotification()
            .await { viewState.showNotification(ArrayList(it)) }
    }

    fun startNotification(notification: Notification, downloadPhoto: Boolean?) {
        val contextDelegate = ContextProvider()
        // Delegated local: the context is only fetched from ContextProvider when a branch first
        // reads it.
        val context by contextDelegate
        // A type id that matches none of these branches is ignored, and the notification is left
        // untouched.
        when (notification.notificationTypeId) {
            NOTIFICATION_TYPE.UPDATE_OBJECT.id -> {
                val addressObject: Single<AddressObject> =
                    database.addressDao().getAddressObject(notification.getSubjectID())
                        .map {
                            // first() throws on an empty result, which turns the Single into an
                            // error and sends control to the onError block below.
                            return@map it.first()
                        }
                // If the address object cannot be loaded, an error dialog is shown and the
                // notification is deleted so it is not offered again.
                addressObject.await(false, onError = {
                    viewState.showErrorDialog()
                    notification.isRead = true
                    notification.isShow = true
                    val one: Single<Notification> = Single.just(notification)
                    one.map { database.appDao().deleteNotification(notification.id) }.await {
                        EventBus.getDefault().post(NewNotification())
                    }
                }) {
                    // RskrActivity gets the address, the photo-download flag and the notification
                    // itself as extras.
                    val intent = Intent(context, RskrActivity::class.java)
                    intent.putExtra("address", it)
                    intent.putExtra("fromNotification", true)
                    intent.putExtra("downloadPhoto", downloadPhoto)
                    intent.putExtra("notification", notification)
                    navigator.startActivity(intent)
                }
            }
            NOTIFICATION_TYPE.UPDATE_APP.id -> {
                database.appDao()
                    .getNotificationTypeForId(notification.notificationTypeId)
                    .await {
                        // If no row matches the type id, no update is started, but the
                        // notification is still marked and deleted.
                        val updateApp = it.firstOrNull()
                        if (updateApp != null) startNewApp(updateApp.subject, fragmentManager)
                        notification.isRead = true
                        notification.isShow = true
                        // Wrapping the notification in Single.just lets the DAO delete run inside
                        // the stream handled by await, before the event is posted.
                        val one: Single<Notification> = Single.just(notification)
                        one.map { database.appDao().deleteNotification(notification.id) }.await {
                            EventBus.getDefault().post(NewNotification())
                        }
                    }
            }
            NOTIFICATION_TYPE.CHAT.id -> {
                notification.isRead = true
                notification.isShow = true
                navigator.startActivity(TechChatActivity::class, false)
                val one: Single<Notification> = Single.just(notification)
                one.map { database.appDao().deleteNotification(notification.id) }.await {
                    EventBus.getDefault().post(NewNotification())
                }
            }

            NOTIFICATION_TYPE.LOGOUT.id -> {
                // Logout runs first, and the notification is deleted afterwards.
                logout()
                val one: Single<Notification> = Single.just(notification)
                one.map { database.appDao().deleteNotification(notification.id) }.await {
                    EventBus.getDefault().post(NewNotification())
                }
            }
            // Dictionary notifications are neither marked read nor deleted here.
            NOTIFICATION_TYPE.DICTIONARY.id -> {
                val intent = Intent(context, RskrActivity::class.java)
                intent.putExtra("notification", notification)
                intent.putExtra("fromNotification", true)
                intent.putExtra("dictionary", notification.getDictionaryName())
                navigator.startActivity(intent)
            }
            // Messages are kept in the database with their read and show flags set, instead of
            // being deleted.
            NOTIFICATION_TYPE.MESSAGE.id -> {
                notification.isRead = true
                notification.isShow = true
                val one: Single<Notification> = Single.just(notification)
                one.map { database.appDao().updateNotification(notification) }.await {
                    EventBus.getDefault().post(NewNotification())
                }
            }
        }
    }
}
