/*
 * Backs a single-choice office list that loads as one page. requestPage ignores its page number
 * and fetches all offices, then keeps the matching ones, trims and sorts them by address, caches
 * them and shows each as a radio cell. mapResult returns the cached OfficeSpace objects for the
 * chosen ids, so requestPage must have run first.
 */
package com.fenritro.spacescreens.address.office

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.offices.OfficeSpace
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class AddressOfficeConfiguration(
    private val officeSpaceInteractor: OfficeSpaceInteractor,
    override val params: AddressOfficeParams
) : Configuration<AddressOfficeParams>() {

    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_office
    override val hintRes = R.string.shared_office
    override val placeholderTextRes = R.string.shared_enter_another_request
    override val isSinglePage = true
    override var withLoader = false
    /**
     * The cache only grows, so an office matched under several queries is stored more than once.
     * find then returns the first copy.
     */
    private val offices = mutableListOf<OfficeSpace>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        officeSpaceInteractor.singleGet()
            .map {
                // Only offices with a city, a currency and an address matching the query
                it.filter { office ->
                    office.cityId > 0L &&
                    office.currencyId?.let { currencyId -> currencyId > 0L } == true &&
                    office.addressName?.contains(query, true) == true
                }
                    .map { office -> office.copy(addressName = office.addressName?.trim()) }
                    .sortedBy { office -> office.addressName }
                    .also { offices.addAll(it) }
                    .map {
                        // Every office that passes the filter has a non-null address, so orEmpty
                        // never substitutes a value here.
                        RadioCellElement(
                            id = it.officeId,
                            firstText = it.addressName.orEmpty()
                        )
                    }
            }

    override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
        // Chosen ids missing from the cache are dropped, and the results follow the order of the
        // selected ids.
        result.mapNotNull {  id -> offices.find { it.officeId == id }}
    }
}
