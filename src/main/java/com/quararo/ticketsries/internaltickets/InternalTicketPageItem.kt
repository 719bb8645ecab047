/*
 * Lists the fixed tab pages for internal tickets, each pairing a numeric id with a title string
 * resource; toTabButton turns that resource into a text tab button through the given Resources.
 */
package com.quararo.ticketsries.internaltickets

import android.content.res.Resources
import androidx.annotation.StringRes
import com.veltario.uikit.layouts.TabButton
import com.quararo.ticketsries.R

/**
 * The fragment finds the selected tab by matching id, so ids must stay distinct.
 */
internal sealed class InternalTicketPageItem(
    val id: Long,
    @StringRes private val title: Int
) {
    fun toTabButton(resources: Resources): TabButton = TabButton.ButtonText(resources.getString(title))

    object All : InternalTicketPageItem(
        id = 0,
        title = R.string.shared_everything
    )

    object ByClient : InternalTicketPageItem(
        id = 1,
        title = R.string.shared_by_client
    )

    object ByObject : InternalTicketPageItem(
        id = 2,
        title = R.string.shared_by_object
    )
}
