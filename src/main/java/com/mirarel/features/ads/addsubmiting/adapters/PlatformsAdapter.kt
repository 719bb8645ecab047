/*
 * Backs the selectable platform list, passing every item to AdsPlatformDelegate and diffing items
 * by id. When only the selection flag changed, it emits a payload so the delegate can skip
 * rebinding the texts.
 */
package com.mirarel.features.ads.addsubmiting.adapters

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.ads.platforms.PlatformUi
import com.mirarel.features.ads.addsubmiting.delegates.AdsPlatformDelegate

class PlatformsAdapter(selectListener: AdsPlatformDelegate.Listener) : EasyAdapter<Any>(
    AdsPlatformDelegate(selectListener)
) {

    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(old: Any, new: Any): Boolean {
            // Items of any other type never match, so DiffUtil treats them as removed and
            // inserted.
            return old is PlatformUi && new is PlatformUi && old.id == new.id
        }

        override fun areContentsTheSame(old: Any, new: Any): Boolean {
            return old is PlatformUi && new is PlatformUi && old == new
        }

        // DiffUtil calls this only for same-id items whose contents differ. A change of selection
        // alone sends "STATE_PAYLOAD" so only the checkbox is rebound.
        override fun getChangePayload(old: Any, new: Any): Any? {
            return when {
                // For example, id 5 going from unselected to selected, with all other fields
                // equal, copies back to the old value and gets the payload.
                old is PlatformUi && new is PlatformUi && old.isSelected != new.isSelected &&
                    new.copy(isSelected = old.isSelected) == old -> "STATE_PAYLOAD"
                else -> super.getChangePayload(old, new)
            }
        }
    }
}
