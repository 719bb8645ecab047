/*
 * Text view that shortens long text and appends a clickable marker that switches between the
 * collapsed and the full text. The full text is kept in _text, while super.setText receives the
 * output of getTrimmedText, which depends on readMore, trimMode and, in lines mode, on
 * lineEndIndex and lastLineCount measured from the laid-out text. In lines mode a one-shot layout
 * listener re-measures after the first layout and redraws. The shared ReadMoreClickableSpan calls
 * the read-more or close callback, flips readMore and re-renders on each click.
 */
package com.veltario.uikit

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.core.stuffs.resources.ColorDesc

class ReadMoreTextView : AppCompatTextView {
    companion object {
        const val ELLIPSIZE_MODE_CHARS = 1
        const val ELLIPSIZE_MODE_LINES = 0

        const val DEFAULT_LINES = 2
        const val DEFAULT_SYMBOLS = 240
    }

    /**
     * Full untrimmed text; what is shown is always derived from it.
     */
    private var _text: CharSequence? = null
    private lateinit var bufferType: BufferType
    /**
     * Character offset where the measured line ends, or -1 when the text has too few lines; 0
     * until first measured.
     */
    private var lineEndIndex = 0
    /**
     * True while collapsed, so that a click expands.
     */
    private var readMore = true
    /**
     * Starts at -1, so lines mode does not trim before the first measurement because trimLines <
     * -1 fails for any non-negative trimLines.
     */
    private var lastLineCount = -1

    private var onReadMoreClickListener: () -> Unit = {}
    private var onCloseMoreClickListener: () -> Unit = {}

    /**
     * Removed after it first fires and again on detach.
     */
    private val onLayoutChangeListener = LayoutChangeListener()

    /**
     * How many characters to trim if mode is [ELLIPSIZE_MODE_CHARS]. [DEFAULT_SYMBOLS] by default
     */
    private var trimLength = 0

    /**
     * Text to display when the text is trimmed and [readMore] is `true`
     */
    private lateinit var trimCollapsedText: CharSequence

    /**
     * Text to display when the text is trimmed and [readMore] is `false`
     */
    private lateinit var trimExpandedText: CharSequence

    /**
     * How many lines to trim if mode is [ELLIPSIZE_MODE_LINES]. [DEFAULT_LINES] by default
     */
    private var trimLines = 0

    /**
     * Color of the clickable trim text
     */
    private var colorClickableText = 0

    /**
     * Should show `collapse` text when the text is expanded
     */
    private val showTrimExpandedText: Boolean

    private var trimMode = 0

    /**
     * One span instance serves both the collapse and the expand marker.
     */
    private val viewMoreSpan: ReadMoreClickableSpan


    /**
     * Recomputed on each read from the current state.
     */
    private val displayableText: CharSequence?
        get() = getTrimmedText(_text)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView)

        trimLength = attributes.getInt(R.styleable.ReadMoreTextView_trimLength, DEFAULT_SYMBOLS)

        val trimmedCollapsedTextId =
            attributes.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.shared_more)
        val trimmedExpandedTextId =
            attributes.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.shared_hide)


        trimCollapsedText = resources.getString(trimmedCollapsedTextId)
        trimExpandedText = resources.getString(trimmedExpandedTextId)

        trimLines = attributes.getInt(R.styleable.ReadMoreTextView_trimLines, DEFAULT_LINES)

        colorClickableText = attributes.getColor(
            R.styleable.ReadMoreTextView_colorClickableText,
            ColorDesc.accentNormal.create(context)
        )

        showTrimExpandedText = attributes.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText, true)

        trimMode = attributes.getInt(R.styleable.ReadMoreTextView_trimMode, ELLIPSIZE_MODE_LINES)

        attributes.recycle()

        viewMoreSpan = ReadMoreClickableSpan()
        // The listener is registered only if lines mode is set at construction.
        onLayoutLineEndIndex()
        setText()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    private fun setText() {
        super.setText(displayableText, bufferType)
        // LinkMovementMethod is required for ClickableSpan to receive taps; the transparent
        // highlight hides the tap highlight.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT

    }

    /**
     * Sets the full text first so that lineCount and layout describe it, then measures, then
     * replaces it with the trimmed version.
     */
    override fun setText(text: CharSequence?, type: BufferType) {
        _text = text
        bufferType = type
        super.setText(text, type)
        refreshLineEndIndex()
        setText()
    }

    private fun getTrimmedText(text: CharSequence?): CharSequence? {
        if (trimMode == ELLIPSIZE_MODE_CHARS) {
            // For example, with trimLength 240 a 300-character text is trimmed and a 200-character
            // text is shown unchanged.
            if (text != null && text.length > trimLength) {
                return if (readMore) {
                    updateCollapsedText()
                } else {
                    updateExpandedText()
                }
            }
            return text
        }
        if (trimMode == ELLIPSIZE_MODE_LINES) {
            // Trims only once a line end was measured and the text had more lines than trimLines.
            return if (text != null && lineEndIndex > 0 && trimLines < lastLineCount) {
                if (readMore) {
                    updateCollapsedText()
                } else {
                    updateExpandedText()
                }
            } else text
        }
        return text
    }

    private fun updateCollapsedText(): CharSequence {

        val text = _text!!
        val length = text.length
        val passedText =
            when (trimMode) {
                // Keeps trimLength + 1 characters, so 240 gives a 241-character prefix.
                ELLIPSIZE_MODE_CHARS -> trimLength + 1
                ELLIPSIZE_MODE_LINES -> {
                    // Reserves room for the dots, a space and the marker; with lineEndIndex 120
                    // and the marker "more", 120 - 8 = 112 characters are kept.
                    val symbolsOnLine = lineEndIndex - (3 + trimCollapsedText.length + 1) //3 dot symbol length
                    val n = if (symbolsOnLine < 0) {
                        trimLength + 1
                    } else {
                        symbolsOnLine
                    }
                    var endLast = 0

                    val lines = text.toString().trim().lines()
                    // Sums the line lengths of the trimmed text, excluding line breaks; the sum is
                    // used only when n exceeds the text length.
                    lines.map { endLast += it.length }
                    if (n > text.length) {
                        endLast
                    } else {
                        n
                    }
                }
                else -> length
            }

        // Output is the prefix, then "... ", then the marker, which is the only clickable part.
        return SpannableStringBuilder(text, 0, passedText)
            .append("...")
            .append(" ")
            .append(trimCollapsedText)
            .addClickableSpan(trimCollapsedText)
    }

    private fun updateExpandedText(): CharSequence? {
        // Without showTrimExpandedText the full text has no marker and so nothing to tap to
        // collapse.
        return if (showTrimExpandedText) {
            val text = _text!!
            val length = text.length
            SpannableStringBuilder(text, 0, length)
                .append(" $trimExpandedText")
                .addClickableSpan(trimExpandedText)
        } else _text
    }

    private fun SpannableStringBuilder.addClickableSpan(trimText: CharSequence): CharSequence {
        // Spans the last trimText.length characters, which is the marker only as long as it was
        // appended last.
        setSpan(viewMoreSpan, length - trimText.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        // Only this setter re-renders; the setters below just store values, which take effect on
        // the next text update.
        setText()
    }

    fun setColorClickableText(colorClickableText: Int) {
        this.colorClickableText = colorClickableText
    }

    fun setTrimCollapsedText(trimCollapsedText: CharSequence) {
        this.trimCollapsedText = trimCollapsedText
    }

    fun setTrimExpandedText(trimExpandedText: CharSequence) {
        this.trimExpandedText = trimExpandedText
    }

    /**
     * Switching to lines mode here does not register the layout listener.
     */
    fun setTrimMode(trimMode: Int) {
        this.trimMode = trimMode
    }

    fun setTrimLines(trimLines: Int) {
        this.trimLines = trimLines
    }

    private fun onLayoutLineEndIndex() {
        if (trimMode == ELLIPSIZE_MODE_LINES) {
            addOnLayoutChangeListener(onLayoutChangeListener)
        }
    }

    private fun refreshLineEndIndex() {
        try {
            lastLineCount = lineCount
            // trimLines 0 measures the first line; trimLines within 1..lineCount measures line
            // trimLines, so 2 with five lines uses line index 1; anything else gives -1, which
            // turns off line trimming.
            lineEndIndex = if (trimLines == 0) {
                layout.getLineVisibleEnd(0)
            } else if (trimLines > 0) {
                if (trimLines in 1..lineCount) {
                    layout.getLineVisibleEnd(trimLines - 1)
                } else {
                    -1
                }
            } else -1
        } catch (e: Exception) {
            // Any exception, such as from a layout not built yet, is printed and leaves
            // lineEndIndex unchanged.
            e.printStackTrace()
        }
    }


    private inner class ReadMoreClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (readMore) {
                onReadMoreClickListener.invoke()
            } else {
                onCloseMoreClickListener.invoke()
            }
            // Toggles after the callback, so callbacks see the state from before the click.
            readMore = !readMore
            setText()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the color is set; because super is not called, the default link underline is
            // not applied.
            ds.color = colorClickableText
        }
    }

    private class LayoutChangeListener : OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            (view as? ReadMoreTextView)?.let {
                // Removes itself first, so the re-render and relayout below do not trigger another
                // measurement.
                view.removeOnLayoutChangeListener(this)
                it.refreshLineEndIndex()
                it.setText()
                // Posting defers the relayout until after the current layout pass.
                it.post {
                    it.requestLayout()
                    it.invalidate()
                }
            }
        }
    }

    /**
     * Invoked when the collapsed marker is tapped, before the text expands.
     */
    fun setOnReadMoreClickListener(listener: () -> Unit) {
        onReadMoreClickListener = listener
    }

    /**
     * Invoked when the expanded marker is tapped, before the text collapses.
     */
    fun setOnCloseClickListener(listener: () -> Unit) {
        onCloseMoreClickListener = listener
    }

}
