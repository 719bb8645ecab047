package com.quararo.catalogs.office

import com.core.models.data.office.OfficeEntity

interface OfficeInteractor {

    /**
     * Returns null when the offices catalog has no entry with this id.
     */
    fun getById(id: Long): OfficeEntity?

}
