package com.veltario.objectsui.selectedobjects

import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.R

/**
 * The actions of the selected-objects menu, each with its label. Screens filter values() down to
 * the actions that fit what is selected and compare items by res.
 */
enum class SelectPopupItem(val res: Int) {
    SELECT_ALL(R.string.shared_select_all),
    SELECTED_OBJECTS(R.string.shared_selected_objects),
    SELECTED_NEW_FLATS(R.string.shared_selected_flats),
    SELECTED_NEW_HOUSES(R.string.shared_selected_complexes),
    SEND_SELECTION(R.string.compilations_send),
    CREATE_SELECTION(R.string.shared_create),
    SEND_RESEND(R.string.shared_resend),
    FINISH_SHOW(R.string.shows_finish),
    SUBMIT_ADS(R.string.estate_ads_submit),
    CLEAR_ALL(R.string.shared_clear_all);

    fun toSheetItem() = SheetSelectorParamsItem(textRes = res)
}
