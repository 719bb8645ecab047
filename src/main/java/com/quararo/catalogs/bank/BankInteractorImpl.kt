/*
 * Turns a page number, city and search text into a paged, filtered, name-sorted bank request for
 * the repository, and passes cache lookups straight through. The select, filter and order strings
 * are built fresh on each call and handed to the repository as plain strings.
 */
package com.quararo.catalogs.bank

import com.core.models.data.bank.Bank
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.network.select
import io.reactivex.Single

class BankInteractorImpl(
    private val bankRepository: BankRepositoryImpl
) : BankInteractor {

    override fun getAllFromNetwork(page: Int, cityId: Long, query: String): Single<List<Bank>> {

        // Building query fields list
        val fieldsList = select(
            "bank_id", "bank_name"
        )

        // Building filter
        val filterBuilder = FilterBuilder()
        // Both conditions on bank_name are joined with and, so a bank must meet each of them.
        with(filterBuilder) {
            and {
                "bank_name" like query
                "bank_name" notEquals ""
            }
        }
        val filterString = filterBuilder.build()

        // Building sort order
        val orderBuilder = OrderBuilder()
        with(orderBuilder) {
            "bank_name" by OrderBuilder.Ordering.ASC
        }
        val orderByString = orderBuilder.build()

        // Pages count from 1. With the limit of 50, page 1 gives offset 0 and page 3 gives offset
        // 100.
        return bankRepository.getAllFromNetwork(
            limit = BANKS_PAGINATION_LIMIT,
            offset = (page - 1) * BANKS_PAGINATION_LIMIT,
            cityId = cityId,
            select = fieldsList,
            filter = filterString,
            orderBy = orderByString
        )
    }

    override fun getFromCacheById(bankId: Long): Bank? {
        return bankRepository.getFromCacheById(bankId)
    }

    companion object {
        private const val BANKS_PAGINATION_LIMIT = 50
    }
}
