/*
 * Fetches mortgage bank programs from a remote service over HTTP POST and writes the returned
 * programs into a local ObjectBox box for later lookup by id. Each request puts the operation id
 * in a "method" query parameter and sends a JSON body built by SpaceRequest.create from the mobile
 * service, that operation and a payload. The filtered calls first resolve the filter's city id
 * through RelatedCitiesRepository and chain the request with flatMap, so nothing is posted unless
 * that lookup succeeds. Reads from the box fall back to the unfiltered remote fetch when the box
 * read fails.
 */
package com.quararo.mortgage.program

import com.core.models.data.common.SpaceHttp
import com.core.models.data.mortgage.bankprograms.ProgramEntity
import com.core.models.data.mortgage.bankwithprogram.MortgageBankWithProgram
import com.core.models.data.mortgage.bankwithprogram.MortgageBankWithProgramsRequest
import com.core.models.data.mortgage.bankwithprogram.MortgageBankWithProgramsResponse
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.di.MortgageProgramsBox
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import io.objectbox.Box
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class MortgageProgramRepository @Inject constructor(
        @SpaceHttp private val spaceHttp: Http,
        @MortgageProgramsBox private val mortgageProgramsBox: Box<ProgramEntity>,
        private val mobileSpaceService: SpaceService.MobileService,
        private val relatedCitiesRepository: RelatedCitiesRepository
) {
    /**
     * Emits the server's program count for the countPrograms operation; an error from the city
     * lookup reaches the subscriber and no request is sent.
     */
    fun count(filter: MortgageFilter): Single<Int> =
            relatedCitiesRepository.getByRiesId(filter.cityId).flatMap { relatedCity ->
                spaceHttp.post<Single<Int>> {
                    queries {
                        to("method", mobileSpaceService.mortgageMethod.countPrograms.operationId)
                    }
                    jsonBody(
                            SpaceRequest.create(
                                    mobileSpaceService,
                                    mobileSpaceService.mortgageMethod.countPrograms,
                                    filter.toMortgageProgramsRequest(relatedCity)
                            )
                    )
                }
            }

    /**
     * Unfiltered fetch by ids: responses are mapped to domain objects and each one is put into the
     * box only after success, so a failed call leaves the cache untouched and an empty result
     * stores nothing.
     */
    fun getMortgageProgramsByIds(ids: List<Long>): Single<List<MortgageBankWithProgram>> =
            spaceHttp.post<Single<List<MortgageBankWithProgramsResponse>>> {
                queries {
                    to("method", mobileSpaceService.mortgageMethod.programs.operationId)
                }
                jsonBody(
                        SpaceRequest.create(
                                mobileSpaceService,
                                mobileSpaceService.mortgageMethod.programs,
                                MortgageBankWithProgramsRequest.create(ids)
                        )
                )
            }.map { it.map(MortgageBankWithProgramsResponse::toDomain) }
                    .doOnSuccess { programs ->
                        programs.forEach { mortgageProgramsBox.put(it.toDb()) }
                    }

    /**
     * The request payload also carries the filter and resolved city. Rates 6.1, 0 and 7.5 become
     * [6.1, 7.5]. sortedBy is stable, so equal rates keep the server's order. Only the kept
     * programs are written to the box.
     */
    fun getMortgageProgramsByIds(ids: List<Long>, filter: MortgageFilter): Single<List<MortgageBankWithProgram>> =
            relatedCitiesRepository.getByRiesId(filter.cityId).flatMap { relatedCity ->
                spaceHttp.post<Single<List<MortgageBankWithProgramsResponse>>> {
                    queries {
                        to("method", mobileSpaceService.mortgageMethod.programs.operationId)
                    }
                    jsonBody(
                            SpaceRequest.create(
                                    mobileSpaceService,
                                    mobileSpaceService.mortgageMethod.programs,
                                    MortgageBankWithProgramsRequest.create(ids, filter, relatedCity)
                            )
                    )
                }
            }.map { it.map(MortgageBankWithProgramsResponse::toDomain) }
                    // Programs without a rate are dropped; the rest go lowest rate first.
                    .map { it.filter { program -> program.lowestPercent != 0f } }
                    .map { programs -> programs.sortedBy { it.lowestPercent } }
                    .doOnSuccess { programs -> programs.forEach { mortgageProgramsBox.put(it.toDb()) } }

    fun getByIdFromCache(id: Long): Single<MortgageBankWithProgram> =
            Single.fromCallable { mortgageProgramsBox[id] }
                    .map { it.toDomain() }
                    .onErrorResumeNext(
                            getMortgageProgramsByIds(listOf(id)).map { it.first() }
                    )
}
