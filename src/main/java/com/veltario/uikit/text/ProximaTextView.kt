/*
 * A text view that places text by its baselines rather than by the raw padding it is given. Top
 * and bottom padding are always recomputed from the current ProximaTextSize offsets, corrected by
 * the font ascent and descent, plus the extra padding. The size, the extras and the required flag
 * come from the ProximaTextView styleable, either at construction or through applyTextAppearance.
 * updateTextParams then sets the fixed line height and reapplies the padding. The view also
 * exposes an error drawable state, appends a required marker to its text, lets link clicks and
 * ordinary clicks both work, and keeps all of this across instance state.
 */
package com.veltario.uikit.text

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.veltario.uikit.ERROR_STATE_SET
import com.veltario.uikit.R
import com.veltario.uikit.extensions.concatWithRequired
import kotlin.math.roundToInt

/**
 * Управляет отступами между базовыми линиями текста и их последующей установкой
 * Считает, что текст всегда прижат к самому верху вью
 */
open class ProximaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Holds only the starting value, because readAttrs replaces it during init.
     */
    protected var proximaTextSize: ProximaTextSize = ProximaTextSize.X34

    /**
     * Refreshes the drawable state only on a real change. onCreateDrawableState merges
     * ERROR_STATE_SET while this is true.
     */
    var hasError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    /**
     * Extra pixels, top and bottom, added on top of the baseline-derived padding. They persist
     * across later setPadding calls.
     */
    private var extraTopPadding: Int = 0
    private var extraBottomPadding: Int = 0
    /**
     * When true, setText appends the required marker through concatWithRequired.
     */
    private var withRequired: Boolean = false

    init {
        // Отключаем шрифтовые отступы сверху и снизу текста
        includeFontPadding = false
        // Reads with defStyleAttr so theme defaults apply. The finally block recycles the
        // TypedArray even if readAttrs throws.
        context.obtainStyledAttributes(attrs, R.styleable.ProximaTextView, defStyleAttr, 0).apply {
            try {
                readAttrs(this)
            } finally {
                recycle()
            }
        }
        // Needed because the line spacing and padding depend on the size that was just read.
        updateTextParams()
    }

    /**
     * Устанавливает appearance из xml
     */
    fun applyTextAppearance(@StyleRes styleRes: Int) {
        // Устанавливаем текстовый appearance из android namespace
        TextViewCompat.setTextAppearance(this, styleRes)
        // Теперь принудительно читаем те значения, которые отсутствуют в android namespace
        context.obtainStyledAttributes(styleRes, R.styleable.ProximaTextView).apply {
            try {
                // Must run after setTextAppearance. If the style lacks textSizeType, the size is
                // guessed from the text size that the appearance just set. Extras missing from the
                // style reset to 0.
                readAttrs(this)
            } finally {
                recycle()
            }
        }
        // Обновляем параметры
        updateTextParams()
    }

    /**
     * Recomputed on every read from the current paint. For example, an offset of 9 px with a
     * descent of 7 gives 2 px plus extraBottomPadding.
     */
    private val bottomPadding get() =
        extraBottomPadding + context.resources.getDimensionPixelSize(proximaTextSize.lastBaselineBottomPaddingRes) - paint.fontMetricsInt.descent

    /**
     * The ascent is negative, so it is added. For example, an offset of 32 px with an ascent of
     * -30 gives 2 px plus extraTopPadding.
     */
    private val topPadding get() =
        extraTopPadding + context.resources.getDimensionPixelSize(proximaTextSize.firstBaselineTopPaddingRes) + paint.fontMetricsInt.ascent

    /**
     * An add of the line height with a multiplier of 0 makes every line exactly the lineHeightRes
     * pixels tall. The setPadding call passes the current values, but the override replaces top
     * and bottom.
     */
    private fun updateTextParams() {
        // Устанавливаем высоту линии
        setLineSpacing(context.resources.getDimensionPixelSize(proximaTextSize.lineHeightRes).toFloat(), 0f)
        // Заставляем применить отступы
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Saves the size, both extras and both flags on top of the superclass state.
     */
    override fun onSaveInstanceState(): Parcelable? =
        ProximaState(super.onSaveInstanceState(), proximaTextSize, extraTopPadding, extraBottomPadding, hasError, withRequired)

    /**
     * Resolves both dimension resources to pixels before delegating.
     */
    fun setExtraPaddingByRes(topRes: Int, bottomRes: Int) {
        setExtraPadding(
            context.resources.getDimensionPixelSize(topRes),
            context.resources.getDimensionPixelSize(bottomRes)
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state not created by this class goes straight to the superclass.
        if (state is ProximaState) {
            super.onRestoreInstanceState(state.superState)
            proximaTextSize = state.textSize
            extraTopPadding = state.extraTopPadding
            extraBottomPadding = state.extraBottomPadding
            // Goes through the setter, so a changed error flag also refreshes the drawable state.
            hasError = state.hasError
            withRequired = state.withRequired
            // Reapplies the line height and padding for the restored size and extras.
            updateTextParams()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Either argument may be omitted to keep its current value.
     */
    fun setExtraPadding(top: Int = extraTopPadding, bottom: Int = extraBottomPadding) {
        extraTopPadding = top
        extraBottomPadding = bottom
        // Заставляем применить отступы
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun setIncludeFontPadding(includepad: Boolean) {
        // Always forces false, whatever the argument, because the ascent and descent arithmetic
        // assumes no font padding.
        super.setIncludeFontPadding(false)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The top and bottom arguments are discarded. Left and right pass through.
        super.setPadding(left, topPadding, right, bottomPadding)
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, topPadding, end, bottomPadding)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Text already ending in "*" is not marked twice. Null text passes through unchanged.
        if (withRequired && text != null && !text.endsWith("*")) {
            super.setText(text.concatWithRequired(context), type)
        } else {
            super.setText(text, type)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so the error state can be merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) {
            View.mergeDrawableStates(drawableState, ERROR_STATE_SET)
        }
        return drawableState
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val movementMethod = movementMethod
        if (movementMethod != null && movementMethod is LinkMovementMethod) {
            // По умолчанию, когда для TextView установлен movementMethod, то к этому TextView добавляется CLICKABLE флаг, что приводит к тому,
            // что нажатие по любой части TextView вызовет OnClick и перехватит все MotionEvent, которые аналогично будут перехватываться
            // Чтобы исправить это поведение убираем на момент работы LinkMovementMethod movementMethod
            this.movementMethod = null
            // Получаем результат совершения MotionEvent внутри LinkMovementMethod
            var resultEvent = movementMethod.onTouchEvent(this, text as Spannable, event)
            // Вызываем сбрасывающий MotionEvent и смотрим, нажали ли мы подтекст
            if (resultEvent && event.action == MotionEvent.ACTION_DOWN) {
                // LinkMovementMethod acts on a link only on ACTION_UP. The DOWN event is briefly
                // relabelled as UP to learn whether a link span is under the touch, so a link's
                // click runs at press time. The event is then restored before the superclass sees
                // it.
                event.action = MotionEvent.ACTION_UP
                resultEvent = movementMethod.onTouchEvent(this, text as Spannable, event)
                event.action = MotionEvent.ACTION_DOWN
            }
            // Теперь передаем на обработку событие обычно, т.е. будет работать OnClick и другие события Container'а
            resultEvent = super.onTouchEvent(event) && resultEvent
            // И возращаем исходный movementMethod обратно
            this.movementMethod = movementMethod
            return resultEvent
        }
        return super.onTouchEvent(event)
    }

    fun setTextWithRequired(value: Boolean) {
        if (withRequired != value) {
            withRequired = value
            // Re-sets the current text so the setText override can apply the new flag.
            setText(text)
        }
    }

    private fun readAttrs(attrs: TypedArray) {
        // -1 means the attribute is absent, and the size is then inferred from the current text
        // size.
        proximaTextSize = attrs.getInt(R.styleable.ProximaTextView_textSizeType, -1).let {
            if (it != -1) {
                ProximaTextSize.getById(it)
            } else {
                getAccurateLikeTextSize()
            }
        }
        extraTopPadding = attrs.getDimensionPixelSize(R.styleable.ProximaTextView_extraTopPadding, 0)
        extraBottomPadding = attrs.getDimensionPixelSize(R.styleable.ProximaTextView_extraBottomPadding, 0)
        // Runs last and goes through setTextWithRequired, so the current text is re-set only when
        // the flag changes.
        setTextWithRequired(attrs.getBoolean(R.styleable.ProximaTextView_textWithRequired, false))
    }

    private fun getAccurateLikeTextSize(): ProximaTextSize {
        // Converts pixels to sp and rounds. For example, 15 sp picks X16, 17 sp picks X18, and 25
        // sp or more picks X34.
        val size = (textSize / resources.displayMetrics.scaledDensity).roundToInt()
        return when (size) {
            in 0..10 -> ProximaTextSize.X10
            in 11..12 -> ProximaTextSize.X12
            in 13..14 -> ProximaTextSize.X14
            in 15..16 -> ProximaTextSize.X16
            in 17..18 -> ProximaTextSize.X18
            in 19..20 -> ProximaTextSize.X20
            in 21..24 -> ProximaTextSize.X24
            else -> ProximaTextSize.X34
        }
    }

    /**
     * writeToParcel and createFromParcel must keep the same field order: super state, name, top,
     * bottom, error, required.
     */
    private class ProximaState(
        val superState: Parcelable?,
        val textSize: ProximaTextSize,
        val extraTopPadding: Int,
        val extraBottomPadding: Int,
        val hasError: Boolean,
        val withRequired: Boolean
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ProximaState> {
            override fun createFromParcel(parcel: Parcel): ProximaState {
                return ProximaState(
                    parcel.readParcelable(ProximaState::class.java.classLoader),
                    ProximaTextSize.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProximaState?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superState, flags)
            parcel.writeString(textSize.name)
            parcel.writeInt(extraTopPadding)
            parcel.writeInt(extraBottomPadding)
            parcel.writeInt(if (hasError) 1 else 0)
            parcel.writeInt(if (withRequired) 1 else 0)
        }
    }
}
