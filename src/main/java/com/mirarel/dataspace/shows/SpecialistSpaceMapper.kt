package com.mirarel.dataspace.shows

import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse

/**
 * Stateless mapper kept as a function value so it can be passed wherever a mapping function is
 * expected.
 */
internal object SpecialistSpaceMapper : (SpecialistSpaceResponse) -> SpecialistSpace {
  override fun invoke(it: SpecialistSpaceResponse) = it.toDomain()
}
