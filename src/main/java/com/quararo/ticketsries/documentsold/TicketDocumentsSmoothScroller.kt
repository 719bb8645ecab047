/*
 * Smooth scroller that ends with the target item aligned to the top of the list.
 */
package com.quararo.ticketsries.documentsold

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class TicketDocumentsSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

}
