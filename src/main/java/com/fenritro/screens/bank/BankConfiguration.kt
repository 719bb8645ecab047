/*
 * Configures a single-choice bank picker. Each requested page of banks is fetched from the network
 * for the city in params and filtered by the search query. Each bank is then turned into a radio
 * cell keyed by its id and labelled with its name.
 */
package com.fenritro.screens.bank

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.bank.BankInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

class BankConfiguration @Inject constructor(
        private val mortgageBanksInteractor: BankInteractor,
        override val params: BankParams
) : Configuration<BankParams>() {

    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int? = R.string.shared_bank
    /**
     * The search hint reuses the title string, so both show the same text.
     */
    override val hintRes: Int?
        get() = titleRes

    /**
     * Page number and query pass through unchanged; an empty bank list gives an empty page.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
            mortgageBanksInteractor
                    .getAllFromNetwork(page,
                            cityId = params.cityId,
                            query = query)
                    .map { banks ->
                        banks.map { RadioCellElement(it.id, it.name) }
                    }
}
