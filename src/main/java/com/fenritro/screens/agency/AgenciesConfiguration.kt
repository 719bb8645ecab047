/*
 * Shows the agencies for the chosen city as one multi-choice list of check cells, found through
 * the contact filter. The search text is passed into the filter rather than into the pagination.
 */
package com.fenritro.screens.agency

import com.core.models.data.specialist.SpecialistFilter
import com.core.models.data.specialist.agency.Agency
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.city.CityInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class AgenciesConfiguration(
        private val contactFilterInteractor: ContactFilterInteractor,
        private val cityInteractor: CityInteractor,
        override val params: AgenciesParams
) : Configuration<AgenciesParams>() {

    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_agency
    override val hintRes = titleRes
    /**
     * Marked single-page because requestPage ignores its page argument and always asks for offset
     * 0 with a limit of 10000.
     */
    override val isSinglePage = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The city is looked up from params.cityId on every request, and the query goes into
        // codeOrFio.
        val filter = SpecialistFilter(
                city = cityInteractor.getById(params.cityId),
                specialistType = SpecialistType.OTHER_AGENCIES,
                codeOrFio = query
        )
        // all agencies are loaded at once as a single page
        return contactFilterInteractor.getContacts(filter, PaginationParams(10000, 0)).map { contacts ->
            contacts.mapNotNull { contact ->
                if (contact is Agency) {
                    // Contacts that are not Agency instances are dropped by mapNotNull, so the
                    // list can be shorter than what getContacts returned.
                    CheckCellElement(
                            id = contact.id,
                            firstText = contact.name ?: ""
                    )
                } else null
            }
        }
    }
}
