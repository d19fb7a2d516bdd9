/*
 * Every setText(text, type) call runs the text through formatAsHtml before the base view stores
 * it. The two shorter constructors delegate to the three-argument one, using the platform
 * textViewStyle as the default style.
 */
package com.belderex.technicalsupervision.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belderex.technicalsupervision.ext.text.formatAsHtml

class HtmlTextView : AppCompatTextView {
    constructor(context: Context) : this(context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs = attrs,
        defStyle = android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text.formatAsHtml(), type)
    }
}
