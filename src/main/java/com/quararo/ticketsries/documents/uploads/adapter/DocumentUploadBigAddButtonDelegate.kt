/*
 * Shows the large add-photo layout with the attach-documents label and calls the listener on tap,
 * dropping rapid repeat taps.
 */
package com.quararo.ticketsries.documents.uploads.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.quararo.ticketsries.R

internal class DocumentUploadBigAddButtonDelegate(
    private val addItemListener: () -> Unit
) :
    EasyDelegate<DocumentUploadItem, DocumentUploadItem.BigAddItem, DocumentUploadBigAddButtonDelegate.Holder>() {
    class Holder(
        val view: View
    ) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: DocumentUploadItem): Boolean = item is DocumentUploadItem.BigAddItem

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val inflate = parent.inflate(R.layout.layout_add_photo)
        // The label is set once at creation because nothing on the bound BigAddItem is read.
        inflate.findViewById<TextView>(R.id.addPhotoText).setText(R.string.shared_attach_documents)
        return Holder(inflate)
    }

    override fun onBindViewHolder(
        item: DocumentUploadItem.BigAddItem,
        holder: Holder,
        payloads: List<Any>
    ) {
        // Ignores clicks that come within 2 seconds of the last handled one
        holder.view.setOnClickListener(object : View.OnClickListener {
            // mLastClickTime lives in a listener created on each bind, so it restarts at zero
            // whenever the row is rebound, and the next tap then goes through.
            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {
                // Example: a tap at 10 000 ms is handled, one at 11 500 is dropped (1 500 < 2 000)
                // and one at 12 100 is handled; dropped taps leave the timer unchanged.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                addItemListener.invoke()
            }
        })
    }
}
