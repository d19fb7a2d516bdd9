/*
 * Login screen that checks the name and password fields are non-empty, passes them to
 * LoginPSDPresenter and then closes itself. An empty field gets an inline error instead, and on a
 * configuration change the credentials card is resized to suit the orientation.
 */
package com.belderex.technicalsupervision.ui.activities.login_psd

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintSet
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_psd_login.*
import moxy.ktx.moxyPresenter

class LoginPSDActivity : BaseMvpActivity<LoginPSDPresenter, LoginPSDView>(), LoginPSDView {

    /**
     * Moxy builds the presenter with this lambda and keeps it when the activity is recreated.
     */
    override val presenter: LoginPSDPresenter by moxyPresenter { LoginPSDPresenter() }
    override val layoutRes = R.layout.activity_psd_login
    override val mvpView: LoginPSDView = this

    override fun showStatus(status: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val enterInSystem = findViewById<Button>(R.id.btnEnterInSystem)

        enterInSystem?.setOnClickListener {
            when {
                // The checks run in order and the first empty field ends the click, so with both
                // fields empty only the name error appears and login is not called.
                etName.text.isEmpty() -> return@setOnClickListener showErrorStateLogin()
                etPassword.text.isEmpty() -> return@setOnClickListener showErrorStatePassword()
            }
            presenter.login(etName.text, etPassword.text)

            // The activity closes right after login is called and does not wait for any result
            // from the presenter.
            this.finish()
        }
    }

    private fun showErrorStatePassword() {
        etPassword?.setErrorState {
            tvErrorPassword?.visibility = View.GONE
        }
        tvErrorPassword?.setText(R.string.unknown_error)
        tvErrorPassword?.visibility = View.VISIBLE
    }

    private fun showErrorStateLogin() {
        etName?.setErrorState {
            tvErrorName?.visibility = View.GONE
        }
        tvErrorName?.setText(R.string.unknown_error)
        tvErrorName?.visibility = View.VISIBLE
    }

    override fun setUserTitle() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // This works on a copy of clMain's constraints, and nothing changes on screen until
        // applyTo below.
        val set = ConstraintSet()
        set.clone(clMain)

        // Narrower credentials card in landscape
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            set.constrainPercentWidth(cvCredentials.id, 0.3f)
        } else {
            set.constrainPercentWidth(cvCredentials.id, 0.5f)
        }

        set.applyTo(clMain)
    }
}
