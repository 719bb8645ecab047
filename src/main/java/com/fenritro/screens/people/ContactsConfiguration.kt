/*
 * Supplies a single-choice people list of agents in the application's current city. It pages
 * through the contact filter interactor with the search query and turns each returned specialist
 * into a cell element.
 */
package com.fenritro.screens.people

import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.SpecialistFilter
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.quararo.applicationcity.ApplicationCityInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import com.fenritro.base.mapListNotNull

class ContactsConfiguration(private val contactFilterInteractor: ContactFilterInteractor, private val applicationCityInteractor: ApplicationCityInteractor, override val params: ContactParams): Configuration<ContactParams>() {

    override val titleRes = params.titleRes ?: R.string.pb_employee
    /**
     * The hint uses the same title override as the title and falls back to the same default
     * string.
     */
    override val hintRes = params.titleRes ?: R.string.pb_employee
    override val mode = ChoiceMode.SINGLE_WITH_EXIT

    /**
     * The offset comes from a fixed page size of 50, so page 3 gives offset 100 when pages are
     * counted from 1. The query goes both into the filter as codeOrFio and into the pagination
     * params.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = contactFilterInteractor.getContacts(SpecialistFilter(city = applicationCityInteractor.get(), specialistType = SpecialistType.VELTARIO,
            type = "agent", codeOrFio = query), PaginationParams(limit = 50, offset = (page - 1) * 50, query = query)).mapListNotNull {

        // Any item that is not a Specialist yields null.
        when(it) {
            is Specialist -> PeopleCellElement(id = it.id, text = it.fio, position = it.position, avatarUrl = it.avatarUrl)
            else -> null
        }

    }

}
