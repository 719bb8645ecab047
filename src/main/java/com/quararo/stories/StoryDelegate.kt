/*
 * Creates and binds story preview tiles. Each StoryPreviewUi fills a StoryView with its image and
 * title, plus its viewed state when isRies holds, and a click reports the item's id to Listener.
 */
package com.quararo.stories

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.compat.isRies
import com.veltario.models.data.stories.StoryPreviewUi
import com.veltario.uikit.stories.StoryView

class StoryDelegate(
    val listener: Listener
) : EasyDelegate<StoryPreviewUi, StoryPreviewUi, StoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): StoryViewHolder = StoryViewHolder(
        StoryView.make(parent.context, R.dimen.item_height_xxh)
    )

    /**
     * Claims every item, whatever its content.
     */
    override fun isForViewType(item: StoryPreviewUi): Boolean = true

    override fun onBindViewHolder(
        item: StoryPreviewUi,
        holder: StoryViewHolder,
        payloads: List<Any>
    ) = with(holder.view) {
        setImage(item.imageUrl)
        setText(item.title)
        if (context.isRies()) setViewed(item.isViewed)
        setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                // A tap at 5000 ms elapsed sets the mark, so taps before 7000 ms are dropped; a
                // rebind installs a new listener, which resets the mark.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.onStoryClick(item.id)
            }
        })
    }

    interface Listener {

        fun onStoryClick(id: Long)
    }
}
