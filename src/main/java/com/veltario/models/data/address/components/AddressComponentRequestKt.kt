/*
 * Builds the search request for one kind of address component from the current selection and the
 * paging parameters. Every selected id list passes through takeIfNotEmptyAnd, with needFilterFor
 * as its condition. A list can therefore filter the search only when its kind is declared before
 * the requested kind in AddressRequiredComponent.
 */
@file:JvmName("AddressComponentRequestKt")

package com.veltario.models.data.address.components

import com.core.stuffs.collections.takeIfNotEmptyAnd
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.components.AddressRequiredComponent.CITIES
import com.veltario.models.data.address.components.AddressRequiredComponent.DIRECTIONS
import com.veltario.models.data.address.components.AddressRequiredComponent.DISTRICTS
import com.veltario.models.data.address.components.AddressRequiredComponent.LANDMARKS
import com.veltario.models.data.address.components.AddressRequiredComponent.MICRODISTRICTS
import com.veltario.models.data.address.components.AddressRequiredComponent.QUARTERS

/**
 * Example: for DISTRICTS, the condition holds for directions and localities (sent as cities), but
 * not for districts, microdistricts, landmarks or quarters; complexes are never passed, a null
 * list stays null through ?., and offices go in unchanged.
 */
fun GetAddressComponents.toAddressComponentRequest(
    requiredComponents: AddressRequiredComponent,
    params: PaginationParams,
) = AddressComponentRequest(
    requiredComponents = requiredComponents.key,
    offices = offices,
    directions = directions?.takeIfNotEmptyAnd { DIRECTIONS.needFilterFor(requiredComponents) },
    cities = localities?.takeIfNotEmptyAnd { CITIES.needFilterFor(requiredComponents) },
    districts = districts?.takeIfNotEmptyAnd { DISTRICTS.needFilterFor(requiredComponents) },
    microdistricts = microdistricts?.takeIfNotEmptyAnd { MICRODISTRICTS.needFilterFor(requiredComponents) },
    landmarks = landmarks?.takeIfNotEmptyAnd { LANDMARKS.needFilterFor(requiredComponents) },
    quarters = quarters?.takeIfNotEmptyAnd { QUARTERS.needFilterFor(requiredComponents) },
    query = params.query,
    limit = params.limit,
    offset = params.offset
)
