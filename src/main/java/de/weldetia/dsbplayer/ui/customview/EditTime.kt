package de.weldetia.dsbplayer.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import de.weldetia.dsbplayer.R

private const val MAX_SELECTION = 1

@SuppressLint("AppCompatCustomView")
class EditTime @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTimeStyle ) : AppCompatEditText( context, attrs, defStyle ) {

	// config values
	private var mMuteTextChange: Boolean = false
	private var timeType = TimeType.HOUR
	
	init {
		val styleAttr: TypedArray =
			context.theme.obtainStyledAttributes( attrs, R.styleable.EditTime, defStyle, 0 )
		// The style integer is an index into TimeType in declaration order, so 0 selects HOUR and
		// 1 selects MINUTE.
		val clockStyle: TimeType = TimeType.values()[styleAttr.getInt( 0, 0 )]
		clockStyle.setRangeFilter( this )
		timeType = clockStyle
		styleAttr.recycle()
		
		// set default text of clock
		setText( "00" )
	}
	
	override fun onSelectionChanged( selStart: Int, selEnd: Int ) {
		super.onSelectionChanged( selStart, selEnd )
		// collapse any selection to a cursor at its start
		if (selStart != selEnd) {
			// This call fires onSelectionChanged again with start equal to end, so the nested call
			// does nothing and the recursion stops.
			setSelection( selStart )
			return
		}
	}
	
	override fun onFocusChanged( focused: Boolean, direction: Int, previouslyFocusedRect: Rect? ) {
		super.onFocusChanged( focused, direction, previouslyFocusedRect )
		if (focused) {
			// unless focus came from the left, put the cursor at the first digit
			if (direction != View.FOCUS_LEFT) {
				setSelection( 0 )
				// pass focus on to the next view in the same direction
				val view = focusSearch( direction )
				view?.requestFocus( direction, previouslyFocusedRect )
			} else if (length() >= MAX_SELECTION) setSelection( MAX_SELECTION )
		}
	}
	
	override fun onKeyDown( keyCode: Int, event: KeyEvent? ): Boolean {
		when (keyCode) {
			KeyEvent.KEYCODE_DPAD_LEFT   -> if (selectionStart == 0) {
				// at the first digit move focus to the view on the left
				val view = focusSearch( View.FOCUS_LEFT )
				view?.requestFocus( View.FOCUS_LEFT )
			}
			KeyEvent.KEYCODE_DPAD_DOWN,
			KeyEvent.KEYCODE_DPAD_UP     -> clearFocus()
			KeyEvent.KEYCODE_DPAD_RIGHT  -> {
				// MAX_SELECTION is the index just after the first digit, so only a cursor past it
				// leaves the field.
				if (selectionStart >= MAX_SELECTION) {
					// if its hour, go to next field (minute), if its minute clear focus
					if (timeType == TimeType.HOUR) {
						val view = focusSearch( View.FOCUS_RIGHT )
						view?.requestFocus( View.FOCUS_RIGHT )
					} else clearFocus()
				}
			}
		}
		return super.onKeyDown( keyCode, event )
	}
	
	override fun onTextChanged(
		text: CharSequence?,
		start: Int,
		lengthBefore: Int,
		lengthAfter: Int
	) {
		super.onTextChanged( text, start, lengthBefore, lengthAfter )
		// prevention of recursion call when text changed, cause the change in text may
		// result in change again and so on
		if (mMuteTextChange) return
		// when one char was typed, drop the char after it to keep two digits
		if (lengthAfter == 1) {
			// The flag stays set only around setText, because setText re-enters onTextChanged and
			// the nested call must return early.
			mMuteTextChange = true
			if (text != null && text.length == 3)
				// Example: the field holds "12" with the cursor at 0 and the user types "3". The
				// text becomes "312" with start 0, so removing index 1 leaves "32".
				this.setText( text.removeRange( start + 1, start + 2 ) )
			mMuteTextChange = false
		}
		// after the second digit move to the next field, otherwise advance the cursor
		if (start == MAX_SELECTION) {
			// change focus on edit time
			if (timeType == TimeType.HOUR) {
				val view = focusSearch( View.FOCUS_RIGHT )
				view?.requestFocus( View.FOCUS_RIGHT )
				
			} else clearFocus()
		} else if (selectionStart < length()) setSelection( selectionStart + 1 )
	}
	
	enum class TimeType( private val minValue: Int, private val maxValue: Int ) {
		HOUR( 0, 23 ), MINUTE( 0, 59 );
		
		fun setRangeFilter( editTime: EditTime ) {
			val inFilter = arrayOf<InputFilter>( object : InputFilter {
				override fun filter(
					src: CharSequence?,
					start: Int,
					end: Int,
					dest: Spanned?,
					dstart: Int,
					dend: Int
				)
						: CharSequence? {
					// accept anything while the field is empty
					if (dest.isNullOrEmpty()) return null
					// check if we want to add more than one char at one time
					if ((src?.length ?: 1) > 1 || dest!!.length < dend) return ""
					// try to parse text which we want to add to our existing string
					var text: Double? = null
					if (dest.length > dend) {
						// case when we replace value
						text = dest.toString()
							.replaceRange( dstart..dend, src.toString() )
							.toDoubleOrNull()
					} else {
						// case when we add new value
						text = "$dest$src".toDoubleOrNull()
					}
					// Example for HOUR: the field holds "2" and "5" is typed. That gives 25, which
					// is above 23, so "" discards the key press.
					return if (text != null &&
						text.toDouble() >= minValue &&
						text.toDouble() <= maxValue
					) null
					else ""
				}
			} )
			// Assigning the array replaces every filter set before, including any that came from
			// XML.
			editTime.filters = inFilter
		}
	}
}
