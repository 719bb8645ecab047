/*
 * Renders each JournalPreviewUi entry of the history list from an inflated layout. Binding copies
 * the time, action and description text. It then turns the entry's success flag into a style and
 * label for the status tag.
 */
package com.quararo.ticketsries.onlinecontracthistory.adapter

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.models.data.ticket.onlinecontracthistory.JournalPreviewUi
import com.quararo.ticketsries.R

class JournalDelegate : EasyDelegate<Any, JournalPreviewUi, JournalViewHolder>() {

    override fun isForViewType(item: Any) = item is JournalPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): JournalViewHolder {
        return JournalViewHolder(parent.inflate(R.layout.item_online_contract_journal))
    }

    override fun onBindViewHolder(
        item: JournalPreviewUi,
        holder: JournalViewHolder,
        payloads: List<Any>
    ) {
        holder.time.text = item.time
        holder.action.text = item.action
        holder.description.text = item.description

        with(holder.statusTag) {
            // The pair is destructured in order as the style resource first and the string
            // resource second.
            getTagStyleAndTextRes(item.isSuccessfulStatus).let { (style, text) ->
                this.fillByStyle(style)
                this.decorateText {
                    setText(text)
                }
            }
        }
    }

    /**
     * Maps the flag to a style and string pair. For example, true gives Tag_Success with
     * shared_success, and false gives Tag_Error with shared_fail.
     */
    private fun getTagStyleAndTextRes(isSuccessfulStatus: Boolean): Pair<Int, Int> {
        return when (isSuccessfulStatus) {
            true -> R.style.Tag_Success to R.string.shared_success
            false -> R.style.Tag_Error to R.string.shared_fail
        }
    }
}
