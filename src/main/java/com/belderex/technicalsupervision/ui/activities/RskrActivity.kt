/*
 * Hosts a confirmation dialog before synchronization. onCreate reads the launch options from the
 * starting intent and hides the unused views of the shared synchronize layout. It then shows a
 * RskrDialog for the address. Saving calls startSynchronizeActivity, which passes the same options
 * on to SynchronizeActivityNew and closes this screen; cancelling just closes it.
 */
package com.belderex.technicalsupervision.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.EntranceRequestBody
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RSKRGroup
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.synchronize_new.SynchronizeActivityNew
import com.belderex.technicalsupervision.ui.base.BaseActivity
import com.belderex.technicalsupervision.ui.dialogs.rskrstatus.RskrDialog
import com.belderex.technicalsupervision.ui.dialogs.rskrstatus.RskrDialogBuilder
import kotlinx.android.synthetic.main.activity_synchronize.*
import java.io.Serializable

class RskrActivity : BaseActivity() {

	/**
	 * Launch options copied from the intent extras in onCreate and sent on unchanged in
	 * startSynchronizeActivity.
	 */
	private var address: AddressObject? = null
	private var fromNotification: Boolean? = null
	private var uploadOnlyPlanFact: Boolean? = null
	private var firstTime: Boolean? = null
	private var fullUploadForObject: Boolean? = null
	private var onlyUpload: Boolean? = null
	private var enableObject: Boolean? = null
	private var downloadPhoto: Boolean? = null
	private var buildCity: BindingObjectSystem? = null
	private var entrance: EntranceRequestBody? = null
	private var notification: Notification? = null
	private var uploadAllObject: Boolean? = null
	private var dictionaryList: ArrayList<String>? = null
	val preferences: Preferences by PreferencesProvider()

	var list: Map<Int, List<RSKRGroup>> = HashMap()
	var isChanged = false

	override val layoutRes = R.layout.activity_synchronize

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The layout is shared with the synchronize screen, so its result and error controls are
		// hidden here.
		showErrorsTextView.visibility = View.GONE
		repeatErrorsRequestsTextView.visibility = View.GONE
		okTextView.visibility = View.GONE

		address = intent.getSerializableExtra("address") as AddressObject?
		fromNotification = intent.getBooleanExtra("fromNotification", false)
		uploadOnlyPlanFact = intent.getBooleanExtra("uploadOnlyPlanFact", false)
		firstTime = intent.getBooleanExtra("first_time", false)
		fullUploadForObject = intent.getBooleanExtra("fullUploadForObject", false)
		onlyUpload = intent.getBooleanExtra("onlyUpload", false)
		// An absent extra gives null. An extra of another type makes the cast throw.
		buildCity = intent.getSerializableExtra("city") as BindingObjectSystem?
		entrance = intent.getSerializableExtra("entrance") as EntranceRequestBody?
		enableObject = intent.getBooleanExtra("enableObject", false)
		downloadPhoto = intent.getBooleanExtra("downloadPhoto", false)
		notification = intent.getSerializableExtra("notification") as Notification?
		uploadAllObject = intent.getBooleanExtra("uploadAllObject", false)
		// The extra is read a second time for the cast. The unchecked cast assumes a serialized
		// ArrayList of strings.
		if (intent.getSerializableExtra("dictionary") != null) {
			dictionaryList = intent.getSerializableExtra("dictionary") as ArrayList<String>
		}

		// The dialog is built and shown only on first creation; after recreation, the fragment
		// manager brings the dialog back by itself.
		if (savedInstanceState == null) {
			val dialog: RskrDialog = RskrDialogBuilder().address(address).build()
			// Back presses and outside taps cannot dismiss the dialog, so it is left only through
			// its save or cancel actions.
			dialog.isCancelable = false
			dialog.saveListener = { startSynchronizeActivity() }
			dialog.cancelListener = { finish() }
			// The class name is the tag that the restore branch below searches for.
			dialog.show(supportFragmentManager, RskrDialog::class.java.name)
		} else {
			// The restored dialog gets both listeners again so that they call into this activity
			// instance. If no dialog with that tag is found, the safe cast gives null and nothing
			// is set.
			val restored = supportFragmentManager.findFragmentByTag(RskrDialog::class.java.name) as? RskrDialog
			restored?.saveListener = { startSynchronizeActivity() }
			restored?.cancelListener = { finish() }
		}
	}

	fun updateData(rskrGroup: RSKRGroup) {
	}

	/**
	 * Copies each non-null option into the new intent under the same key that onCreate read it
	 * from, for example firstTime under "first_time".
	 */
	fun startSynchronizeActivity() {
		val intent = Intent(this@RskrActivity, SynchronizeActivityNew::class.java)
		if (address != null) {
			intent.putExtra("address", address as Serializable)
		}
		if (fromNotification != null) {
			intent.putExtra("fromNotification", fromNotification!!)
		}
		if (uploadOnlyPlanFact != null) {
			intent.putExtra("uploadOnlyPlanFact", uploadOnlyPlanFact!!)
		}
		if (firstTime != null) {
			intent.putExtra("first_time", firstTime!!)
		}
		if (fullUploadForObject != null) {
			intent.putExtra("fullUploadForObject", fullUploadForObject!!)
		}
		if (enableObject != null) {
			intent.putExtra("enableObject", enableObject!!)
		}
		if (onlyUpload != null) {
			intent.putExtra("onlyUpload", onlyUpload!!)
		}
		if (downloadPhoto != null) {
			intent.putExtra("downloadPhoto", downloadPhoto!!)
		}
		if (buildCity != null) {
			intent.putExtra("city", buildCity!! as Serializable)
		}
		if (entrance != null) {
			intent.putExtra("entrance", entrance!! as Serializable)
		}
		if (notification != null) {
			intent.putExtra("notification", notification!! as Serializable)
		}
		if (uploadAllObject != null) {
			intent.putExtra("uploadAllObject", uploadAllObject!!)
		}
		if (dictionaryList != null) {
			intent.putExtra("dictionary", dictionaryList!! as Serializable)
		}
		// Finishing first takes this screen off the back stack, so going back from the synchronize
		// screen skips it. finish does not return early, so startActivity still runs.
		finish()
		startActivity(intent)
	}
}
