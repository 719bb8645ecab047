/*
 * Renders each NewComplexesInBuilder item of the builder info list as a one-text cell with a
 * counter of its flats, and reports taps with the complex id. onCreateViewHolder builds the cell
 * with a chevron style and a selectable background. onBindViewHolder sets the name, the counter
 * and a throttled click listener.
 */
package com.veltario.objectsui.builderold

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.DrawableDesc
import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.indicators.counter.CounterStyle

class BuilderInfoDelegate(
    val listener: Listener?
) : EasyDelegate<Any, NewComplexesInBuilder, BuilderInfoDelegate.BuilderViewHolder>() {

    /**
     * Handles only NewComplexesInBuilder items; any other item in the adapter's Any list is not
     * bound here.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is NewComplexesInBuilder
    }

    override fun onBindViewHolder(
        item: NewComplexesInBuilder,
        holder: BuilderViewHolder,
        payloads: List<Any>
    ) {
        holder.cellView.apply {
            decorateTextFirst {
                setText(item.name)
                // The counter adds up the known per-room counts. For example, 3 one-room, null
                // two-room, 5 three-room and 2 four-room flats give 10.
                setItemRightFirst(CellV2Item.Counter(number = item.flatsCount(), style = CounterStyle.Normal24NoBg))
            }
            // Ignores repeated clicks within 2 seconds
            setOnClickListener(object : View.OnClickListener {
                // A new listener is made on every bind, so the throttle starts again from 0 when a
                // row is rebound.
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // A tap within 2000 ms of the last accepted one is dropped and does not move
                    // the window. elapsedRealtime does not change when the wall clock is set.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // With no listener, the tap is used up and nothing happens.
                    listener?.onNewcomplexClick(item.id)
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): BuilderViewHolder {
        val cellView = parent.context.run {
            CellViewV2.make(
                this,
                styleRes = R.style.CellV2OneTextUnit_Subhead_RightChevron
            ) {
                background = DrawableDesc.Resource(R.drawable.selectable_row_background)
                    .create(context)
            }
        }
        return BuilderViewHolder(cellView)
    }

    /**
     * Keeps the cell itself as the item view, so bind can reach it with no view lookup.
     */
    class BuilderViewHolder(val cellView: CellViewV2) : RecyclerView.ViewHolder(cellView)

    interface Listener {
        fun onNewcomplexClick(id: Long)
    }
}

/**
 * The old model counts flats per room count; an unknown count adds nothing.
 */
private fun NewComplexesInBuilder.flatsCount(): Int =
    listOfNotNull(oneRoomFlatsCount, twoRoomsFlatsCount, threeRoomsFlatsCount, fourRoomsFlatsCount).sum()
