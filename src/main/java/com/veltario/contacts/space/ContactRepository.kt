package com.veltario.contacts.space

import com.core.models.data.common.SortingDirection
import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceOrdersRequest
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.data.specialist.BaseContact
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.phonebook.Contact
import com.veltario.models.data.phonebook.ContactRequest
import com.veltario.models.data.phonebook.ContactResponse
import com.veltario.models.data.phonebook.ContactSortingField
import com.veltario.models.data.phonebook.SpecialistFilter
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtor
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorRequest
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorRequestOptions
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorRequestParams
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorResponse
import com.veltario.models.data.phonebook.user.User
import com.veltario.models.data.phonebook.user.UserCountRequest
import com.veltario.models.data.phonebook.user.UserRequest
import com.veltario.models.data.phonebook.user.UserRequestOptions
import com.veltario.models.data.phonebook.user.UserResponse
import com.veltario.models.data.phonebook.user.UserSearchBy
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedRealtor
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedRealtorRequest
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedRealtorResponse
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository

import io.reactivex.Single

import network.Http
import network.dsl.jsonBody
import network.dsl.queries

/**
 * Holds no state besides the Http selected by the SpaceHttp qualifier and the repository whose
 * getByRiesId result supplies the city id for filter-based queries.
 */
class ContactRepository(
    @SpaceHttp private val spaceHttp: Http,
    private val relatedCitiesRepository: RelatedCitiesRepository
) {

    /**
     * Fetches users by id with no limit or offset, so the whole matching set comes back ordered by
     * name ascending.
     */
    fun getByIds(ids: List<Long>): Single<List<User>> {
        return spaceHttp.post<Single<List<UserResponse>>> {
            queries {
                // The same searchUsersForPhonebook operation is named twice, here as the query
                // parameter and again in the body built below; both must refer to one method.
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersForPhonebook.operationId)
            }
            // UserSearchBy carries only the ids, so no other search criteria narrow the result.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersForPhonebook,
                    UserRequest(
                        options = UserRequestOptions(
                            orders = SpaceOrdersRequest(
                                field = ContactSortingField.NAME.field,
                                direction = SortingDirection.ASC.id
                            )
                        ),
                        searchBy = UserSearchBy(ids = ids)
                    )
                )
            )
        }.map { it.map(UserResponse::toDomain) }
    }

    /**
     * Paged free-text search: query, limit and offset from PaginationParams are copied into
     * ContactRequest as they are, and each ContactResponse becomes a Contact.
     */
    fun findByQuery(paginationParams: PaginationParams): Single<List<Contact>> {
        return spaceHttp.post<Single<List<ContactResponse>>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersAndAlienRealtors.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersAndAlienRealtors,
                    ContactRequest(
                        search = paginationParams.query,
                        limit = paginationParams.limit,
                        offset = paginationParams.offset
                    )
                )
            )
        }.map { it.map(ContactResponse::toDomain) }
    }

    // A selected city is first resolved to its related space city.
    fun getUsers(
        filter: SpecialistFilter
    ): Single<List<BaseContact>> = when {
        // A non-null city id takes priority over spaceCityId; the named cityId argument dispatches
        // to the private overload rather than back to this method.
        filter.city?.id != null -> {
            relatedCitiesRepository.getByRiesId(filter.city!!.id).flatMap { relatedCity ->
                getUsers(filter = filter, cityId = relatedCity.id)
            }
        }
        else -> {
            // Without a filter city, spaceCityId is passed even when it is null, so unlike the
            // realtor and count variants this branch still sends a request instead of returning
            // early.
            getUsers(filter = filter, cityId = filter.spaceCityId)
        }
    }.map { it.map(UserResponse::toDomain) }

    /**
     * Resolves the city the same way as getUsers, but with neither a filter city nor spaceCityId
     * it returns an empty list without a network call.
     */
    fun getAlienRealtors(
        filter: SpecialistFilter
    ): Single<List<BaseContact>> = when {
        filter.city?.id != null -> {
            relatedCitiesRepository.getByRiesId(filter.city!!.id).flatMap { relatedCity ->
                getAlienRealtors(filter = filter, cityId = relatedCity.id)
            }
        }
        filter.spaceCityId != null -> {
            getAlienRealtors(filter = filter, cityId = filter.spaceCityId!!)
        }
        else -> {
            // Typed as an empty AlienRealtorResponse list so that the shared map after the when
            // applies to every branch and simply yields an empty list here.
            Single.just(listOf())
        }
    }.map { it.map(AlienRealtorResponse::toDomain) }

    /**
     * Counts alien realtors for the resolved city; with no city at all it yields 0 without sending
     * a request.
     */
    fun getAlienRealtorsCount(
        filter: SpecialistFilter
    ): Single<Int> = when {
        filter.city?.id != null -> {
            relatedCitiesRepository.getByRiesId(filter.city!!.id).flatMap { relatedCity ->
                getAlienRealtorsCount(filter = filter, cityId = relatedCity.id)
            }
        }
        filter.spaceCityId != null -> {
            getAlienRealtorsCount(filter = filter, cityId = filter.spaceCityId!!)
        }
        else -> {
            Single.just(0)
        }
    }

    /**
     * User counterpart of getAlienRealtorsCount: a filter with city and spaceCityId both null
     * gives Single.just(0), while spaceCityId 5 sends one count request with cityId 5.
     */
    fun getUserCount(
        filter: SpecialistFilter
    ): Single<Int> = when {
        filter.city?.id != null -> {
            relatedCitiesRepository.getByRiesId(filter.city!!.id).flatMap { relatedCity ->
                getUserCount(filter = filter, cityId = relatedCity.id)
            }
        }
        filter.spaceCityId != null -> {
            getUserCount(filter = filter, cityId = filter.spaceCityId!!)
        }
        else -> {
            Single.just(0)
        }
    }

    /**
     * Paged favourites search: the query becomes fastFilter, fired users are excluded, isFavorite
     * is set and results are ordered by name ascending.
     */
    fun getFavoriteUsers(params: PaginationParams): Single<List<User>> {
        return spaceHttp.post<Single<List<UserResponse>>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersForPhonebook.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersForPhonebook,
                    UserRequest(
                        options = UserRequestOptions(
                            limit = params.limit,
                            offset = params.offset,
                            orders = SpaceOrdersRequest(
                                field = ContactSortingField.NAME.field,
                                direction = SortingDirection.ASC.id
                            )
                        ),
                        searchBy = UserSearchBy(fastFilter = params.query, withFired = false, isFavorite = true)
                    )
                )
            )
        }.map { it.map(UserResponse::toDomain) }
    }

    /**
     * Uses the same withFired=false and isFavorite=true flags as getFavoriteUsers but sends no
     * search text, so the total does not shrink when a query narrows that list.
     */
    fun getFavoriteUsersCount(): Single<Int> {
        return spaceHttp.post<Single<Int>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.getUsersCountForPhonebook.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.getUsersCountForPhonebook,
                    UserCountRequest(withFired = false, isFavorite = true)
                )
            )
        }.map { it }
    }

    /**
     * Asks for at most one user with the given id; if the response list is empty, first() throws
     * NoSuchElementException and the Single signals that error.
     */
    fun getById(id: Long): Single<User> {
        return spaceHttp.post<Single<List<UserResponse>>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersForPhonebook.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersForPhonebook,
                    UserRequest(
                        options = UserRequestOptions(
                            limit = 1,
                            offset = 0,
                            orders = SpaceOrdersRequest(
                                field = ContactSortingField.NAME.field,
                                direction = SortingDirection.ASC.id
                            )
                        ),
                        searchBy = UserSearchBy(ids = listOf(id))
                    )
                )
            )
        }.map { it.first().toDomain() }
    }

    /**
     * Looks up one alien realtor by id through searchAlienRealtors with limit 1; an empty result
     * makes the Single fail the same way as in getById.
     */
    fun getAlienRealtorById(id: Long): Single<AlienRealtor> {
        return spaceHttp.post<Single<List<AlienRealtorResponse>>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.searchAlienRealtors.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.searchAlienRealtors,
                    AlienRealtorRequest(
                        params = AlienRealtorRequestParams(ids = listOf(id)),
                        options = AlienRealtorRequestOptions(
                            limit = 1,
                            offset = 0,
                            orders = SpaceOrdersRequest(
                                field = ContactSortingField.NAME.field,
                                direction = SortingDirection.ASC.id
                            )
                        )
                    )
                )
            )
        }.map { it.first().toDomain() }
    }

    /**
     * Calls the tickets method group instead of the phone book and expects one
     * RecommendedRealtorResponse rather than a list; estateTypeId is forwarded even when it is
     * null.
     */
    fun searchRecommendedRealtor(
        ticketTypeId: Long,
        officeId: Long,
        estateTypeId: Long?,
        isNewBuilding: Boolean
    ): Single<RecommendedRealtor> {
        return spaceHttp.post<Single<RecommendedRealtorResponse>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.ticketsMethod.searchRecommendedRealtor.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.ticketsMethod.searchRecommendedRealtor,
                    params = RecommendedRealtorRequest(
                        ticketTypeId = ticketTypeId,
                        officeId = officeId,
                        estateTypeId = estateTypeId,
                        isNewBuilding = isNewBuilding
                    )
                )
            )
        }.map { it.toDomain() }
    }

    /**
     * Builds the body with filter.toUserRequest for the resolved city id and returns the raw
     * responses; the public overload maps them to domain objects.
     */
    private fun getUsers(filter: SpecialistFilter, cityId: Long?): Single<List<UserResponse>> {
        return spaceHttp.post<Single<List<UserResponse>>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersForPhonebook.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.searchUsersForPhonebook,
                    filter.toUserRequest(cityId)
                )
            )
        }
    }

    /**
     * Posts getUsersCountForPhonebook with filter.toUserCountRequest(cityId); the Int from the
     * response is returned unchanged.
     */
    private fun getUserCount(filter: SpecialistFilter, cityId: Long): Single<Int> {
        return spaceHttp.post<Single<Int>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.getUsersCountForPhonebook.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.getUsersCountForPhonebook,
                    filter.toUserCountRequest(cityId)
                )
            )
        }
    }

    /**
     * Alien-realtor counterpart of getUserCount, using the getAlienRealtorsCount operation and
     * filter.toAlienRealtorCountRequest.
     */
    private fun getAlienRealtorsCount(filter: SpecialistFilter, cityId: Long): Single<Int> {
        return spaceHttp.post<Single<Int>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.getAlienRealtorsCount.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.getAlienRealtorsCount,
                    filter.toAlienRealtorCountRequest(cityId)
                )
            )
        }
    }

    /**
     * Returns raw AlienRealtorResponse items for the resolved city; the public getAlienRealtors
     * maps them to domain objects.
     */
    private fun getAlienRealtors(
        filter: SpecialistFilter,
        cityId: Long
    ): Single<List<AlienRealtorResponse>> {
        return spaceHttp.post<Single<List<AlienRealtorResponse>>> {
            queries {
                to("method", SpaceService.MobileInternalBusiness.phoneBookMethod.searchAlienRealtors.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.phoneBookMethod.searchAlienRealtors,
                    filter.toAlienRealtorRequest(cityId)
                )
            )
        }
    }
}
