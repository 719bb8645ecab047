package com.quararo.catalogs.mortgageonline

import com.core.models.data.mortgageonline.domain.catalogs.MortgageOnlineCatalog
import com.core.models.data.mortgageonline.entity.catalogs.MortgageOnlineCatalogEntity
import com.core.models.di.MortgageOnlineCatalogBox
import io.objectbox.Box

/**
 * Reads the questionnaire catalogs of the online mortgage kept in the box, one entity per catalog
 * id.
 */
class MortgageOnlineCatalogsRepository(
    @MortgageOnlineCatalogBox
    private val catalogBox: Box<MortgageOnlineCatalogEntity>,
) {

    /**
     * Returns null when no catalog with this id is stored.
     */
    fun getById(catalogId: Long): MortgageOnlineCatalog? = catalogBox.get(catalogId)?.toDomain()
}
