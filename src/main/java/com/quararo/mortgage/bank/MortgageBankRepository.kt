package com.quararo.mortgage.bank

import com.core.models.data.common.SortingDirection
import com.core.models.data.common.SpaceHttp
import com.core.models.data.mortgage.bank.MortgageBank
import com.core.models.data.mortgage.bank.MortgageBankEntity
import com.core.models.data.mortgage.bank.MortgageBankResponse
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.models.data.network.space.SpaceFilterOperation
import com.core.models.data.network.space.SpaceOrdersRequest
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.di.MortgageBankBox
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.bank.Bank
import com.veltario.models.data.bank.BankFilterRequest
import com.veltario.models.data.bank.BankOptionsRequest
import com.veltario.models.data.bank.BankRequest
import com.veltario.models.data.bank.BankResponse
import com.veltario.models.data.bank.BankSortingField
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class MortgageBankRepository(
    @SpaceHttp
    private val spaceHttp: Http,

    @MortgageBankBox
    private val bankBox: Box<MortgageBankEntity>,

    private val mobileSpaceService: SpaceService.MobileService,

    private val relatedCitiesRepository: RelatedCitiesRepository
) {
    /**
     * Returns one page of banks sorted by name in ascending order. The request asks only for the
     * name field and leaves out deleted banks, and limit and offset are taken directly from
     * params.
     */
    fun getBanks(params: PaginationParams): Single<List<Bank>> {
        return spaceHttp.post<Single<List<BankResponse>>> {
            QueriesBuilders(this).to("method", mobileSpaceService.mortgageMethod.banks.operationId)
            jsonBody(
                SpaceRequest.create(
                    mobileSpaceService,
                    mobileSpaceService.mortgageMethod.banks,
                    BankRequest(
                        filter = params.query.takeIf { query ->
                            query.isNotEmpty()
                        }?.run {
                            // A non-empty query becomes a single name filter with a trailing %, so
                            // the query "Al" sends "Al%" as a prefix pattern. An empty query sends
                            // an empty filter list, which places no restriction on the name.
                            listOf(
                                BankFilterRequest(
                                    field = BankSortingField.NAME.field,
                                    op = SpaceFilterOperation.ILIKE.operation,
                                    value = "$this%"
                                )
                            )
                        } ?: emptyList(),
                        options = BankOptionsRequest(
                            fields = listOf("name"),
                            limit = params.limit,
                            offset = params.offset,
                            orders = SpaceOrdersRequest(
                                field = BankSortingField.NAME.field,
                                direction = SortingDirection.ASC.id
                            ),
                            withDeletedBanks = false
                        )
                    )
                )
            )
        }.map { call -> call.map { it.toDomain() } }
    }

    /**
     * Runs the city lookup and the search one after the other. If getByRiesId fails, the HTTP call
     * is never made and the error goes straight to the subscriber. On success, the mapped list is
     * written through put before it is emitted downstream.
     */
    fun getBanksWithPrograms(
        paginationParams: PaginationParams,
        filter: MortgageFilter
    ): Single<List<MortgageBank>> {
        return relatedCitiesRepository.getByRiesId(filter.cityId)
            .flatMap { relatedCity ->
                spaceHttp.post<Single<List<MortgageBankResponse>>> {
                    QueriesBuilders(this).to("method", mobileSpaceService.mortgageMethod.searchBanks.operationId)
                    jsonBody(
                        SpaceRequest.create(
                            mobileSpaceService,
                            mobileSpaceService.mortgageMethod.searchBanks,
                            filter.toMortgageBanksRequest(relatedCity, paginationParams)
                        )
                    )
                }
            }
            .map { call -> call.map { it.toDomain() } }
            .doOnSuccess(::put)
    }

    /**
     * Counts the banks that match the filter, using the same city lookup. The request is built
     * without pagination params, nothing is cached, and the integer from the backend is returned
     * as it is.
     */
    fun count(filter: MortgageFilter): Single<Int> {
        return relatedCitiesRepository.getByRiesId(filter.cityId)
            .flatMap { relatedCity ->
                spaceHttp.post<Single<Int>> {
                    QueriesBuilders(this).to("method", mobileSpaceService.mortgageMethod.countBanks.operationId)
                    jsonBody(
                        SpaceRequest.create(
                            mobileSpaceService,
                            mobileSpaceService.mortgageMethod.countBanks,
                            filter.toMortgageBanksRequest(
                                relatedCity = relatedCity
                            )
                        )
                    )
                }
            }
    }

    /**
     * Converts each bank with toDb and writes the whole list to bankBox in a single put call.
     */
    private fun put(data: List<MortgageBank>) {
        bankBox.put(data.map(MortgageBank::toDb))
    }
}
