/*
 * Shows an ad card with a title, a subtitle, an optional row of tags and one control slot at the
 * end, built from the view_card_ad layout. The initial text and the kind of control come from the
 * CardAdView styled attributes. The title, subtitle, control and tags can be changed later through
 * the public setters. The control slot holds exactly one child, and setSelected pushes the card's
 * selection into it only when that child is a ControlView. The companion make function builds a
 * full-width card from a style resource and then runs a caller's decorator on it.
 */
package com.veltario.uikit.cards.ad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setDrawable
import com.veltario.uikit.extensions.setTintColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView

class CardAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val adTitle: ProximaTextView
    private val adSubtitle: ProximaTextView
    private val adTagsContainer: LinearLayout
    private val adControlItemContainer: FrameLayout

    /**
     * The layout must be inflated before the findViewById calls, and the views must be found
     * before the setters below write into them.
     */
    init {
        inflate(context, R.layout.view_card_ad, this)

        adTitle = findViewById(R.id.adTitle)
        adSubtitle = findViewById(R.id.adSubtitle)
        adTagsContainer = findViewById(R.id.adTagsContainer)
        adControlItemContainer = findViewById(R.id.adControlItemContainer)

        applyPadding(R.dimen.spacing_h, R.dimen.spacing_xm, R.dimen.spacing_h, R.dimen.spacing_xm)

        // The TypedArray is recycled in finally, so it is released even if one of the setters
        // throws.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.CardAdView, defStyleAttr, defStyleRes)
        try {
            setTitle(attr.getStringCompat(R.styleable.CardAdView_title))
            setSubtitle(attr.getStringCompat(R.styleable.CardAdView_subtitle))
            // A missing attribute gives CHEVRON's id 0, and getById also maps any unknown id to
            // CHEVRON.
            setControlItem(ControlItemType.getById(attr.getInt(R.styleable.CardAdView_controlItemType, ControlItemType.CHEVRON.id)))
        } finally {
            attr.recycle()
        }
    }

    /**
     * With a chevron, findControlView returns null, so only the card's own selected flag changes.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        findControlView()?.setControlState(ControlState.toControlState(selected))
    }

    fun setTitle(title: CharSequence?) {
        adTitle.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        adSubtitle.text = subtitle
    }

    /**
     * The slot is emptied first so that it always holds a single child, which findControlView
     * reads at index 0. The current selection is not pushed to a newly created check box; it only
     * follows later setSelected calls.
     */
    fun setControlItem(itemType: ControlItemType) {
        adControlItemContainer.apply {
            removeAllViews()

            val view = when (itemType) {
                ControlItemType.CHEVRON -> AppCompatImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.icon_size_m),
                        resources.getDimensionPixelSize(R.dimen.icon_size_m)
                    )
                    setDrawable(DrawableDesc.Resource(R.drawable.ic_chevron_right))
                    setTintColor(ColorDesc.iconNormal)
                }
                // The check box's listener is cleared and it is made non-clickable, so taps go to
                // the card and the box is driven only through setSelected.
                ControlItemType.CHECK_BOX -> ControlView.make(context, ControlStyle.CheckBox).apply {
                    setOnClickListener(null)
                    isClickable = false
                }
            }

            addView(view)
        }
    }

    /**
     * An empty call hides the row. Each tag adds two children, a tag view and its text, so three
     * tags give six children.
     */
    fun setTags(vararg tags: TagStyle) {
        adTagsContainer.apply {
            setGone(tags.isEmpty())
            removeAllViews()

            tags.forEachIndexed { index, tagInfo ->
                val tagView = TagView.make(context, tagInfo.style)
                val tagText = ProximaTextView(context).apply {
                    applyTextAppearance(R.style.Micro_Secondary)
                    text = tagInfo.text
                }

                // Both views are added before their margins are set, so they already carry layout
                // params from the container.
                addView(tagView)
                addView(tagText)

                tagView.applyMargins(end = R.dimen.spacing_l)
                tagText.updateLayoutParams<ViewGroup.LayoutParams> {
                    gravity = Gravity.CENTER_VERTICAL
                }

                // The last text gets no end margin, so no gap trails the row; every tag view still
                // gets spacing_l before its text.
                if (index != tags.lastIndex) {
                    tagText.applyMargins(end = R.dimen.spacing_m)
                }
            }
        }
    }

    /**
     * Returns null when the slot is empty or holds the chevron image.
     */
    private fun findControlView(): ControlView? {
        return adControlItemContainer.getChildAt(0) as? ControlView
    }

    companion object {

        /**
         * With null attrs, all attributes come from styleRes passed as defStyleRes. The decorator
         * runs after the layout params are set, so it can override them.
         */
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: CardAdView.() -> Unit = {}
        ): CardAdView {
            return CardAdView(context, null, 0, styleRes).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                decorator()
            }
        }
    }
}
