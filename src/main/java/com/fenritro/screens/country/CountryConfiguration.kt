/*
 * Supplies a single-page country picker in which each query goes to the country interactor's name
 * search, and each match becomes a radio cell keyed by its id. No loader is shown, and a single
 * choice exits the screen.
 */
package com.fenritro.screens.country

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.country.CountryInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class CountryConfiguration(
    private val countryInteractor: CountryInteractor,
    override val params: CountryParams
) : Configuration<CountryParams>() {

    override val withLoader = false
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int? = R.string.shared_country
    override val hintRes: Int? = R.string.shared_country
    override val isSinglePage = true

    /**
     * The page argument is ignored because the screen is single-page. A null title or mnemonic is
     * dropped by listOfNotNull, so a country with only a title shows just that text with no
     * trailing comma.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        countryInteractor
            .findByName(query)
            .map { list -> list.map { RadioCellElement(it.id, listOfNotNull(it.title, it.mnemonic).joinToString(", ")) } }
}
