package com.veltario.models.data.internaltickets.specialist

/**
 * A realtor found by the shows search is the same specialist response as for internal tickets.
 */
typealias SpecialistResponse = SpecialistSpaceResponse
