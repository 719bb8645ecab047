@file:JvmName("CheckDublesResponseKt")

package com.mirarel.data.shows

import com.mirarel.business.shows.CheckDoubles
import com.mirarel.business.shows.ObjectDoubles

/**
 * A null section or list becomes empty. Non-numeric ids are dropped silently, for example
 * ["12","x"] gives [12].
 */
fun ObjectsIdsResponse?.toDomain() = ObjectDoubles(
    validIds = this?.valid?.mapNotNull { it.toLongOrNull() }.orEmpty(),
    alreadyExistsIds = this?.alreadyExists?.mapNotNull { it.toLongOrNull() } .orEmpty(),
    invalidIds = this?.invalid?.mapNotNull { it.toLongOrNull() }.orEmpty()
)

fun CheckDublesResponse.toDomain() = CheckDoubles(
    estatesResults = this.estates.toDomain(),
    newhousesResults = this.newhouses.toDomain(),
    agenciesResults = this.agencies.toDomain()
)
