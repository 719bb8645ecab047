/*
 * Binds TintButtonFilterElement items to an accent-styled one-line cell with a tinted left icon
 * and reports taps as onSingleLineClick with the element key. Each bind installs a fresh click
 * listener that ignores taps arriving within two seconds of the last accepted one, so rebinding a
 * row resets that window.
 */
package com.veltario.filter.filteradapter.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.TintButtonFilterElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2

class TintButtonFilterFieldDelegate(val listener: FilterFieldsListener) :
    EasyDelegate<Any, TintButtonFilterElement, TintFilterFieldHolder>() {
    override fun isForViewType(item: Any): Boolean {
        return item is TintButtonFilterElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): TintFilterFieldHolder {
        // The cell is built in code with a headline accent style and a selectable background
        // rather than inflated from a layout.
        return TintFilterFieldHolder(
            CellViewV2.make(
                parent.context,
                R.style.CellV2OneTextUnit_Headline_Accent
            ) {
                setBackgroundResource(R.drawable.selectable_row_background)
            })
    }

    override fun onBindViewHolder(
        item: TintButtonFilterElement,
        holder: TintFilterFieldHolder,
        payloads: List<Any>
    ) {
        val view = holder.view

        view.decorateTextFirst {
            setText(item.textRes)
        }

        view.setItemLeft(
            CellV2Item.IconRes(
                item.iconRes,
                ColorDesc.accentNormal
            )
        )

        view.setOnClickListener(object : View.OnClickListener{
            // Starts at zero, so the first tap passes whenever the time elapsed since boot exceeds
            // the delay.
            private var mLastClickTime: Long = 0
            private val delay: Long = 2000 //задержка в 2 сек. (!!!)

            override fun onClick(view: View) {
                // E.g. a tap accepted at 10000 ms blocks one at 11500 ms (1500 < 2000) and lets
                // one at 12100 ms through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay){
                    return
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener.onSingleLineClick(item.key)
                }
            }
        })
    }
}
