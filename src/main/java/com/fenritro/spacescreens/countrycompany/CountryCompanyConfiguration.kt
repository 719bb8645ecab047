/*
 * Supplies a single-page, single-choice list of the company countries that exits once a choice is
 * made. It filters the countries by the typed query and shows each as a radio cell keyed by its
 * catalog id.
 */
package com.fenritro.spacescreens.countrycompany

import com.quararo.parsecatalogs.country.CountriesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class CountryCompanyConfiguration(
    private val countriesInteractor: CountriesInteractor,
    override val params: CountryCompanyParams
) : Configuration<CountryCompanyParams>() {

    override val mode = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes: Int = R.string.shared_country_company
    override val hintRes: Int = titleRes

    override val withHeaders: Boolean = true
    override val isSinglePage: Boolean = true

    /**
     * The page number is ignored. Names are matched by case-insensitive substring, so an empty
     * query keeps all five. Sorting uses the constant name, which gives BY, KG, KZ, RUS, UZ.
     */
    public override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return CountriesCompany.countriesList
            .toSingle()
            .map { list -> list  .filter { it.countryName.contains(query, ignoreCase = true) } }
            .map { list -> list.sortedBy { it.name } }
            .map { list -> list.map { RadioCellElement(it.idFromCatalog.orZero(), it.countryName) } }
    }
}
