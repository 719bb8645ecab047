/*
 * Renders one calendar event row inside a rounded frame, with an icon or a square photo, a title,
 * an optional description, a time and an overlay that can be toggled. Construction first inflates
 * the layout, then binds the child views, then reads styled attributes. The item type read from
 * those attributes decides whether the icon slot or the photo slot is visible, and which further
 * attributes are read. After construction, setEventKind reconfigures the icon container, the image
 * and the background for each event kind. The make factory builds a full-width instance from a
 * style resource and hands it to a caller's decorator.
 */
package com.veltario.uikit.calendar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.nullIfEmpty
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.applyPaddings
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.help.Offsets
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.rounded.RoundedCornersFrameLayout
import com.veltario.uikit.text.ProximaTextView

class CalendarEventView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : RoundedCornersFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Property initializers run in declaration order, so the layout must be inflated before the
     * findViewById fields below, or they would fail to find their views.
     */
    init {
        inflate(context, R.layout.view_calendar_event, this)
    }

    //views
    private val iconEvent: ImageView = findViewById(R.id.iconEvent)
    private val imageEvent: SquareBoxView = findViewById(R.id.imageEvent)
    private val iconContainerEvent: ViewGroup = findViewById(R.id.iconContainerEvent)
    private val titleEvent: ProximaTextView = findViewById(R.id.titleEvent)
    private val descriptionEvent: ProximaTextView = findViewById(R.id.descriptionEvent)
    private val timeEvent: ProximaTextView = findViewById(R.id.timeEvent)
    private val overlay: View = findViewById(R.id.overlay)

    /**
     * Wraps iconEvent; setIcon goes through it so that every icon gets the same tint.
     */
    private val iconEventDecorator: ImageDecorator = DefaultImageDecorator(iconEvent)

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CalendarEventView,
            defStyleAttr,
            defStyleRes,
        )
        try {
            val type = CalendarEventItemType.getById(
                attributes.getInt(R.styleable.CalendarEventView_itemType, -1)
            )
            // The type is applied before the type-specific attributes, so that the slot made
            // visible matches the values filled in next.
            applyItemType(type)
            attributes.applyAttributesByType(type)
            // Empty strings count as absent, so the layout's own text stays in place.
            attributes.getStringCompat(R.styleable.CalendarEventView_title).nullIfEmpty()
                ?.let { setTitle(it) }
            attributes.getStringCompat(R.styleable.CalendarEventView_description).nullIfEmpty()
                ?.let { setDescription(it) }
            attributes.getStringCompat(R.styleable.CalendarEventView_time).nullIfEmpty()
                ?.let { setTime(it) }
            setOverlayVisibility(
                attributes.getBoolean(R.styleable.CalendarEventView_overlayVisibility, false)
            )
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters above throws.
            attributes.recycle()
        }
    }

    /**
     * Reads only the attributes that matter for the type: EVENT reads the icon and its background
     * tint, while SHOWING reads the photo URL.
     */
    private fun TypedArray.applyAttributesByType(type: CalendarEventItemType) {
        when (type) {
            CalendarEventItemType.EVENT -> {
                // A value of -1 means no resource was given, so the icon is set only when the
                // attribute exists.
                getResourceId(R.styleable.CalendarEventView_icon, -1)
                    .takeIf { it != -1 }
                    ?.let { setIcon(it) }

                getColorDesc(R.styleable.CalendarEventView_iconBackgroundTint)
                    ?.let { setIconBackgroundTint(it) }
            }
            CalendarEventItemType.SHOWING -> {
                // A missing photo is still passed on, so setImage shows its placeholder instead of
                // leaving the slot blank.
                getStringCompat(R.styleable.CalendarEventView_photo)
                    .let { setImage(it, false) }
            }
        }
    }

    fun setTitle(title: CharSequence) {
        titleEvent.text = title
    }

    /**
     * A null or empty description hides the view, so the row takes no space for it.
     */
    fun setDescription(description: CharSequence?) {
        descriptionEvent.setGone(description.isNullOrEmpty())
        descriptionEvent.text = description
    }

    fun setTime(time: CharSequence) {
        timeEvent.text = time
    }

    /**
     * A null or empty URL shows a bundled drawable, ic_newbuilding for other agencies and ic_logo
     * otherwise. Any other URL is loaded into the square box.
     */
    fun setImage(url: String?, isOtherAgency: Boolean) {
        if (url.isNullOrEmpty()) {
            val default = if (isOtherAgency) R.drawable.ic_newbuilding else R.drawable.ic_logo
            imageEvent.setIcon(default)
        } else {
            imageEvent.loadImage(url)
        }
    }

    fun setIcon(iconRes: Int) {
        iconEventDecorator.setDrawable(iconRes, tintDesc = ColorDesc.iconWhite)
    }

    fun setOverlayVisibility(isVisible: Boolean) {
        overlay.setGone(!isVisible)
    }

    /**
     * Leaves the icon-versus-photo visibility set by applyItemType unchanged. It only shows or
     * hides the icon container, fills the icon or the image, and swaps the row background.
     * Standard and Google reset the image to the logo placeholder, and Google hides the icon
     * container entirely.
     */
    fun setEventKind(kind: CalendarEventKind) {
        when (kind) {
            is CalendarEventKind.Standard -> {
                iconContainerEvent.setVisible()
                setIcon(kind.event.iconRes)
                setIconBackgroundTint(kind.event.iconBackgroundTint)
                setImage(url = null, isOtherAgency = false)
                setBackgroundResource(R.drawable.selectable_row_background)
            }
            is CalendarEventKind.Showing -> {
                iconContainerEvent.setVisible()
                setImage(url = kind.url, isOtherAgency = kind.isOtherAgency)
                setBackgroundResource(R.drawable.selectable_row_background)
            }
            CalendarEventKind.Google -> {
                iconContainerEvent.setGone()
                setImage(url = null, isOtherAgency = false)
                setBackgroundResource(R.drawable.bg_calendar_google_event)
            }
        }
    }

    private fun setIconBackgroundTint(iconBackgroundTint: ColorDesc) {
        iconContainerEvent.setBackgroundColor(iconBackgroundTint)
    }

    /**
     * EVENT pads the icon container with spacing_l and shows the icon. SHOWING removes all padding
     * so the photo fills the container.
     */
    private fun applyItemType(type: CalendarEventItemType) {
        when (type) {
            CalendarEventItemType.EVENT -> {
                iconContainerEvent.applyPadding(R.dimen.spacing_l, right = R.dimen.spacing_l)
                iconEvent.setVisible()
                imageEvent.setGone()
            }
            CalendarEventItemType.SHOWING -> {
                iconContainerEvent.applyPaddings(Offsets.All0)
                iconEvent.setGone()
                imageEvent.setVisible()
            }
        }
    }

    companion object {
        /**
         * With null attrs and a defStyleAttr of 0, every styled value comes from styleRes. Layout
         * params are set before the decorator runs, so the decorator can override them.
         */
        fun make(
            context: Context,
            styleRes: Int = R.style.CalendarEvent,
            decorator: CalendarEventView.() -> Unit = {},
        ): CalendarEventView {
            return CalendarEventView(
                context = context,
                attrs = null,
                defStyleAttr = 0,
                defStyleRes = styleRes
            ).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                decorator()
            }
        }
    }
}
