/*
 * Configures a multi-select bank picker with the same paged network fetch as the single-choice
 * screen, scoped to params.cityId and the search query. Each bank becomes a check cell whose id is
 * the bank id and whose first text is its name.
 */
package com.fenritro.screens.bank

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.bank.BankInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

class BanksConfiguration @Inject constructor(
        private val mortgageBanksInteractor: BankInteractor,
        override val params: BanksParams
) : Configuration<BanksParams>() {

    override val mode = ChoiceMode.MULTI
    override val titleRes: Int? = R.string.selector_banks
    /**
     * The hint reuses the title string.
     */
    override val hintRes: Int?
        get() = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> =
            mortgageBanksInteractor.getAllFromNetwork(page,
                    cityId = params.cityId,
                    query = query)
                    .map { banks ->
                        banks.map { CheckCellElement(id = it.id,
                                firstText = it.name) }
                    }
}
