/*
 * Supplies a single-choice list of mortgage brokers in the current city, filtered by a fixed set
 * of position ids and the search query. Each loaded page adds its specialists to a local list.
 * Once a choice is made, mapResult uses that list to turn the chosen id back into the full
 * Specialist.
 */
package com.fenritro.screens.people.brokers

import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.SpecialistFilter
import com.core.stuffs.pagination.PaginationParams
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.quararo.applicationcity.ApplicationCityInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import com.fenritro.base.mapList

class BrokersConfiguration(private val contactFilterInteractor: ContactFilterInteractor, private val applicationCityInteractor: ApplicationCityInteractor, override val params: BrokersParams): Configuration<BrokersParams>() {

    override val titleRes = R.string.mortgage_broker
    override val hintRes = R.string.mortgage_broker
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    // Loaded brokers, kept so that a selected id can be mapped back to its specialist
    private val brokers = arrayListOf<Specialist>()

    /**
     * The position filter joins id 2 with BROKERAGE_POSITIONS, giving five ids in all. Pages hold
     * 50 entries and start at offset (page - 1) * 50.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = contactFilterInteractor
            .getContacts(SpecialistFilter(city = applicationCityInteractor.get(), positions = listOf<Long>(2) + BROKERAGE_POSITIONS, codeOrFio = query),
                PaginationParams(limit = 50, offset = (page - 1) * 50, query = query))
            .map { it.filterIsInstance<Specialist>() }
            .doOnSuccess { brokers.addAll(it) }
            .mapList {

                PeopleCellElement(id = it.id, text = it.fio, position = it.position, avatarUrl = it.avatarUrl)

            }

    companion object {

        private val BROKERAGE_POSITIONS = listOf<Long>(116, 374, 832, 1309)

    }

    /**
     * Only the first selected id is looked up. An empty result makes first() throw inside
     * fromCallable, which surfaces as an error of the Single.
     */
    override fun mapResult(result: List<Long>): Single<Any?> = Single.fromCallable { brokers.firstOrNull { it.id == result.first() } }

}
