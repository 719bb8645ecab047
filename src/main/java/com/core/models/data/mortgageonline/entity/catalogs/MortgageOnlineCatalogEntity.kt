package com.core.models.data.mortgageonline.entity.catalogs

import com.core.models.data.mortgageonline.domain.catalogs.MortgageOnlineCatalog
import com.core.models.data.mortgageonline.domain.catalogs.MortgageOnlineCatalogField
import io.objectbox.annotation.Entity

@Entity
class MortgageOnlineCatalogEntity(
    var id: Long,
    val values: List<MortgageOnlineCatalogField>,
) {
    /**
     * The id is mutable and is read at call time, so the domain catalog gets its current value.
     */
    fun toDomain() = MortgageOnlineCatalog(
        id = id,
        values = values,
    )
}
