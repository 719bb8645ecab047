/*
 * Wraps a row whose root view is itself the TextView, so the cast fails for any other root.
 */
package com.veltario.coreandroid.recycler.selectadapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SingleLineSubtitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
{
    private val subtitle = view as TextView
    fun bind(item: String)
    {
        subtitle.text = item
    }
}
