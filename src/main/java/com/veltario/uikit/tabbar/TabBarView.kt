/*
 * A vertical bar with a divider above a horizontal row of tab items, each item keyed by an integer
 * id chosen by the caller. Items are kept in a map in insertion order and mirrored in the row, so
 * adding an id that already exists replaces its view and moves it to the end. Taps either reselect
 * the current tab or, once enough time has passed since the last selection, select a new one;
 * selecting marks every item's status and calls the selected listener. The selected id is saved
 * with the view state, and it only comes back on restore if an item with that id has already been
 * added.
 */
package com.veltario.uikit.tabbar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock.elapsedRealtime
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.divider.DividerView
import java.util.LinkedHashMap

class TabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Wraps the parent state together with the selected id, which is still INVALID_ID if nothing
     * was ever selected.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return State(superState, selectedItemId)
    }

    /**
     * Restores the parent state first, then selects the saved id. select ignores ids with no item,
     * and a successful restore also fires the selected listener.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is State) {
            super.onRestoreInstanceState(state.superState)
            select(state.selectedItem)
        } else super.onRestoreInstanceState(state)
    }

    private val itemsContainer: ViewGroup = run {
        LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so changeSelected visits items in the order they were
     * added.
     */
    private val items = LinkedHashMap<Int, TabBarItemView>()

    /**
     * Both times are elapsedRealtime milliseconds. select stamps both of them, while reselect
     * stamps only lastReselectTime.
     */
    private var lastSelectTime: Long = 0L
    private var lastReselectTime: Long = 0L

    private var onSelectedListener: (id: Int) -> Unit = {}
    private var onReselectedListener: (id: Int) -> Unit = {}

    /**
     * Stays INVALID_ID until the first select. Removing the selected item does not reset it.
     */
    var selectedItemId: Int = INVALID_ID
        private set

    /**
     * Children are added in this order, so the divider sits above the items row.
     */
    init {
        orientation = VERTICAL

        addView(DividerView.make(context))
        addView(itemsContainer)
    }

    fun addItem(itemId: Int, @StringRes nameRes: Int, @DrawableRes iconRes: Int) {
        val titleText = context.getString(nameRes)
        addItem(itemId, titleText, DrawableDesc.Resource(iconRes))
    }

    /**
     * The click listener captures itemId. Removing any old item with the same id first keeps the
     * map and the row in step, and the new view is appended at the end of the row.
     */
    fun addItem(itemId: Int, name: String, icon: DrawableDesc) {
        val item = createNewItem(name, icon)
        setOnClickListener(item, itemId)

        removeItem(itemId)
        items[itemId] = item

        itemsContainer.addView(item)
    }

    /**
     * Returns null when no item had this id, and Unit when one was removed.
     */
    fun removeItem(itemId: Int): Unit? =
        items.remove(itemId)?.let(itemsContainer::removeView)

    fun setOnSelectedListener(listener: (id: Int) -> Unit) {
        onSelectedListener = listener
    }

    fun setOnReselectedListener(listener: (id: Int) -> Unit) {
        onReselectedListener = listener
    }

    /**
     * Returns null and does nothing when the id has no item.
     */
    fun setNotification(itemId: Int): Unit? =
        items[itemId]?.setNotification()

    fun removeNotification(itemId: Int): Unit? =
        items[itemId]?.removeNotification()

    /**
     * Unlike a tap, this is not limited by SELECT_INTERVAL_MS, and it fires the selected listener
     * even when the id is already selected.
     */
    fun select(itemId: Int) {
        if (items[itemId] != null) {
            select(itemId, timestamp = elapsedRealtime())
        }
    }

    /**
     * Stamping both times makes the next tap on another tab wait out SELECT_INTERVAL_MS, and a
     * reselect tap must come later than this timestamp.
     */
    private fun select(id: Int, timestamp: Long) {
        changeSelected(id)

        onSelectedListener.invoke(id)

        lastSelectTime = timestamp
        lastReselectTime = timestamp
    }

    /**
     * Only the reselect time moves, so reselecting does not delay switching to another tab.
     */
    private fun reselect(id: Int, timestamp: Long) {
        onReselectedListener.invoke(id)

        lastReselectTime = timestamp
    }

    /**
     * Every item gets a status, so exactly one item is SELECTED when selectedId is in the map.
     */
    private fun changeSelected(selectedId: Int) {
        items.forEach { (id, item) ->
            if (id == selectedId) {
                item.status = TabBarItemStatus.SELECTED
            } else {
                item.status = TabBarItemStatus.NONE
            }
        }
        selectedItemId = selectedId
    }

    private fun createNewItem(title: String, icon: DrawableDesc): TabBarItemView {
        return TabBarItemView(context, title, icon).apply {
            // Each item has WRAP_CONTENT width and weight 1, so the items split the row's spare
            // width evenly.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
            background = DrawableDesc.selectableBackgroundBorderless.create(context)
        }
    }

    private fun setOnClickListener(view: TabBarItemView, itemId: Int) {
        view.setOnClickListener {
            val timestamp = elapsedRealtime()
            // A tap on the selected tab reselects whenever the clock has moved past
            // lastReselectTime. A tap on another tab needs more than SELECT_INTERVAL_MS since
            // lastSelectTime: with a select at 1000, a tap at 1500 (500 ms) is ignored and a tap
            // at 1700 (700 ms) selects.
            if (itemId == selectedItemId && timestamp - lastReselectTime > 0) {
                reselect(itemId, timestamp)
            } else if (timestamp - lastSelectTime > SELECT_INTERVAL_MS) {
                select(itemId, timestamp)
            }
        }
    }

    /**
     * Holds the parent state plus the selected id. writeToParcel and createFromParcel must use the
     * same field order.
     */
    private class State(
        val superState: Parcelable?,
        val selectedItem: Int
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superState, flags)
            parcel.writeInt(selectedItem)
        }

        /**
         * Named CREATOR as Parcelable requires. It reads the fields back in the order
         * writeToParcel wrote them.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State = State(
                parcel.readParcelable<Parcelable>(State::class.java.classLoader),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Int.MIN_VALUE marks that nothing is selected.
         */
        private const val INVALID_ID = Int.MIN_VALUE

        // Minimum time in ms between two selections by tap
        private const val SELECT_INTERVAL_MS = 650L
    }
}
