/*
 * Supplies a single-choice office picker: each page comes from the address interactor for the
 * params' current office id, with page size 25 and the query. The page is filtered and sorted
 * locally, cached, and shown as radio cells keyed by office id. mapResult then returns either the
 * chosen ids or the first cached OfficeSpace whose id matches the first chosen id.
 */
package com.fenritro.spacescreens.regionaloffice

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.offices.OfficeSpace
import com.dorroro.address.business.AddressInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single
import javax.inject.Inject

class RegionalOfficeConfiguration @Inject constructor(
        override val params: RegionalOfficeParams,
        private val addressInteractor: AddressInteractor
) : Configuration<RegionalOfficeParams>() {

    override val titleRes: Int? = R.string.shared_estate_city
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val hintRes: Int? = titleRes

    private val offices: MutableList<OfficeSpace> = mutableListOf()

    override fun requestPage(page: Int, query: String): Single<List<Any>> = addressInteractor.getCitiesForRegionalTicket(
            params.currentOfficeId,
            PaginationParams.create(page, 25, query)
    )
            .map { it.filter { it.addressName?.contains(query, true) == true } }
            .map { it.sortedBy { it.addressName } }
            .doOnSuccess { offices.addAll(it) }
            .map { it.map { RadioCellElement(it.officeId, it.addressName ?: "") } }


    override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
        when (params.returnType) {
            ConfigurationParams.ReturnType.ID -> result
            ConfigurationParams.ReturnType.VALUE -> offices.firstOrNull { it.officeId == result.first() }
        }
    }
}
