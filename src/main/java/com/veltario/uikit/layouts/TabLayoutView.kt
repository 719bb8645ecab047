/*
 * Combines a ViewPager2 with one of two tab strips, chosen by the tabsType attribute: a segmented
 * control with swiping turned off, or a horizontally scrolling row of toggle buttons with swiping
 * turned on. Tab selection goes from the strip to the pager through setCurrentItem. It comes back
 * from the pager to the strip through the page-change callback registered in init, which marks the
 * matching segment or button as selected. Button ids are set to their list index, and the click
 * handlers use that id as the page position.
 */
package com.veltario.uikit.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.controls.segmented.SegmentedControlView
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

/**
 * Reads tabsType from the TabLayoutView styleable, using defStyleAttr as the default style
 * attribute.
 */
class TabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    private var buttonItems: List<TabButton> = emptyList()
    /**
     * Page positions are indexes into this list, both in the segment click handler and in
     * onPageSelected, so its order must match the adapter's pages.
     */
    private var resourceSegmentItems: List<BaseSegmentItem> = emptyList()

    private val tabs: ViewGroup
    private val tabButtonsScroll: HorizontalScrollView
    private val tabButtonsContainer: LinearLayout
    private val tabSwitcher: SegmentedControlView
    private val viewPager: ViewPager2

    init {
        inflate(context, R.layout.view_tab_layout, this)

        tabs = findViewById(R.id.tabLayoutTabs)
        tabButtonsScroll = findViewById(R.id.tabLayoutButtonsScroll)
        tabButtonsContainer = findViewById(R.id.tabLayoutButtonsContainer)
        tabSwitcher = findViewById(R.id.tabLayoutSwitcher)
        viewPager = findViewById(R.id.tabLayoutViewPager)

        // The check on RecyclerView makes this a no-op if the pager's first child is not its
        // RecyclerView, and the overscroll edge effect is turned off only when it is.
        viewPager.getChildAt(0).takeIf { it is RecyclerView }?.run {
            overScrollMode = OVER_SCROLL_NEVER
        }

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TabLayoutView, defStyleAttr, 0)

        try {
            // 0 is also the value used when the attribute is absent, so segmented mode is the
            // default; any other value selects button mode.
            if (typedArray.getInt(R.styleable.TabLayoutView_tabsType, 0) == 0) {
                // With swiping off, the page changes only through the segmented control or
                // setTabIndex.
                viewPager.isUserInputEnabled = false
                tabSwitcher.setVisible()
                tabButtonsScroll.setGone()

                tabSwitcher.setOnSegmentClickListener { item, isSelected ->
                    if (isSelected) {
                        // Deselect events are ignored, so only the newly selected segment moves
                        // the pager.
                        viewPager.setCurrentItem(resourceSegmentItems.indexOf(item), true)
                    }
                }
            } else {
                viewPager.isUserInputEnabled = true
                tabSwitcher.setGone()
                tabButtonsScroll.setVisible()
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the attribute
            // throws.
            typedArray.recycle()
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Each segment is set explicitly, so at most the one at position stays selected; a
                // position past the list's end deselects them all.
                resourceSegmentItems.forEachIndexed { index, item ->
                    if (index == position) {
                        tabSwitcher.setSelect(item, true)
                    } else {
                        tabSwitcher.setSelect(item, false)
                    }
                }

                // getChildAt returns null for an out-of-range position, for example in segmented
                // mode where no buttons were added, so the button handling is then skipped.
                tabButtonsContainer.getChildAt(position)?.also { row ->
                    row.isSelected = true

                    // Example with container width 800: for position 1 of 6 at x 150 with row
                    // width 100, the target is 150 - 50 - 800 = -700; for position 4 at x 600 it
                    // is 600 - 50 + 800 = 1350. HorizontalScrollView limits both targets to its
                    // scroll range, ending at the start and at the end respectively.
                    val width = tabButtonsContainer.measuredWidth
                    val halfItemWidth = row.measuredWidth / 2

                    // Scroll direction depends on which half of the tab row the selected button is in
                    if (position < tabButtonsContainer.childCount / 2) {
                        tabButtonsScroll.smoothScrollTo(
                            row.x.toInt() - halfItemWidth - width,
                            row.y.toInt()
                        )
                    } else {
                        tabButtonsScroll.smoothScrollTo(
                            row.x.toInt() - halfItemWidth + width,
                            row.y.toInt()
                        )
                    }

                    // Clears selection on every other button, so a single button stays highlighted
                    // after a page change.
                    val childCount = tabButtonsContainer.childCount

                    for (i in 0 until childCount) {
                        tabButtonsContainer.getChildAt(i)?.also {
                            if (row != it) {
                                it.isSelected = false
                            }
                        }
                    }
                }
            }
        })
    }

    fun setTabButtonItems(newItems: List<TabButton>, selectedIndex: Int) {
        buttonItems = newItems

        with(tabButtonsContainer) {
            // Fully rebuilds the row, so calling this again replaces the previous buttons rather
            // than adding to them.
            removeAllViews()
            applyPadding(R.dimen.spacing_h, R.dimen.offset_10, R.dimen.spacing_h, R.dimen.offset_10)

            val buttonList = mutableListOf<ButtonView>()

            newItems.forEach { item ->
                val button = when (item) {
                    is TabButton.ButtonText -> ButtonView.make(context, ButtonStyle.Toggle) {
                        it.setText(item.title)
                    }

                    is TabButton.ButtonIcon -> ButtonView.make(context, ButtonStyle.ToggleIcon) {
                        it.setIcon(item.icon, ColorDesc.Resource(R.color.icon_selector_toggle_button))
                    }
                }.also { button ->
                    button.isSaveFromParentEnabled = false
                }.also { button ->
                    buttonList += button
                    addView(button)
                }
            }

            // setTabIndex posts the page change, so it runs after the buttons are added and
            // configured.
            setTabIndex(selectedIndex)

            buttonList.forEachIndexed { index, button ->
                button.id = index
                button.isSelected = index == selectedIndex
                (button.layoutParams as LinearLayout.LayoutParams).apply {
                    // The margin goes only between buttons, so the last one ends flush with the
                    // container padding.
                    marginEnd =
                        if (index == buttonList.lastIndex) 0 else context.resources.getDimensionPixelSize(
                            R.dimen.spacing_xm
                        )
                }

                // Assigning layoutParams back to itself requests a layout, so the changed margin
                // takes effect.
                button.layoutParams = button.layoutParams
            }

            // Called last so the listeners are attached after the ids they read have been
            // assigned.
            setToggleSelecting(this)
        }
    }

    fun addOnPageSelectedListener(listener: (Int) -> Unit) {
        // The wrapping callback is created here and not returned, so removeOnPageSelectedListener
        // cannot unregister it.
        val item = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                listener(position)
            }
        }
        viewPager.registerOnPageChangeCallback(item)
    }

    fun addOnPageSelectedListener(listener: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(listener)
    }

    fun removeOnPageSelectedListener(listener: ViewPager2.OnPageChangeCallback) {
        viewPager.unregisterOnPageChangeCallback(listener)
    }

    fun setTabSegmentItems(newItems: List<BaseSegmentItem>, selectedIndex: Int = 0) {
        resourceSegmentItems = newItems
        tabSwitcher.setItems(newItems)

        setTabIndex(selectedIndex)
    }

    /**
     * Unlike setTabSegmentItems, this changes neither the current page nor the selection; segments
     * are updated on the next onPageSelected.
     */
    fun setTabSegmentItemsV2(newItems: List<BaseSegmentItem>) {
        resourceSegmentItems = newItems
        tabSwitcher.setItems(newItems)
    }

    fun getTabIndex(): Int {
        return viewPager.currentItem
    }

    fun setTabIndex(index: Int, smoothScroll: Boolean = true) {
        // Posting defers the change to a later message-loop turn, so getTabIndex called right
        // after still returns the previous page.
        post {
            viewPager.setCurrentItem(index, smoothScroll)
        }
    }

    fun setAdapter(adapter: FragmentStateAdapter) {
        viewPager.adapter = adapter
    }

    fun setTabsVisibility(isVisible: Boolean) {
        tabs.setGone(!isVisible)
    }

    /**
     * Only ButtonView children get listeners; any other child is skipped and cannot switch pages.
     */
    private fun setToggleSelecting(group: ViewGroup) {
        val childCount = group.childCount

        for (i in 0 until childCount) {
            val row = group.getChildAt(i) ?: continue

            if (row !is ButtonView) continue

            row.setOnClickListener {
                row.isSelected = true

                val childCount = group.childCount

                for (j in 0 until childCount) {
                    group.getChildAt(j)?.also {
                        if (row != it) {
                            it.isSelected = false
                        }
                    }
                }

                // Uses the id assigned in setTabButtonItems as the page position.
                viewPager.setCurrentItem(row.id, true)
            }
        }
    }

}
