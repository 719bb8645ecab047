/*
 * Renders EstateFeedbackElement items as single-line rows. Matching items get a holder inflated
 * from the row layout. Binding sets the row text and sends taps to the optional listener.
 */
package com.mirarel.featuresold.estate.feedback

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.SingleLineView
import com.mirarel.R

class EstateFeedbackDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, EstateFeedbackElement, EstateFeedbackDelegate.EstateFeedbackViewHolder>() {

    class EstateFeedbackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout's root view must be a SingleLineView; otherwise this cast throws when the
         * holder is created.
         */
        val row = view as SingleLineView
    }

    interface Listener {
        fun onItemClick(element: EstateFeedbackElement)
    }

    override fun isForViewType(item: Any): Boolean = item is EstateFeedbackElement

    override fun onCreateViewHolder(parent: ViewGroup): EstateFeedbackViewHolder {
        return EstateFeedbackViewHolder(parent.inflate(R.layout.row_estate_feedback))
    }

    override fun onBindViewHolder(
        item: EstateFeedbackElement,
        holder: EstateFeedbackViewHolder,
        payloads: List<Any>
    ) {
        with(holder.row) {
            text = item.text
            // With no listener a tap does nothing. The lambda captures the bound item, so
            // rebinding a recycled row replaces it.
            setOnClickListener { listener?.onItemClick(item) }
        }
    }

}
