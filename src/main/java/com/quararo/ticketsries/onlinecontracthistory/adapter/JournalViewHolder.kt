/*
 * Looks up the four journal row views once, when the holder is created, so JournalDelegate binds
 * through these fields on every reuse.
 */
package com.quararo.ticketsries.onlinecontracthistory.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView
import com.quararo.ticketsries.R

class JournalViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val time: ProximaTextView = view.findViewById(R.id.journalTime)
    val action: ProximaTextView = view.findViewById(R.id.journalAction)
    val description: ProximaTextView = view.findViewById(R.id.journalDescription)
    /**
     * Its style and label are set on each bind from the entry's success flag.
     */
    val statusTag: TagView = view.findViewById(R.id.journalStatusTag)
}
