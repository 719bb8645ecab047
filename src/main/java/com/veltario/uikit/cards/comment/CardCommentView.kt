/*
 * Shows one comment card with an avatar, name, time, text and an optional reply icon. Its content
 * is filled from XML or style attributes at construction and can be changed later through the
 * setters. Two flags are kept here: whether collapsing is enabled and whether the text is
 * collapsed. updateCommentTextCollapsing applies them to the text view, and a private State parcel
 * saves and restores them with the instance state. Setters reach child views through lazy lookups,
 * so the layout must be inflated before any of them runs, and the constructor does that first.
 */
package com.veltario.uikit.cards.comment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.image.circle.loadAvatar
import com.veltario.uikit.text.MoreTextView
import com.veltario.uikit.text.ProximaTextView

class CardCommentView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Inflation comes first because every setter below reaches a child view through a lazy
        // findViewById, which would find nothing before the layout is attached.
        inflate(context, R.layout.view_card_comment, this)

        setBackgroundColor(ColorDesc.bgContainer)

        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.CardCommentView,
            defStyleAttr,
            defStyleRes
        )

        try {
            val commentName = styledAttrs.getStringCompat(R.styleable.CardCommentView_commentName)
            setAvatar(
                styledAttrs.getStringCompat(R.styleable.CardCommentView_commentAvatar),
                commentName
            )
            setName(commentName)
            setTime(styledAttrs.getStringCompat(R.styleable.CardCommentView_commentTime))
            setText(styledAttrs.getStringCompat(R.styleable.CardCommentView_commentText))
            // An unknown commentStyle value falls back to NORMAL through CommentType.get.
            setType(
                CommentType.get(
                    styledAttrs.getInt(
                        R.styleable.CardCommentView_commentStyle,
                        0
                    )
                )
            )
            setReplyIconVisibility(
                styledAttrs.getBoolean(
                    R.styleable.CardCommentView_isReplyIconVisible,
                    false
                )
            )
            isCommentTextCollapsed =
                styledAttrs.getBoolean(R.styleable.CardCommentView_commentTextCollapsed, false)
            isCollapsingEnabled =
                styledAttrs.getBoolean(R.styleable.CardCommentView_commentTextCollapsingEnabled, false)

            // Runs once, after both flags are read, so the click listener and the collapsed state
            // reflect the final pair rather than a half-set one.
            updateCommentTextCollapsing()
        } finally {
            // Placed in finally so the typed array is released even if a setter throws.
            styledAttrs.recycle()
        }

        // Collapsed state is saved by this view itself
        commentText.isSaveFromParentEnabled = false
    }

    /**
     * Wraps the parent's state with both collapse flags; the text view's own saving is turned off
     * in the constructor, so this is the only record of them.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return State(
            superState = superState,
            isCollapsedCommentText = isCommentTextCollapsed,
            isCollapsingEnabled = isCollapsingEnabled
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is State) {
            super.onRestoreInstanceState(state.superState)

            isCommentTextCollapsed = state.isCollapsedCommentText
            isCollapsingEnabled = state.isCollapsingEnabled
            updateCommentTextCollapsing()
        } else {
            // States that this class did not produce go to the parent unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The parcel holds superState, then the collapsed flag, then the enabled flag; writeToParcel
     * and createFromParcel must keep this same order.
     */
    private class State(
        val superState: Parcelable?,
        val isCollapsedCommentText: Boolean,
        val isCollapsingEnabled: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            // Booleans are written as ints, 1 for true and 0 for false, and reading treats any
            // nonzero value as true.
            out.writeInt(if (isCollapsedCommentText) 1 else 0)
            out.writeInt(if (isCollapsingEnabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    superState = parcel.readParcelable(State::class.java.classLoader),
                    isCollapsedCommentText = parcel.readInt() != 0,
                    isCollapsingEnabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    private val commentAvatar: CircleBoxView by lazy { findViewById(R.id.commentAvatar) as CircleBoxView }
    private val commentName: ProximaTextView by lazy { findViewById(R.id.commentName) as ProximaTextView }
    private val commentTime: ProximaTextView by lazy { findViewById(R.id.commentTime) as ProximaTextView }
    private val commentText: MoreTextView by lazy { findViewById(R.id.commentText) as MoreTextView }
    private val replyIcon: ImageView by lazy { findViewById(R.id.replyIcon) as ImageView }

    private var isCommentTextCollapsed: Boolean = false
    private var isCollapsingEnabled: Boolean = false

    fun setAvatar(url: String?, fio: String? = null) {
        commentAvatar.loadAvatar(AvatarParams.x40(url, fio = fio))
    }

    fun setName(fio: String) {
        commentName.text = fio
    }

    fun setTextSelectable(isSelectable: Boolean) =
        commentText.setTextIsSelectable(isSelectable)

    fun setTime(time: String) {
        commentTime.text = time
    }

    fun setCommentTextCollapsed(isCollapsed: Boolean) {
        isCommentTextCollapsed = isCollapsed
        updateCommentTextCollapsing()
    }

    fun setCollapsingEnabled(isEnabled: Boolean) {
        isCollapsingEnabled = isEnabled
        updateCommentTextCollapsing()
    }

    fun setText(text: String) {
        commentText.text = text
    }

    /**
     * NORMAL puts spacing_h around the card's edges, while REPLY moves the avatar in by
     * spacing_xxxxh and drops the top margins to spacing_empty, so the card is indented with no
     * top gap.
     */
    fun setType(type: CommentType) {
        when (type) {
            CommentType.NORMAL -> {
                commentAvatar.applyMargins(
                    start = R.dimen.spacing_h,
                    top = R.dimen.spacing_h
                )

                commentName.applyMargins(top = R.dimen.spacing_h)
                replyIcon.applyMargins(top = R.dimen.spacing_h)
                commentTime.applyMargins(top = R.dimen.spacing_h)
                commentText.applyMargins(bottom = R.dimen.spacing_h)
            }
            CommentType.REPLY -> {
                commentAvatar.applyMargins(
                    start = R.dimen.spacing_xxxxh,
                    top = R.dimen.spacing_empty
                )

                commentName.applyMargins(top = R.dimen.spacing_empty)
                replyIcon.applyMargins(top = R.dimen.spacing_empty)
                commentTime.applyMargins(top = R.dimen.spacing_empty)
                commentText.applyMargins(bottom = R.dimen.spacing_xm)
            }
        }
    }

    fun setReplyIconVisibility(isVisible: Boolean) {
        replyIcon.setGone(!isVisible)
    }

    /**
     * Defaults to a no-op, so a tap on the text works even when no listener has been set.
     */
    private var commentTextClickListener: () -> Unit = {}

    fun setOnCommentTextClickListener(listener: () -> Unit) {
        commentTextClickListener = listener
    }

    private fun updateCommentTextCollapsing() {
        val commentText = this.commentText

        if (isCollapsingEnabled) {
            commentText.setOnClickListener {
                // The new state is the inverse of what the text view reports now and is stored, so
                // a later save records it; the user listener runs only after the change.
                isCommentTextCollapsed = !commentText.isCollapsed
                commentText.setTextCollapsed(isCommentTextCollapsed)
                commentTextClickListener()
            }

            // Applies the stored state at once; for example, restoring collapsed true with enabled
            // true collapses the text without a tap.
            commentText.setTextCollapsed(isCommentTextCollapsed)
        } else {
            // When disabled, the text is forced expanded and made unclickable, but
            // isCommentTextCollapsed is kept, so re-enabling brings back the earlier collapsed
            // state.
            commentText.setTextCollapsed(false)
            commentText.setOnClickListener(null)
        }
    }

    companion object {
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: (CardCommentView) -> Unit = {}
        ): CardCommentView {
            // With attrs null and defStyleAttr 0, every attribute value comes from styleRes, and
            // any missing ones take the defaults read in the constructor.
            return CardCommentView(
                context = context,
                attrs = null,
                defStyleAttr = 0,
                defStyleRes = styleRes
            ).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The decorator runs after the layout params are set, so it can override them or
                // call any setter.
                decorator(this)
            }
        }
    }
}
