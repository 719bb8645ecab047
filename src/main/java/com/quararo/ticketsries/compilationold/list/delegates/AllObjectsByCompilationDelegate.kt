/*
 * Binds one list item that holds two id lists to a holder with two cell rows, one row per list.
 * Each row shows its list's size as a counter and passes that list to the listener when clicked. A
 * row is visible only while its list is non-empty. The divider on the estates row is turned on
 * only when the new-houses row is shown beneath it. The holder looks up both rows once, and every
 * bind reuses them.
 */
package com.quararo.ticketsries.compilationold.list.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.indicators.counter.CounterStyle
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.compilation.list.AllObjectsByCompilationUi

internal class AllObjectsByCompilationDelegate(
    private val listener: Listener
) : EasyDelegate<Any, AllObjectsByCompilationUi, AllObjectsByCompilationDelegate.AllObjectsByCompilationHolder>() {

    override fun isForViewType(item: Any): Boolean = item is AllObjectsByCompilationUi

    override fun onCreateViewHolder(parent: ViewGroup): AllObjectsByCompilationHolder =
        AllObjectsByCompilationHolder(parent.inflate(R.layout.item_all_objects_by_compilations))

    override fun onBindViewHolder(
        item: AllObjectsByCompilationUi,
        holder: AllObjectsByCompilationHolder,
        payloads: List<Any>
    ) {
        with(holder) {
            // Both branches set visibility explicitly because holders are recycled: a row hidden
            // for an earlier item must be made visible again. For example, three estate ids show
            // the row with a counter of 3.
            item.estatesIds.takeIf { it.isNotEmpty() }?.let { estatesIds ->
                estatesView.apply {
                    visibility = View.VISIBLE
                    // The click lambda is replaced on every bind, so a recycled row always reports
                    // the ids of the item bound last.
                    setOnClickListener { listener.onAllEstatesClick(item.estatesIds) }

                    setItemRightFirst(CellV2Item.Counter(item.estatesIds.size, CounterStyle.Normal24NoBg))
                }
            } ?: estatesView.setGone()

            // The estates row's divider depends on this list, not its own. With estates [1, 2] and
            // no new-house ids, the estates row is visible without a divider and the new-houses
            // row is gone.
            item.newHouseFlatsIds.takeIf { it.isNotEmpty() }?.let { newHouseFlatsIds ->
                holder.estatesView.setDividerEnabled(true)

                newHousesView.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { listener.onAllNewHousesClick(item.newHouseFlatsIds) }

                    setItemRightFirst(
                        CellV2Item.Counter(
                            item.newHouseFlatsIds.size,
                            CounterStyle.Normal24NoBg
                        )
                    )
                }
            } ?: run {
                // The divider is reset here too, so a recycled holder doesn't keep a divider from
                // a previous item.
                holder.estatesView.setDividerEnabled(false)
                newHousesView.setGone()
            }
        }
    }

    /**
     * Callbacks receive the item's id lists unchanged, in their original order.
     */
    internal interface Listener {
        fun onAllEstatesClick(estatesIds: List<Long>)

        fun onAllNewHousesClick(flatsIds: List<Long>)
    }

    /**
     * Both cells are resolved from the inflated layout by id when the holder is created.
     */
    internal class AllObjectsByCompilationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val estatesView: CellViewV2 = view.findViewById(R.id.itemAllObjectsByCompilationEstatesView)

        val newHousesView: CellViewV2 = view.findViewById(R.id.itemAllObjectsByCompilationNewHousesView)
    }
}
