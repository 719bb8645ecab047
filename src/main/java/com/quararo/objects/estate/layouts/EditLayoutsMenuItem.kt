/*
 * Menu actions for editing layouts. Each one carries the string resource shown as its label.
 */
package com.quararo.objects.estate.layouts

import androidx.annotation.StringRes

import com.quararo.objects.R

enum class EditLayoutsMenuItem(@StringRes val res: Int) {
    SELECT_ALL(R.string.shared_select_all),
    CLEAR_ALL(R.string.shared_clear_all),
    MAKE_READY(R.string.estate_edit_layouts_make_ready),
    MAKE_DRAFT(R.string.estate_edit_layouts_make_draft),
    DELETE(R.string.shared_delete)
}
