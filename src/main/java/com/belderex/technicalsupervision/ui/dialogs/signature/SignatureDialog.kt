/*
 * Runs a step-by-step signing dialog. Each step turns the viewDraw drawing plus the signer's name,
 * and an organization for extra signers, into a SignObject in listBitmap. Each entry is tagged
 * with the MASK from listSigners for that step, or OTHER_SIGNATURE past its end. currentSign
 * counts finished steps and decides the title, the counter shown by setCount and whether
 * checkEmptyField also requires the organization. Pressing next after the second step passes
 * listBitmap to saveListener and dismisses, while cancel calls closeListener. The two callbacks
 * are mirrored in the presenter, and an unfinished drawing is kept in currentBitmap across state
 * saving and redrawn on recreation.
 */
package com.belderex.technicalsupervision.ui.dialogs.signature

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone

import com.evernote.android.state.StateSaver
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.MASK
import com.belderex.technicalsupervision.data.SignObject
import com.belderex.technicalsupervision.ext.getBitmapFromView
import com.belderex.technicalsupervision.ext.ui.string
import com.belderex.technicalsupervision.ext.ui.setTextColorId
import com.belderex.technicalsupervision.ui.base.BaseDialogFragment

import kotlinx.android.synthetic.main.dialog_signature.view.*

import moxy.ktx.moxyPresenter

class SignatureDialog : BaseDialogFragment(), SignatureView {
    override val layoutRes = R.layout.dialog_signature
    override val isTransparent = true

    val presenter by moxyPresenter { SignaturePresenter() }
    val mvpView: SignatureView = this

    @Arg
    var currentBitmap: Bitmap? = null

    @Arg
    var currentSign = 0

    @Arg
    var listBitmap = arrayListOf<SignObject>()

    @Arg
    lateinit var listSigners: ArrayList<MASK>

    /**
     * Set in initialiseView, which has to run before onCreateView and setCount use it; reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var dialogView: View

    /**
     * Receives every collected signature when the flow finishes; onCreateView mirrors it into the
     * presenter.
     */
    var saveListener: ((ArrayList<SignObject>) -> Unit)? = null
    var closeListener: (() -> Unit)? = null

    override fun initialiseView(
        builder: AlertDialog.Builder, view: View
    ) {
        super.initialiseView(builder, view)
        dialogView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateSaver.restoreInstanceState(this, savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(dialogView) {
            // Snapshots the drawing not yet confirmed, so StateSaver stores it with the other
            // fields; onCreateView redraws it when there is saved state.
            currentBitmap = viewDraw.getBitmapFromView(0)
        }
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A cancel by back or outside touch also reports closing; the lambda reads closeListener
        // when it fires, so it sees the value resolved just below.
        dialog?.setOnCancelListener {
            closeListener?.invoke()
        }
        with(dialogView) {
            // A listener set by the caller wins and is copied into the presenter; when the field
            // is null, as on a recreated dialog, the presenter's copy is taken back.
            saveListener = saveListener ?: presenter.saveListener
            closeListener = closeListener ?: presenter.closeListener
            saveListener?.let { presenter.saveListener = it }
            closeListener?.let { presenter.closeListener = it }
            viewDraw.invalidate()
            ivDelete.setOnClickListener {
                viewDraw.clearAll()
            }

            tvAddSign.visibility = View.GONE
            etSignerFIO.setText("")
            etSignerOrganization.setText("")
            // Starts disabled; the text watchers enable it once checkEmptyField returns false.
            tvNext.isEnabled = false
            tvTitle.text = getString(R.string.need_sign, "- " + getString(R.string.technadzor))
            tvTitleFIO.text = getString(R.string.signer, "")
            tvTitleOrganization.text = getString(R.string.signer, getString(R.string.organization))
            tvNext.setTextColorId(R.color.inactiveNavigationTextColor)
            // currentSign is zero-based and the counter one-based, so 0 shows as 1.
            setCount(currentSign + 1)

            tvNext.setOnClickListener {
                val bitmapDrawView = viewDraw.getBitmapFromView(0)
                bitmapDrawView?.let {
                    // With listSigners of size 2 and currentSign 2 this picks OTHER_SIGNATURE; a
                    // null bitmap adds nothing, but the step still advances.
                    val mask = if (currentSign < listSigners.size) listSigners[currentSign] else MASK.OTHER_SIGNATURE
                    listBitmap.add(SignObject(it, mask, etSignerFIO.string, etSignerOrganization.string))
                }
                // Clearing the fields fires the watchers, which disable tvNext again for the next
                // signer.
                etSignerFIO.setText("")
                etSignerOrganization.setText("")
                viewDraw.clearAll()
                currentSign++
                if (currentSign > 1) {
                    saveListener?.invoke(listBitmap)
                    dismiss()
                } else {
                    tvTitle.text = getString(R.string.need_sign, "- " + getString(R.string.contractor_representative))
                    setCount(currentSign + 1)
                }

                if (currentSign > 0) {
                    tvNext.setText(R.string.done)
                    // Extra signers are offered only when listSigners includes OTHER_SIGNATURE.
                    tvAddSign.isGone = !listSigners.contains(MASK.OTHER_SIGNATURE)
                }
            }

            tvCancel.setOnClickListener {
                closeListener?.invoke()
                dismiss()
            }

            etSignerFIO.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable) {
                    // Returns early while the field's tag is "init", leaving the button as it is.
                    if (etSignerFIO.tag == "init") return
                    if (checkEmptyField()) {
                        tvNext.isEnabled = false
                        tvNext.setTextColorId(R.color.inactiveNavigationTextColor)
                    } else {
                        tvNext.isEnabled = true
                        tvNext.setTextColorId(R.color.colorPrimary)
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Same rule as the name field, so an edit in either field re-checks both.
            etSignerOrganization.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable) {
                    if (etSignerOrganization.tag == "init") return
                    if (checkEmptyField()) {
                        tvNext.isEnabled = false
                        tvNext.setTextColorId(R.color.inactiveNavigationTextColor)
                    } else {
                        tvNext.isEnabled = true
                        tvNext.setTextColorId(R.color.colorPrimary)
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            currentBitmap?.let {
                // The snapshot is redrawn only when there is saved state; a currentBitmap given as
                // an argument on first open is not drawn.
                if (savedInstanceState != null) viewDraw.drawAfterRotate(it)
            }

            // Stores the current signer the same way tvNext does but never finishes the flow; it
            // reveals the organization fields, which checkEmptyField requires from step 2 on.
            tvAddSign.setOnClickListener {
                tvTitleOrganization.visibility = View.VISIBLE
                etSignerOrganization.visibility = View.VISIBLE
                tvTitleFIO.text = getString(R.string.signer, getString(R.string.fio))

                val bitmapDrawView = viewDraw.getBitmapFromView(0)
                bitmapDrawView?.let {
                    val mask = if (currentSign < listSigners.size) listSigners[currentSign] else MASK.OTHER_SIGNATURE
                    listBitmap.add(SignObject(it, mask, etSignerFIO.string, etSignerOrganization.string))
                }
                tvTitle.text = getString(R.string.need_sign, "")
                etSignerFIO.setText("")
                etSignerOrganization.setText("")
                viewDraw.clearAll()

                currentSign++
                setCount(currentSign + 1)
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setCount(current: Int) {
        // The total is listSigners.size for counters 1 and 2, then the stored signatures plus the
        // one in progress: counter 3 with two stored shows a total of 3.
        dialogView.tvCount.text = getString(R.string.count, current, if (current < 3) listSigners.size else listBitmap.size + 1)
    }

    fun checkEmptyField() : Boolean {
        // Steps 0 and 1 need only a name; extra signers, from step 2 up, also need an
        // organization.
        return if (currentSign < 2) {
            dialogView.etSignerFIO.string.isEmpty()
        } else {
            dialogView.etSignerFIO.string.isEmpty() || dialogView.etSignerOrganization.string.isEmpty()
        }
    }
}
