package com.quararo.ticketsries.remuneration.adapter

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import java.util.Date

/**
 * Shows ic_round_close when a date is set and ic_event when it is null.
 */
private fun getDateFieldItem(value: Date?): TextFieldItem.IconRes = when (value != null) {
    true -> TextFieldItem.IconRes(R.drawable.ic_round_close, ColorDesc.iconNormal)
    false -> TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal)
}
