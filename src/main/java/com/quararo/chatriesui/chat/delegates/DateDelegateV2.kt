/*
 * Shows DateItem entries of the chat list as date headers: isForViewType routes items here,
 * onCreateViewHolder inflates the date layout and finds its text view once, and each bind writes
 * the formatted date into it.
 */
package com.quararo.chatriesui.chat.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.locale.LocaleInteractor
import com.veltario.uikit.text.ProximaTextView
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chat.elements.DateItem
import java.text.SimpleDateFormat

class DateDelegateV2 : EasyDelegate<Any, DateItem, DateDelegateV2.DateItemViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is DateItem

    override fun onCreateViewHolder(parent: ViewGroup): DateItemViewHolder = DateItemViewHolder(
        parent.inflate(R.layout.item_date, false)
    )

    override fun onBindViewHolder(
        item: DateItem,
        holder: DateItemViewHolder,
        payloads: List<Any>
    ) {
        // The formatter is rebuilt on every bind with the current locale, and payloads are
        // ignored. The pattern d MMMM gives, for example, 5 March in English.
        holder.dateText.text = SimpleDateFormat(
            "d MMMM",
            LocaleInteractor.locale
        ).format(item.date)
    }

    class DateItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: ProximaTextView = view.findViewById(R.id.dateView)
    }
}
