/*
 * Drives a single-choice bank picker. requestPage loads banks in pages of 15 for the given page
 * and query, keeps each loaded Bank in bankList, and turns it into a radio cell keyed by the bank
 * id. mapResult later looks the chosen id up in bankList, so it can only find banks from pages
 * that have already loaded.
 */
package com.fenritro.spacescreens.bank

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.bank.Bank
import com.quararo.mortgage.bank.MortgageBankInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject

class BankConfiguration @Inject constructor(
        private val mortgageBankInteractor: MortgageBankInteractor,
        override val params: BankParams
) : Configuration<BankParams>() {

    override val mode: ChoiceMode
        get() = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int?
        get() = R.string.shared_bank
    override val hintRes: Int?
        get() = R.string.shared_bank

    /**
     * This list grows with each successful page and is never cleared, so a reloaded page adds
     * duplicates; lookups take the first match.
     */
    private val bankList = mutableListOf<Bank>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return mortgageBankInteractor.getBanks(PaginationParams.create(page, 15, query))
                .doOnSuccess {
                    bankList.addAll(it)
                }
                .map { banks ->
                    banks.map { bank ->
                        RadioCellElement(bank.id, bank.name)
                    }
                }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            // Only the first selected id is used, matching the single-choice mode; an empty result
            // makes first() throw inside the callable, and the Single fails.
            bankList.firstOrNull { result.first() == it.id }
        }
    }
}
