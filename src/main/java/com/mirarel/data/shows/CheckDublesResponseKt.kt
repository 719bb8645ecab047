/*
 * Maps the doubles-check response to a domain CheckDoubles; each group becomes an ObjectDoubles
 * whose string ids are parsed to Long, dropping unparsable ones, with the invalid list feeding
 * inactive and a null group or list giving an empty list.
 */
@file:JvmName("CheckDublesResponseKt")

package com.mirarel.data.shows

import com.mirarel.business.shows.CheckDoubles
import com.mirarel.business.shows.ObjectDoubles

fun ObjectsIdsResponse?.toDomain() = ObjectDoubles(
    valid = this?.valid?.mapNotNull { it.toLongOrNull() }.orEmpty(),
    alreadyExists = this?.alreadyExists?.mapNotNull { it.toLongOrNull() } .orEmpty(),
    inactive = this?.invalid?.mapNotNull { it.toLongOrNull() }.orEmpty()
)

fun CheckDublesResponse.toDomain() = CheckDoubles(
    estates = this.estates.toDomain(),
    newHouses = this.newhouses.toDomain(),
    agencies = this.agencies.toDomain()
)
