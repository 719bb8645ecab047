/*
 * Looks up one office entity by its id.
 */
package com.quararo.catalogs.office

import com.core.models.data.office.OfficeEntity

interface OfficeRepository {

    fun getById(id: Long): OfficeEntity?

}
