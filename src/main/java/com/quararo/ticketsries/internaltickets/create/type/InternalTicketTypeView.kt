/*
 * What the ticket type presenter can ask the screen to show: the types, a loader or an error.
 */
package com.quararo.ticketsries.internaltickets.create.type

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.internaltickets.InternalTaskTypeUi

interface InternalTicketTypeView : MvpView {

    fun showTicketTypes(types: List<InternalTaskTypeUi>)

    fun showLoader()

    fun showStub(error: Throwable)
}
