/*
 * Holds the phonebook filter and paging state and turns it into four request bodies: a count
 * request and a page request for agents, and the same pair for users. Each builder takes the city
 * id as a parameter that shadows the spaceCityId property, so none of them reads the property.
 * Limit, offset and sorting go only into the page requests. A fastFilter shorter than 3 characters
 * is sent as null.
 */
package com.veltario.models.data.phonebook

import com.core.models.data.city.City
import com.core.models.data.common.SortingDirection
import com.core.models.data.network.space.SpaceOrdersRequest
import com.core.models.mnemonics.specialist.SpecialistType
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorCountRequest
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorRequest
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorRequestOptions
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorRequestParams
import com.veltario.models.data.phonebook.user.UserCountRequest
import com.veltario.models.data.phonebook.user.UserRequest
import com.veltario.models.data.phonebook.user.UserRequestOptions
import com.veltario.models.data.phonebook.user.UserSearchBy

data class SpecialistFilter(
    val specialistType: SpecialistType = SpecialistType.VELTARIO,
    val fastFilter: String? = null,
    private val ids: List<Long>? = null,
    val city: City? = null,
    val spaceCityId: Long? = null,
    val agencyIds: List<Long>? = null,
    val departmentIds: List<Long>? = null,
    val positionIds: List<Long>? = null,
    private val managerIds: List<Long>? = null,
    private val limit: Int = 0,
    private val offset: Int = 0,
    private val sortingField: ContactSortingField = ContactSortingField.NAME,
    private val sortingDirection: SortingDirection = SortingDirection.ASC
) {

    // The fast filter is sent only when it has at least 3 characters
    fun toAlienRealtorCountRequest(spaceCityId: Long): AlienRealtorCountRequest {
        // Arguments are positional: fast filter, ids, a one-element city list and agencyIds.
        // positionIds, departmentIds and managerIds are not sent for agents.
        return AlienRealtorCountRequest(
            fastFilter?.takeIf { it.length >= 3 },
            ids,
            listOf(spaceCityId),
            agencyIds
        )
    }

    fun toAlienRealtorRequest(spaceCityId: Long): AlienRealtorRequest {
        // Uses the same search params as the count request, plus options with limit, offset and
        // one sort order built from the field name and the direction id. For example, NAME gives
        // the field "fullName".
        return AlienRealtorRequest(
            params = AlienRealtorRequestParams(
                fastFilter?.takeIf { it.length >= 3 },
                ids,
                listOf(spaceCityId),
                agencyIds
            ),
            options = AlienRealtorRequestOptions(
                limit,
                offset,
                SpaceOrdersRequest(sortingField.field, sortingDirection.id)
            )
        )
    }

    /**
     * Here the city list comes first, unlike in the agent request; ids and agencyIds are not sent
     * for users.
     */
    fun toUserCountRequest(spaceCityId: Long): UserCountRequest {
        return UserCountRequest(
            listOf(spaceCityId),
            fastFilter?.takeIf { it.length >= 3 },
            positionIds,
            departmentIds,
            managerIds,
            false
        )
    }

    /**
     * A null spaceCityId sends no city list at all rather than a one-element list. The first
     * searchBy argument is always null.
     */
    fun toUserRequest(spaceCityId: Long?): UserRequest {
        return UserRequest(
            options = UserRequestOptions(
                limit,
                offset,
                SpaceOrdersRequest(sortingField.field, sortingDirection.id)
            ),
            searchBy = UserSearchBy(
                null,
                spaceCityId?.let { listOf(it) },
                fastFilter?.takeIf { it.length >= 3 },
                positionIds,
                departmentIds,
                managerIds,
                false
            )
        )
    }
}
