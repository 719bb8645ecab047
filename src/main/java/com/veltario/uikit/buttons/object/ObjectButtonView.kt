/*
 * A vertical, centred button that inflates an icon view above a text view and fills them from the
 * styled attributes icon, iconTint and text. After construction, outside code changes the two
 * children only through decorateIcon and decorateText, which hand over decorator objects wrapping
 * each child. make builds the button from a style resource alone, sets its layout size and then
 * applies a caller's decorator.
 */
package com.veltario.uikit.buttons.`object`

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.compat.getDrawableDesc
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.NotificationImageDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultNotificationImageDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.notification.NotificationImageView
import com.veltario.uikit.text.ProximaTextView

class ObjectButtonView(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int,
	defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

	companion object {

		fun make(
			context: Context,
			styleRes: Int,
			decorator: (ObjectButtonView) -> Unit = {},
			width: Int? = null,
			height: Int? = null
		): ObjectButtonView {
			val view = ObjectButtonView(context, null, 0, styleRes)

			// width and height are dimension resource ids, resolved to pixels here, not pixel
			// counts; a null id falls back to WRAP_CONTENT.
			val widthValue = width?.let(context.resources::getDimensionPixelSize)
				?: ViewGroup.LayoutParams.WRAP_CONTENT
			val heightValue = height?.let(context.resources::getDimensionPixelSize)
				?: ViewGroup.LayoutParams.WRAP_CONTENT

			view.layoutParams = ViewGroup.LayoutParams(
				widthValue,
				heightValue
			)

			// The decorator runs after the layout params are set, so it can override them.
			return view.apply(decorator)
		}
	}

	// Views

	private val iconObjectBtn: NotificationImageView
	private val textObjectBtn: ProximaTextView

	// Decorators

	private val textDecorator: TextDecorator
	private val iconDecorator: NotificationImageDecorator

	init {
		// Inflating attaches the layout to this view, so both findViewById calls below depend on
		// it having run first.
		inflate(context, R.layout.view_object_button, this)

		orientation = VERTICAL
		gravity = Gravity.CENTER

		iconObjectBtn = findViewById(R.id.iconObjectBtn)
		textObjectBtn = findViewById(R.id.textObjectBtn)

		// The decorators wrap the inflated children and are created before attribute decoration,
		// which goes through them.
		textDecorator = DefaultTextDecorator(textObjectBtn)
		iconDecorator = DefaultNotificationImageDecorator(iconObjectBtn)

		// Decorate attributes

		val attributes = context.obtainStyledAttributes(
			attrs, R.styleable.ObjectButtonView, defStyleAttr, defStyleRes
		)

		try {
			val drawable = attributes.getDrawableDesc(context, R.styleable.ObjectButtonView_icon)
			// A missing iconTint falls back to ColorDesc.iconNormal, so the icon always gets some
			// tint.
			val tint = attributes.getColorDesc(R.styleable.ObjectButtonView_iconTint)
				?: ColorDesc.iconNormal
			val text = attributes.getStringCompat(R.styleable.ObjectButtonView_text)

			decorateIcon {
				it.setDrawable(drawable, tint)
			}
			decorateText {
				it.setText(text)
			}
		} finally {
			// Recycling in finally returns the TypedArray even if reading an attribute throws.
			attributes.recycle()
		}
	}

	// Precise decorators

	fun decorateText(decorator: (TextDecorator) -> Unit) {
		decorator(textDecorator)
	}

	fun decorateIcon(decorator: (NotificationImageDecorator) -> Unit) {
		decorator(iconDecorator)
	}
}
