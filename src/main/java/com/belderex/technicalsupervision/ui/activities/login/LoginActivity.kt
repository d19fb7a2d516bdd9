/*
 * Runs the login screen as the Moxy view for LoginPresenter: each keystroke in the name and
 * password fields goes to the presenter, and the presenter drives the field messages, the loader,
 * the button state and a dropdown of previously logged users back through the LoginView overrides.
 * Pressing enter hides the keyboards and asks Dexter for storage and fine location permissions,
 * and only when all of them are granted does it call presenter.enter(). The camera callbacks and
 * showPhotoCapture are what the dispatcher extension functions in this package call.
 */
package com.belderex.technicalsupervision.ui.activities.login

import android.Manifest
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.ext.ui.hideKeyboard
import com.belderex.technicalsupervision.ui.activities.login.use_case.DbUserSearchUseCaseImpl
import com.belderex.technicalsupervision.ui.activities.login.use_case.LoginUseCaseImpl
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.belderex.technicalsupervision.ui.navigation.ViewNavigator
import com.belderex.technicalsupervision.ui.widgets.InputField
import moxy.ktx.moxyPresenter
import permissions.dispatcher.PermissionRequest

class LoginActivity : BaseMvpActivity<LoginPresenter, LoginView>(), LoginView {

    override val layoutRes = R.layout.activity_login
    /**
     * The factory lambda assigns both use cases before the presenter is returned, so the presenter
     * never sees them unset.
     */
    override val presenter by moxyPresenter {
        LoginPresenter().apply {
            loginUseCase = LoginUseCaseImpl()
            dbUserSearchUseCase = DbUserSearchUseCaseImpl()
        }
    }
    /**
     * The activity itself is handed to the base class as the view.
     */
    override val mvpView: LoginView = this
    /**
     * This single adapter instance is attached to rvUserList in onCreate and refilled by
     * setFoundLoggedUsers.
     */
    var adapter: LoginAdapter = LoginAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btnEnterInSystem)?.setOnClickListener {
            clickEnter()
        }
        findViewById<InputField>(R.id.etName).messageTextView = findViewById<TextView>(R.id.tvErrorName)
        // Every text change is pushed to the presenter, so the presenter, not the widget, holds
        // the current credentials.
        findViewById<InputField>(R.id.etName).afterTextChanged { presenter.setUserName(it) }
        // IME "next" on the name field jumps to the password field; returning true consumes the
        // action, false leaves other actions to the default handling.
        findViewById<InputField>(R.id.etName).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                findViewById<InputField>(R.id.etPassword).showKeyboard()
                true
            } else {
                false
            }
        }
        // The field's arrow opens the users dropdown and ivArrowUp closes it, and showLoggedUsers
        // switches the arrow's visibility to match.
        findViewById<InputField>(R.id.etName).setOnArrowButtonClickListener { showLoggedUsers(true) }
        findViewById<ImageView>(R.id.ivArrowUp)?.setOnClickListener { showLoggedUsers(false) }
        findViewById<InputField>(R.id.etPassword).showPasswordToggle = true
        findViewById<InputField>(R.id.etPassword).messageTextView = findViewById<TextView>(R.id.tvErrorPassword)
        findViewById<InputField>(R.id.etPassword).afterTextChanged { presenter.setPassword(it) }
        findViewById<RecyclerView>(R.id.rvUserList)?.adapter = adapter
        adapter.setOnLoginClickListener(object : LoginAdapter.OnLoginClickListener {
            override fun onLoginClick(name: String) {
                findViewById<InputField>(R.id.etName).text = name
                // The chosen name is written first and the dropdown closes 200 ms later.
                findViewById<InputField>(R.id.etName).postDelayed({ showLoggedUsers(false) }, 200)
            }
        })
    }

    /**
     * Login never calls the presenter directly; it always goes through the permission check.
     */
    private fun clickEnter() {
        findViewById<InputField>(R.id.etName).hideKeyboard()
        findViewById<InputField>(R.id.etPassword).hideKeyboard()
        checkPermissionLogin()
    }

    /**
     * Reached only from the dispatcher extensions, after the camera permission has been granted.
     */
    fun showPhotoCapture() {
        (navigator as ViewNavigator).showFragmentActivity("photo capture")
    }

    /**
     * Forwards to the extension overload, which acts only on REQUEST_SHOWPHOTOCAPTURE and ignores
     * other codes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * OK calls request.proceed(), which asks the system again; Cancel or dismissing the dialog
     * calls request.cancel(), which ends in onCameraPermissionDenied.
     */
    fun showRationaleForCamera(request: PermissionRequest) {
        AlertDialog.Builder(this)
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> request.proceed() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> request.cancel() }
                .setOnCancelListener { request.cancel() }
                .show()
    }

    fun onCameraPermissionDenied() {
        showMessage(R.string.permissions_location_denied)
    }

    fun onNeverAskCameraPermission() {
        showMessage(R.string.permission_can_be_changed_in_settings)
    }

    /**
     * Clones the current constraints of clMain, sets the credentials card width to 30% of the
     * parent in landscape and 50% otherwise, then applies them back.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val layout = ConstraintSet().apply { clone(findViewById<ConstraintLayout>(R.id.clMain)) }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) layout.constrainPercentWidth(findViewById<CardView>(R.id.cvCredentials).id, 0.3f)
        else layout.constrainPercentWidth(findViewById<CardView>(R.id.cvCredentials).id, 0.5f)
        layout.applyTo(findViewById<ConstraintLayout>(R.id.clMain))
    }

    override fun showErrorDialog() {
        showDialog(getString(R.string.error_login_title), getString(R.string.error_login_text))
    }

    override fun showUnknownErrorDialog(text: String) {
        showDialog(getString(R.string.unknown_error), text)
    }

    override fun loginSuccess() {
        // A successful login leaves this screen for the synchronize activity.
        navigator.showSynchronizeActivity(null, true, false)
    }

    override fun setUserTitle() {}

    /**
     * A non-empty list opens the dropdown, which also hides the arrow. An empty list closes it,
     * and the next line hides the arrow again, overriding the true that showLoggedUsers(false)
     * just set. The adapter is updated last in both cases.
     */
    override fun setFoundLoggedUsers(userList: ArrayList<NewUser>) {
        showLoggedUsers(!userList.isEmpty())
        if (userList.isEmpty()) findViewById<InputField>(R.id.etName).showArrowButton = false
        adapter.items = userList
    }

    override fun showLoggedUsers(show: Boolean) {
        // The dropdown and the arrow are always opposite: while the card is visible, the arrow is
        // hidden.
        findViewById<CardView>(R.id.cvLogin).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<InputField>(R.id.etName).showArrowButton = !show
    }

    override fun showLoader(show: Boolean) {
        findViewById<ProgressBar>(R.id.linearProgressBar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun enableEnterButton(enable: Boolean) {
        // Only the alpha changes, from 1.0 to 0.7; the button stays clickable.
        findViewById<Button>(R.id.btnEnterInSystem).alpha = if (enable) 1.0f else 0.7f
    }

    override fun setUserName(userName: String) {
        findViewById<InputField>(R.id.etName).text = userName
    }

    override fun setUserNameFieldMessage(messageRes: Int) {
        // A resource id of 0 clears the message instead of being looked up as a string.
        findViewById<InputField>(R.id.etName).messageText = if (messageRes == 0) "" else getString(messageRes)
    }

    override fun showUserNameEmptyFieldError(show: Boolean) {
        findViewById<InputField>(R.id.etName).showEmptyFieldError = show
    }

    override fun enableUserNameEdit(enable: Boolean) {
        findViewById<InputField>(R.id.etName).isEnabled = enable
    }

    override fun setPassword(password: String) {
        findViewById<InputField>(R.id.etPassword).text = password
    }

    override fun setPasswordFieldMessage(messageRes: Int) {
        findViewById<InputField>(R.id.etPassword).messageText = if (messageRes == 0) "" else getString(messageRes)
    }

    override fun showPasswordEmptyFieldError(show: Boolean) {
        findViewById<InputField>(R.id.etPassword).showEmptyFieldError = show
    }

    override fun enablePasswordEdit(enable: Boolean) {
        findViewById<InputField>(R.id.etPassword).isEnabled = enable
    }

    private fun showDialog(title: String, text: String) {
        // The class name is used as the fragment tag.
        ErrorDialog(title, text, null).show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    /**
     * OK on this dialog re-runs checkPermissionLogin, so the user is prompted again each time
     * until both permissions are granted.
     */
    fun showWarningPermissionDialog() {
        val text = getString(R.string.error_write_permission)
        val dialog = WarningDialog.createWarningDialog(
                "", text,
                false,
                getString(R.string.ok),
                null
        )
        dialog.saveListener = {
            checkPermissionLogin()
            true
        }
        dialog.show(supportFragmentManager, WarningDialog::class.java.name)
    }

    private fun checkPermissionLogin() {
        Dexter
                .withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // A null report counts as not granted and shows the warning dialog.
                        if (report != null && report.areAllPermissionsGranted()) presenter.enter()
                        else showWarningPermissionDialog()
                    }

                    // No explanation is shown; the request simply continues. With a null token,
                    // the handler returns Unit and does nothing.
                    override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<com.karumi.dexter.listener.PermissionRequest>?,
                            token: PermissionToken?
                    ) = token?.continuePermissionRequest() ?: Unit
                }).check()
    }
}
