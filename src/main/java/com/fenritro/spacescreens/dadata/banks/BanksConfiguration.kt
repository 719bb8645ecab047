/*
 * Searches banks by query for a single-page selector with headers and shows each bank by name and
 * BIK. When an item is picked, it broadcasts the matching Bank under params.resultCode.
 * requestPage and sendResult share the banks list: searches fill it, and sendResult looks up the
 * picked item there. A bank can only be sent if an earlier search on this instance returned it.
 */
package com.fenritro.spacescreens.dadata.banks

import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.models.data.dadata.banks.Bank
import com.quararo.catalogs.space.banks.BanksInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration
import io.reactivex.Single
import javax.inject.Inject

class BanksConfiguration @Inject constructor(
    private val banksInteractor: BanksInteractor,
    override val params: BanksParams
): SimpleConfiguration<BanksParams>() {

    /**
     * Collects every successful search result and is never cleared. Repeated searches can hold the
     * same bank more than once, and the first match found is the earliest one added.
     */
    private var banks: MutableList<Bank> = mutableListOf()

    override val isSinglePage: Boolean = true

    private val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = R.string.shared_bank
    private val placeholderRes: Int = titleRes

    override val withHeaders: Boolean = true

    override val withReturnedQuery: Boolean = true

    override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>> {
        // A blank query skips the interactor and yields an empty list.
        return if (query.isNotEmpty())
            banksInteractor
                .getBanks(query)
                .doOnSuccess {
                    // Raw Bank objects are kept here because the displayed items only hold text
                    // and BIK. sendResult needs them to recover the full Bank.
                    this.banks.addAll(it)
                }
                .map { banks ->
                    banks.sortedBy { it.name }
                }
                .map { banks ->
                    banks.map {
                        SimpleSelectorItem(it.name, secondText = it.bik)
                    }
                }
        else
            Single.just(emptyList())
    }

    /**
     * A bank matches only when both name and BIK are equal to the item's text and second text. If
     * nothing matches, no result is broadcast.
     */
    override fun sendResult(selectedValue: SimpleSelectorItem) {
        banks
            .firstOrNull { it.name == selectedValue.text && it.bik == selectedValue.secondText }
            ?.let { ResultBroadcasters.sendResult(params.resultCode, it) }
    }
}
