/*
 * Backs the platform cost list with PlatformsCostDelegate, matching cost entries by id and
 * comparing contents by equality. When a matched entry changes, a string payload names which part
 * changed, so the delegate can update only that part.
 */
package com.mirarel.features.ads.addsubmiting.adapters

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.ads.platforms.PlatformCost
import com.mirarel.features.ads.addsubmiting.delegates.PlatformsCostDelegate

class PlatformsCostAdapter(listener: PlatformsCostDelegate.Listener) : EasyAdapter<Any>(
    PlatformsCostDelegate(listener)
) {

    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(old: Any, new: Any): Boolean {
            return old is PlatformCost && new is PlatformCost && old.id == new.id
        }

        override fun areContentsTheSame(old: Any, new: Any): Boolean {
            return old is PlatformCost && new is PlatformCost && old == new
        }

        override fun getChangePayload(old: Any, new: Any): Any? {
            return when {
                // Checks run in order, so an entry whose period count and premium status both
                // changed gets only PERIOD_PAYLOAD. Any unmatched change falls back to the default
                // null payload, which means a full rebind.
                old is PlatformCost && new is PlatformCost && old.periodCount != new.periodCount -> "PERIOD_PAYLOAD"
                old is PlatformCost && new is PlatformCost && old.premiumStatusId != new.premiumStatusId -> "PREMIUM_PAYLOAD"
                old is PlatformCost && new is PlatformCost && old.auctionDateStart != new.auctionDateStart && old.auctionDateEnd != new.auctionDateEnd -> "AUCTION_PAYLOAD"
                else -> super.getChangePayload(old, new)
            }
        }
    }
}
