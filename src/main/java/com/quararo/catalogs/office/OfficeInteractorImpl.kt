/*
 * Hands each office lookup straight to OfficeRepository, with the same null result.
 */
package com.quararo.catalogs.office

import com.core.models.data.office.OfficeEntity

class OfficeInteractorImpl(
    private val officeRepository: OfficeRepository,
) : OfficeInteractor {

    override fun getById(id: Long): OfficeEntity? = officeRepository.getById(id)

}
