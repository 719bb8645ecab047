/*
 * Builds a horizontal row of tab items inside a vertical layout, taking its style from XML
 * attributes at construction. Items are added and removed by caller id: a map keeps the id-to-view
 * link while the inner container holds the views, with dividers between items only in the TOP
 * style. Clicks are throttled per item and forwarded, with the item's current status, to a single
 * replaceable listener, while setStatus drives each item's color and loader.
 */
package com.veltario.uikit.tabbar

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.divider.DividerStyle
import com.veltario.uikit.divider.DividerView

class EditingTabBarView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  companion object {}

  /**
   * Insertion-ordered map from caller id to view, holding one entry per id because addItem removes
   * any earlier one first.
   */
  private val items = linkedMapOf<Int, TabBarItemView>()

  /**
   * Starts as a no-op, so clicks before setOnItemClickListener do nothing.
   */
  private var onItemClickListener: (Int, TabBarItemStatus) -> Unit = { _, _ -> }

  private val itemsContainer: ViewGroup
  private var type: EditingTabBarType = EditingTabBarType.TOP

  init {
    orientation = VERTICAL

    val itemsContainer = LinearLayout(context)
    itemsContainer.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    itemsContainer.orientation = HORIZONTAL
    itemsContainer.gravity = Gravity.CENTER_VERTICAL
    this.itemsContainer = itemsContainer

    // A missing attribute yields -1, which getById turns into TOP, so type is settled before any
    // item is created.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditingTabBarView, defStyleAttr, 0)
    try {
      val typeId = typedArray.getInt(R.styleable.EditingTabBarView_editingTabBarType, -1)
      type = EditingTabBarType.getById(typeId)
    } finally {
      typedArray.recycle()
    }

    addView(this.itemsContainer)
  }

  fun addItem(@IdRes itemId: Int, @StringRes nameRes: Int, @DrawableRes iconRes: Int) {
    val name = context.getString(nameRes)
    addItem(itemId, name, DrawableDesc.Resource(iconRes))
  }

  fun addItem(@IdRes itemId: Int, name: String, icon: DrawableDesc) {
    val item = createNewItem(name, icon)
    item.setOnClickListener(object : OnClickListener {
      private var mLastClickTime: Long = 0
      override fun onClick(v: View) {
        // Ignore repeated clicks within 120 ms
        val curTime = SystemClock.elapsedRealtime()
        // The timestamp starts at 0, so the first click passes; a second click 50 ms after it is
        // dropped, one 130 ms after is delivered.
        if (curTime - mLastClickTime < 120) {
          return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        onItemClickListener(itemId, item.status)
      }
    })
    // Re-adding an existing id drops the old view and its divider, and the new view is appended at
    // the end rather than in the old slot.
    removeItem(itemId)
    items[itemId] = item
    // A divider precedes every item but the first, so three items give children item, divider,
    // item, divider, item.
    if (itemsContainer.childCount > 0 && type == EditingTabBarType.TOP) {
      val divider = createDivider()
      itemsContainer.addView(divider)
    }
    itemsContainer.addView(item)
  }

  /**
   * Returns null when no item has this id, otherwise Unit after the view is removed.
   */
  fun removeItem(@IdRes itemId: Int): Unit? {
    return items.remove(itemId)?.let {
      if (type == EditingTabBarType.TOP) {
        val index = itemsContainer.indexOfChild(it)
        // An item's divider sits just before it, except for the first item, whose neighbour
        // divider follows it; removing child 0 of item, divider, item also removes child 1.
        val dividerIndex = if (index > 0) index - 1 else index + 1
        (itemsContainer.getChildAt(dividerIndex) as? DividerView)?.let { divider ->
          itemsContainer.removeView(divider)
        }
      }
      itemsContainer.removeView(it)
    }
  }

  fun setStatus(@IdRes itemId: Int, itemStatus: TabBarItemStatus) {
    // Ids with no item are ignored.
    items[itemId]?.status = itemStatus
  }

  fun setOnItemClickListener(listener: (Int, TabBarItemStatus) -> Unit) {
    onItemClickListener = listener
  }

  private fun createNewItem(name: String, icon: DrawableDesc): TabBarItemView {
    val item = TabBarItemView(context, name, icon)
    // Weight 1 gives every item an equal share of the row's leftover width.
    item.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
      weight = 1f
    }
    item.background = DrawableDesc.selectableBackgroundBorderless
      .let { it.create(item.context) }
    item.setColorSelected(ColorDesc.accentNormal)
    item.changeMainColor(type.mainColor)
    return item
  }

  private fun createDivider(): DividerView {
    return DividerView.make(context, DividerStyle.VerticalPadding8)
  }

}
