/*
 * Supplies a single-choice, paged agency picker for a lawyer ticket: each page fetches up to 50
 * agencies of the office in params that match the query, caches them and turns them into radio
 * cells. On confirmation, mapResult returns either the raw ids or the cached Agency objects, so an
 * agency must have come through requestPage before it can be returned as a value.
 */
package com.fenritro.spacescreens.agency

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.agencies.Agency
import com.quararo.catalogs.space.agency.AgencyInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single
import io.reactivex.functions.Consumer

class AgenciesForLawyerTicketConfiguration(
    private val agencyInteractor: AgencyInteractor,
    override val params: AgenciesForLawyerTicketParams
) : Configuration<AgenciesForLawyerTicketParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_estate_agency
    override val hintRes = titleRes

    /**
     * Only ever appended to on successful pages and not cleared here, so reloading a page adds the
     * same agencies again.
     */
    private val agencies = mutableListOf<Agency>()

    private val onErrorEvent = Consumer<Throwable> {
        // Reports the failed request to analytics when an event name was supplied
        val errorEvent = params.onErrorEvent
        if (errorEvent != null) {
            AnalyticsInteractor.sendEvent(object : BaseAnalyticEvent {
                override val eventName: String = errorEvent
            })
        }
    }

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return agencyInteractor.getAgenciesForLawyerTicket(
            params.officeId,
            PaginationParams.create(page, 50, query)
        )
            .doOnError(onErrorEvent)
            .doOnSuccess { agencies.addAll(it) }
            .map { list -> list.map { RadioCellElement(it.id, it.name) } }
    }

    // Returns either the selected ids or the matching loaded agencies, depending on the requested return type
    override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
        when (params.returnType) {
            ConfigurationParams.ReturnType.ID    -> result
            // distinctBy removes repeats in the cache: ids [3] with agency 3 cached twice yields
            // one Agency.
            ConfigurationParams.ReturnType.VALUE -> agencies.filter { it.id in result }.distinctBy { it.id }
        }
    }
}
