/*
 * Builds the country list for a single-page selector screen in SINGLE_WITH_EXIT mode, titled and
 * hinted with the same string. Each request loads all countries from the interactor, keeps those
 * whose name contains the query ignoring case, sorts them by name, and wraps each one in a radio
 * cell.
 */
package com.fenritro.spacescreens.countryphone

import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

class CountryPhoneConfiguration @Inject constructor(
    private val countriesInteractor: CountriesInteractor,
    override val params: CountryPhoneParams,
    private val resourceManager: ResourceManager
): Configuration<CountryPhoneParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = R.string.shared_country
    override val hintRes: Int = titleRes
    override val isSinglePage: Boolean = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The page argument is ignored, so each call reloads the full list. An empty query keeps
        // every country, because any name contains "". Each cell's id comes from idFromCatalog
        // through orZero, and its label is the name and ISO code formatted with
        // shared_two_comma_values.
        return countriesInteractor.getCountries()
            .map { countries ->
                countries.filter { it.name.contains(query, true) }
            }
            .map { countries ->
                countries.sortedBy { it.name }
            }
            .map { countries ->
                countries.map { RadioCellElement(it.idFromCatalog.orZero(), resourceManager.getString(R.string.shared_two_comma_values, it.name, it.countryIsoCode.orEmpty())) }
            }
    }
}
