/*
 * Shows a card with title, subtitle, coloured status, optional left icon and chevron, and a body
 * text held by a MoreTextView that can collapse and expand. Two flags drive the body:
 * isCollapsingEnabled decides whether tapping toggles it, and isContentCollapsed holds the current
 * state; each change to either goes through updateContentCollapsing, which reapplies both to the
 * MoreTextView. The flags are read from styled attributes at construction and survive
 * configuration changes through the private State parcel, because the body view's own state saving
 * is switched off.
 */
package com.veltario.uikit.cards.moretext

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.text.MoreTextView
import com.veltario.uikit.text.ProximaTextView

/**
 * Compound view with static text or text with "more" button.
 */
class CardMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read at tap time rather than captured, so a listener set after updateContentCollapsing has
     * run still fires.
     */
    private var contentClickListener: () -> Unit = {}
    /**
     * These defaults double as attribute fallbacks: the card starts collapsed with toggling
     * enabled unless XML says otherwise.
     */
    private var isContentCollapsed: Boolean = true
    private var isCollapsingEnabled: Boolean = true

    init {
        inflate(context, R.layout.view_card_more_text, this)
    }

    private val title: ProximaTextView = findViewById(R.id.cardMoreTitle)
    private val iconLeft: ImageView = findViewById(R.id.cardMoreIconLeft)
    private val iconArrow: ImageView = findViewById(R.id.cardMoreIconArrow)
    private val subtitle: ProximaTextView = findViewById(R.id.cardMoreSubtitle)
    private val status: ProximaTextView = findViewById(R.id.cardMoreStatus)
    private val content: MoreTextView = findViewById(R.id.cardMoreContent)

    private val iconDecorator: ImageDecorator =
        DefaultImageDecorator(iconLeft)
    private val contentDecorator: TextDecorator =
        DefaultTextDecorator(content)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CardMoreTextView,
            defStyleAttr,
            defStyleRes
        ).let {
            try {
                setTitle(it.getStringCompat(R.styleable.CardMoreTextView_title))
                setSubtitle(it.getStringCompat(R.styleable.CardMoreTextView_subtitle))
                setStatusText(it.getStringCompat(R.styleable.CardMoreTextView_status))
                it.getColorDesc(R.styleable.CardMoreTextView_statusColor)?.let(::setStatusColor)
                setChevronVisibility(
                    it.getBoolean(R.styleable.CardMoreTextView_chevronEnabled, false)
                )

                // Falls back to R.style.Body_Secondary when no contentTextAppearance is given.
                content.applyTextAppearance(
                    it.getResourceId(
                        R.styleable.CardMoreTextView_contentTextAppearance,
                        R.style.Body_Secondary
                    )
                )

                // Routed through the decorator rather than setContent; visibility follows length,
                // so an empty string hides the body.
                it.getStringCompat(R.styleable.CardMoreTextView_contentText).apply {
                    contentDecorator.setText(this)
                    contentDecorator.setVisible(length > 0)
                }

                // -1 marks a missing icon attribute: it becomes a null drawable and the icon is
                // hidden, while a given icon is shown with the optional iconTint.
                it.getResourceId(R.styleable.CardMoreTextView_icon, -1).apply {
                    val drawableResId = if (this == -1) null else this
                    val color =
                        it.getColorDesc(R.styleable.CardMoreTextView_iconTint)
                    iconDecorator.setDrawable(drawableResId, tintDesc = color)
                    iconDecorator.setVisible(drawableResId != null)
                }

                isContentCollapsed = it.getBoolean(R.styleable.CardMoreTextView_contentCollapsed, isContentCollapsed)
                isCollapsingEnabled = it.getBoolean(R.styleable.CardMoreTextView_collapsingEnabled, isCollapsingEnabled)

                // Called only after both flags are read so the initial click handler and collapsed
                // state match the attributes.
                updateContentCollapsing()
            } finally {
                it.recycle()
            }
        }

        // Stops the parent from saving and restoring the MoreTextView's own state; collapsing
        // comes back only from State below, so the two cannot disagree after a configuration
        // change.
        content.isSaveFromParentEnabled = false
    }

    /**
     * Wraps the superclass state so the ConstraintLayout's own state still round-trips alongside
     * the two flags.
     */
    override fun onSaveInstanceState(): Parcelable? = State(
        superState = super.onSaveInstanceState(),
        isCollapsedContent = isContentCollapsed,
        isCollapsingEnabled = isCollapsingEnabled,
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Anything that is not a State, including null, goes straight to the superclass unchanged.
        when (state) {
            is State -> {
                super.onRestoreInstanceState(state.superState)
                isContentCollapsed = state.isCollapsedContent
                isCollapsingEnabled = state.isCollapsingEnabled
                // Needed because assigning the fields alone would leave the MoreTextView with its
                // previous collapse state and click handler.
                updateContentCollapsing()
            }
            else -> {
                super.onRestoreInstanceState(state)
            }
        }
    }

    /**
     * Runs the block with contentDecorator as receiver, giving callers the body view through the
     * decorator API.
     */
    fun decorateContent(decorator: TextDecorator.() -> Unit) {
        decorator.invoke(contentDecorator)
    }

    fun setChevronVisibility(isVisible: Boolean) {
        setGone(iconArrow, !isVisible)
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
        setGone(title, text.isNullOrEmpty())
    }

    fun setSubtitle(text: CharSequence?) {
        subtitle.text = text
        setGone(subtitle, text.isNullOrEmpty())
    }

    fun setStatusText(text: CharSequence?) {
        status.text = text
        setGone(status, text.isNullOrEmpty())
    }

    fun setStatusColor(colorDesc: ColorDesc) {
        status.setTextColor(colorDesc.asColorStateList(context))
    }

    /**
     * Unlike the construction path, this writes the body directly and ties its gone state to null
     * or empty text.
     */
    fun setContent(text: CharSequence?) {
        content.text = text
        setGone(content, text.isNullOrEmpty())
    }

    fun setContentCollapsed(isCollapsed: Boolean) {
        isContentCollapsed = isCollapsed
        updateContentCollapsing()
    }

    fun setCollapsingEnabled(isEnabled: Boolean) {
        isCollapsingEnabled = isEnabled
        updateContentCollapsing()
    }

    fun setOnContentClickListener(listener: () -> Unit) {
        contentClickListener = listener
    }

    /**
     * When enabled, a tap flips the state read from the MoreTextView itself, applies it, then
     * calls contentClickListener, and the current flag is applied at once. When disabled, the body
     * is forced expanded and its click handler removed, so contentClickListener is not called and
     * isContentCollapsed keeps its value for when collapsing is enabled again.
     */
    private fun updateContentCollapsing() {
        with(content) {
            when (isCollapsingEnabled) {
                true -> {
                    setOnClickListener {
                        isContentCollapsed = !isCollapsed
                        setTextCollapsed(isContentCollapsed)
                        contentClickListener()
                    }
                    setTextCollapsed(isContentCollapsed)
                }
                else -> {
                    setTextCollapsed(false)
                    setOnClickListener(null)
                }
            }
        }
    }

    fun updateTopMargin(marginTop: Int?) {
        // A null argument falls back to R.dimen.spacing_xm, which is passed as the same top
        // argument to applyMargins.
        title.applyMargins(top = marginTop ?: R.dimen.spacing_xm)
    }

    private class State(
        val superState: Parcelable?,
        val isCollapsedContent: Boolean,
        val isCollapsingEnabled: Boolean,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Write order must match createFromParcel: superState, then the collapsed flag, then the
         * collapsing flag, each flag stored as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeInt(if (isCollapsedContent) 1 else 0)
            out.writeInt(if (isCollapsingEnabled) 1 else 0)
        }

        companion object {
            /**
             * Exposed as a static field named CREATOR, which the Parcelable machinery looks up by
             * reflection.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                // Any nonzero int reads back as true, matching the 1 written for true.
                override fun createFromParcel(`in`: Parcel): State = State(
                    `in`.readParcelable(State::class.java.classLoader),
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                )

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }
}
