/*
 * Fetches a city's banks over HTTP, converts each response to a domain Bank and stores every
 * successful page in bankBox. getFromCacheById later reads single banks back from that same box,
 * so only banks already loaded from the network can be found there.
 */
package com.quararo.catalogs.bank

import com.core.models.data.bank.Bank
import com.core.models.data.bank.BankEntity
import com.core.models.data.bank.BankResponse
import com.core.models.di.BankBox
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.types.TypeToken

open class BaseBankRepositoryImpl(
    @BankBox private val bankBox: Box<BankEntity>,
    private val http: Http
) : BankRepository {

    fun getAllFromNetwork(
        limit: Int,
        offset: Int,
        cityId: Long,
        select: String,
        filter: String,
        orderBy: String
    ): Single<List<Bank>> {
        return this.http.get<Single<List<BankResponse>>>(
            path = "v1/catalogs/banks/$cityId/city",
            url = null,
            type = object : TypeToken<Single<List<BankResponse>>>() {}.type
        ) {
            with(QueriesBuilders(this)) {
                to("limit", limit)
                to("offset", offset)
                to("select", select)
                to("filter", filter)
                to("order_by", orderBy)
            }
        }.map {
            it.map { bankResponse -> bankResponse.toDomain() }
        }.doOnSuccess(this::put)
    }

    fun getFromCacheById(bankId: Long): Bank? {
        // Returns null when the box holds no entity with this id.
        return bankBox.get(bankId)?.toDomain()
    }

    private fun put(banks: List<Bank>) {
        bankBox.put(banks.map { it.toDb() })
    }
}
