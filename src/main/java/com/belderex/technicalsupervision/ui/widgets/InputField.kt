/*
 * A card-styled text input that inflates layout_input_field and sets up its inner EditText from
 * XML attributes: digits, a start drawable, hint, inputType, imeOptions and a password toggle.
 * Most members look up the child views by id on each call rather than caching them. The password
 * toggle runs from showPasswordToggle, which sets the button's visibility and the initial masking,
 * to click handling that flips showPassword and may post a timed task to mask the text again.
 * Error display changes the stroke of the mutated background and colours a message TextView that
 * the caller supplies, which must be assigned before messageText is set. Both text watchers ignore
 * changes while the EditText's tag equals "init".
 */
package com.belderex.technicalsupervision.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.dpToPixels
import com.belderex.technicalsupervision.ext.getColorCompat
import com.belderex.technicalsupervision.ext.getDrawableCompat
import com.belderex.technicalsupervision.ext.useStyledAttributes
import com.belderex.technicalsupervision.ext.ui.setTextColorId
import com.belderex.technicalsupervision.ext.ui.showKeyboard

/**
 * attrs is non-null, so callers must pass an AttributeSet.
 */
class InputField @JvmOverloads constructor(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    /**
     * Holds the pending task that masks the text again after a reveal, so a second click can
     * cancel it.
     */
    private var hidePasswordRunnable: Runnable? = null
    /**
     * Turning this on shows the toggle button and masks the text, because showPassword becomes
     * !value; turning it off hides the button and leaves the text unmasked.
     */
    var showPasswordToggle: Boolean = false
        set(value) {
            field = value
            findViewById<View>(R.id.actionPasswordToggle).visibility = if (value) View.VISIBLE else View.GONE
            showPassword = !value
        }

    var showPassword: Boolean = false
        private set(value) {
            field = value
            // A null transformation shows plain text, while PasswordTransformationMethod shows
            // mask characters.
            findViewById<EditText>(R.id.editText).transformationMethod = if (value) null else PasswordTransformationMethod()
            // Moves the cursor to the end of the text after the transformation changes.
            findViewById<EditText>(R.id.editText).setSelection(findViewById<EditText>(R.id.editText).text.length)
            findViewById<ImageView>(R.id.actionPasswordToggle).setImageResource(if (value) R.drawable.ic_eye else R.drawable.ic_eye_slash)
        }

    init {
        // Inflation has to come first, since every findViewById call below depends on the inflated
        // children.
        View.inflate(context, R.layout.layout_input_field, this)
        setCardBackgroundColor(Color.WHITE)
        radius = context.dpToPixels(4f)
        cardElevation = context.dpToPixels(0f)
        // setStrokeColor relies on this background, which it casts to GradientDrawable and
        // mutates.
        setBackgroundResource(R.drawable.bg_input_field)
        setStrokeColor(R.color.mercury)
        findViewById<EditText>(R.id.editText).setTextColor(context.getColorCompat(android.R.color.black))

        // Each attribute is applied only when it is present in XML, so the layout's defaults stay
        // in place otherwise.
        context.useStyledAttributes(attrs, R.styleable.InputField) {
            if (hasValue(R.styleable.InputField_android_digits)) {
                findViewById<EditText>(R.id.editText).keyListener = DigitsKeyListener.getInstance(
                        getString(R.styleable.InputField_android_digits).toString()
                )
            }

            // The attribute at styleable index 4 is read as a drawable resource id and shown at
            // the start of the EditText, with 10dp padding.
            if (hasValue(4)) {
                findViewById<EditText>(R.id.editText).apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                            context.getDrawableCompat(getResourceId(4, -1)),
                            null, null, null
                    )
                    compoundDrawablePadding = context.dpToPixels(10f).toInt()
                }
            }

            if (hasValue(R.styleable.InputField_android_hint)) {
                findViewById<EditText>(R.id.editText).setHint(getString(R.styleable.InputField_android_hint))
            }

            if (hasValue(R.styleable.InputField_android_inputType)) {
                val id = getInt(R.styleable.InputField_android_inputType, 0)
                // A value of 0 is skipped, keeping the input type set in the layout.
                if (id != 0) {
                    findViewById<EditText>(R.id.editText).inputType = id
                }
            }

            if (hasValue(R.styleable.InputField_android_imeOptions)) {
                val imeOption = getInt(R.styleable.InputField_android_imeOptions, EditorInfo.IME_ACTION_DONE)
                findViewById<EditText>(R.id.editText).imeOptions = imeOption
            }

            // The attribute at index 5 is applied after inputType, so the masking set by the
            // toggle setter comes after any change made by the inputType above.
            if (hasValue(5)) {
                showPasswordToggle = getBoolean(5, false)
            }
        }

        val editText = findViewById<EditText>(R.id.editText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // While the tag equals "init", the toggle's visibility is left unchanged.
                val isEmpty = editText.tag == "init"
                if (!isEmpty) {
                    if (showPasswordToggle) {
                        // The toggle button shows only when there is non-blank text: typing "a"
                        // shows it, and clearing the field or leaving only spaces hides it.
                        findViewById<View>(R.id.actionPasswordToggle).visibility = if (s?.isBlank() == false) View.VISIBLE else View.GONE
                    }
                }
            }
        })

        findViewById<View>(R.id.actionClear).setOnClickListener { findViewById<EditText>(R.id.editText).setText("") }

        // The first click reveals the text and posts a task that masks it again after 3000 ms. A
        // click during that time masks the text at once and removes the pending task, so it cannot
        // fire later.
        findViewById<View>(R.id.actionPasswordToggle).setOnClickListener {
            if (!showPassword) {
                showPassword = true
                val r = Runnable { showPassword = false }
                handler.postDelayed(r, 3000)
                hidePasswordRunnable = r
            } else {
                showPassword = false
                hidePasswordRunnable?.also { handler.removeCallbacks(it) }
                hidePasswordRunnable = null
            }
        }
    }

    var showActionClear: Boolean
        get() = findViewById<View>(R.id.actionClear).visibility == View.VISIBLE
        private set(value) {
            findViewById<View>(R.id.actionClear).visibility = if (value) View.VISIBLE else View.GONE
        }

    var showArrowButton: Boolean
        get() = findViewById<View>(R.id.actionArrow).visibility == View.VISIBLE
        set(value) {
            findViewById<View>(R.id.actionArrow).visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * A newly assigned view gets the default text colour. Clearing the view leaves the old one as
     * it was.
     */
    var messageTextView: TextView? = null
        set(value) {
            field = value
            value?.setTextColorId(R.color.default_text_color)
        }

    var messageText: String
        get() = messageTextView?.text?.toString() ?: ""
        set(value) {
            // Throws IllegalArgumentException if no message view has been assigned. A blank
            // message hides the view.
            require(messageTextView != null)
            messageTextView?.text = value
            messageTextView?.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }

    /**
     * True gives a red stroke and red message text. False restores the mercury stroke and the
     * default text colour.
     */
    var showEmptyFieldError: Boolean = false
        set(value) {
            field = value
            setStrokeColor(if (value) R.color.red else R.color.mercury)
            messageTextView?.setTextColorId(if (value) R.color.red else R.color.default_text_color)
        }

    fun showKeyboard() {
        findViewById<EditText>(R.id.editText).showKeyboard()
    }

    fun setOnEditorActionListener(action: (textView: TextView?, actionId: Int, keyEvent: KeyEvent?) -> Boolean) {
        findViewById<EditText>(R.id.editText).setOnEditorActionListener { textView, actionId, keyEvent -> action.invoke(textView, actionId, keyEvent) }
    }

    fun setFocusChangeListener(action: (view: View, hasFocus: Boolean) -> Unit) {
        findViewById<EditText>(R.id.editText).setOnFocusChangeListener { v, hasFocus -> action.invoke(v, hasFocus) }
    }

    /**
     * Whitespace-only text counts as empty, so "  " returns true.
     */
    fun isEmpty(): Boolean {
        return findViewById<EditText>(R.id.editText).text.isNullOrBlank()
    }

    fun isNotEmpty(): Boolean = !isEmpty()

    /**
     * Each call adds another watcher rather than replacing an earlier one. Blank text is passed on
     * as "", so "   " reaches run as "". Nothing is delivered while the tag equals "init".
     */
    fun afterTextChanged(run: (s: String) -> Unit) {
        val editText = findViewById<EditText>(R.id.editText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                val isEmpty = editText.tag == "init"
                if (!isEmpty) {
                    run(if (s.isNullOrBlank()) "" else s.toString())
                }
            }
        })
    }

    /**
     * color is a colour resource id. mutate() keeps the stroke change from reaching other views
     * that share the same background drawable, and the width of 2 is in pixels.
     */
    private fun setStrokeColor(color: Int) {
        (background.mutate() as GradientDrawable).setStroke(2, context.getColorCompat(color))
    }

    fun setOnArrowButtonClickListener(action: () -> Unit) {
        val arrowButton = findViewById<View>(R.id.actionArrow)
        arrowButton.setOnClickListener { action.invoke() }
    }

    @Deprecated("use setError")
    fun setErrorState(clearListener: () -> Unit) {
    }

    /**
     * Passes the enabled state on to the EditText and to all three action buttons, so a disabled
     * field also ignores clicks on them.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<EditText>(R.id.editText).isEnabled = enabled
        findViewById<View>(R.id.actionClear).isEnabled = enabled
        findViewById<View>(R.id.actionArrow).isEnabled = enabled
        findViewById<View>(R.id.actionPasswordToggle).isEnabled = enabled
    }

    /**
     * Setting this places the cursor at the end and fires every registered text watcher.
     */
    var text: String
        get() {
            return findViewById<EditText>(R.id.editText).text.toString()
        }
        set(value) {
            findViewById<EditText>(R.id.editText).setText(value)
            findViewById<EditText>(R.id.editText).setSelection(value.length)
        }
}
