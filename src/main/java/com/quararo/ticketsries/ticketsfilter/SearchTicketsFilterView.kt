/*
 * Lists the commands the ticket search filter screen accepts: loader states, the element list, a
 * placeholder, a result count, a date picker and the multi-choice selectors. As a Moxy MvpView,
 * its calls pass through the generated view state, which queues and replays them.
 */
package com.quararo.ticketsries.ticketsfilter

import com.arellomobile.mvp.MvpView
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.filter.TicketClientType
import com.core.models.space.mnemonics.ticket.filter.TicketSource
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData
import java.util.Date

interface SearchTicketsFilterView : MvpView {

    fun showLoader()

    fun showLoadingButton()

    fun setData(fields: List<ScreenElement>)

    fun fillPlaceholder(uiData: PlaceholderUiData)

    /**
     * isEnable defaults to true, so callers that pass only a count get an enabled result.
     */
    fun showCount(count: Int, isEnable: Boolean = true)

    /**
     * Both bounds default to null, so a plain call passes only the initial date.
     */
    fun showDatePicker(date: Date, minDate: Date? = null, maxDate: Date? = null)

    fun showTicketStageSelector(items: List<String>, selected: List<String>)

    fun showTicketClientTypeSelector(clientTypes: List<TicketClientType>)

    fun showTicketObjectTypeSelector(objetTypes: List<ObjectClass>)

    fun showTicketSourceSelector(sources: List<TicketSource>)

}
