/*
 * Lays out a row of object buttons built from ObjectButtonItem values. Up to three buttons share
 * the width of a plain LinearLayout equally. More than three go into a horizontally scrolling
 * container. objectButtons keeps the buttons from the latest setValues call, and the later
 * notification calls look them up by index. Each call rebuilds every button and empties both
 * containers before filling one of them.
 */
package com.veltario.uikit.buttons.`object`

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone

class ObjectButtonContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val linearButtonContainer: LinearLayout
    private val scroll: HorizontalScrollView
    private val scrollButtonContainer: LinearLayout

    private var objectButtons = listOf<ObjectButtonView>()

    init {
        View.inflate(context, R.layout.view_slider_object_button, this)
        linearButtonContainer = findViewById(R.id.linearButtonContainer)
        scroll = findViewById(R.id.horizontalScrollObjectButton)
        scrollButtonContainer = findViewById(R.id.scrollObjectButtonContainer)
        // Turns off the overscroll effect at the ends of the scroll row.
        scroll.setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    /**
     * Counts only the non-scrolling container, so it reads 0 after setValues has received more
     * than three items.
     */
    val getItemsViewCount: Int
        get() = linearButtonContainer.childCount

    fun setValues(items: List<ObjectButtonItem>, onClick: (Int) -> Unit) {
        objectButtons = items.mapIndexed { i, item ->
            ObjectButtonView.make(context, R.style.ObjectButton).apply {
                decorateText { it.setText(item.textRes) }
                decorateIcon { it.setDrawable(item.iconRes, item.iconTint) }
                // Ignores repeated clicks within 2 seconds
                setOnClickListener(object : OnClickListener {
                    private var mLastClickTime: Long = 0

                    override fun onClick(view: View) {
                        // Each button has its own listener and timestamp, so the debounce applies
                        // per button. For example, a click at 10,000 ms passes, one at 11,500 ms
                        // is dropped (1,500 < 2,000), and one at 12,100 ms passes.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                        mLastClickTime = SystemClock.elapsedRealtime()

                        // i is the item's position from mapIndexed, so the callback receives the
                        // index in items.
                        onClick(i)
                    }
                })
            }
        }

        // Both containers are cleared because buttons from the previous call may sit in either
        // one.
        scrollButtonContainer.removeAllViews()
        linearButtonContainer.removeAllViews()

        // Three items stay in the equal-width row, while four or more switch to scrolling.
        val isScrollNeeded = items.size > 3

        scroll.setGone(!isScrollNeeded)
        linearButtonContainer.setGone(isScrollNeeded)

        when {
            isScrollNeeded -> addItemsToScroll()
            else -> addItemsToLinearContainer()
        }
    }

    fun getItemView(index: Int): View = linearButtonContainer.getChildAt(index)

    fun setNotificationVisibility(itemIndex: Int, isVisible: Boolean) =
        objectButtons.getOrNull(itemIndex)?.decorateIcon {
            it.setNotificationVisibility(isVisible)
        }

    private fun addItemsToLinearContainer() {
        linearButtonContainer.removeAllViews()
        objectButtons.forEach { button ->
            linearButtonContainer.addView(button)
            (button.layoutParams as LinearLayout.LayoutParams).apply {
                // A zero width with weight 1 gives every button an equal share. With three
                // buttons, each gets a third of the row minus the margins.
                width = 0
                weight = 1f
            }.also {
                button.layoutParams = button.layoutParams
            }
            // Every button after the first gets the spacing_m margin, which puts gaps between
            // buttons but none before the first.
            if (button != objectButtons.first()) button.applyMargins(R.dimen.spacing_m)
        }
    }

    private fun addItemsToScroll() {
        scrollButtonContainer.removeAllViews()
        objectButtons.forEach { button ->
            scrollButtonContainer.addView(button)
            if (button != objectButtons.first()) button.applyMargins(R.dimen.spacing_m)
        }
    }

    companion object
}
