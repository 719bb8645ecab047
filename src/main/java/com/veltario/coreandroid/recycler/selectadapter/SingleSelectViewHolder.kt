/*
 * Exposes the row's text view, looked up once per holder, so the delegate can bind it directly.
 */
package com.veltario.coreandroid.recycler.selectadapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.R

class SingleSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
    val singleRowTxt: TextView = itemView.findViewById(R.id.row_single_text)
}
