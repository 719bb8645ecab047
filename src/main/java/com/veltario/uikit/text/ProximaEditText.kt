/*
 * Provides an edit text whose line height and top and bottom padding come from a ProximaTextSize
 * type plus optional extra padding, with an error drawable state and a switch that blocks editing.
 * readAttrs sets the size type and extras, either from the view's attributes at construction or
 * from a text appearance style, and updateTextParams then sets line spacing and reruns setPadding.
 * The overridden padding setters ignore the vertical values they are given and compute them from
 * the size type's baseline resources and the font metrics. ProximaState carries the size type, the
 * extra padding and both flags across recreation.
 */
package com.veltario.uikit.text

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.TextViewCompat

import com.veltario.uikit.ERROR_STATE_SET
import com.veltario.uikit.R

import kotlin.math.roundToInt

class ProximaEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.proximaEditTextStyle)
  : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * When true, onCreateDrawableState merges ERROR_STATE_SET; change it through setHasError so
     * drawables refresh.
     */
    private var hasError: Boolean = false
    /**
     * Selects the line height and first and last baseline padding resources; it stays X34 until
     * attributes are read.
     */
    private var proximaTextSize = ProximaTextSize.X34

    private var extraTopPadding = 0
    private var extraBottomPadding = 0
    /**
     * When false, touch events are refused and the view is neither clickable nor focusable.
     */
    private var isEditable = true
    private var onSelectionChangedListener: ((CharSequence?, Int, Int) -> Unit)? = null

    init {
        // The setIncludeFontPadding override below forces false whatever argument it is given.
        includeFontPadding = false
        context.obtainStyledAttributes(attrs, R.styleable.ProximaEditText, defStyleAttr, 0).apply {
            try {
                readAttrs(this)
            } finally {
                recycle()
            }
        }
        // Runs after readAttrs because both the line spacing and the padding depend on
        // proximaTextSize.
        updateTextParams()
    }

    fun applyTextAppearance(@StyleRes res: Int) {
        TextViewCompat.setTextAppearance(this, res)
        // Uses the ProximaTextView styleable, whose indices readAttrs reads, so a style can also
        // set the size type and extra padding.
        with(context.obtainStyledAttributes(res, R.styleable.ProximaTextView)) {
            try {
                readAttrs(this)
            } finally {
                recycle()
            }
        }
        updateTextParams()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The listener receives the current text together with the new selection bounds.
        onSelectionChangedListener?.invoke(text, selStart, selEnd)

    }

    fun setOnSelectionChanged(l: ((CharSequence?, Int, Int) -> Unit)?) {
        onSelectionChangedListener = l
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return ProximaState(superState, proximaTextSize, extraTopPadding, extraBottomPadding, hasError, isEditable)
    }

    /**
     * Bottom is extra plus last-baseline padding minus descent, e.g. 0 + 8 - 5 = 3 px; top adds
     * ascent, which is negative, e.g. 4 + 20 + (-15) = 9 px.
     */
    private fun getBottomPadding() = extraBottomPadding + resources.getDimensionPixelSize(proximaTextSize.lastBaselineBottomPaddingRes) - paint.fontMetricsInt.descent
    private fun getTopPadding() = extraTopPadding + resources.getDimensionPixelSize(proximaTextSize.firstBaselineTopPaddingRes) + paint.fontMetricsInt.ascent

    private fun updateTextParams() {
        // Adding the line height with multiplier 0 makes every line exactly that height.
        setLineSpacing(resources.getDimensionPixelSize(proximaTextSize.lineHeightRes).toFloat(), 0F)
        // Passing the current values triggers the override, which replaces top and bottom with the
        // computed padding.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Restores the fields kept by this class, then the parent state, then reapplies line spacing
     * and padding for the restored size type.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val s = state as ProximaState
        proximaTextSize = s.textSize
        extraTopPadding = s.extraTopPadding
        extraBottomPadding = s.extraBottomPadding
        hasError = s.hasError
        setEditable(s.isEditable)
        super.onRestoreInstanceState(s.superState)
        updateTextParams()
    }

    /**
     * Returning false while not editable keeps touches from placing the cursor, selecting text or
     * taking focus.
     */
    override fun dispatchTouchEvent(event: MotionEvent) = if (!isEditable) false else super.dispatchTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent) = if (!isEditable) false else super.onTouchEvent(event)

    /**
     * Отступы шрифта всегда отключены
     */
    override fun setIncludeFontPadding(includepad: Boolean) = super.setIncludeFontPadding(false)

    /**
     * Top and bottom arguments are ignored, so vertical padding changes only through
     * setExtraPadding, the size type or the font.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = super.setPadding(left, getTopPadding(), right, getBottomPadding())

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) = super.setPaddingRelative(start, getTopPadding(), end, getBottomPadding())

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the error state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) View.mergeDrawableStates(drawableState, ERROR_STATE_SET)
        return drawableState
    }

    /**
     * Задает дополнительные отступы сверху и снизу
     */
    fun setExtraPadding(top: Int = extraTopPadding, bottom: Int = extraBottomPadding) {
        extraTopPadding = top
        extraBottomPadding = bottom
        // Reapplying padding lets the override recompute top and bottom with the new extras; a
        // side left out keeps its old value.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    fun setHasError(newHasError: Boolean) {
        // refreshDrawableState runs only when the value actually changes.
        if (hasError != newHasError) {
            hasError = newHasError
            refreshDrawableState()
        } else hasError = newHasError
    }

    fun setEditable(isEditable: Boolean) {
        // The flag gates touch dispatch, and clearing the click and focus flags also keeps focus
        // from arriving by other means such as key navigation.
        this.isEditable = isEditable
        isClickable = isEditable
        isFocusable = isEditable
        isFocusableInTouchMode = isEditable
    }

    private fun readAttrs(attrs: TypedArray) {
        proximaTextSize = with(attrs) {
            val id = getInt(R.styleable.ProximaTextView_textSizeType, -1)
            // An absent attribute or an id unknown to getById falls back to choosing the type from
            // the current text size.
            if (id != -1) ProximaTextSize.getById(id) ?: getAccurateLikeTextSize() else getAccurateLikeTextSize()
        }
        extraTopPadding = attrs.getDimensionPixelSize(R.styleable.ProximaTextView_extraTopPadding, 0)
        extraBottomPadding = attrs.getDimensionPixelSize(R.styleable.ProximaTextView_extraBottomPadding, 0)
    }

    /**
     * Converts the pixel size to sp and rounds it, then picks the smallest type at or above it;
     * e.g. 32 px at scaledDensity 2 gives 16 sp and X16, 13 sp gives X14, and anything above 24 sp
     * gives X34.
     */
    private fun getAccurateLikeTextSize() = when ((textSize / resources.displayMetrics.scaledDensity).roundToInt()) {
        in 0..10 -> ProximaTextSize.X10
        in 11..12 -> ProximaTextSize.X12
        in 13..14 -> ProximaTextSize.X14
        in 15..16 -> ProximaTextSize.X16
        in 17..18 -> ProximaTextSize.X18
        in 19..20 -> ProximaTextSize.X20
        in 21..24 -> ProximaTextSize.X24
        else -> ProximaTextSize.X34
    }


    /**
     * writeToParcel and createFromParcel must keep the same field order.
     */
    private class ProximaState(val superState: Parcelable?,
                               val textSize: ProximaTextSize,
                               val extraTopPadding: Int,
                               val extraBottomPadding: Int,
                               val hasError: Boolean,
                               val isEditable: Boolean) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProximaState> = object : Parcelable.Creator<ProximaState> {
                override fun createFromParcel(parcel: Parcel): ProximaState {
                    val superState = parcel.readParcelable<Parcelable>(ProximaState::class.java.classLoader)
                    // The size type is stored by enum name, so a renamed constant makes valueOf
                    // throw on restore.
                    val size = ProximaTextSize.valueOf(parcel.readString()!!)
                    val extraTop = parcel.readInt()
                    val extraBottom = parcel.readInt()
                    val hasError = parcel.readInt() != 0
                    val isEditable = parcel.readInt() != 0
                    return ProximaState(superState, size, extraTop, extraBottom, hasError, isEditable)
                }

                override fun newArray(size: Int): Array<ProximaState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeParcelable(superState, flags)
            writeString(textSize.name)
            writeInt(extraTopPadding)
            writeInt(extraBottomPadding)
            writeInt(if (hasError) 1 else 0)
            writeInt(if (isEditable) 1 else 0)
        }
    }
}
