/*
 * Presenter behind menu screens. It reads help paths from local storage, queries the local
 * database for addresses and notifications, and pushes the results to the Moxy view state. A
 * tapped notification is routed by its type id to navigation, an app update, logout or a flag
 * update, and most routes then remove the notification and post a NewNotification event so
 * listeners refresh. Qlik sign-in points the shared host interceptor at the Qlik URL for one call
 * and restores the main API URL afterwards.
 */
package com.belderex.technicalsupervision.ui.base

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.belderex.technicalsupervision.BuildConfig
import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.data.NOTIFICATION_TYPE
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.HostInterceptorProvider
import com.belderex.technicalsupervision.di.apiclient.QlickClientProvider
import com.belderex.technicalsupervision.ext.logout
import com.belderex.technicalsupervision.ext.startNewApp
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.text.md5
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.activities.TechChatActivity
import io.reactivex.Single
import java.io.Serializable
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class BaseMenuItemPresenter : BasePresenterImpl<BaseMenuItemView>() {
    internal val database: TechnicalSupervisionDatabase by DatabaseProvider()
    /**
     * Holds the host the interceptor currently targets. authQlik sets it to the Qlik URL for the
     * call and back to API_BASE_URL on both success and failure.
     */
    var currentUrl: String = ""

    /**
     * This is the same object as viewState, cast to the view type, so the methods below use view
     * and viewState interchangeably.
     */
    override val view: BaseMenuItemView = viewState as BaseMenuItemView
    private val qlikClient: ApiClient by QlickClientProvider()

    fun getHelp() {
        val eenPath = localStorage.helpPath
        // With no help path stored, the view is not called at all.
        eenPath?.let {
            view.showHelp(it)
        }
    }

    fun checkVideoHelp() {
        // Video help is offered only when the stored path passes isNotNullOrEmpty.
        viewState.needShowVideo(localStorage.videoHelpPath.isNotNullOrEmpty())
    }

    fun getVideoHelp() {
        val eenPath = localStorage.videoHelpPath
        eenPath?.let {
            view.showVideoHelp(it)
        }
    }

    fun getAddesses() {
        // Only addresses that pass checkCurrentUser are considered. For example, a filtered list
        // with isUpdated values true and null reports true, while an empty list reports false.
        database.addressDao().getAddresses().map {
            it.filter { address -> address.checkCurrentUser() }
        }.await(
            onSuccess = { addressList ->
                // Addresses that are not yet updated count as disabled
                viewState.haveDisableAdress(addressList.any { it.isUpdated == null || it.isUpdated == false })
            }
        )
    }

    fun getNotifications() {
        // The list is copied into an ArrayList before it is handed to the view state.
        database.appDao().getNotShowingNotification().await(
                onSuccess = { notifications ->
                    viewState.showNotifications(ArrayList(notifications))
                })
    }

    fun getNotReadingNotifcationCount() {
        // The view receives only the size of the unread list, not the notifications themselves.
        database.appDao().getNotReadingNotification().await(
                onSuccess = { notifications ->
                    viewState.showNotificationCount(notifications.size)
                })
    }

    fun startNotificationAction(notification: Notification,
                                fragmentManager: FragmentManager,
                                downloadPhoto: Boolean?) {
        // Branches on the type id. An id that matches none of the six types does nothing.
        when (notification.notificationTypeId) {
            NOTIFICATION_TYPE.UPDATE_OBJECT.id -> {
                val context: Context by ContextProvider()
                // first() throws on an empty result, and the Single then fails into the error
                // callback. So a missing address object shows an error dialog and deletes the
                // notification.
                database.addressDao().getAddressObject(notification.getSubjectID()).map {
                    it.first()
                }.await(
                        false,
                        {
                            viewState.showErrorDialog()
                            notification.isRead = true
                            notification.isShow = true
                            Single.just(notification).map {
                                // After the row is deleted, NewNotification is posted so listeners
                                // reload their notification lists.
                                database.appDao().deleteNotification(notification.id)
                            }.await(onSuccess = {
                                EventBus.getDefault().post(NewNotification())
                            })
                        },
                        { addressObject ->
                            val intent = Intent(context, RskrActivity::class.java)
                            // RskrActivity receives the address, the fromNotification flag, the
                            // notification, and the caller's downloadPhoto value, which may be
                            // null.
                            intent.putExtra("address", addressObject)
                            intent.putExtra("fromNotification", true)
                            intent.putExtra("downloadPhoto", downloadPhoto)
                            intent.putExtra("notification", notification)
                            navigator.startActivity(intent)
                        }
                )
            }
            NOTIFICATION_TYPE.UPDATE_APP.id -> {
                database.appDao().getNotificationTypeForId(notification.notificationTypeId!!).await(
                        onSuccess = { notificationTypes ->
                            val notificationType = notificationTypes.firstOrNull()
                            if (notificationType != null) {
                                // If no stored type matches this id, the update is skipped, but
                                // the notification is still deleted.
                                startNewApp(notificationType.subject, fragmentManager)
                            }
                            notification.isRead = true
                            notification.isShow = true
                            Single.just(notification).map {
                                database.appDao().deleteNotification(notification.id)
                            }.await(onSuccess = {
                                EventBus.getDefault().post(NewNotification())
                            })
                        }
                )
            }
            NOTIFICATION_TYPE.CHAT.id -> {
                notification.isRead = true
                notification.isShow = true
                // The chat screen opens before the deletion is requested.
                navigator.startActivity(TechChatActivity::class, false)
                Single.just(notification).map {
                    database.appDao().deleteNotification(notification.id)
                }.await(onSuccess = {
                    EventBus.getDefault().post(NewNotification())
                })
            }
            NOTIFICATION_TYPE.LOGOUT.id -> {
                // Logout runs before the notification is deleted. Unlike the other deleting
                // branches, this one leaves the read and show flags unset.
                logout()
                Single.just(notification).map {
                    database.appDao().deleteNotification(notification.id)
                }.await(onSuccess = {
                    EventBus.getDefault().post(NewNotification())
                })
            }
            NOTIFICATION_TYPE.DICTIONARY.id -> {
                // Dictionary notifications open RskrActivity with the dictionary name, but this
                // branch neither deletes them nor marks them read.
                val intent = Intent(context, RskrActivity::class.java)
                intent.putExtra("notification", notification)
                intent.putExtra("fromNotification", true)
                intent.putExtra("dictionary", notification.getDictionaryName() as Serializable?)
                navigator.startActivity(intent)
            }
            NOTIFICATION_TYPE.MESSAGE.id -> {
                notification.isRead = true
                notification.isShow = true
                Single.just(notification).map {
                    // A message notification is the only type kept. It is marked read and shown,
                    // saved through an update, and then NewNotification is posted.
                    database.appDao().updateNotification(notification)
                }.await(onSuccess = {
                    EventBus.getDefault().post(NewNotification())
                })

            }
        }


    }

    fun authQlik(userName: String) {
        val hostInnterceptor by HostInterceptorProvider()

        // Points the shared host interceptor at the Qlik server before the call. Requests through
        // that interceptor go there until the host is set back.
        currentUrl = BuildConfig.QLIK_API_BASE_URL
        hostInnterceptor.setHost(currentUrl)
        // The second argument is the first 16 characters of md5() applied to a fixed string.
        val md5 = "test".md5().substring(0, 16)

        qlikClient.sendQlikInfo(userName, md5).await(
                true,
                { error ->
                    onError(error)
                    // On failure, the view gets a null ticket and the host is switched back to the
                    // main API.
                    viewState.authResult(null)
                    currentUrl = BuildConfig.API_BASE_URL
                    hostInnterceptor.setHost(currentUrl)

                },
                { response ->
                    currentUrl = BuildConfig.API_BASE_URL
                    hostInnterceptor.setHost(currentUrl)
                    // The host is restored before the ticket is passed on, so the view can make
                    // main API calls right away.
                    viewState.authResult(response.ticket)
                })
    }
}
