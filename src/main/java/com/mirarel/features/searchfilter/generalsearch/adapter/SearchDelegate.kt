/*
 * Draws each Search element as a selectable cell and sends a click to the listener, dropping
 * further clicks on the same bound cell that come within two seconds. The adapter picks this
 * delegate through isForViewType, builds cells in onCreateViewHolder and fills them in
 * onBindViewHolder.
 */
package com.mirarel.features.searchfilter.generalsearch.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny
import com.mirarel.R

class SearchDelegate(val listener: Listener) : EasyDelegate<Any, GeneraSearchElement.Search, SearchDelegate.SearchedHolder>() {

    override fun isForViewType(item: Any): Boolean = item is GeneraSearchElement.Search

    override fun onCreateViewHolder(parent: ViewGroup): SearchedHolder {
        val view = CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            setBackgroundResource(R.drawable.selectable_row_background)
        }
        return SearchedHolder(view)
    }

    override fun onBindViewHolder(item: GeneraSearchElement.Search, holder: SearchedHolder, payloads: List<Any>) {
        with(holder.view) {
            setTexts(item.firstText, item.secondText)

            // Ignores repeated clicks within 2 seconds
            setOnClickListener( object : View.OnClickListener {
                // Lives only inside this listener, which each bind creates anew, so rebinding the
                // cell resets the click timer.
                private var mLastClickTime: Long = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                        return
                    }
                    // Updated only by a click that passes the check. Example: a click at 10000 ms
                    // is stored, one at 11500 ms gives 1500 < 2000 and is dropped without changing
                    // the stored time, and one at 12000 ms goes through.
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener.onClick(item)
                }
            })
        }
    }

    private fun CellViewV2.setTexts(firstText: String?, secondText: String?) {
        when {
            // A null or empty second text gives the one-line subhead, and a second text with a
            // first text gives the two-line tiny subhead. A null first text with a second text
            // sets nothing, but a Search item never reaches that case because its firstText is
            // non-null.
            secondText.isNullOrEmpty() -> firstText?.let { toSubhead(it) }
            firstText != null -> toSubheadTiny(firstText, textSecond = secondText)
            else -> {
            }
        }
    }

    class SearchedHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onClick(element: GeneraSearchElement.Search)
    }

}
