/*
 * Builds one tab item: an icon overlaid by a loader in a square container, with a centered label
 * beneath. Setting status either recolors icon and label or swaps the icon for the loader. The
 * selected and unselected colors are fields read during status changes, so they should be set
 * before status is assigned. A notification dot can be added to or removed from the icon's
 * top-right corner.
 */
package com.veltario.uikit.tabbar

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.image.circle.CircleBoxCorner
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.loader.LoaderStyle
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.text.ProximaTextView

@SuppressLint("ViewConstructor")
class TabBarItemView(
  context: Context,
  name: String,
  icon: DrawableDesc
) : LinearLayout(context) {

  companion object {
    private val notificationCorner = CircleBoxCorner.TOP_RIGHT
  }

  private val iconView: CircleBoxView
  private val loaderView: LoaderView
  private val imageContainer: FrameLayout
  private val textView: TextView

  private var colorSelected: ColorDesc = ColorDesc.primaryNormal
  private var colorUnselected: ColorDesc = ColorDesc.iconNormal
  private var colorNotification: ColorDesc = ColorDesc.primaryNormal

  /**
   * Every assignment, even of the current value, reruns updateStatus.
   */
  var status: TabBarItemStatus = TabBarItemStatus.NONE
    set(value) {
      field = value
      updateStatus()
    }

  init {
    gravity = Gravity.CENTER
    orientation = VERTICAL
    // Clipping is off so children may draw beyond their own bounds.
    clipChildren = false
    clipToPadding = false

    val iconSize = R.dimen.icon_size_m
    iconView = CircleBoxView.make(context, iconSize, icon, ColorDesc.iconNormal)
    // The loader starts hidden, so a new item shows its icon.
    loaderView = LoaderView.make(context, LoaderStyle.Primary24x24) { setGone() }
    imageContainer = FrameLayout(context).apply {
      // Both children share one square sized to the icon dimension, so the loader takes the icon's
      // place.
      val size = context.resources.getDimensionPixelSize(iconSize)
      layoutParams = LinearLayout.LayoutParams(size, size)
      addView(iconView)
      addView(loaderView)
    }

    textView = ProximaTextView(context).apply {
      applyTextAppearance(R.style.Micro)
      layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      textAlignment = TEXT_ALIGNMENT_CENTER
      setTextColor(colorUnselected)
      text = name
    }
    addView(imageContainer)
    addView(textView)
    textView.applyMargins(top = R.dimen.spacing_l)
  }

  fun setNotification() {
    iconView.setNotification(
      corner = notificationCorner,
      color = colorNotification,
      marginFromCornerRes = R.dimen.spacing_xxl
    )
  }

  fun removeNotification() {
    iconView.removeViewInCorner(notificationCorner)
  }

  fun setColorSelected(color: ColorDesc) {
    colorSelected = color
  }

  /**
   * Stores the unselected color and repaints at once, whatever the current status.
   */
  fun changeMainColor(color: ColorDesc) {
    colorUnselected = color
    changeColor(color)
  }

  private fun updateStatus() {
    when (status) {
      TabBarItemStatus.NONE -> {
        changeColor(colorUnselected)
        changeLoading(false)
      }
      TabBarItemStatus.SELECTED -> {
        changeColor(colorSelected)
        changeLoading(false)
      }
      // Colors are left unchanged here; the next NONE or SELECTED repaints them.
      TabBarItemStatus.LOADING -> {
        changeLoading(true)
      }
    }
  }

  private fun changeColor(color: ColorDesc) {
    iconView.decorateImage { setTint(color) }
    textView.setTextColor(color)
  }

  private fun changeLoading(isLoading: Boolean) {
    // Exactly one of the icon and the loader stays visible.
    iconView.setGone(isLoading)
    loaderView.setGone(!isLoading)
  }

}
