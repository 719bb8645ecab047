/*
 * Shows an optional image, a title, a body text and up to three buttons inside a constraint
 * layout, all set at once through fill from a PlaceholderUi. While attached to a window it
 * subscribes to KeyboardInfoHolder and, when the image has a drawable, shrinks the image to 1 px
 * and hides it while the keyboard is open, then grows it back when the keyboard closes. If the
 * view has no usable width yet, the request is stored in two flags and replayed from onLayout with
 * zero duration.
 */
package com.veltario.uikit.placeholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.core.stuffs.android.KeyboardInfoHolder
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.text.ProximaTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt

class PlaceholderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Full image width and height that the show animation grows to.
   */
  private val imageSize = context.resources.getDimensionPixelSize(R.dimen.offset_200)
  /**
   * Bottom margin the image gets when shown; it animates to 0 when hidden.
   */
  private val imageBottomMargin = context.resources.getDimensionPixelSize(R.dimen.offset_20)

  private val imageView: ImageView
  private val titleView: ProximaTextView
  private val textView: ProximaTextView
  private val centerButtonView: ButtonView
  private val leftButtonView: ButtonView
  private val rightButtonView: ButtonView
  private val buttonsSpace: Space

  /**
   * Keyboard subscription; it exists only between attach and detach.
   */
  private var dispose: Disposable? = null

  /**
   * Set when a visibility animation was asked for before the view had width; onLayout consumes it
   * once.
   */
  private var needToAnimateAfterLayout = false
  private var visibilityAfterLayout = false

  init {
    inflate(context, R.layout.view_placeholder, this)

    imageView = findViewById(R.id.placeholderImage)
    titleView = findViewById(R.id.placeholderTitle)
    textView = findViewById(R.id.placeholderText)
    centerButtonView = findViewById(R.id.placeholderCenterButton)
    leftButtonView = findViewById(R.id.placeholderLeftButton)
    rightButtonView = findViewById(R.id.placeholderRightButton)
    buttonsSpace = findViewById(R.id.placeholderButtonsSpace)
  }

  infix fun fill(uiData: PlaceholderUiData) {
    fill(uiData.ui)
  }

  infix fun fill(ui: PlaceholderUi) {
    setImage(ui.imageRes?.let { resourceId ->
      AppCompatResources.getDrawable(context, resourceId)
    })
    setTitle(getText(ui.titleRes, ui.title))
    setText(getText(ui.textRes, ui.text))

    setButton(
      buttonView = leftButtonView,
      text = getText(ui.leftButtonTextRes, ui.leftButtonText),
      isSelected = ui.leftButtonSelected,
      onClickListener = ui.onLeftButtonClick
    )

    setButton(
      buttonView = rightButtonView,
      text = getText(ui.rightButtonTextRes, ui.rightButtonText),
      isSelected = ui.rightButtonSelected,
      onClickListener = ui.onRightButtonClick
    )

    setButton(
      buttonView = centerButtonView,
      text = getText(ui.centerButtonTextRes, ui.centerButtonText),
      onClickListener = ui.onCenterButtonClick
    )

    // setGone receives true unless both side buttons are visible.
    val buttonsSpaceIsVisible = !(leftButtonView.isVisible and rightButtonView.isVisible)
    buttonsSpace.setGone(buttonsSpaceIsVisible)

    // Applies the current keyboard state right away, so a placeholder filled while the keyboard is
    // open starts its hide animation.
    onKeyboardVisibilityChange(KeyboardInfoHolder.isKeyboardOpen())
  }

  fun removeHorizontalMargin() {
    textView.applyMargins(start = R.dimen.spacing_empty, end = R.dimen.spacing_empty)
    titleView.applyMargins(start = R.dimen.spacing_empty, end = R.dimen.spacing_empty)
  }

  fun setTextStyle(@StyleRes style: Int) { textView.applyTextAppearance(style) }

  fun setTitleStyle(@StyleRes style: Int) { titleView.applyTextAppearance(style) }

  /**
   * A null argument leaves that attribute of the right button unchanged.
   */
  fun setRightButtonStyles(@StyleRes style: Int?, @DrawableRes drawable: Int?) {
    rightButtonView.apply {
      style?.let { setTextAppearance(it) }
      drawable?.let { setBackgroundResource(it) }
    }
  }

  fun setTextMessage(text: String) {
    textView.text = text
  }

  private fun setImage(drawable: Drawable?) {
    // Clearing the drawable also disables keyboard animations, because onKeyboardVisibilityChange
    // and onLayout check for a drawable.
    if (drawable == null) {
      imageView.setImageDrawable(null)
      imageView.setGone()
    } else {
      imageView.setVisible()
      imageView.setImageDrawable(drawable)
    }
  }

  private fun setTitle(title: CharSequence?) {
    // A blank title still gets assigned, but setGone receives true for it.
    titleView.setGone(title == null || title.isBlank())
    titleView.text = title
  }

  private fun setText(text: CharSequence?) {
    textView.text = text
  }

  private fun setButton(
    buttonView: ButtonView,
    text: CharSequence?,
    isSelected: Boolean = false,
    onClickListener: () -> Unit
  ) = buttonView.apply button@ {
    // The labeled receiver makes these calls go to the button, not to PlaceholderView's own
    // setText.
    this@button.setText(text)
    // No text from either source means no button.
    this@button.setGone(text == null)
    this@button.isSelected = isSelected
    // Ignores repeated clicks within 2 seconds
    this@button.setOnClickListener(object : OnClickListener {
      private var lastClickTime = 0L

      override fun onClick(view: View) {
        // An ignored click does not update lastClickTime, so the window counts from the last
        // accepted click: accepted at 10,000 ms, a click at 11,500 ms is dropped, one at 12,100 ms
        // runs.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
        lastClickTime = SystemClock.elapsedRealtime()
        onClickListener.invoke()
      }
    })
  }

  private fun getText(@StringRes textRes: Int?, text: CharSequence?): CharSequence? {
    // A literal text takes precedence over the resource id; the string resource is read only when
    // text is null.
    return text ?: textRes?.let { context.getString(it) }
  }

  private fun onKeyboardVisibilityChange(keyboardIsOpen: Boolean) {
    if (imageView.drawable != null) {
      animateVisibilityChange(!keyboardIsOpen)
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    // Width counts only when the grandparent is a View, matching the check in
    // animateVisibilityChange.
    val layoutWidth = if (parent?.parent is View) width else 0
    if (layoutWidth > 0 && needToAnimateAfterLayout) {
      needToAnimateAfterLayout = false
      // isOnLayout makes the replay use zero duration, so the image jumps to its final size.
      if (imageView.drawable != null) animateVisibilityChange(visibilityAfterLayout, true)
    }
  }

  private fun animateVisibilityChange(isVisible: Boolean, isOnLayout: Boolean = false) {
    val hasParentDimension = (if (parent?.parent is View) width else 0) != 0
    if (hasParentDimension && this.isVisible) {
      // This value becomes the animation duration through setDuration: 850 ms for keyboard
      // changes, 0 when replayed from layout.
      val animDelay = if (isOnLayout) 0L else 850L
      animateVisibilityChange(animDelay, isVisible)
    } else {
      // Only the latest requested visibility is kept; earlier pending requests are overwritten.
      needToAnimateAfterLayout = true
      visibilityAfterLayout = isVisible
    }
  }

  private fun animateVisibilityChange(animSpeed: Long, isVisible: Boolean) {
    with(imageView) {
      // Starting from the current width lets a reversed animation continue from wherever a
      // cancelled one stopped.
      val initialWidth = width
      val targetSize = if (isVisible) imageSize.toFloat() else 1f
      val targetImageSizeDiff = targetSize - initialWidth.toFloat()
      val targetBottomMargin = if (isVisible) imageBottomMargin.toFloat() else 0f
      val initialBottomMargin = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
      val targetBottomMarginDiff = targetBottomMargin - initialBottomMargin.toFloat()
      val initialAlpha = if (isVisible) 0f else 1f
      val targetAlphaDiff = if (isVisible) 1f - initialAlpha else 0f - initialAlpha

      // View.animate returns the same animator each time, so this cancel stops any running size
      // animation before the new actions and listener are set on it.
      animate().cancel()
      if (isVisible) {
        animate().withStartAction {
          alpha = 0f
          setVisible()
        }
      } else {
        animate().withStartAction {
          alpha = 1f
          setVisible()
        }.withEndAction {
          // Gone is applied only after shrinking finishes, so the shrink stays visible.
          setGone()
        }
      }
      animate().setUpdateListener { anim ->
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
          val animFraction = anim.animatedFraction
          // The 1.5 factor makes alpha finish at two thirds of the animation and then stay
          // clamped: when showing, fraction 0.5 gives alpha 0.75.
          this@with.alpha = (initialAlpha + targetAlphaDiff * animFraction * 1.5f).coerceIn(0f, 1f)
          // Example: from width 1 toward an imageSize of 400 px, fraction 0.5 gives 201 px; height
          // follows width to keep the image square.
          width = (initialWidth + targetImageSizeDiff * animFraction).roundToInt()
          height = width
          bottomMargin = (initialBottomMargin + targetBottomMarginDiff * animFraction).roundToInt()
          // Assigning the params again requests a new layout, so the changed size and margin take
          // effect on every frame.
          this@with.layoutParams = this@with.layoutParams
        }
      }.setInterpolator(FastOutSlowInInterpolator())
        .setDuration(animSpeed)
        .start()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Disposes any earlier subscription, so that repeated attaches keep only one keyboard
    // observer.
    dispose?.dispose()
    dispose = KeyboardInfoHolder.observe()
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe { keyboardInfo ->
        onKeyboardVisibilityChange(keyboardInfo.isOpen)
      }
  }

  override fun onDetachedFromWindow() {
    // Stops keyboard callbacks while detached, so no animation starts on a detached view.
    dispose?.dispose()
    super.onDetachedFromWindow()
  }

  interface Listener {
    fun onStubActionClick()
    fun onStubErrorActionClick()
  }

  companion object {
    fun make(context: Context): PlaceholderView {
      return PlaceholderView(context).apply {
        // The view made here fills its parent.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      }
    }
  }
}
