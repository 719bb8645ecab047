/*
 * RecyclerView delegate that renders every ObjectStoriesUi as an ObjectStoriesView and reports
 * taps by story id.
 */
package com.veltario.objectsui.objectstories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.estate.objectstories.ObjectStoriesUi
import com.veltario.objectsui.R
import com.veltario.uikit.objectstories.ObjectStoriesView

/**
 * One story preview of an object: its image and views counter; a tap opens the story.
 */
class ObjectStoriesDelegate(private val listener: Listener?) :
    EasyDelegate<ObjectStoriesUi, ObjectStoriesUi, ObjectStoriesDelegate.ViewHolder>() {

    /**
     * Returns true for every item, so any ObjectStoriesUi row is bound by this delegate.
     */
    override fun isForViewType(item: ObjectStoriesUi): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ObjectStoriesView.make(parent.context, R.dimen.item_height_86, R.dimen.item_height_136))

    override fun onBindViewHolder(item: ObjectStoriesUi, holder: ViewHolder, payloads: List<Any>) {
        holder.view.setImage(item.previewImageLink)
        holder.view.setViewedCounter(item.viewedCounter)
        // The listener may be null, and then a tap does nothing; the id sent is that of the item
        // bound to this holder at this bind.
        holder.view.setOnClickListener { listener?.onStoryClick(item.id) }
    }

    class ViewHolder(val view: ObjectStoriesView) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onStoryClick(id: String)
    }
}
