/*
 * Shows loaded documents in a RecyclerView as square box views through a single delegate. Image
 * documents load their link into the box; other documents show their extension, or an empty string
 * when it is null. Every bind installs a new click listener that throttles taps.
 */
package com.veltario.coreandroid.docsslider

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.ticket.documents.LoadedDocumentUi
import com.core.models.data.ticket.documents.isImage
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.string.empty
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DocumentBlockDelegateV2
import com.veltario.uikit.image.square.SquareBoxView

class DocumentAdapter(
    listener: DocumentBlockDelegateV2.Listener?
) : EasyAdapter<LoadedDocumentUi>(Delegate(listener)) {

    class Delegate(
        private val listener: DocumentBlockDelegateV2.Listener?
    ) : EasyDelegate<LoadedDocumentUi, LoadedDocumentUi, Delegate.DocumentViewHolder>() {

        /**
         * Returning true makes this delegate handle every item in the adapter.
         */
        override fun isForViewType(item: LoadedDocumentUi): Boolean {
            return true
        }

        override fun onCreateViewHolder(parent: ViewGroup): DocumentViewHolder {
            // The box size comes from the item_height_xxh dimension, converted to pixels.
            val box = SquareBoxView.make(
                context = parent.context,
                styleRes = R.style.SquareBox80x80,
                size = parent.context.resources.getDimensionPixelSize(R.dimen.item_height_xxh)
            )
            return DocumentViewHolder(box)
        }

        override fun onBindViewHolder(
            item: LoadedDocumentUi,
            holder: DocumentViewHolder,
            payloads: List<Any>
        ) = with(holder.squareBox) {
            if (item.isImage) {
                loadImage(item.link)
            } else {
                setFileExtension(item.extension ?: String.empty())
            }
            // Ignores repeated clicks within 2 seconds
            setOnClickListener(object : View.OnClickListener {
                // The timestamp lives in the listener object, so each bind starts a fresh throttle
                // window with the value 0.
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }

        /**
         * The holder exposes the box so onBindViewHolder can configure it directly through with().
         */
        class DocumentViewHolder(val squareBox: SquareBoxView) : RecyclerView.ViewHolder(squareBox)

    }
}
