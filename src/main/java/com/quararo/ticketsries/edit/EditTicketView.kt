/*
 * Declares every request that can be made of the ticket editing screen: switching stages, filling
 * the list, selector sheets, alerts, the loader, errors, calls and links. EditTicketView$$State
 * implements it to queue and replay each call, and the screen implements it to carry the calls
 * out.
 */
package com.quararo.ticketsries.edit

import com.arellomobile.mvp.MvpView
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.dealsmembers.DealsMembers
import com.veltario.uikit.alert.AlertUi

interface EditTicketView : MvpView {

    fun showCreateFirstStage(isNext: Boolean, toolbarText: String)

    fun showCreateSecondStage(toolbarText: String)

    /**
     * The state class keeps the latest setData and setDataWithBind calls as separate queued
     * commands.
     */
    fun setData(list: List<ScreenElement>, currentStage: EditTicketStage)

    fun showContent()

    fun setTopbarItem()

    fun setDataWithBind(list: List<ScreenElement>, currentStage: EditTicketStage)

    fun configureMainComponents(isCreatedTicket: Boolean)

    fun changeButtonVisibility(visible: Boolean)

    /**
     * Delivered at most once by the state class, so implementations should not rely on it being
     * repeated after recreation.
     */
    fun scrollToPosition(position: Int, currentStage: EditTicketStage)

    fun fillAlert(ui: AlertUi)

    fun showOperationTypeSelector(selected: TicketType)

    fun showSingleSimpleSelectorByType(type: Pair<String, List<SheetSelectorParamsItem>>, key: ScreenElementKey, selectedId: Int)

    fun showMultiSimpleSelectorByType(type: Pair<String, List<SheetSelectorParamsItem>>, key: ScreenElementKey, selectedIds: List<Long>)

    fun showBooleanSimpleSelectorByType(type: Pair<String, List<SheetSelectorParamsItem>>, key: ScreenElementKey, selectedName: String)

    fun showEstateClassSelector(selected: ObjectClass)

    fun showLoader()

    /**
     * Kept queued, so an implementation can receive the same error again after it reattaches.
     */
    fun showTicketError(error: Throwable)

    fun openContacts(items: List<ClientContactsItem>)

    /**
     * Delivered only once, even if the screen is recreated afterwards.
     */
    fun tryToCall(phone: String)

    fun tryOpenLink(link: String)

    fun clearFocus()

    fun showDealMemberSelector(selected: String, items: List<DealsMembers>)
}
