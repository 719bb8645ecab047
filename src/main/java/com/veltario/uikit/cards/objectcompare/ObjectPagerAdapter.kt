/*
 * Binds CardObjectCompare items to pager pages through ObjectPagerDelegate, passing card and icon
 * taps to the given Listener. It also supplies a DiffUtil callback for comparing item lists.
 */
package com.veltario.uikit.cards.objectcompare

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter

class ObjectPagerAdapter(
        listener: Listener
) : EasyAdapter<CardObjectCompare>(ObjectPagerDelegate(listener = listener)) {

    interface Listener {
        fun onClick(objectId: Long, classObject: String)
        fun onIconClick(objectId: Long)
    }

    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<CardObjectCompare>? =
        object : DiffUtil.ItemCallback<CardObjectCompare>() {
            override fun areItemsTheSame(
                    oldItem: CardObjectCompare,
                    newItem: CardObjectCompare
            ): Boolean {
                // Identity is the objectId alone, so the looping edge copies match their
                // originals.
                return (oldItem.objectId == newItem.objectId)
            }

            override fun areContentsTheSame(
                    oldItem: CardObjectCompare,
                    newItem: CardObjectCompare
            ): Boolean {
                // Data class equality compares every field, so any change, such as price or
                // tagStyle, counts as a content change.
                return (oldItem == newItem)
            }
        }
}
