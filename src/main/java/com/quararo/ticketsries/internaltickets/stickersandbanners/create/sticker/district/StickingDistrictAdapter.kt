/*
 * Adapter for the sticking district list. It plugs a single StickingDistrictDelegate into
 * EasyPaginationAdapter and supplies a DiffUtil callback that matches rows by id. For rows that
 * match but differ, the callback reports which parts changed as a list of string payload keys for
 * the delegate to use.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.easypagination.EasyPaginationAdapter
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictUi

class StickingDistrictAdapter(
    listener: StickingDistrictDelegate.Listener
) : EasyPaginationAdapter(StickingDistrictDelegate(listener)) {

    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {

        // Two items count as the same row only when both are StickingDistrictUi with the same id.
        // Items of any other type never match, so DiffUtil treats them as removed and inserted.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem is StickingDistrictUi
                    && newItem is StickingDistrictUi
                    && oldItem.id == newItem.id
        }

        // Uses equals, so any difference between matched rows leads DiffUtil on to
        // getChangePayload.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        // DiffUtil calls this only for rows that matched by id but differ in content. Example: a
        // row whose stickerCount goes from 3 to 5 while isStickerCountError flips yields
        // [CHANGE_STICKER_COUNT, CHANGE_STICKER_COUNT_ERROR_STATE].
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return when {
                (oldItem is StickingDistrictUi
                        && newItem is StickingDistrictUi)
                -> {
                    // If none of the listed fields differ, takeIf turns the empty list into null,
                    // which DiffUtil reports as a change with no payload.
                    mutableListOf<String>().apply {
                        if (oldItem.stickerCount != newItem.stickerCount) {
                            add("CHANGE_STICKER_COUNT")
                        }

                        if (oldItem.maxStickerCount != newItem.maxStickerCount) {
                            add("CHANGE_STICKER_COUNT_HELPER_TEXT")
                        }

                        if (oldItem.isStickerCountError != newItem.isStickerCountError) {
                            add("CHANGE_STICKER_COUNT_ERROR_STATE")
                        }

                        // A change to the district id, the name or the error flag, alone or
                        // together, is reported as the same single key.
                        if (oldItem.districtId != newItem.districtId
                            || oldItem.districtName != newItem.districtName
                            || oldItem.isDistrictError != newItem.isDistrictError
                        ) {
                            add("CHANGE_STICKER_DISTRICT")
                        }

                        if (oldItem.deskCount != newItem.deskCount) {
                            add("CHANGE_STICKER_DESK_COUNT")
                        }

                        if (oldItem.busyDesk != newItem.busyDesk) {
                            add("CHANGE_STICKER_BUSY_DESK")
                        }

                        if (oldItem.isSingleItem != newItem.isSingleItem) {
                            add("CHANGE_IS_SINGLE_ITEM")
                        }
                    }.takeIf { it.isNotEmpty() }
                }

                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> {
        return diffItemCallback
    }
}
