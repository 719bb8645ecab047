/*
 * Loads one page of banks from BankInteractor's network call for the given city and query,
 * subscribing on the io scheduler, and maps each bank to a SelectorItem holding its id and name.
 */
package com.fenritro.bank

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.catalogs.bank.BankInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single
import javax.inject.Inject

internal class BanksRequesterPage @Inject constructor(
        private val schedulers: SchedulersProvider,
        private val mortgageBanksInteractor: BankInteractor
) : RequesterPage {

    /**
     * Starts false and only this class can set it; nothing here changes it.
     */
    override var singlePage = false
        private set

    override fun requestPage(currentPage: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return mortgageBanksInteractor.getAllFromNetwork(currentPage, cityId, query)
                .map { it.map { bank -> SelectorItem(bank.id, bank.name) } }
                .subscribeOn(schedulers.io())
    }
}
