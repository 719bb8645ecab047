/*
 * Binds a StickingDistrictUi item into a list row made of a district cell, a sticker-count text
 * field, desk and busy-desk cells, a divider and a delete cell. Each bind step reads one part of
 * the item and updates only the matching views. onBindViewHolder turns the payloads into string
 * keys and rebinds only the parts those keys name; with no payloads it runs every step. User
 * actions go back through Listener, tagged with the item's id.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.field.TextFieldView
import com.quararo.ticketsries.R

class StickingDistrictDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, StickingDistrictUi, StickingDistrictDelegate.StickingDistrictViewHolder>() {

    /**
     * Only StickingDistrictUi instances are claimed by this delegate.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is StickingDistrictUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): StickingDistrictViewHolder {
        return StickingDistrictViewHolder(
            view = parent.inflate(
                layout = R.layout.item_sticking_district
            )
        )
    }

    override fun onBindViewHolder(
        item: StickingDistrictUi,
        holder: StickingDistrictViewHolder,
        payloads: List<Any>
    ) {
        // Example: payloads ["CHANGE_STICKER_COUNT", listOf("CHANGE_IS_SINGLE_ITEM", 7)] become
        // ["CHANGE_STICKER_COUNT", "CHANGE_IS_SINGLE_ITEM"], so only the count text and the
        // single-item views are rebound. If the payloads are non-empty but hold no strings, the
        // result is an empty list and nothing is rebound.
        val changedPayloads = payloads.transformed()

        if (changedPayloads != null) {
            changedPayloads.forEach { payloadItem ->
                when (payloadItem) {
                    CHANGE_STICKER_COUNT -> item.bindStickerCount(holder)
                    CHANGE_STICKER_COUNT_HELPER_TEXT -> item.bindStickerCountHelperText(holder)
                    CHANGE_STICKER_COUNT_ERROR_STATE -> item.bindStickerCountErrorState(holder)
                    CHANGE_STICKER_DISTRICT -> item.bindDistrict(holder)
                    CHANGE_STICKER_DESK_COUNT -> item.bindDeskCount(holder)
                    CHANGE_STICKER_BUSY_DESK -> item.bindBusyDesk(holder)
                    CHANGE_IS_SINGLE_ITEM -> item.bindIsSingleItem(holder)
                    else -> item.bindDefault(holder)
                }
            }
        } else {
            item.bindDefault(holder)
        }
    }

    /**
     * The full bind runs all seven part binds and is used when there are no payloads or a key is
     * not recognised.
     */
    private fun StickingDistrictUi.bindDefault(holder: StickingDistrictViewHolder) {
        bindDistrict(holder)
        bindStickerCount(holder)
        bindStickerCountHelperText(holder)
        bindStickerCountErrorState(holder)
        bindDeskCount(holder)
        bindBusyDesk(holder)
        bindIsSingleItem(holder)
    }

    private fun StickingDistrictUi.bindStickerCount(holder: StickingDistrictViewHolder) = with(holder) {
        // The previous bind's listener is dropped first, so the text set here is not reported
        // under the id of the item the recycled holder showed before.
        stickerCount.setOnAfterTextChangedListener {}
        // Inside with(holder), stickerCount means the holder's field, so the item's value has to
        // be read through the qualified this@bindStickerCount receiver.
        stickerCount.setText(this@bindStickerCount.stickerCount?.toString())
        // Each text change reports the field's current text as a raw string, paired with the id
        // captured at this bind; any parsing is left to the listener.
        stickerCount.setOnAfterTextChangedListener {
            listener?.onTextFocusChangeListener(
                id = this@bindStickerCount.id,
                stickerCount = stickerCount
                    .getText()
                    .toString()
            )
        }
    }

    private fun StickingDistrictUi.bindStickerCountHelperText(holder: StickingDistrictViewHolder) = with(holder) {
        // A null maxStickerCount gives a null helper text; a value such as 50 is formatted into
        // the resource as the Long 50.
        stickerCount
            .setHelperText(
                maxStickerCount
                    ?.toLong()
                    ?.let { numberOfStickers ->
                        stickerCount.context.getString(
                            R.string.stickers_max_stickers_count,
                            numberOfStickers
                        )
                    }
            )
    }

    private fun StickingDistrictUi.bindStickerCountErrorState(holder: StickingDistrictViewHolder) = with(holder) {
        // The error message uses the same string resource as the helper text.
        val errorMessage = stickerCount
            .context
            .getString(
                R.string.stickers_max_stickers_count,
                maxStickerCount
            )

        stickerCount
            .setErrorText(
                if (isStickerCountError && maxStickerCount.isNullOrZero().not()) {
                    errorMessage
                } else {
                    null
                }
            )

        // The error state follows the flag alone, so with a maximum of 0 the field is still marked
        // as in error, but no message is shown.
        stickerCount.setHasError(isStickerCountError)
    }

    private fun StickingDistrictUi.bindDistrict(holder: StickingDistrictViewHolder) = with(holder) {
        district.setValue(value = districtName)

        if (isDistrictError) {
            district.showError()
        }

        // The first right-hand icon clears the district, while a tap on the rest of the cell opens
        // the district choice; both report the bound item's id.
        district.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { listener?.onClearDistrictClick(id = this@bindDistrict.id) }
        }

        district.setOnClickListener {
            listener?.onDistrictClick(
                id = id
            )
        }
    }

    private fun StickingDistrictUi.bindDeskCount(holder: StickingDistrictViewHolder) = with(holder) {
        // Desk counts are shown as the text of the item's numbers.
        deskCount.setValue(value = this@bindDeskCount.deskCount.toString())
    }

    private fun StickingDistrictUi.bindBusyDesk(holder: StickingDistrictViewHolder) = with(holder) {
        busyDesk.setValue(value = this@bindBusyDesk.busyDesk.toString())
    }

    private fun StickingDistrictUi.bindIsSingleItem(holder: StickingDistrictViewHolder) = with(holder) {
        // When the item is the only one, the divider and the delete cell are both hidden, so a
        // lone district has no delete action.
        divider.setGone(
            gone = isSingleItem
        )

        deleteDistrict.setGone(
            gone = isSingleItem
        )

        // The delete click handler is set even when the cell is hidden.
        deleteDistrict.setOnClickListener { listener?.onDeleteClick(id = id) }
    }

    // Flattens payloads made of single keys or key lists; null means a full bind is needed.
    private fun List<Any>.transformed(): List<String>? {
        if (isNotEmpty()) {
            return map {
                when (it) {
                    is String -> listOf(it)
                    is List<*> -> it.mapNotNull { item -> item as? String }
                    else -> emptyList()
                }
            }.flatten()
        }
        return null
    }

    /**
     * Every callback carries the bound item's id; with a null listener, user actions are ignored.
     */
    interface Listener {
        fun onTextFocusChangeListener(id: Int, stickerCount: String)

        fun onDistrictClick(id: Int)

        fun onClearDistrictClick(id: Int)

        fun onDeleteClick(id: Int)
    }

    /**
     * Each view is looked up once when the holder is created, and every later bind reuses it.
     */
    class StickingDistrictViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val district: CellViewV2 = view.findViewById(R.id.district)
        val stickerCount: TextFieldView = view.findViewById(R.id.stickerCount)
        val deleteDistrict: CellViewV2 = view.findViewById(R.id.deleteDistrict)
        val deskCount: CellViewV2 = view.findViewById(R.id.desksCount)
        val busyDesk: CellViewV2 = view.findViewById(R.id.busyDesks)
        val divider: DividerView = view.findViewById(R.id.divider)
    }

    companion object {
        /**
         * These are the payload keys; a partial rebind happens only when a payload carries an
         * equal string, either alone or inside a list.
         */
        private const val CHANGE_STICKER_COUNT = "CHANGE_STICKER_COUNT"
        private const val CHANGE_STICKER_COUNT_HELPER_TEXT = "CHANGE_STICKER_COUNT_HELPER_TEXT"
        private const val CHANGE_STICKER_COUNT_ERROR_STATE = "CHANGE_STICKER_COUNT_ERROR_STATE"
        private const val CHANGE_STICKER_DISTRICT = "CHANGE_STICKER_DISTRICT"
        private const val CHANGE_STICKER_DESK_COUNT = "CHANGE_STICKER_DESK_COUNT"
        private const val CHANGE_STICKER_BUSY_DESK = "CHANGE_STICKER_BUSY_DESK"
        private const val CHANGE_IS_SINGLE_ITEM = "CHANGE_IS_SINGLE_ITEM"
    }
}
