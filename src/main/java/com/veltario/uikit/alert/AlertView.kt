/*
 * A ConstraintLayout alert box with a title, text, button and close icon, filled from an AlertUi
 * or from plain texts and callbacks. Filling or clearing shows or hides the box with an animation
 * of its height and alpha. While attached, it follows the keyboard: a filled alert hides when the
 * keyboard opens and shows again when it closes. When a change is asked for before the view has a
 * width, the request is stored and replayed from onLayout. isFilled decides whether keyboard
 * events and clearing animate anything at all.
 */
package com.veltario.uikit.alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.updateLayoutParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt

class AlertView : ConstraintLayout {
    companion object
    private val titleView: TextView
    private val textView: TextView
    private val closeIconView: ImageView
    private val buttonView: ButtonView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_alert, this)
        isClickable = true
        isFocusable = true
        background = DrawableDesc.bgContainer.create(context)
        visibility = View.GONE
        titleView = findViewById(R.id.alertTitle)
        textView = findViewById(R.id.alertText)
        closeIconView = findViewById(R.id.alertCloseIcon)
        buttonView = findViewById(R.id.alertButton)
    }

    private var dispose : Disposable? = null
    private var isFilled = false
    private var needToAnimateAfterLayout = false
    private var visibilityAfterLayout = false

    /**
     * With the keyboard open the duration is zero, so the change applies at once instead of over
     * 200 ms.
     */
    private val animSpeed : Long
        get() = if (KeyboardInfoHolder.isKeyboardOpen()) 0L else 200L

    /**
     * Showing measures the content at most as wide as this view, with free height, and animates
     * from 0 to that height. Hiding animates from the current height down to 0.
     */
    private fun animateVisibilityChange(isVisible: Boolean) {
        // This is the view's own width, and it is 0 when the view is detached or its parent has no
        // View parent. A value of 0 is taken to mean the view is not laid out yet.
        val parentWidth = parent?.let {
            if (it.parent is View) width
            else 0
        } ?: 0
        // Not laid out yet: remember the request and animate from onLayout
        if (parentWidth == 0) {
            needToAnimateAfterLayout = true
            visibilityAfterLayout = isVisible
            // Made visible but fully transparent, so a layout pass can happen without the box
            // showing, since GONE views are not laid out.
            alpha = 0f
            setVisible()
            return
        }

        val finalHeight = if (isVisible) {
            measure(
                MeasureSpec.makeMeasureSpec(
                    parent?.let {
                        if (it.parent is View) width
                        else 0
                    } ?: 0, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            measuredHeight.toFloat()
        }
        else 0f
        if (isVisible) {
            animateVisibilityChange(animSpeed, finalHeight, 0f, isVisible)
        } else {
            animateVisibilityChange(animSpeed, finalHeight, height.toFloat(), isVisible)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val parentWidth = parent?.let {
            if (it.parent is View) width
            else 0
        } ?: 0
        // Replays only the last stored request, and only once. The flag is cleared before the
        // call.
        if (parentWidth > 0 && needToAnimateAfterLayout) {
            needToAnimateAfterLayout = false
            animateVisibilityChange(visibilityAfterLayout)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any earlier subscription is dropped first, so reattaching never leaves two keyboard
        // observers.
        dispose?.dispose()
        dispose =
            KeyboardInfoHolder.observe().subscribeOn(AndroidSchedulers.mainThread()).subscribe {
                onKeyboardVisibilityChange(it.isOpen)
            }
    }

    override fun onDetachedFromWindow() {
        dispose?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * AlertUi.Empty clears the alert. Any other value has its string resource ids resolved, and a
     * null id becomes null text.
     */
    infix fun fill(ui: AlertUi) {
        if (ui == AlertUi.Empty) clear()
        else fill(
            title = ui.titleRes?.let(context::getString),
            text = ui.textRes?.let(context::getString),
            buttonText = ui.buttonTextRes?.let(context::getString),
            onButtonClick = ui.onButtonClick,
            onCloseClick = ui.onCloseClick,
            isCloseIconVisible = ui.isCloseIconVisible
        )
    }

    /**
     * After setting the content, the alert is shown only when the keyboard is closed. Later
     * keyboard events can still change that while isFilled holds.
     */
    fun fill(
        title: CharSequence?,
        text: CharSequence?,
        buttonText: CharSequence?,
        onButtonClick: () -> Unit,
        onCloseClick: () -> Unit,
        isCloseIconVisible: Boolean
    ) {
        setTitle(title)
        setText(text)
        setButtonText(buttonText)
        setOnButtonClickListener(onButtonClick)
        setOnCloseClickListener(onCloseClick)
        setCloseIconVisibility(isCloseIconVisible)
        isFilled = true
        animateVisibilityChange(!KeyboardInfoHolder.isKeyboardOpen())
    }

    /**
     * The listeners are replaced with no-ops. The hide animation runs only when the alert was
     * filled, so clearing an empty alert changes nothing on screen.
     */
    private fun clear() {
        setOnButtonClickListener {}
        setOnCloseClickListener {}
        if (isFilled) {
            animateVisibilityChange(false)
        }
        isFilled = false
    }

    private fun setTitle(title: CharSequence?) {
        titleView.text = title
        // The title is hidden when null or blank, while the body text stays visible even when
        // empty.
        titleView.setGone(title === null || title.isBlank())
    }

    private fun setText(text: CharSequence?) {
        textView.text = text
    }

    private fun setButtonText(buttonText: CharSequence?) {
        buttonView.setText(buttonText)
        buttonView.setGone(buttonText === null || buttonText.isBlank())
    }

    private fun setOnButtonClickListener(action: () -> Unit) {
        buttonView.setOnClickListener { action() }
    }

    private fun setOnCloseClickListener(action: () -> Unit) {
        closeIconView.setOnClickListener { action() }
    }

    private fun setCloseIconVisibility(isVisible: Boolean) {
        closeIconView.setGone(!isVisible)
    }

    private fun onKeyboardVisibilityChange(keyboardIsOpen: Boolean) {
        if (isFilled) {
            animateVisibilityChange(!keyboardIsOpen)
        }
    }

    /**
     * Height moves linearly with the fraction, and alpha reaches its end at one tenth of it. For
     * example, when showing to 120 px at fraction 0.05, the height is 6 px and alpha is 0.5. From
     * fraction 0.1 on, alpha stays at 1.
     */
    private fun animateVisibilityChange(animSpeed: Long, heightNew: Float, heightOld: Float, isVisible: Boolean) {
        val startHeight = heightOld
        val deltaHeight = heightNew - startHeight
        val startAlpha = if (isVisible) 0f else 1f
        val endAlpha = if (isVisible) 1f else 0f
        val deltaAlpha = endAlpha - startAlpha
        // A running animation is cancelled, and the new one starts from the given heights, not
        // from where the old one stopped.
        animate().cancel()
        animate()
            .withStartAction {
                alpha = if (isVisible) 0f else 1f
                setVisible()
            }
            .withEndAction {
                // The view is set to GONE only after a hide has finished, so it stays laid out
                // while it shrinks.
                if (!isVisible) setGone()
            }
            .setUpdateListener {
                val frac = it.animatedFraction
                // Alpha changes ten times faster than the height, then stays clamped
                alpha = (startAlpha + deltaAlpha * frac * 10f).coerceIn(0f, 1f)
                // The height is written into the layout params on every frame. After showing, the
                // view therefore keeps a fixed height equal to the measured value.
                updateLayoutParams<ViewGroup.LayoutParams> { height = (startHeight + deltaHeight * frac).roundToInt() }
            }
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(animSpeed)
            .start()
    }
}
