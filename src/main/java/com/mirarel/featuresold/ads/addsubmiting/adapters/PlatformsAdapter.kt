/*
 * Shows a recycler list of platform rows drawn by AdsPlatformDelegate. Its diffing lets a
 * selection toggle update only the checkbox. Rows match by platformId and count as unchanged only
 * when fully equal. A change in isSelect yields STATE_PAYLOAD, so the delegate skips rebinding the
 * texts.
 */
package com.mirarel.featuresold.ads.addsubmiting.adapters

import androidx.recyclerview.widget.DiffUtil
import com.core.models.data.ads.AdsPlatformUi
import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.featuresold.ads.addsubmiting.delegates.AdsPlatformDelegate
import com.mirarel.featuresold.ads.addsubmiting.delegates.AdsPlatformDelegate.Companion.STATE_PAYLOAD

class PlatformsAdapter(selectListener: AdsPlatformDelegate.Listener) :
    EasyAdapter<Any>(
        AdsPlatformDelegate(selectListener)
    ) {

    private val itemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Items that are not AdsPlatformUi never count as the same item, so DiffUtil removes
            // and reinserts them instead of updating them in place.
            return if (oldItem is AdsPlatformUi && newItem is AdsPlatformUi) {
                oldItem.platformId == newItem.platformId
            } else false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is AdsPlatformUi && newItem is AdsPlatformUi) {
                oldItem == newItem
            } else false
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            // Any isSelect difference yields the payload. Without one, the default null payload
            // makes the delegate rebind the whole row.
            return if (oldItem is AdsPlatformUi && newItem is AdsPlatformUi &&
                oldItem.isSelect != newItem.isSelect
            ) {
                STATE_PAYLOAD
            } else super.getChangePayload(oldItem, newItem)
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = itemCallback
}
