/*
 * A ConstraintLayout menu entry that inflates layout_menuitem into itself and drives its three
 * children (main text, subtext and right icon) through setters that look each child up by id on
 * every call. Construction applies defStyle through a ContextThemeWrapper, then reads the
 * styleable text at index 0 and the type at index 3. setType picks icon visibility and text
 * alignment per MenuItemType, setToggle fills the subtext with the on or off string, and focus
 * changes are mirrored into the selected state.
 */
package de.weldetia.dsbplayer.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.enum_.MenuItemType

class MenuItemView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyle: Int = R.style.MenuItemView ) : ConstraintLayout(
	// fix theme
	ContextThemeWrapper( context, defStyle ), attrs, defStyle
) {
	
	/**
	 * Inflation must come first, because setText and setType find their children by id and there
	 * are none before inflate. The type index goes straight into MenuItemType.values(), so a
	 * missing attribute gives the first constant and an index past the enum throws.
	 */
	init {
		// inflate layout
		inflate( context, R.layout.layout_menuitem, this )
		// get custom attributes
		val arr = context.obtainStyledAttributes( attrs, R.styleable.MenuItemView )
		// text
		arr.getString( 0 )?.let { setText( it ) }
		// type
		setType( MenuItemType.values()[arr.getInt( 3, 0 )] )
		// set selectable
		setBackgroundResource( R.drawable.menu_item_state )
		isFocusable = true
		// set layout padding
		setPadding(
			resources.getDimensionPixelSize( R.dimen.menu_item_padding_left ),
			resources.getDimensionPixelSize( R.dimen.menu_item_padding_top ),
			resources.getDimensionPixelSize( R.dimen.menu_item_padding_right ),
			resources.getDimensionPixelSize( R.dimen.menu_item_padding_bot )
		)
		arr.recycle()
	}
	
	fun setText( text: String ) {
		findViewById<AppCompatTextView>( R.id.menu_item_text ).text = text
	}
	
	fun setSubText( text: String ) {
		findViewById<AppCompatTextView>( R.id.menu_item_subtext ).text = text
	}
	
	fun setTextColor( c: ColorStateList ) {
		findViewById<AppCompatTextView>( R.id.menu_item_text ).setTextColor( c )
		findViewById<AppCompatTextView>( R.id.menu_item_subtext ).setTextColor( c )
	}
	
	fun setTextSize(typedValueType: Int,dimension:Float) {
		findViewById<AppCompatTextView>(R.id.menu_item_text).
			setTextSize( typedValueType, dimension )
		findViewById<AppCompatTextView>(R.id.menu_item_subtext).
			setTextSize( typedValueType, dimension )
		
	}
	
	/**
	 * Gravity is reset to CENTER_VERTICAL before the per-type branch, so an item switched away
	 * from BACK loses its centred gravity. Only TOGGLE makes the subtext visible, and other types
	 * leave its visibility as it was.
	 */
	fun setType( type: MenuItemType ) {
		// default values
		findViewById<AppCompatTextView>( R.id.menu_item_text ).gravity = Gravity.CENTER_VERTICAL
		// This alignment is set on the layout itself, while BACK also sets alignment on the text
		// child.
		textAlignment = type.textAlignment
		// custom values
		when (type) {
			MenuItemType.ACTION     -> findViewById<AppCompatImageView>( R.id.menu_item_icon_right ).visibility =
				View.GONE
			MenuItemType.NAVIGATION -> findViewById<AppCompatImageView>( R.id.menu_item_icon_right ).visibility =
				View.VISIBLE
			MenuItemType.BACK       -> {
				findViewById<AppCompatTextView>( R.id.menu_item_text ).gravity = Gravity.CENTER
				findViewById<AppCompatTextView>( R.id.menu_item_text ).textAlignment =
					View.TEXT_ALIGNMENT_CENTER
				findViewById<AppCompatImageView>( R.id.menu_item_icon_right ).visibility =
					View.GONE
			}
			MenuItemType.TOGGLE     -> {
				findViewById<AppCompatImageView>( R.id.menu_item_icon_right ).visibility =
					View.VISIBLE
				findViewById<AppCompatTextView>( R.id.menu_item_subtext ).visibility =
					View.VISIBLE
			}
			else                    -> findViewById<AppCompatImageView>( R.id.menu_item_icon_right ).visibility =
				View.GONE
		}
	}
	
	/**
	 * Only the subtext wording changes here, and it shows only after an earlier setType(TOGGLE).
	 */
	fun setToggle( enabled: Boolean ) {
		if (enabled) findViewById<AppCompatTextView>( R.id.menu_item_subtext ).text =
			resources.getString( R.string.on ) else
			findViewById<AppCompatTextView>( R.id.menu_item_subtext ).text =
				resources.getString( R.string.off )
	}
	
	
	override fun onFocusChanged( gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect? ) {
		super.onFocusChanged( gainFocus, direction, previouslyFocusedRect )
		isSelected = gainFocus
	}
	
	
}
