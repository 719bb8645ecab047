/*
 * Lists ticket agencies for a city as single-choice radio cells, loaded 50 per page. When loading
 * fails, it sends an analytics event.
 */
package com.fenritro.screens.agency

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class AgencyConfiguration(
        private val ticketAgencyInteractor: TicketAgencyInteractor,
        override val params: AgencyParams
) : Configuration<AgencyParams>() {
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_agency
    override val hintRes = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // pages are numbered from 1, 50 items per page
        return ticketAgencyInteractor.get(
                PaginationParams(50, (page - 1) * 50, query),
                params.cityId
        ).doOnError(::reportError).map { selections ->
            selections.map { selection ->
                RadioCellElement(
                        id = selection.id,
                        firstText = selection.name.orEmpty()
                )
            }
        }
    }

    private fun reportError(throwable: Throwable) {
        // No event is sent when params.onErrorEventName is null. Otherwise an anonymous event
        // carrying that name is built for each failure.
        params.onErrorEventName?.let { event ->
            AnalyticsInteractor.sendEvent(object : BaseAnalyticEvent {
                override val eventName = event
            })
        }
    }

}
