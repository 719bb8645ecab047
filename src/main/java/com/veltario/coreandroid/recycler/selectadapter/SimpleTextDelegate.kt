/*
 * Shows plain String items as subtitle rows. Any String passes isForViewType, each holder inflates
 * a row_single_line_subtitle view, and binding copies the string into it.
 */
package com.veltario.coreandroid.recycler.selectadapter

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R

class SimpleTextDelegate : EasyDelegate<Any, String, SingleLineSubtitleViewHolder>()
{
    override fun isForViewType(item: Any): Boolean
    {
        return item is String
    }

    override fun onCreateViewHolder(parent: ViewGroup): SingleLineSubtitleViewHolder
    {
        val singleSelectView = parent.inflate(R.layout.row_single_line_subtitle, false)
        return SingleLineSubtitleViewHolder(singleSelectView)
    }

    /**
     * Payloads are ignored, so a partial update still resets the whole text.
     */
    override fun onBindViewHolder(item: String, holder: SingleLineSubtitleViewHolder, payloads: List<Any>)
    {
        holder.bind(item)
    }
}
