/*
 * Serves a single-page company search for a selector screen. requestPage asks the interactor for
 * companies matching the typed text and keeps every returned company in a shared list. It then
 * shows the companies sorted by name as items whose second text is the INN and whose second
 * subtext is the address. When the user picks an item, sendResult finds the company in that list
 * with the same name, INN and address, and broadcasts it under params.resultCode. requestPage must
 * have loaded the company first, or sendResult finds nothing and broadcasts nothing.
 */
package com.fenritro.spacescreens.dadata.companies

import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.models.data.dadata.companies.Company
import com.quararo.catalogs.space.companies.CompaniesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration
import io.reactivex.Single
import com.fenritro.base.mapListNotNull

class CompaniesConfiguration(
    private val companiesInteractor: CompaniesInteractor,
    override val params: CompaniesParams
) : SimpleConfiguration<CompaniesParams>() {

    // Every loaded company, used to map the selected item back to its company in sendResult
    private val companies = mutableListOf<Company>()

    override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>> {
        // An empty query returns an empty list without calling the interactor, so the stored
        // companies stay unchanged.
        return if (query.isNotEmpty()) companiesInteractor
            .getCompanies(query)
            .doOnSuccess { companies.addAll(it) }
            .map { it.sortedBy { company -> company.name } }
            .mapListNotNull {
                SimpleSelectorItem(
                    text = it.name.orEmpty(),
                    secondText = it.inn,
                    secondSubText = it.dadataAddress
                )
            }
        else Single.just(emptyList())
    }

    override val isSinglePage = true

    private val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_enter_name_of_organization
    private val placeholderRes = titleRes
    override val withHeaders = true

    /**
     * The list is never cleared, so results from earlier queries can still match. If two entries
     * match, the first one added is sent, and if none matches, nothing is broadcast.
     */
    override fun sendResult(selectedValue: SimpleSelectorItem) {
        companies.firstOrNull {
            // A company with a null name is shown with empty text, so it is compared as empty here.
            it.name.orEmpty() == selectedValue.text &&
            it.inn == selectedValue.secondText &&
            it.dadataAddress == selectedValue.secondSubText
        }?.let { c -> ResultBroadcasters.sendResult(params.resultCode, c) }
    }
}
