/*
 * A constraint layout, inflated from a layout resource, that holds a top divider, an icon, a
 * description text and a bottom divider. The constructor reads styled attributes to set the icon
 * and its tint, the text and its appearance, and whether each divider shows. After that, the
 * public setters change those same parts. The icon goes through an ImageDecorator, which callers
 * can configure with decorateIcon. make builds a full-width, wrap-height instance from a style
 * resource and then runs a caller block on it.
 */
package com.veltario.uikit.table.text

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import com.core.stuffs.compat.getColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.text.ProximaTextView

class OtherDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val dividerTopView: DividerView
    private val iconView: ImageView
    private val descriptionView: ProximaTextView
    private val dividerBottomView: DividerView

    /**
     * Typed as the interface, but init casts it to DefaultImageDecorator, which is the class it is
     * built as.
     */
    private val iconDecorator: ImageDecorator

    init {
        // Inflation must come before the findViewById calls, because they look up children of the
        // inflated layout.
        inflate(context, R.layout.view_other_desc, this)

        dividerTopView = findViewById(R.id.otherDescDividerTop)
        iconView = findViewById(R.id.otherDescIcon)
        descriptionView = findViewById(R.id.otherDescDescription)
        dividerBottomView = findViewById(R.id.otherDescDividerBottom)

        iconDecorator = DefaultImageDecorator(iconView)

        // Values resolve from attrs, then defStyleAttr, then defStyleRes. use recycles the array
        // after the block.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.OtherDescView,
            defStyleAttr,
            defStyleRes
        ).use { typedArray ->
            typedArray.getResourceId(R.styleable.OtherDescView_icon, -1)
                .takeIf { it != -1 }
                .run {
                    // Inside run, this is the icon resource id, or null when the attribute is
                    // missing and getResourceId returns the -1 default. A null id hides the icon,
                    // and any other id shows it with the iconTint color.
                    val iconTin = typedArray.getColorDesc(R.styleable.OtherDescView_iconTint)
                    (iconDecorator as DefaultImageDecorator).setDrawable(drawableRes = this, tintDesc = iconTin)
                    (iconDecorator as DefaultImageDecorator).setVisible(this != null)
                }

            // A missing contentText goes through setText, which hides the description.
            setText(text = typedArray.getStringCompat(R.styleable.OtherDescView_contentText))

            // Falls back to Body_Secondary when no contentTextAppearance is set.
            descriptionView.applyTextAppearance(
                typedArray.getResourceId(
                    R.styleable.OtherDescView_contentTextAppearance,
                    R.style.Body_Secondary
                )
            )

            // Both dividers stay hidden unless their attribute is true.
            setDividerTopEnabled(typedArray.getBoolean(R.styleable.OtherDescView_dividerTopEnabled, false))
            setDividerBottomEnabled(typedArray.getBoolean(R.styleable.OtherDescView_dividerBottomEnabled, false))
        }
    }

    /**
     * Runs the block with the icon decorator as receiver.
     */
    fun decorateIcon(decorate: ImageDecorator.() -> Unit) {
        iconDecorator.decorate()
    }

    fun setText(text: CharSequence?) {
        descriptionView.text = text
        // Null or empty text hides the description view instead of showing it blank.
        descriptionView.setGone(text.isNullOrEmpty())
    }

    /**
     * The divider is hidden when isVisible is false.
     */
    fun setDividerTopEnabled(isVisible: Boolean) {
        dividerTopView.setGone(isVisible.not())
    }

    fun setDividerBottomEnabled(isVisible: Boolean) {
        dividerBottomView.setGone(isVisible.not())
    }

    companion object {
        fun make(context: Context, @StyleRes styleRes: Int, decorator: OtherDescView.() -> Unit = {}): OtherDescView {
            // Passing styleRes as defStyleRes lets init apply the style's attributes; the
            // decorator then runs after the layout params are set.
            val view = OtherDescView(context = context, defStyleRes = styleRes)
            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            view.decorator()
            return view
        }
    }
}
