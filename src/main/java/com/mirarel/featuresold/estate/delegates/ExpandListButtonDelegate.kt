/*
 * Adapter delegate that shows an ExpandListButton as an inflated cell. Its caption is a plural
 * string, and a tap reports the row's list position to OnExpandListListener.
 */
package com.mirarel.featuresold.estate.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.cell.CellViewV2
import com.mirarel.R

class ExpandListButtonDelegate(
        private val listener: OnExpandListListener
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ExpandListButton
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ExpandListButtonViewHolder(parent.inflate(R.layout.view_expand_list_button))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = holder as ExpandListButtonViewHolder

        val resources = holder.itemView.context.resources
        val item = items[position] as ExpandListButton

        // Passes the position captured when this bind ran, not the holder's position at tap time.
        holder.buttonTint.setOnClickListener {
            listener.onExpandClicked(position)
        }

        holder.buttonTint.decorateTextFirst {
            // remainingCount both picks the plural form and fills the format argument. In English,
            // 1 selects the singular form, while 5 selects the plural form and shows 5.
            setText(resources.getQuantityString(item.title, item.remainingCount, item.remainingCount))
        }
    }

    class ExpandListButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val buttonTint: CellViewV2 = itemView.findViewById(R.id.buttonTint)
    }

}
