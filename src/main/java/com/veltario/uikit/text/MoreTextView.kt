/*
 * Makes a text view collapsible to a set number of lines, and paints a "more" label over a
 * gradient at the bottom-end corner when the collapsed text is cut short. A click, debounced in
 * init, flips isCollapsed, reapplies the line limit through updateMaxLines and then calls the
 * content click listener. onLayout decides whether the laid-out text differs from the full text
 * and caches the label metrics, which onDraw uses to place the gradient box and the label. The
 * State class carries the collapse settings and both flags through a Parcel so they survive
 * recreation.
 */
package com.veltario.uikit.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextPaint
import android.util.AttributeSet

import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.withAlpha
import com.core.stuffs.string.lowCase
import com.veltario.uikit.R
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.extensions.applyMaxLines

class MoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProximaTextView(context, attrs, defStyleAttr) {
    /**
     * Height of the gradient box and the distance from the bottom text edge to the label baseline;
     * both are read from the current proximaTextSize resources in onLayout and stay zero until the
     * first layout.
     */
    private var heightMoreText: Float = 0F;
    private var baseLineMoreText: Float = 0F;

    /**
     * Line limit used while collapsed; the expanded state passes Int.MAX_VALUE instead.
     */
    private var collapsedMaxLines = 3

    private val gradientRect: Rect = Rect()
    /**
     * Extra width added to the label width to get the gradient box, so the fade starts before the
     * label text.
     */
    private var morePadding = context.resources.getDimensionPixelSize(R.dimen.spacing_xh)
    private var moreText: String = resources.getString(R.string.shared_more_simple)
    /**
     * Kept so the color survives save and restore; the drawable's colors are derived from it in
     * setColorGradient.
     */
    private var colorGradient: ColorDesc = ColorDesc.bgContainer
    var isCollapsed: Boolean = false
        private set
    /**
     * Called after every toggle in changeStateCollapsed, including toggles from user clicks.
     */
    private var contentClickListener: () -> Unit = {}
    /**
     * onDraw paints the label only when this flag and isCollapsed are both true.
     */
    private var isEllipsized: Boolean = false

    /**
     * Typeface and size are copied from the view's own paint on each layout, so the label matches
     * the body text.
     */
    private val textPaint: TextPaint = TextPaint().apply {
        color = ColorDesc.accentNormal.create(context)
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    /**
     * Colors are assigned in setColorGradient and run left to right, so the text behind the label
     * fades into its background.
     */
    private val gradient: GradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null)

    init {
        // Ignores repeated clicks within 200 ms
        var lastClickTime = 0L
        // lastClickTime lives only in this listener's closure; a later setOnClickListener call
        // replaces both the debounce and the toggle.
        setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 200) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            changeStateCollapsed()
        }
        // collapsedMaxLines must be read before setTextCollapsed, because that call applies the
        // line limit at once.
        context.obtainStyledAttributes(attrs, R.styleable.MoreTextView, defStyleAttr, 0).apply {
            try {
                collapsedMaxLines = getInt(R.styleable.MoreTextView_collapsedMaxLines, 3)
                morePadding = getDimensionPixelSize(R.styleable.MoreTextView_morePadding, context.resources.getDimensionPixelSize(R.dimen.spacing_xh))
                // A blank value falls back to the default "more" string in setMoreText.
                setMoreText(getStringCompat(R.styleable.MoreTextView_textMore))
                setTextCollapsed(getBoolean(R.styleable.MoreTextView_isCollapsed, false))
                setColorGradient(getColorDesc(R.styleable.MoreTextView_backgroundMore) ?: ColorDesc.bgContainer)
            } finally {
                recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The label is considered needed when the layout's text differs from the full text,
        // compared through lowCase; with no layout yet the flag is false.
        isEllipsized = layout?.let { it.text.toString().lowCase() != text.toString().lowCase() } ?: false

        // These are read again on every layout, so a change of text size type is picked up before
        // the next draw.
        baseLineMoreText = resources.getDimensionPixelSize(proximaTextSize.lastBaselineBottomPaddingRes).toFloat()
        heightMoreText = resources.getDimensionPixelSize(proximaTextSize.lineHeightRes).toFloat()
        textPaint.typeface = paint.typeface
        textPaint.textSize = paint.textSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Bottom-end corner of the text area; the label is right-aligned to it, and its baseline
        // sits baseLineMoreText above the bottom edge.
        val rightTextBound = measuredWidth - paddingEnd
        val bottomTextBound = measuredHeight - paddingBottom
        val lengthMoreText = textPaint.measureText(moreText)
        if (isCollapsed && isEllipsized) {
            // Example: measuredWidth 400, paddingEnd 16, label width 40 and morePadding 24 give a
            // box from x 320 to 384, heightMoreText tall above the bottom bound; the label then
            // starts at x 344.
            gradientRect.set(rightTextBound - (lengthMoreText + morePadding).toInt(), bottomTextBound - heightMoreText.toInt(), rightTextBound, bottomTextBound)
            gradient.bounds = gradientRect
            gradient.draw(canvas)
            canvas.drawText(moreText, rightTextBound - lengthMoreText, bottomTextBound - baseLineMoreText, textPaint)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Argument order must match the State constructor, and writeToParcel must keep that same
        // order.
        return State(superState, collapsedMaxLines, morePadding, moreText, colorGradient, isCollapsed, isEllipsized)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is State) {
            super.onRestoreInstanceState(state.superState)
            collapsedMaxLines = state.collapsedMaxLines
            morePadding = state.morePadding
            moreText = state.moreText
            colorGradient = state.colorGradient
            isCollapsed = state.isCollapsed
            isEllipsized = state.isEllipsized
            // Assigning the fields alone does not change the view, so the line limit and gradient
            // colors are applied again here.
            updateMaxLines()
            setColorGradient(colorGradient)
        } else super.onRestoreInstanceState(state)
    }

    fun setOnContentClickListener(listener: () -> Unit) {
        contentClickListener = listener

    }

    /**
     * Toggles the collapse state, reapplies the line limit, then notifies the content listener;
     * the click handler uses it, and it can also be called directly.
     */
    fun changeStateCollapsed() {
        isCollapsed = !isCollapsed
        updateMaxLines()
        contentClickListener()
    }

    /**
     * isEllipsized is set to the same value, so a collapsed view shows the label right away until
     * the next layout recomputes the flag.
     */
    fun setTextCollapsed(isTextCollapsed: Boolean) {
        isCollapsed = isTextCollapsed
        isEllipsized = isTextCollapsed
        updateMaxLines()
    }

    fun setColorGradient(color: ColorDesc) {
        colorGradient = color
        val colorInt = color.create(context)
        // Four stops: the first is the color passed through withAlpha(50), and the other three are
        // the full color, so most of the box is solid.
        gradient.colors = intArrayOf(colorInt.withAlpha(50), colorInt, colorInt, colorInt)
        invalidate()
    }

    fun setCollapsedMaxLines(maxLines: Int) {
        collapsedMaxLines = maxLines
        updateMaxLines()
    }

    /**
     * Any blank string, empty included, restores the default resource string; there is no
     * invalidate, so the new label shows on the next draw.
     */
    fun setMoreText(text: String) {
        moreText = if (text.isBlank()) resources.getString(R.string.shared_more_simple) else text
    }

    /**
     * Collapsed uses collapsedMaxLines; expanded uses Int.MAX_VALUE, which leaves no practical
     * limit.
     */
    private fun updateMaxLines() = applyMaxLines(if (isCollapsed) collapsedMaxLines else Int.MAX_VALUE)

    /**
     * Saved view state; createFromParcel must read the fields in the same order that writeToParcel
     * writes them.
     */
    private class State(val superState: Parcelable?,
                        val collapsedMaxLines: Int,
                        val morePadding: Int,
                        val moreText: String,
                        val colorGradient: ColorDesc,
                        val isCollapsed: Boolean,
                        val isEllipsized: Boolean) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    val superState = parcel.readParcelable<Parcelable>(State::class.java.classLoader)
                    val collapsedMaxLines = parcel.readInt()
                    val morePadding = parcel.readInt()
                    // Both non-null assertions hold for data from writeToParcel, which always
                    // writes a non-null moreText and colorGradient.
                    val moreText = parcel.readString()!!
                    val colorGradient = parcel.readParcelable<ColorDesc>(State::class.java.classLoader)!!
                    // Booleans are stored as 1 or 0, and any non-zero int reads back as true.
                    val isCollapsed = parcel.readInt() != 0
                    val isEllipsized = parcel.readInt() != 0
                    return State(superState, collapsedMaxLines, morePadding, moreText, colorGradient, isCollapsed, isEllipsized)
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeParcelable(superState, flags)
            writeInt(collapsedMaxLines)
            writeInt(morePadding)
            writeString(moreText)
            writeParcelable(colorGradient, flags)
            writeInt(if (isCollapsed) 1 else 0)
            writeInt(if (isEllipsized) 1 else 0)
        }
    }
}
