/*
 * A ticket card on ConstraintLayout whose inflated layout supplies title, subtitle, ticket info,
 * object info, a flex row of status tags and a right-hand slot. Styled attributes feed the public
 * setters at construction, and the same setters can be called later. setItemRight fills the slot
 * with a radio control, a chevron or an icon button, and routes its debounced clicks to the
 * listener stored by setOnItemRightClickListener. setTicketInfo reads the subtitle's current text,
 * so the subtitle should be set first, and the init block keeps that order.
 */
package com.veltario.uikit.cards.ticket

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.buttons.icon.ButtonIconView
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTintColor
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.notification.NotificationImageView
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView
import com.google.android.flexbox.FlexboxLayout

class CardTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Builds a card from a style resource alone and gives it full width and wrap-content
         * height before the decorator runs, so the decorator can still replace those layout
         * params.
         */
        fun make(
            context: Context,
            styleRes: Int,
            decorator: CardTicketView.() -> Unit = {}
        ): CardTicketView =
            CardTicketView(context, defStyleRes = styleRes).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                decorator()
            }
    }

    // the layout has to be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.view_card_ticket, this)
    }

    private val titleView: ProximaTextView = findViewById(R.id.cardTicketTitle)
    private val subtitleView: ProximaTextView = findViewById(R.id.cardTicketSubtitle)
    private val ticketInfoView: ProximaTextView = findViewById(R.id.cardTicketInfo)
    private val objectInfoView: ProximaTextView = findViewById(R.id.cardObjectInfo)
    private val objectImageView: ImageView = findViewById(R.id.cardTicketObject)
    private val statusesView: FlexboxLayout = findViewById(R.id.cardTicketStatuses)
    /**
     * Kept internal because the extension functions read its first child to find the radio
     * control.
     */
    internal var itemRightView: FrameLayout = findViewById(R.id.cardTicketItemRight)

    /**
     * A single star view reused across calls; it is created here but only shows once it is added
     * to the status row.
     */
    private val favoriteView = AppCompatImageView(context).apply {
        val iconSize = resources.getDimensionPixelSize(R.dimen.icon_size_l)
        layoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
        setDrawable(DrawableDesc.Resource(R.drawable.ic_star_round))
        setTintColor(ColorDesc.trafficYellowKris)
    }

    /**
     * Read at click time, so it can be set before or after setItemRight.
     */
    private var onRightItemClickListener: (() -> Unit)? = null

    init {
        // Runs after the views exist. The subtitle is applied before ticket info because
        // setTicketInfo checks the subtitle text, and the favorite star defaults to hidden.
        context.withStyledAttributes(attrs, R.styleable.CardTicketView, defStyleAttr, defStyleRes) {
            setTitle(getStringCompat(R.styleable.CardTicketView_title))
            setSubtitle(getStringCompat(R.styleable.CardTicketView_subtitle))
            setTicketInfo(getStringCompat(R.styleable.CardTicketView_ticketInfo))
            setFavoriteVisibility(getBoolean(R.styleable.CardTicketView_isFavoriteVisible, false))
        }
    }

    fun setItemRight(item: CardTicketRightItem) {
        // Clears the previous right item, so repeated calls replace the view rather than stack
        // views.
        itemRightView.removeAllViews()
        // Any other kind leaves the slot empty.
        val itemView = when (item) {
            CardTicketRightItem.Radio -> makeControlView()
            CardTicketRightItem.Chevron -> makeItemIconView()
            is CardTicketRightItem.ButtonIcon -> makeButtonIconView(item)
            else -> null
        }

        itemView?.apply {
            setOnClickListener(null)
            // clicks repeated within the delay are ignored
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a click at 10,000 ms stores that time; one at 11,500 ms, 1,500 ms
                    // later, is dropped; one at 12,100 ms passes. The time is stored only for
                    // accepted clicks, and each setItemRight call starts a fresh listener.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    onRightItemClickListener?.invoke()
                }
            })
            // After the listener, which would make the view clickable again
            isClickable = item.isClickable()
            itemRightView.addView(itemView)
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
        subtitleView.setGone(subtitle.isNullOrBlank())
    }

    fun setTicketInfo(info: CharSequence?) {
        ticketInfoView.text = info
        ticketInfoView.setGone(info.isNullOrBlank())

        // Without a subtitle, the info ends at the title's end with a spacing_l margin. With a
        // subtitle, it ends at the parent (id 0) with an offset_10 margin.
        val (titleAnchor, infoAnchorMargin) = if (subtitleView.text.toString().isEmpty()) {
            titleView.id to R.dimen.spacing_l
        } else {
            0 to R.dimen.offset_10
        }

        (ticketInfoView.layoutParams as LayoutParams).apply {
            endToEnd = titleAnchor
            // Reassigning the same params makes the view pick up the changed constraint.
            ticketInfoView.layoutParams = ticketInfoView.layoutParams
            ticketInfoView.applyMargins(endRes = infoAnchorMargin)
        }
    }

    fun setObjectInfo(info: CharSequence?) {
        // The object icon and its text share one visibility, so neither shows alone.
        objectImageView.setGone(info.isNullOrBlank())
        objectInfoView.text = info
        objectInfoView.setGone(info.isNullOrBlank())
    }

    fun setTags(vararg tags: TicketStatusTag) {
        setTags(tags.toList())
    }

    fun setTags(tags: List<TicketStatusTag>) {
        statusesView.apply {
            // This also removes the favorite star, so setFavoriteVisibility has to run again after
            // new tags are set to keep the star.
            removeAllViews()
            tags.map { item ->
                val tagView = TagView.make(context, item.style)
                tagView.decorateText { setText(item.textRes) }
                tagView.decorateImage {
                    it.setDrawable(item.iconRes, item.tintDesc)
                    // The icon is hidden when iconRes is null or zero.
                    it.setVisible(item.iconRes.isNotNullOrZero())
                }
                addView(tagView)
            }
        }
    }

    fun setFavoriteVisibility(isFavoriteVisible: Boolean) {
        statusesView.apply {
            // Removing first keeps the star from being added twice. When it is shown, it is
            // appended after the current tags.
            removeView(favoriteView)
            if (isFavoriteVisible) addView(favoriteView)
        }
    }

    fun setOnItemRightClickListener(listener: () -> Unit) {
        onRightItemClickListener = listener
    }

    private fun makeControlView(): ControlView =
        ControlView.make(context, ControlStyle.RadioButton)

    private fun makeItemIconView(): NotificationImageView =
        NotificationImageView(context).apply {
            setImageDrawable(
                DrawableDesc.Resource(R.drawable.ic_chevron_right).create(context)
            )
            imageTintList = ColorDesc.iconNormal.asColorStateList(context)
        }

    private fun makeButtonIconView(item: CardTicketRightItem.ButtonIcon) =
        ButtonIconView.make(context, item.style).apply {
            setIcon(item.iconRes, item.iconTint)
        }
}
