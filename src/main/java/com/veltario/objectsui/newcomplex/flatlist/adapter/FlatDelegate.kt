/*
 * Binds FlatsPreviewUi items to small flat cards in a delegate-based RecyclerView adapter and
 * forwards card, image and selection-control taps to the listener. A bind whose payloads include
 * "CHANGE_STATE" updates only the selection control. Any other bind sets every field and listener
 * again.
 */
package com.veltario.objectsui.newcomplex.flatlist.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.objectsui.R
import com.veltario.uikit.cards.flatsmall.CardFlatSmallView

class FlatDelegate(
    private val listener: FlatsListAdapter.OnFlatItemClickListener
) : EasyDelegate<Any, FlatsPreviewUi, FlatDelegate.ViewHolder>() {
    override fun isForViewType(item: Any): Boolean = item is FlatsPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = CardFlatSmallView.make(parent.context, R.style.CardFlatSmallStyle)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: FlatsPreviewUi, holder: ViewHolder, payloads: List<Any>) {
        // A partial rebind with "CHANGE_STATE" skips images and listeners, so toggling selection
        // does not reload the picture.
        if (payloads.contains("CHANGE_STATE")) bindState(item, holder)
        else bindDefault(item, holder)
    }

    private fun bindState(item: FlatsPreviewUi, holder: ViewHolder) {
        holder.card.setControlState(item.isSelected)
    }

    private fun bindDefault(item: FlatsPreviewUi, holder: ViewHolder) = holder.card.run {
        setImage(item.urlPicture)
        setSubTitle(item.deadline)
        setTitle(item.minPrice)
        setFirstText(item.description)
        setSecondText(item.newHouseName)
        setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            // Each full bind installs a new listener, so the last-click time starts at 0 again
            // after every rebind.
            override fun onClick(view: View) {
                // Ignore repeated clicks within the delay
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L)
                    return
                // The time is stored only for clicks that pass, so the 2000 ms window starts at
                // the last handled click.
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.onFlatItemClick(item)
            }
        })
        setOnImageClickListener {
            // Image taps are ignored when the item has no picture URL.
            item.urlPicture?.let { listener.onImageItemClick(it) }
        }
        setControlVisibility(item.isSelectVisible)
        // Reuses the partial-bind path so that full and state-only binds set the control the same
        // way.
        bindState(item, holder)
        setOnControlClickListener {
            listener.OnControlItemClick(item.id)
        }
    }

    class ViewHolder(val card: CardFlatSmallView) : RecyclerView.ViewHolder(card)

    companion object
}
