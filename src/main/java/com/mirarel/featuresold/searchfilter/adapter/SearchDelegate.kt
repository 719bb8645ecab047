/*
 * Renders search results as single-text cells with a selectable background, passes a tapped row's
 * item to the listener, and throttles taps for each bind.
 */
package com.mirarel.featuresold.searchfilter.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cell.CellViewV2
import com.mirarel.R

class SearchDelegate(
    private val listener: Listener,
) : EasyDelegate<Any, GeneraSearchElement.Search, SearchDelegate.SearchedHolder>() {

    /**
     * Claims only Search items, so Selected rows with the same data go to the other delegate.
     */
    override fun isForViewType(item: Any): Boolean =
        item is GeneraSearchElement.Search

    override fun onCreateViewHolder(parent: ViewGroup): SearchedHolder =
        SearchedHolder(
            view = CellViewV2.make(
                context = parent.context,
                styleRes = R.style.CellV2OneTextUnit_Subhead,
                decorator = {
                    setBackgroundResource(R.drawable.selectable_row_background)
                },
            )
        )

    override fun onBindViewHolder(
        item: GeneraSearchElement.Search,
        holder: SearchedHolder,
        payloads: List<Any>
    ) {
        holder.view.decorateTextFirst {
            setText(item.name)
        }
        // Each bind creates a fresh listener that captures the current item and starts its timer
        // at zero, so rebinding the row clears the throttle.
        holder.view.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            // Ignores repeated clicks within 2 seconds
            override fun onClick(v: View) {
                // If a click was handled at 10000 ms, a tap at 11500 gives 1500 and is dropped,
                // while a tap at 12000 gives 2000 and passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.onClick(item)
            }
        })
    }

    class SearchedHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onClick(element: GeneraSearchElement.Search)
    }
}
