/*
 * Gives every subclassed screen a shared navigation drawer, a notification strip and a set of
 * update and photo-download controls, all wired up in onCreate. onCreate finds each drawer view by
 * id and attaches click handlers that open dialogs or other screens through navigator, usually
 * closing the drawer afterwards. It also asks the presenter for addresses, notifications, the
 * unread count and whether video help exists. The presenter answers through the BaseMenuItemView
 * overrides further down, and those overrides redraw the drawer views. Several handlers read and
 * write the downloadPhoto preference, and the haveDisableAddress flag, set by a presenter
 * callback, gates the enable-all-photos action. EventBus events trigger new presenter requests
 * between registration in onCreate and unregistration in onDestroy.
 */
package com.belderex.technicalsupervision.ui.base

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.ChangeAddressStatus
import com.belderex.technicalsupervision.data.NOTIFICATION_TYPE
import com.belderex.technicalsupervision.data.NewNotification
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.OBJECT_DIALOG_NAVIGATION
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.openVideoFile
import com.belderex.technicalsupervision.ui.activities.AddressesActivity
import com.belderex.technicalsupervision.ui.activities.MainActivity
import com.belderex.technicalsupervision.ui.activities.MapActivity
import com.belderex.technicalsupervision.ui.activities.NotificationActivity
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.activities.TechChatActivity
import com.belderex.technicalsupervision.ui.activities.reports.ReportsActivity
import com.belderex.technicalsupervision.ui.custom.TintableImageView
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.card.CardDialog
import com.belderex.technicalsupervision.ui.dialogs.card.CardDialogBuilder
import com.belderex.technicalsupervision.ui.dialogs.create_pdf.CreatePdfDialog
import com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialog
import com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialogBuilder
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every view id looked up in onCreate must already exist in the content view once super.onCreate
 * returns. The results are used without null checks, except for versionView and llCurrentObject,
 * so a missing id throws.
 */
abstract class BaseMenuItemActivity : BaseMvpActivity<BaseMenuItemPresenter, BaseMenuItemView>(), BaseMenuItemView {
    /**
     * The moxyPresenter delegate creates this presenter. Its results come back through the
     * overridden view methods below, such as haveDisableAdress, showNotifications,
     * showNotificationCount and needShowVideo.
     */
    override val presenter by moxyPresenter { BaseMenuItemPresenter() }
    override val mvpView: BaseMenuItemView = this

    /**
     * This is a delegated property. The drawer handlers read downloadPhoto, currentUser and
     * object_ from it, and the photo toggles write downloadPhoto back.
     */
    val preferences: Preferences by PreferencesProvider()

    /**
     * Only haveDisableAdress sets this, from the presenter's address result. The enable-all-photos
     * handler does nothing while it is false.
     */
    var haveDisableAddress = false
    /**
     * This is saved in onSaveInstanceState, so a recreated activity does not call
     * showFirstFragment again on top of the fragments the fragment manager restores.
     */
    private var isFragmentAdded = false
    var notification: Notification? = null
    /**
     * onCreate creates this before handing it to the RecyclerView and the item click listener.
     * Because it is lateinit, any access before that throws.
     */
    lateinit var notificationsAdapter: NotificationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the presenter requests below, so events posted meanwhile are
        // not missed. onDestroy undoes it.
        EventBus.getDefault().register(this)

        // A missing bundle and a missing key both read as false, so only a fresh start shows the
        // first fragment.
        isFragmentAdded = savedInstanceState?.getBoolean("FragmentWrapperActivity.FRAGMENT_ADDED", false) ?: false
        if (!isFragmentAdded) {
            showFirstFragment()
            isFragmentAdded = true
        }

        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        // This is true for the map, addresses and reports screens, and it decides which drawer
        // entries are visible further down. For example, on MapActivity the photo-download,
        // enable-all and synchronization-group entries show, while address synchronization and the
        // current-object block are hidden.
        val fromMap = when (this) {
            is MapActivity -> true
            is AddressesActivity -> true
            is ReportsActivity -> true
            else -> false
        }

        findViewById<ImageButton>(R.id.hamburgerButton).setOnClickListener {
            toggleDrawer()
        }

        // On MainActivity the back stack is cleared and the first fragment is shown again in
        // place. Any other screen opens MainActivity instead.
        findViewById<LinearLayout>(R.id.mainMenuView).setOnClickListener {
            if (this is MainActivity) {
                navigator.clearBackStack()
                showFirstFragment()
                closeDrawer()
            } else {
                navigator.showMainActivity(false)
                closeDrawer()
            }
        }

        notificationsAdapter = NotificationAdapter()
        findViewById<LinearLayout>(R.id.addressesView).setOnClickListener {
            navigator.showAddressesActivity(null)
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.projectDocumentationView).setOnClickListener {
            // The dialog is made non-cancelable, so it closes only through its own controls. Each
            // card-dialog entry below follows this pattern and differs only in the navigation
            // value passed.
            CardDialogBuilder.newCardDialog(OBJECT_DIALOG_NAVIGATION.PSD).apply {
                isCancelable = false
            }.show(supportFragmentManager, CardDialog::class.java.name)
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.actsOfCityView).setOnClickListener {
            CardDialogBuilder.newCardDialog(OBJECT_DIALOG_NAVIGATION.ACT_OF_CITY).apply {
                isCancelable = false
            }.show(supportFragmentManager, CardDialog::class.java.name)
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.scanView).setOnClickListener {
            // The save callback receives the built PDF binding and the document type and passes
            // both to the PDF viewer.
            CreatePdfDialog().apply {
                isCancelable = false
                saveListener = { pdfDocumentBinding, docType ->
                    navigator.showPdfViewerActivity(pdfDocumentBinding, docType)
                }
            }.show(supportFragmentManager, CreatePdfDialog::class.java.name)
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.regulationsView).setOnClickListener {
            CardDialogBuilder.newCardDialog(OBJECT_DIALOG_NAVIGATION.ACT_OF_VIOLATION).apply {
                isCancelable = false
            }.show(supportFragmentManager, CardDialog::class.java.name)
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.standardsView).setOnClickListener {
            navigator.showStandardsActivity()
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.reportsView).setOnClickListener {
            navigator.showReportsActivity()
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.synchronizationView).setOnClickListener {
            // This opens a confirmation first. The synchronize screen opens only after the
            // location permission check in checkPermissionMenu succeeds.
            showFullUpdateDialog()
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.projectSettingsView).setOnClickListener {
            CardDialogBuilder.newCardDialog(OBJECT_DIALOG_NAVIGATION.STAGE).apply {
                isCancelable = false
            }.show(supportFragmentManager, CardDialog::class.java.name)
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.smetaDocumentationView).setOnClickListener {
            CardDialogBuilder.newCardDialog(OBJECT_DIALOG_NAVIGATION.SMETA).apply {
                isCancelable = false
            }.show(supportFragmentManager, CardDialog::class.java.name)
            closeDrawer()
        }

        // Unlike most entries, this one leaves the drawer open after navigating.
        findViewById<LinearLayout>(R.id.flatsView).setOnClickListener {
            navigator.showFlatsActivity()
        }

        findViewById<TextView>(R.id.versionTextView).text = "v 2.1.0"

        findViewById<LinearLayout>(R.id.helpView).setOnClickListener {
            presenter.getHelp()
            closeDrawer()
        }

        // The label, icon and text color are drawn from downloadPhoto here and again in the toggle
        // handler and the enable-all handler below. Those blocks must stay in step to show the
        // same state.
        findViewById<TextView>(R.id.downloadPhotoTextView).text = getString(R.string.menu_download, getString(if (
                preferences.downloadPhoto
            ) R.string.yes else R.string.no))

        findViewById<TintableImageView>(R.id.downloadPhotoImageView).setBackgroundResource(
            if (preferences.downloadPhoto) R.drawable.ic_download_photos
            else R.drawable.ic_download_photo_disabled
        )
        findViewById<TextView>(R.id.downloadPhotoTextView).setTextColor(
            if (preferences.downloadPhoto) {
                ContextCompat.getColor(this, R.color.default_text_color)
            } else {
                ContextCompat.getColor(this, R.color.inactiveNavigationTextColor)
            }
        )

        findViewById<LinearLayout>(R.id.downloadPhotoView).setOnClickListener {
            // The preference is flipped first and the label, color and icon are then redrawn from
            // the new value. For example, true becomes false, and the label takes the "no" string
            // with the inactive color and the disabled icon.
            preferences.downloadPhoto = !preferences.downloadPhoto
            findViewById<TextView>(R.id.downloadPhotoTextView).text = getString(R.string.menu_download, getString(if (
                    preferences.downloadPhoto
                ) R.string.yes else R.string.no))
            findViewById<TextView>(R.id.downloadPhotoTextView).setTextColor(
                if (preferences.downloadPhoto) {
                    ContextCompat.getColor(this, R.color.default_text_color)
                } else {
                    ContextCompat.getColor(this, R.color.inactiveNavigationTextColor)
                }
            )
            findViewById<TintableImageView>(R.id.downloadPhotoImageView).setBackgroundResource(
                if (preferences.downloadPhoto) R.drawable.ic_download_photos
                else R.drawable.ic_download_photo_disabled
            )
        }

        findViewById<LinearLayout>(R.id.notificationView).setOnClickListener {
            navigator.showNotificationActivity()
            closeDrawer()
        }

        // The entry is hidden when there is no current user, when the role is empty, or when the
        // role is "Инспектор". Any other role shows it.
        findViewById<LinearLayout>(R.id.locationView).apply {
            visibility = when (preferences.currentUser?.role) {
                null, "" -> View.GONE
                "Инспектор" -> View.GONE
                else -> View.VISIBLE
            }
            setOnClickListener {
                navigator.showLoadLocationActivity()
                closeDrawer()
            }
        }

        // The result arrives in haveDisableAdress, which also enables or disables the entry wired
        // next.
        presenter.getAddesses()

        findViewById<LinearLayout>(R.id.enableAllPhotoView).setOnClickListener {
            // This acts only when some address is disabled. It forces downloadPhoto to false,
            // redraws the photo entry in its disabled look, then starts RskrActivity with
            // uploadAllObject true and uploadOnlyPlanFact false.
            if (haveDisableAddress) {
                preferences.downloadPhoto = false
                findViewById<TextView>(R.id.downloadPhotoTextView).text = getString(
                    R.string.menu_download,
                    getString(R.string.no))
                findViewById<TextView>(R.id.downloadPhotoTextView).setTextColor(
                    ContextCompat.getColor(this@BaseMenuItemActivity, R.color.inactiveNavigationTextColor)
                )
                findViewById<TintableImageView>(R.id.downloadPhotoImageView)
                    .setBackgroundResource(R.drawable.ic_download_photo_disabled)
                navigator.startActivity(Intent(this@BaseMenuItemActivity, RskrActivity::class.java)
                    .apply {
                        putExtra("uploadOnlyPlanFact", false)
                        putExtra("uploadAllObject", true)
                    })
            }
        }

        // The ?. call means a layout without versionView gets no handler instead of throwing.
        findViewById<LinearLayout>(R.id.versionView)?.setOnClickListener {
            VersionDialogBuilder
                .newVersionDialog(getString(R.string.version_text))
                .show(supportFragmentManager, VersionDialog::class.simpleName)
        }

        findViewById<LinearLayout>(R.id.supportView).setOnClickListener {
            navigator.startActivity(TechChatActivity::class, false)
            closeDrawer()
        }

        // The full-update entry is always hidden here, whatever the screen.
        findViewById<LinearLayout>(R.id.fullUpdateView).visibility = View.GONE

        findViewById<LinearLayout>(R.id.downloadPhotoView).visibility = if (fromMap) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.enableAllPhotoView).visibility = if (fromMap) View.VISIBLE else View.GONE

        (findViewById<LinearLayout>(R.id.llCurrentObject))?.visibility = if (fromMap) View.GONE else View.VISIBLE

        // The adapter is attached before getNotifications, so that showNotifications has a list to
        // fill.
        findViewById<RecyclerView>(R.id.rvNotification).adapter = notificationsAdapter
        presenter.getNotifications()

        // Tapping the summary switches the flipper to child 1, the same child that
        // showNotifications picks directly when there are fewer than five notifications.
        findViewById<TextView>(R.id.tvNotification).setOnClickListener {
            findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
        }
        notificationsAdapter.setOnItemClickListener { item, _, _ ->
            showNotificationDialog(item)
        }

        // This hides the strip on NotificationActivity. showNotifications still sets the strip
        // visible whenever it receives a non-empty list.
        findViewById<ViewFlipper>(R.id.viewFlipper).visibility =
            if (this is NotificationActivity) View.GONE else View.VISIBLE

        findViewById<LinearLayout>(R.id.addressSynchronizationView).visibility =
            if (fromMap) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.addressSynchronizationView).setOnClickListener {
            showAddressUpdateDialog()
            closeDrawer()
        }

        findViewById<LinearLayout>(R.id.synchronizationRootView).visibility = if (fromMap) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.synchronizationRootView).setOnClickListener {
            // The arrow rotation is computed from the visibility before that visibility is
            // toggled. A collapsed section therefore gets a 180-degree arrow as it opens and a
            // 0-degree arrow as it closes. The info and reference sections below use the same
            // order.
            findViewById<ImageView>(R.id.synchronizationRootArrow).rotation =
                if (findViewById<LinearLayout>(R.id.layoutSynchronize).visibility == View.GONE) 180F else 0F
            findViewById<LinearLayout>(R.id.layoutSynchronize).visibility =
                if (findViewById<LinearLayout>(R.id.layoutSynchronize).visibility == View.GONE) View.VISIBLE
                else View.GONE
        }

        findViewById<LinearLayout>(R.id.infoView).setOnClickListener {
            findViewById<ImageView>(R.id.infoArrow).rotation =
                if (findViewById<LinearLayout>(R.id.layoutInfo).visibility == View.GONE) 180F else 0F
            findViewById<LinearLayout>(R.id.layoutInfo).visibility =
                if (findViewById<LinearLayout>(R.id.layoutInfo).visibility == View.GONE) View.VISIBLE
                else View.GONE
        }

        findViewById<LinearLayout>(R.id.referenceView).setOnClickListener {
            findViewById<ImageView>(R.id.referenceArrow).rotation =
                if (findViewById<LinearLayout>(R.id.layoutReference).visibility == View.GONE) 180F else 0F
            findViewById<LinearLayout>(R.id.layoutReference).visibility =
                if (findViewById<LinearLayout>(R.id.layoutReference).visibility == View.GONE) View.VISIBLE
                else View.GONE
        }

        presenter.getNotReadingNotifcationCount()
        // This assigns a new listener to reportsView and replaces the one set earlier. The handler
        // in effect therefore opens reports without closing the drawer.
        findViewById<LinearLayout>(R.id.reportsView).setOnClickListener {
            navigator.showReportsActivity()
        }

        findViewById<LinearLayout>(R.id.objectCardView).setOnClickListener {
            CardDialogBuilder.newCardDialog(OBJECT_DIALOG_NAVIGATION.CARD_INFO).apply {
                isCancelable = false
            }.show(supportFragmentManager, CardDialog::class.java.name)
        }

        // The answer arrives in needShowVideo, which shows or hides videoView.
        presenter.checkVideoHelp()

        findViewById<LinearLayout>(R.id.videoView).setOnClickListener {
            presenter.getVideoHelp()
            closeDrawer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate for the flag to survive recreation.
        outState.putBoolean("FragmentWrapperActivity.FRAGMENT_ADDED", isFragmentAdded)
    }

    override fun onBackPressed() {
        // super handles the back press first, popping a fragment if there is one. If the stack is
        // empty afterwards, every screen except addresses and map is finished explicitly.
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0
            && this !is AddressesActivity && this !is MapActivity) {
            finish()
        }
    }

    /**
     * Empty by default, so subclasses override it to place their initial content. onCreate calls
     * it on a fresh start, and the main-menu entry on MainActivity calls it again after clearing
     * the back stack.
     */
    open fun showFirstFragment() {
    }

    /**
     * Both drawer helpers act only on the start-side drawer of drawerLayout.
     */
    private fun toggleDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout).apply {
            if (isDrawerOpen(GravityCompat.START)) {
                closeDrawer(GravityCompat.START)
            } else {
                openDrawer(GravityCompat.START)
            }
        }
    }

    private fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }

    override fun showHelp(path: String) {
        // Opens the help PDF at path with an empty extra list and the help menu title.
        navigator.showPdfViewerFragment(path, arrayListOf(), getString(R.string.menu_help))
    }

    override fun showVideoHelp(path: String) {
        openVideoFile(path)
    }

    /**
     * A null title leaves the current title text unchanged.
     */
    fun setCustomTitle(title: CharSequence?) {
        title?.let {
            findViewById<TextView>(R.id.titleTextView).text = title
        }
    }

    fun getCustomTitle(): CharSequence {
        return findViewById<TextView>(R.id.titleTextView).text
    }

    /**
     * A denial calls this method again, so the request repeats until the permission is granted or
     * permanently denied. A rationale request always continues straight to the system prompt.
     */
    fun checkPermissionMenu() {
        // Granting fine location opens the synchronize screen and closes the drawer. This is the
        // only way the full-update confirmation leads on to synchronization.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {

                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    navigator.showSynchronizeActivity(null, false, false)
                    closeDrawer()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    if (!response.isPermanentlyDenied) {
                        checkPermissionMenu()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * The default thread mode delivers the event on the posting thread. The handler only asks the
     * presenter to reload addresses, and that result updates the enable-all entry.
     */
    @Subscribe
    fun onEvent(event: ChangeAddressStatus) {
        presenter.getAddesses()
    }

    /**
     * Delivered on the main thread. Each event reloads both the list and the unread count, so it
     * costs two presenter requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewNotification) {
        presenter.getNotifications()
        presenter.getNotReadingNotifcationCount()
    }

    override fun onDestroy() {
        // Unregistering here pairs with the register call in onCreate, so no further events reach
        // a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun authResult(ticket: String?) {
    }

    /**
     * Stores the flag and redraws the enable-all entry. True enables the view with the default
     * color, the enable-all text and the enable icon. False disables the view so it ignores taps,
     * and it shows the all-enabled text with the inactive color.
     */
    override fun haveDisableAdress(haveDisableAddress: Boolean) {
        this.haveDisableAddress = haveDisableAddress
        findViewById<LinearLayout>(R.id.enableAllPhotoView).isEnabled = haveDisableAddress
        findViewById<TextView>(R.id.enableAllPhotoTextView).setTextColor(
            if (haveDisableAddress) ContextCompat.getColor(this, R.color.default_text_color)
            else ContextCompat.getColor(this, R.color.inactiveNavigationTextColor))
        findViewById<TextView>(R.id.enableAllPhotoTextView).text =
            getString(if (haveDisableAddress) R.string.menu_enable_all_object else R.string.menu_all_object_enabled)
        findViewById<TintableImageView>(R.id.enableAllPhotoImageView).setBackgroundResource(
            if (haveDisableAddress) R.drawable.ic_enable_objects else R.drawable.ic_disable_object)
    }

    override fun showNotifications(notifications: ArrayList<Notification>) {
        // An empty list hides the whole strip and leaves the adapter's current items untouched.
        if (notifications.isEmpty()) {
            findViewById<ViewFlipper>(R.id.viewFlipper).visibility = View.GONE
            return
        }
        findViewById<ViewFlipper>(R.id.viewFlipper).visibility = View.VISIBLE

        // Fewer than five items go straight to the list. Five or more show a summary first; for
        // example, seven items display the new-notifications string filled with 7 on child 0.
        if (notifications.size < 5) {
            findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
        } else {
            findViewById<TextView>(R.id.tvNotification).text =
                getString(R.string.new_notifications, notifications.size)
            findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
        }

        // Only the first notification of MESSAGE type opens a dialog. It opens again on every
        // delivery of a list that still contains it.
        val notificationMessage = notifications.firstOrNull { it.notificationTypeId == NOTIFICATION_TYPE.MESSAGE.id }
        notificationMessage?.let {
            showNotificationDialog(it)
        }
        notificationsAdapter.items = notifications
    }

    /**
     * A count of zero hides the badge, and any other count is shown as its number.
     */
    override fun showNotificationCount(count: Int) {
        if (count == 0) {
            findViewById<TextView>(R.id.tvUnReadNotification).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvUnReadNotification).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvUnReadNotification).text = count.toString()
        }
    }

    override fun needShowVideo(show: Boolean) {
        findViewById<LinearLayout>(R.id.videoView).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showDownloadPhotoDialog(notification: Notification) {
        // The title is empty. The two buttons choose whether the notification action runs with or
        // without photo download.
        val dialog = WarningDialog.createWarningDialog("", getString(R.string.enable_photo_dialog),
            true, getString(R.string.with_photo), getString(R.string.without_photo))
        // Confirm runs the action with photos and cancel runs it without, so either button starts
        // the action.
        dialog.saveListener = {
            presenter.startNotificationAction(notification, supportFragmentManager, true)
            true
        }
        dialog.cancelListener = {
            presenter.startNotificationAction(notification, supportFragmentManager, false)
        }
        dialog.show(supportFragmentManager, WarningDialog::class.java.name)
    }

    override fun showErrorDialog() {
        val dialog = ErrorDialog("", getString(R.string.unknown_address), getString(R.string.ok))
        dialog.show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    private fun showFullUpdateDialog() {
        // Confirming leads to checkPermissionMenu, which opens the synchronize screen only once
        // location permission is granted.
        val dialog = WarningDialog.createWarningDialog("Обновление",
                "Будет запущено обновление по всем включенным объектам. Продолжить?", true,
                "Да", "Нет")
        dialog.saveListener = {
            checkPermissionMenu()
            true
        }
        dialog.show(supportFragmentManager, WarningDialog::class.java.name)
    }

    private fun showAddressUpdateDialog() {
        val dialog = WarningDialog.createWarningDialog("Обновление",
                "Будет запущено обновление по текущему объекту. Продолжить?", true,
                "Да", "Нет")
        dialog.saveListener = {
            navigator.startActivity(Intent(this, RskrActivity::class.java).apply {
                putExtra("address", preferences.object_)
                putExtra("fullUploadForObject", true)
            })
            true
        }
        dialog.show(supportFragmentManager, WarningDialog::class.java.name)
    }

    fun showNotificationDialog(notification: Notification) {
        val dialog = WarningDialog.createWarningDialog(notification.title, notification.text,
            false, getString(R.string.ok))
        // With downloadPhoto on, or for any type other than UPDATE_OBJECT, the action starts at
        // once with the current preference value. Only UPDATE_OBJECT with downloads off goes
        // through the extra photo dialog.
        dialog.saveListener = saveListener@{
            if (!preferences.downloadPhoto) {
                // Object updates without photo download first ask whether photos should be loaded
                if (notification.notificationTypeId == NOTIFICATION_TYPE.UPDATE_OBJECT.id) {
                    showDownloadPhotoDialog(notification)
                    return@saveListener true
                }
            }
            presenter.startNotificationAction(notification, supportFragmentManager, preferences.downloadPhoto)
            true
        }
        dialog.show(supportFragmentManager, WarningDialog::class.java.name)
    }
}
