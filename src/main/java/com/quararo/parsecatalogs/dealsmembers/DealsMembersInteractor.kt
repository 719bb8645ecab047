/*
 * Passes lookups of deals members, by id or by office id, straight to DealsMembersRepository and
 * adds no logic of its own.
 */
package com.quararo.parsecatalogs.dealsmembers

import com.veltario.models.data.dealsmembers.DealsMembers
import io.reactivex.Single

class DealsMembersInteractor(
  private val dealsMembersRepository: DealsMembersRepository
) {

  fun getById(id: Long): DealsMembers? = dealsMembersRepository.getById(id)

  fun getByOfficeId(officeId: Long): Single<List<DealsMembers>> = dealsMembersRepository.getByOfficeId(officeId)
}
