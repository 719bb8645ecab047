/*
 * Renders a request card as a vertical layout holding a title with an optional status tag, a
 * subtitle and an optional specialist card. Construction inflates the layout, binds the child
 * views, then reads styled attributes and sends them through the same public setters callers use
 * later. Callers can restyle the tag, show or hide the specialist, debounce specialist taps and
 * strip horizontal padding. The companion factory builds a full-width card from a style resource
 * and then runs a caller's configuration block on it.
 */
package com.veltario.uikit.cardRequest

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.veltario.uikit.R
import com.veltario.uikit.cards.people.small.CardPeopleSmallView
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView

class CardRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById fields, or they would find no children.
     */
    init {
        View.inflate(context, R.layout.view_card_request_v2, this)
        orientation = VERTICAL
    }

    private val firstTextView: ProximaTextView = findViewById(R.id.firstText)
    private val firstTextContainerView: LinearLayout = findViewById(R.id.firstTextContainer)
    private val tagView: TagView = findViewById(R.id.tag)
    private val secondTextView: ProximaTextView = findViewById(R.id.secondText)
    private val specialistView: CardPeopleSmallView = findViewById(R.id.specialistCard)

    /**
     * This block must follow the bound fields, because applyAttrs calls setters that use them.
     */
    init {
        applyAttrs(attrs, defStyleAttr, defStyleRes)
    }

    private fun applyAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(
            /* set = */ attrs,
            /* attrs = */ R.styleable.CardRequestView,
            /* defStyleAttr = */ defStyleAttr,
            /* defStyleRes = */ defStyleRes
        )

        try {
            val title = ta.getStringCompat(R.styleable.CardRequestView_title)
            setTitle(title)
            val subtitle = ta.getStringCompat(R.styleable.CardRequestView_subtitle)
            setSubtitle(subtitle)
            val avatar = ta.getStringCompat(R.styleable.CardRequestView_avatar)
            val specialistName = ta.getStringCompat(R.styleable.CardRequestView_specialistName)
            // The specialist card is shown only when the name attribute is non-empty. Otherwise
            // hideSpecialist also adds bottom padding to this view.
            if(specialistName.isNotEmpty()) setSpecialist(name = specialistName, avatarUrl = avatar)
                else hideSpecialist()
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            ta.recycle()
        }

    }


    fun setTitle(title: CharSequence?) {
        firstTextView.text = title
    }

    /**
     * The background style comes from the status subclass's style mapping, and the label comes
     * from its string resource.
     */
    fun setTitleTag(status: StatusTicketTag) {
        tagView.setVisible()
        tagView.fillByStyle(status.style)
        tagView.decorateText { setText(status.textRes) }
    }

    fun hideTag() {
        tagView.setGone()
    }

    fun setSubtitle(subtitle: CharSequence?) {
        secondTextView.text = subtitle
    }

    /**
     * Returns the inner card so callers can customise it further. hideIcon only hides the control,
     * not the avatar.
     */
    fun setSpecialist(
        name: String?,
        avatarUrl: String?,
        hideIcon: Boolean = false
    ): CardPeopleSmallView {

        specialistView.decorateControl {
            setVisible(!hideIcon)
        }
        specialistView.setVisible()
        specialistView.setTitle(name)

        specialistView.decorateAvatar {
            loadAvatar(
                AvatarParams.x40(
                    url = avatarUrl,
                    fio = name
                )
            )
        }
        return specialistView
    }

    /**
     * The phone is captured when the listener is set. Each call replaces the previous listener,
     * which resets its tap timer.
     */
    fun setOnSpecialistClick(block: (String?) -> (Unit), phone: String?) {
        specialistView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // Ignored taps don't update lastClickTime, so the window runs from the last accepted
            // tap. For example, taps at 10000, 11500 and 12100 ms invoke block only at 10000 and
            // 12100.
            override fun onClick(view: View) {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                block.invoke(phone)
            }
        })
    }

    fun hideSpecialist() {
        specialistView.setGone()
        // The padding goes on this view, not the card. setSpecialist never clears it, so showing
        // the card again keeps this padding.
        applyPadding(bottom = R.dimen.spacing_m)
    }

    /**
     * Only start and end padding change, and only on the title container and the subtitle.
     */
    fun removePaddings() {
        firstTextContainerView.applyPadding(
            start = R.dimen.spacing_empty,
            end = R.dimen.spacing_empty,
        )
        secondTextView.applyPadding(
            start = R.dimen.spacing_empty,
            end = R.dimen.spacing_empty,
        )
    }

    companion object {
        fun make(context: Context, styleRes: Int, decorator: CardRequestView.() -> Unit): CardRequestView {
            // With null attrs and a zero defStyleAttr, styleRes is the only source of attribute
            // values.
            val view = CardRequestView(context, null, 0 ,styleRes)
            view.layoutParams = LayoutParams(
                /* width = */ LayoutParams.MATCH_PARENT,
                /* height = */ LayoutParams.WRAP_CONTENT
            )
            // The decorator runs after the layout params are set, so it may override them.
            decorator.invoke(view)
            return view
        }
    }
}
