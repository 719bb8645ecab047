/*
 * A banner built on ConstraintLayout that inflates a fixed layout holding a title, text, close
 * icon, avatar and a button row, then applies styled attributes in its constructor. The button row
 * is rebuilt by setButtonsContainer, which drops any earlier buttons, so decorateFirstButton and
 * decorateSecondButton reach only the buttons made by the latest call. setTitle and
 * setCloseIconVisible both finish with changeMarginsByTextAndCloseIcon, which recomputes end
 * margins from the current visibility of the title and close icon. The avatar style is carried
 * through saved instance state next to the superclass state, and make builds a full-width,
 * wrap-content instance from a BannerStyle's style resource.
 */
package com.veltario.uikit.banner

import android.content.Context
import android.graphics.Canvas
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.core.stuffs.compat.getColorStateListCompat
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.decorators.ButtonDecorator
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.decorators.impl.DefaultButtonDecorator
import com.veltario.uikit.decorators.impl.DefaultImageBoxDecorator
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.applyTextAppearance
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.isGone
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.image.circle.CircleBoxView

class BannerView : ConstraintLayout {

    private val titleView: TextView
    private val textView: TextView
    private val closeIconView: ImageView
    /**
     * Null when the button style is NONE, and reset on every setButtonsContainer call.
     */
    private var buttonFirst: ButtonView? = null
    /**
     * Only set for the TWO style.
     */
    private var buttonSecond: ButtonView? = null
    private val buttonsContainer: LinearLayout
    private val avatarView: CircleBoxView
    /**
     * Wraps avatarView, and decorateAvatar sends every avatar change through this one instance.
     */
    private val avatarDecorator: ImageBoxDecorator
    /**
     * Stays DARK until the constructor reads the avatarStyle attribute; this is the value that
     * onSaveInstanceState persists.
     */
    private var avatarStyle: BannerAvatarStyle = BannerAvatarStyle.DARK

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Inflation must come first, because each findViewById below needs the ids from
        // view_banner, and the val fields must be set before any setter in the attribute block
        // runs.
        View.inflate(context, R.layout.view_banner, this)
        titleView = findViewById(R.id.bannerTitle)
        textView = findViewById(R.id.text)
        closeIconView = findViewById(R.id.closeIcon)
        buttonsContainer = findViewById(R.id.buttonsContainer)
        avatarView = findViewById(R.id.avatar)
        avatarDecorator = DefaultImageBoxDecorator(avatarView)
        // When make passes a style resource as defStyleRes with null attrs, every value read here
        // comes from that style.
        context.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyleAttr, defStyleRes)
            .let {
                try {
                    // A background is filled in only when none exists yet, so one already set by
                    // the superclass constructor is kept.
                    if (background == null) {
                        background = it.getDrawableCompat(context, R.styleable.BannerView_android_background)
                    }
                    // -1 marks an absent attribute and goes to getById unchanged.
                    val avatarStyleInt = it.getInteger(R.styleable.BannerView_avatarStyle, -1)
                    avatarStyle = BannerAvatarStyle.getById(avatarStyleInt)
                    val avatarImageDrawable = it.getDrawableCompat(context, R.styleable.BannerView_avatarImage)
                    // The avatar is made visible only when an image is supplied; otherwise it
                    // keeps the layout's own visibility.
                    if (avatarImageDrawable != null) {
                        decorateAvatar {
                            setDrawable(DrawableDesc.Raw(avatarImageDrawable))
                            setVisible(true)
                        }
                    }
                    // setTitle runs even for a null title, because it also sets the text
                    // constraints and margins.
                    setTitle(it.getStringCompat(R.styleable.BannerView_title))
                    setText(it.getStringCompat(R.styleable.BannerView_text))
                    // -1 means no appearance was given, so the layout's text appearance stays in
                    // place.
                    val titleAppearance = it.getResourceId(R.styleable.BannerView_titleAppearance, -1)
                    if (titleAppearance != -1) {
                        titleView.applyTextAppearance(titleAppearance)
                    }
                    val textAppearance = it.getResourceId(R.styleable.BannerView_textAppearance, -1)
                    if (textAppearance != -1) {
                        textView.applyTextAppearance(textAppearance)
                    }
                    // Same -1 sentinel: with no value, the layout's max lines are kept.
                    val textMaxLines = it.getInt(R.styleable.BannerView_textMaxLines, -1)
                    if (textMaxLines != -1) {
                        textView.applyMaxLines(textMaxLines)
                    }
                    val closeColor = it.getColorStateListCompat(
                        context,
                        R.styleable.BannerView_closeIconTint
                    )
                    if (closeColor != null) {
                        closeIconView.imageTintList = closeColor
                    }
                    // Defaults to false, so the close icon is hidden unless the style turns it on;
                    // the margins are recomputed too.
                    setCloseIconVisible(it.getBoolean(R.styleable.BannerView_closeIconVisible, false))
                    val styleInt = it.getInteger(R.styleable.BannerView_buttonsStyle, -1)
                    // This must run before the decorate calls below, which do nothing when the
                    // matching button does not exist (NONE, or no second button for ONE).
                    setButtonsContainer(BannerButtonsStyle.getById(styleInt))
                    decorateFirstButton {
                        // The block's receiver is the decorator, so `it` here is still the
                        // TypedArray from the enclosing let.
                        setText(it.getStringCompat(R.styleable.BannerView_buttonFirstText))
                    }
                    decorateSecondButton {
                        setText(it.getStringCompat(R.styleable.BannerView_buttonSecondText))
                    }
                } finally {
                    // Recycling in finally returns the TypedArray even when a setter above throws.
                    it.recycle()
                }
            }
    }

    /**
     * Clears the old buttons and fields first, so the decorate calls never reach buttons that have
     * been removed.
     */
    fun setButtonsContainer(buttonsStyle: BannerButtonsStyle) {
        buttonsContainer.removeAllViews()
        buttonFirst = null
        buttonSecond = null
        when (buttonsStyle) {
            // Both button fields stay null and the whole row is gone.
            BannerButtonsStyle.NONE -> buttonsContainer.setGone()
            BannerButtonsStyle.ONE -> {
                buttonFirst = ButtonView.make(context, ButtonStyle.SmallOutline)
                buttonsContainer.gravity = Gravity.END
                buttonsContainer.addView(buttonFirst)
                buttonsContainer.setVisible()
            }
            BannerButtonsStyle.ONE_CENTER -> {
                buttonFirst = ButtonView.make(context, ButtonStyle.SmallOutline)
                // Full width, with a fixed height of item_height_36.
                buttonFirst?.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.item_height_36)
                )
                buttonsContainer.gravity = Gravity.FILL_HORIZONTAL
                buttonsContainer.addView(buttonFirst)
                buttonsContainer.setVisible()
            }
            BannerButtonsStyle.TWO -> {
                buttonFirst = ButtonView.make(context, ButtonStyle.SmallOutline)
                buttonSecond = ButtonView.make(context, ButtonStyle.SmallOutline)
                buttonsContainer.gravity = Gravity.END
                buttonsContainer.addView(buttonFirst)
                buttonsContainer.addView(buttonSecond)
                buttonFirst?.apply {
                    // addView gave each button LinearLayout params, which this cast relies on.
                    // Width 0 with weight 1 splits the space evenly: in a 300 px row with
                    // spacing_m = 8, the margins take 16 px and each button gets 142 px.
                    val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = 0
                    layoutParams.weight = 1F
                    layoutParams.marginEnd = buttonsContainer.context.resources.getDimensionPixelSize(R.dimen.spacing_m)
                    // Assigning the params back requests a layout so the changed values take
                    // effect.
                    this.layoutParams = this.layoutParams
                }
                buttonSecond?.apply {
                    val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = 0
                    layoutParams.weight = 1F
                    // This mirrors the first button's end margin, so the gap between the buttons
                    // is twice spacing_m.
                    layoutParams.marginStart = buttonsContainer.context.resources.getDimensionPixelSize(R.dimen.spacing_m)
                    this.layoutParams = this.layoutParams
                }
                buttonsContainer.setVisible()
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
        // A blank title is treated like a missing one: the title is hidden and the text moves up
        // into its row.
        if (title.isNullOrBlank()) {
            titleView.setGone()
            val textViewParams = textView.layoutParams as LayoutParams
            textView.updateLayoutParams<LayoutParams> {
                // Without a title the text takes the title's place, so it gets the larger top
                // margin and ends at the close icon instead of the parent.
                topMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_h)
                endToStart = R.id.closeIcon
                endToEnd = LayoutParams.UNSET
            }
        } else {
            titleView.setVisible()
            textView.updateLayoutParams<LayoutParams> {
                // With a title the text sits below it and spans to the parent's end.
                topMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_l)
                endToStart = LayoutParams.UNSET
                endToEnd = LayoutParams.PARENT_ID
            }
        }
        // This must run after the visibility change, because the margins read titleView.isGone.
        changeMarginsByTextAndCloseIcon()
    }

    fun setTitle(@StringRes titleRes: Int) {
        // getText keeps any styled spans in the resource.
        setTitle(context.getText(titleRes))
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setText(@StringRes textRes: Int) {
        textView.setText(textRes)
    }

    fun setTextColor(colorDesc: ColorDesc) {
        // The colour is resolved against this view's context on each call.
        textView.setTextColor(colorDesc.create(context))
    }

    fun setCloseIconVisible(isVisible: Boolean) {
        closeIconView.setGone(!isVisible)
        // Margins are recomputed here because both end margins depend on whether the icon is
        // shown.
        changeMarginsByTextAndCloseIcon()
    }

    fun setOnCloseClickListener(action: () -> Unit) {
        // Replaces any earlier listener; the action does not receive the clicked view.
        closeIconView.setOnClickListener { action() }
    }

    fun decorateAvatar(decorator: ImageBoxDecorator.() -> Unit) {
        // Every call works on the same decorator, so changes from separate calls build up on one
        // avatar.
        avatarDecorator.decorator()
    }

    /**
     * Returns null without running the block when no first button exists.
     */
    fun decorateFirstButton(decorate: ButtonDecorator.() -> Unit): Unit? =
        buttonFirst?.run { DefaultButtonDecorator(this).decorate() }

    /**
     * Returns null unless the TWO style created a second button.
     */
    fun decorateSecondButton(decorate: ButtonDecorator.() -> Unit): Unit? =
        buttonSecond?.run { DefaultButtonDecorator(this).decorate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a title and with a single text line the avatar is also pinned to the parent bottom
        if (!titleView.isVisible && textView.lineCount == 1) {
            (avatarView.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Reassigning requests a new layout, and this happens on every draw that meets the
            // condition.
            avatarView.layoutParams = avatarView.layoutParams
        }
    }

    private fun changeMarginsByTextAndCloseIcon() {
        // The title keeps spacing_h at its end only when the icon is gone; otherwise the icon sits
        // beside it with no margin. The text loses its margin only when there is no title and the
        // icon is shown, since setTitle then ends it at the icon.
        titleView.applyMargins(end = if (closeIconView.isGone) R.dimen.spacing_h else R.dimen.spacing_empty)
        textView.applyMargins(end = if (titleView.isGone && !closeIconView.isGone) R.dimen.spacing_empty else R.dimen.spacing_h)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // avatarStyle is the only value added to the superclass state.
        return BannerState(superState, avatarStyle)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other Parcelable is passed to the superclass unchanged.
        if (state is BannerState) {
            super.onRestoreInstanceState(state.superState)
            avatarStyle = state.avatarStyle
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Writes superState and then the style name; createFromParcel reads them back in the same
     * order.
     */
    private class BannerState : Parcelable {
        val superState: Parcelable?
        val avatarStyle: BannerAvatarStyle

        constructor(superState: Parcelable?, avatarStyle: BannerAvatarStyle) {
            this.superState = superState
            this.avatarStyle = avatarStyle
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            // Stored by enum name, so restoring needs a matching constant, and valueOf throws on
            // an unknown name.
            out.writeString(avatarStyle.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BannerState> =
                object : Parcelable.Creator<BannerState> {
                    override fun createFromParcel(source: Parcel): BannerState {
                        return BannerState(
                            source.readParcelable(BannerState::class.java.classLoader),
                            BannerAvatarStyle.valueOf(source.readString()!!)
                        )
                    }

                    // Array of nulls, as required for Parcelable array creation.
                    override fun newArray(size: Int) = arrayOfNulls<BannerState>(size)
                }
        }
    }

    companion object {
        fun make(
            context: Context,
            style: BannerStyle,
            decorator: BannerView.() -> Unit = {}
        ): BannerView {
            // attrs is null, so only the style resource and defaults shape the new banner.
            return BannerView(
                context = context,
                attrs = null,
                defStyleAttr = 0,
                defStyleRes = style.styleRes
            ).apply {
                // Layout params are set before the decorator runs, so the decorator can still
                // replace them.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                decorator()
            }
        }
    }
}
