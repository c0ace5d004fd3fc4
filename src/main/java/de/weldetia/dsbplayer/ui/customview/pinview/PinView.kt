package de.weldetia.dsbplayer.ui.customview.pinview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field for a PIN or an identifier. Its length is the layout's android:maxLength (4 when
 * absent); each time the text reaches that length the listeners get a copy of it.
 */
class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun interface TextCompletionListener {
        fun onTextComplete(text: CharSequence)
    }

    private val listeners = mutableSetOf<TextCompletionListener>()

    private val pinLength: Int

    init {
        val arr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLength))
        pinLength = arr.getInt(0, 4)
        arr.recycle()

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A copy is handed on, since listeners may clear this field while keeping the text.
                if (s != null && s.length == pinLength) {
                    val text = s.toString()
                    listeners.toList().forEach { it.onTextComplete(text) }
                }
            }
        })
    }

    fun addTextCompletionListener(listener: TextCompletionListener) {
        listeners.add(listener)
    }
}
