/*
 * Adapter delegate that shows each NewsAttachment as a two-text chevron cell and passes taps to
 * the owner's Listener. onCreateViewHolder styles a cell once per holder, and onBindViewHolder
 * fills its texts and click handler for each item.
 */
package com.mirarel.featuresold.news.attachments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.news.NewsAttachment
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cell.CellViewV2
import com.mirarel.R

class NewsAttachmentsDelegate(private val listener: Listener) :
    EasyDelegate<Any, NewsAttachment, NewsAttachmentsDelegate.ViewHolder>() {

    interface Listener {
        fun onItemClick(item: NewsAttachment)
    }

    /**
     * Returns false for any other item type, so this delegate binds only NewsAttachment entries.
     */
    override fun isForViewType(item: Any): Boolean = item is NewsAttachment

    override fun onCreateViewHolder(parent: ViewGroup): NewsAttachmentsDelegate.ViewHolder {
        val view = CellViewV2.make(
            parent.context,
            R.style.CellV2TwoTextUnits_TinySubhead_RightChevron
        ) {
            // The one-line limit is set once when the cell is built, so binding never has to set
            // it again.
            decorateTextFirst {
                setMaxLines(1)
            }
        }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: NewsAttachment, holder: NewsAttachmentsDelegate.ViewHolder, payloads: List<Any>) {
        holder.view.apply {
            decorateTextFirst {
                setText(item.fileUrl)
            }
            decorateTextSecond {
                setText(item.fileName)
            }
            // The click handler is set again on every bind, so a recycled cell reports the item it
            // now shows.
            setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    class ViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

}
