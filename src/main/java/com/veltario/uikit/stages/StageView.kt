/*
 * Builds one stage entry: a numbered counter beside a text label, laid out horizontally and
 * centred. Callers change the label and counter only through the decorators handed out by
 * decorateText and decorateCounter. The initial text and number come from styled attributes, and
 * make builds a wrap-content instance from a style resource.
 */
package com.veltario.uikit.stages

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.veltario.uikit.R
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.decorators.CounterDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultCounterDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.indicators.counter.CounterView
import com.veltario.uikit.text.ProximaTextView

@SuppressLint("CustomViewStyleable")
class StageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val counterStage: CounterView
    private val textStage: ProximaTextView
    private val textDecorator: TextDecorator
    private val counterStageDecorator: CounterDecorator

    init {
        inflate(context, R.layout.view_stages, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // These lookups assume view_stages defines both ids; the decorators below wrap these exact
        // child views.
        counterStage = findViewById(R.id.counterStage)
        textStage = findViewById(R.id.textStage)

        // Decorators must exist before the attributes are applied, because decorateText below
        // reads textDecorator.
        textDecorator = DefaultTextDecorator(textStage)
        counterStageDecorator = DefaultCounterDecorator(counterStage)

        context.obtainStyledAttributes(attrs, R.styleable.StageView, defStyleAttr, defStyleRes).run {
            try {
                // A missing text attribute becomes an empty label, and a missing stageNumber
                // defaults to 1.
                val text: String? = getStringCompat(R.styleable.StageView_text)
                val stageNumber = getInt(R.styleable.StageView_stageNumber, 1)
                decorateText { it.setText(text.orEmpty()) }
                counterStage.setNumber(stageNumber)
            } finally {
                // In finally, so the TypedArray is recycled even if a setter above throws.
                recycle()
            }
        }
    }

    /**
     * Runs the caller's block against the shared text decorator; changes apply straight to the
     * label.
     */
    fun decorateText(decorator: (TextDecorator) -> Unit) {
        decorator.invoke(textDecorator)
    }

    fun decorateCounter(decorator: (CounterDecorator) -> Unit) {
        decorator.invoke(counterStageDecorator)
    }

    companion object {
        /**
         * The style arrives as defStyleRes with defStyleAttr 0, so no theme attribute overrides
         * it.
         */
        fun make(context: Context, @StyleRes styleRes: Int, decorator: StageView.() -> Unit = {}) =
                StageView(context, null, 0, styleRes).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The decorator runs after layout params are set, so it can replace them.
                    decorator.invoke(this)
                }
    }
}
