/*
 * Shows an image with an optional filled notification dot near its top-right corner, and an
 * optional white ring around that dot. The constructor reads the dot's visibility, color style,
 * border flag and margins from XML attributes, and the public setters change them at runtime.
 * onDraw places the dot from the current width, the margins and a fixed radius. Only the
 * visibility flag is saved and restored through NotificationState; the color, border and margins
 * come back from XML or code.
 */
package com.veltario.uikit.image.notification

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

class NotificationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Fill paint for the dot; init sets its style, and its color comes from a NotificationStyle.
     */
    private val notificationPaint = Paint()

    /**
     * Dot radius in pixels, fixed at construction and shared by the dot and its ring.
     */
    private val notificationRadius = resources.getDimension(R.dimen.spacing_l)

    /**
     * Stroke paint for the optional ring; the stroke is centered on the circle it draws.
     */
    private val bgPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = ColorDesc.iconWhite.create(context)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.border_thickness_m).toFloat()
    }

    /**
     * The only field written to the saved instance state.
     */
    private var isNotificationVisible: Boolean = false
    private var hasBorder: Boolean = false

    /**
     * Pixel offsets of the dot's bounding box from the view's top and right edges.
     */
    private var notificationMarginTop: Int = 0
    private var notificationMarginRight: Int = 0

    init {
        notificationPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        // The TypedArray must be recycled, which the finally block below does even if reading
        // fails.
        val styledAttributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.NotificationImageView,
                defStyleAttr,
                defStyleRes
            )

        styledAttributes.run {
            try {
                isNotificationVisible = getBoolean(
                    R.styleable.NotificationImageView_notificationVisible, false
                )

                // The integer notificationStyle attribute maps to a color; unknown values fall
                // back to PRIMARY.
                val colorIdx =
                    getInt(R.styleable.NotificationImageView_notificationStyle, 0)

                NotificationStyle.get(colorIdx).apply {
                    notificationPaint.color = color.create(context)
                }

                hasBorder = getBoolean(R.styleable.NotificationImageView_notificationHasBorder, false)

                // Both margins use this default when their attribute is absent.
                val notificationMarginDefault =
                    resources.getDimensionPixelSize(NOTIFICATION_MARGIN_DEFAULT)

                notificationMarginTop = getDimensionPixelSize(
                    R.styleable.NotificationImageView_notificationMarginTop,
                    notificationMarginDefault
                )

                notificationMarginRight = getDimensionPixelSize(
                    R.styleable.NotificationImageView_notificationMarginRight,
                    notificationMarginDefault
                )

            } finally {
                recycle()
            }
        }
    }

    /**
     * Takes a dimension resource id, not pixels; it does not invalidate, so the change shows on
     * the next draw.
     */
    fun setNotificationMarginRight(@DimenRes marginRight: Int) {
        notificationMarginRight = context.resources.getDimensionPixelSize(marginRight)
    }

    fun setNotificationMarginTop(@DimenRes marginTop: Int) {
        notificationMarginTop = context.resources.getDimensionPixelSize(marginTop)
    }


    /**
     * Wraps the parent state so the visibility flag survives recreation.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        return NotificationState(superState, isNotificationVisible)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {

        // Expects the NotificationState produced by onSaveInstanceState.
        val nState = (state as NotificationState)
        isNotificationVisible = nState.isNotificationVisible

        super.onRestoreInstanceState(nState.superState)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: width 100, right margin 8 and radius 6 give cx 86; top margin 8 gives cy 14.
        val cx = width - notificationMarginRight - notificationRadius
        val cy = notificationMarginTop + notificationRadius

        if (isNotificationVisible) {

            if (hasBorder) {
                // Adding half the stroke width puts the ring's inner edge on the dot's edge, so
                // the ring sits just outside the dot.
                canvas.drawCircle(
                    cx,
                    cy,
                    notificationRadius + bgPaint.strokeWidth / 2,
                    bgPaint
                )
            }

            // Drawn after the ring, so the fill stays on top of it.
            canvas.drawCircle(cx, cy, notificationRadius, notificationPaint)
        }
    }

    /**
     * Does not invalidate; call setNotificationVisibility or invalidate to redraw.
     */
    fun setNotificationStyle(style: NotificationStyle, hasBorder: Boolean) {
        notificationPaint.color = style.color.create(context)
        this.hasBorder = hasBorder
    }

    fun setNotificationVisibility(isVisible: Boolean) {
        isNotificationVisible = isVisible
        invalidate()
    }

    private class NotificationState(
        val superState: Parcelable?,
        val isNotificationVisible: Boolean
    ) : Parcelable {

        /**
         * The field order here must match the read order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeInt(if (isNotificationVisible) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationState> =
                object : Parcelable.Creator<NotificationState> {
                    override fun createFromParcel(parcel: Parcel): NotificationState {
                        // Reads the parent state first, then the flag stored as 1 or 0.
                        return NotificationState(
                            parcel.readParcelable<Parcelable>(NotificationState::class.java.classLoader),
                            parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<NotificationState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    companion object {
        private val NOTIFICATION_MARGIN_DEFAULT = R.dimen.spacing_xxl
    }
}
