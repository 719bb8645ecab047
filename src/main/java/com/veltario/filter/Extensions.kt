/*
 * Builds the filter query string that selects active objects in one city whose id matches
 * `objectId`, narrowed by an OR of class conditions. Flats get special handling, because their
 * presence depends on how many tenant actions are requested.
 */
package com.veltario.filter

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.network.FilterBuilder

fun toSharingRequest(
    objectId: Long,
    cityId: Long,
    classes: List<EstateClass>,
    flatsAction: List<TenantAction>
): String = FilterBuilder().apply {
    and {
        like("id", objectId)
        equals("status", "active")
        equals("city_id", cityId)

        or {
            // With exactly one action, flats are matched together with that action. For example,
            // classes [FLATS, COTTAGES] with one action give (flats AND that action) OR class in
            // [cottages].
            if (flatsAction.size == 1) {
                and {
                    equals("class", EstateClass.FLATS.key)
                    equals("action", flatsAction.first().key)
                }
            }

            // flats are left out of the class list unless several actions are requested
            classes.mapNotNull {
                if (it == EstateClass.FLATS && flatsAction.size < 2) null
                else it.key
            }
                .takeUnless { it.isEmpty() }
                ?.let {
                    and {
                        `in`("class", it.toTypedArray())
                    }
                }
        }
    }
}.build()
