/*
 * Fills a single-choice country picker. Every request loads the whole country list, keeps names
 * that contain the query, sorts them by name and turns each country into a radio cell. Since
 * isSinglePage is true and page is never read, the full filtered list arrives at once.
 */
package com.fenritro.spacescreens.citizenship

import com.core.models.data.country.CountrySpace
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class CitizenshipConfiguration(
    private val countriesInteractor: CountriesInteractor,
    override val params: CitizenshipParams
) : Configuration<CitizenshipParams>() {


    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes: Int = R.string.mortgage_condition_citizenship
    override val hintRes: Int = R.string.mortgage_condition_citizenship

    override val withHeaders: Boolean = true
    override val isSinglePage: Boolean = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Example: the query "ia" keeps "India" and "Russia" but drops "France". An empty query
        // keeps every country, because contains("") is always true. The sort compares names
        // case-sensitively.
        return countriesInteractor.getCountries()
            .map { list ->
                list.filter {  country ->
                    country.name.contains(query, ignoreCase = true)
                }
            }
            .map { list -> list.sortedBy { it.name } }
            .map { list: List<CountrySpace> ->
                list.map { country ->
                    RadioCellElement(
                        country.idFromCatalog.orZero(),
                        country.name
                    )
                }
            }
    }
}
