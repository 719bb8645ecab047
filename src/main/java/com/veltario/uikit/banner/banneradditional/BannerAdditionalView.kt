/*
 * Builds a banner from an inflated layout with a title, an optional body, an optional icon and an
 * optional button, and rewires their constraints as content changes. The constructor reads styled
 * attributes and feeds them through the public setters. setText decides whether the body shows,
 * and setButtonText then reads that visibility to pick anchors. Title and body margins follow the
 * icon's visibility, and make creates a full-width instance from a BannerAdditionalStyle.
 */
package com.veltario.uikit.banner.banneradditional

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.core.stuffs.compat.getColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.isGone
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.text.ProximaTextView

class BannerAdditionalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val titleView: ProximaTextView
    private val textView: ProximaTextView
    private val iconView: ImageView
    private val buttonView: ButtonView

    /**
     * Always a DefaultImageDecorator over iconView, which is why the constructor can cast it back.
     */
    private val iconDecorator: ImageDecorator

    init {
        inflate(context, R.layout.view_banner_additional, this)
        titleView = findViewById(R.id.bannerTitle)
        textView = findViewById(R.id.bannerText)
        iconView = findViewById(R.id.bannerIcon)
        buttonView = findViewById(R.id.bannerButton)

        iconDecorator = DefaultImageDecorator(iconView)
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.BannerAdditionalView, defStyleAttr, defStyleRes
        )
        try {
            // A resource id of -1 means the attribute is unset, so it becomes null and no icon
            // drawable is applied.
            val icRes = styledAttributes.getResourceId(R.styleable.BannerAdditionalView_icon, -1).run {
                if (this != -1) {
                    this
                } else null
            }
            val tintDesc = styledAttributes.getColorDesc(R.styleable.BannerAdditionalView_iconTint)
            val textButtonColor = styledAttributes.getColorDesc(R.styleable.BannerAdditionalView_buttonTextColor)
            icRes?.let {
                (iconDecorator as DefaultImageDecorator).setDrawable(it, tintDesc)
                (iconDecorator as DefaultImageDecorator).setVisible(true)
            }
            // The button text color is overridden only when buttonTextColor resolves to a value.
            buttonView.decorateTextButton {
                textButtonColor?.let {
                    setTextColor(it)
                }
            }
            val titleAppearance = styledAttributes.getResourceId(R.styleable.BannerAdditionalView_titleAppearance, -1)
            if (titleAppearance != -1) {
                titleView.applyTextAppearance(titleAppearance)
            }
            val textAppearance = styledAttributes.getResourceId(R.styleable.BannerAdditionalView_textAppearance, -1)
            if (textAppearance != -1) {
                textView.applyTextAppearance(textAppearance)
            }
            // setText must run before setButtonText, because the button's top anchor and the
            // title's bottom anchor depend on the body's visibility.
            setTitle(styledAttributes.getStringCompat(R.styleable.BannerAdditionalView_title))
            setText(styledAttributes.getStringCompat(R.styleable.BannerAdditionalView_text))
            setButtonText(styledAttributes.getStringCompat(R.styleable.BannerAdditionalView_textButton))
        } finally {
            // Recycled in finally so the TypedArray is released even if a read or setter throws.
            styledAttributes.recycle()
        }
    }

    fun setText(text: CharSequence?) {
        textView.text = text
        // For a null or blank body, the body is hidden and the title is pinned to the parent's end
        // and bottom (0 is the parent id).
        if (text.isNullOrBlank()) {
            textView.setGone()
            (titleView.layoutParams as LayoutParams).apply {
                applyMargins(R.dimen.spacing_h)
                endToEnd = 0
                bottomToBottom = 0
            }
            // Reassigning the same params object makes the view apply the mutated constraints and
            // margins.
            titleView.layoutParams = titleView.layoutParams
        } else {
            textView.setVisible()
            // A non-blank body always switches the title to Headline, replacing any
            // titleAppearance from attributes.
            titleView.applyTextAppearance(R.style.Headline)
            (titleView.layoutParams as LayoutParams).apply {
                bottomToTop = R.id.bannerText
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_m)
            }
            titleView.layoutParams = titleView.layoutParams
        }
        changeMarginsByIcon()
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
        changeMarginsByIcon()
    }

    fun setOnButtonClickListener(listener: () -> Unit) {
        buttonView.setOnClickListener(
            object : View.OnClickListener {
                // Ignores repeated clicks that come within the delay
                private val delay: Long = 2000 // 2 seconds
                private var mLastClickTime: Long = 0

                override fun onClick(v: View) {
                    // The window is measured from the last accepted click, and ignored clicks
                    // don't extend it. For example, a click at 10,000 ms runs, one at 11,500 ms is
                    // dropped, and one at 12,100 ms runs.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener()
                }
            }
        )
    }

    /**
     * Makes the icon visible before handing the decorator to the caller. Margins are recomputed
     * only by a later setTitle or setText.
     */
    fun decorateIcon(decorate: (ImageDecorator) -> Unit) {
        iconView.setVisible()
        decorate(iconDecorator)
    }

    fun setButtonText(buttonText: CharSequence) {
        // Empty text hides the button. Otherwise the button sits below the body when the body is
        // visible, else below the title.
        if (buttonText.isNotEmpty()) {

            buttonView.setText(buttonText)

            (buttonView.layoutParams as LayoutParams).apply {
                buttonView.applyMargins(R.dimen.spacing_h)
                topToBottom = if (textView.isVisible) R.id.bannerText else R.id.bannerTitle
            }
            buttonView.layoutParams = buttonView.layoutParams

            // With no body, the title's bottom is tied to the button's top so the two stack.
            if (textView.isGone) {
                (titleView.layoutParams as LayoutParams).apply {
                    bottomToTop = R.id.bannerButton
                }
                titleView.layoutParams = titleView.layoutParams
            }
            buttonView.setVisible()
        } else {
            buttonView.setGone()
        }
    }

    private fun changeMarginsByIcon() {
        // The margin dimens are chosen by whether the icon is gone. When the icon shows, the title
        // uses spacing_m and the body uses spacing_xxxh.
        titleView.applyMargins(if (iconView.isGone) R.dimen.spacing_h else R.dimen.spacing_m)
        textView.applyMargins(if (iconView.isGone) R.dimen.spacing_h else R.dimen.spacing_xxxh)
    }

    companion object {
        /**
         * Passes the style as defStyleRes with defStyleAttr 0, so its values act as attribute
         * defaults. Layout params are set before decorator runs, so decorator can override them.
         */
        fun make(
            context: Context,
            style: BannerAdditionalStyle,
            decorator: BannerAdditionalView.() -> Unit = {}
        ) = BannerAdditionalView(context, null, 0, style.styleRes)
            .apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                decorator(this)
            }
    }
}
