/*
 * Declares what a presenter can make the delineation ticket screen do: show a placeholder, a
 * loader, ticket data or a comment count, offer a map choice, or open a map.
 */
package com.quararo.ticketsries.internaltickets.delineation

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.models.data.internaltickets.delineation.DelineationTicketUi
import com.veltario.uikit.placeholder.PlaceholderUiData

interface DelineationTicketView : MvpView {
    fun showPlaceholder(uiData: PlaceholderUiData)

    fun showLoader()

    fun showData(taskUi: DelineationTicketUi)

    fun updateCommentsCount(count: Int)

    fun showMapDialog()

    fun openMap(mapHelper: OpenMapHelper)
}
