/*
 * Keeps the generic type Single<List<SpecialistSpaceResponse>> available at runtime despite
 * erasure.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import io.reactivex.Single
import network.types.TypeToken

internal class SpecialistSpaceListType : TypeToken<Single<List<SpecialistSpaceResponse>>>()
