/*
 * Combines a button and a progress spinner, inflated from one of three layouts chosen by the
 * styleButton attribute, so the label can be swapped for a loader. The label is kept in buttonText
 * so that showLoader can blank the visible text and hideLoader can restore it, while setButtonText
 * updates both. Clicks, sizing and the enabled state are passed on to the inner button or to all
 * children.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.core.stuffs.string.empty
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

class ProgressButton : FrameLayout {

    /**
     * Both views are assigned only after inflation, so any inflated layout must contain the ids
     * button and progress_bar.
     */
    private val button: MaterialButton
    private val progressBar: ProgressBar

    private var buttonText: CharSequence? = null

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0)
        val (layoutId, progress) = try {
            val style = attributes.getInteger(R.styleable.ProgressButton_styleButton, 0)
            // Style 0 picks the primary layout, 1 the action layout, and any other value the
            // anchor layout.
            val layoutId = when (style) {
                0 -> R.layout.view_primary_progress_button
                1 -> R.layout.view_action_progress_button
                else -> R.layout.view_anchor_progress_button
            }
            buttonText = attributes.getStringCompat(R.styleable.ProgressButton_text)

            layoutId to attributes.getBoolean(R.styleable.ProgressButton_progress, false)
        } finally {
            attributes.recycle()
        }

        View.inflate(context, layoutId, this)

        button = findViewById(R.id.button)
        progressBar = findViewById(R.id.progress_bar)

        // Applied only after findViewById, because the button is unassigned until then.
        setButtonText(buttonText)

        if (progress) {
            showLoader()
        } else {
            hideLoader()
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setButtonText(text: CharSequence?) {
        this.buttonText = text
        button.text = buttonText
    }

    fun getButtonText() = buttonText?.toString() ?: String.empty()

    fun showLoader() {
        progressBar.setVisible()
        // Only the visible text is cleared; buttonText still holds the label for hideLoader.
        button.text = null
    }

    fun hideLoader() {
        progressBar.setGone()
        button.text = buttonText
    }

    fun setCornerRadius(cornerRadius: Int) {
        button.setCornerRadius(cornerRadius)
    }

    fun setWidth(width: Int) {
        button.setWidth(width)
    }

    /**
     * Counts the stored label's characters, falling back to the button's current text when none is
     * stored, so the count holds while the loader is showing.
     */
    fun getTextSize() = (buttonText ?: button.text).length

    fun setHeight(height: Int) {
        button.setHeight(height)
    }

    /**
     * The listener is attached to the inner button rather than to this layout.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passes the state to each direct child, so both the button and the spinner reflect it.
        for (i in 0 until childCount) {
            getChildAt(i).isEnabled = enabled
        }
    }

}
