/*
 * Defines the fixed set of actions offered for an estate, each pairing a string resource with an
 * icon, and turns any of them into a sheet selector row.
 */
package com.mirarel.features.estate

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

sealed class EstateActionItem(
    private val res: Int,
    private val icon: Int
) {
    object Edit : EstateActionItem(R.string.shared_edit, R.drawable.ic_edit)
    object CallOwner : EstateActionItem(R.string.estate_call_owner, R.drawable.ic_call)
    object SendSelection : EstateActionItem(R.string.compilations_send, R.drawable.ic_share)
    /**
     * The two link actions are classes rather than objects because each instance carries its own
     * link.
     */
    class SendLinkToRealtor(val link: String) : EstateActionItem(R.string.shared_send_link_to_realtor, R.drawable.ic_link)
    class CopyLink(val link: String) : EstateActionItem(R.string.shared_copy_link, R.drawable.ic_content_copy)

    fun toSheetItem() = SheetSelectorParamsItem(
        textRes = res,
        leftIconColor = ColorDesc.iconNormal,
        leftIcon = icon
    )
}
