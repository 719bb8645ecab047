/*
 * Converts a ClientContactsItem into a SheetSelectorParamsItem; id, textSecond, textColor, count
 * and isClickable keep their defaults.
 */
package com.veltario.coreandroid.sheets.selector.items

import com.veltario.models.data.contacts.ClientContactsItem

fun ClientContactsItem.toSheetItem() = SheetSelectorParamsItem(
    textRes = res,
    text = text,
    leftIcon = icon,
    leftIconColor = iconColor,
    metaRes = metaRes,
    isCopied = isCopied
)
