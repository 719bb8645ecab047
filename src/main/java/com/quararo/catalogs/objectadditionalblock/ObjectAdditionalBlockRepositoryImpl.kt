/*
 * Loads a city's additional blocks from the ObjectBox store and maps each entity to its domain
 * model.
 */
package com.quararo.catalogs.objectadditionalblock

import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlock
import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlockEntity
import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlockEntity_
import com.core.models.di.ObjectAdditionalBlockBox
import io.objectbox.Box

/**
 * Reads the additional blocks catalog kept in the box.
 */
class ObjectAdditionalBlockRepositoryImpl(
    @ObjectAdditionalBlockBox
    private val objectAdditionalBlockBox: Box<ObjectAdditionalBlockEntity>,
) : ObjectAdditionalBlockRepository {

    /**
     * use closes the query after find. takeIf turns an empty result into null, so a city with no
     * rows gives null instead of an empty list.
     */
    override fun getByCityId(cityId: Long): List<ObjectAdditionalBlock>? =
        objectAdditionalBlockBox
            .query(ObjectAdditionalBlockEntity_.cityId.equal(cityId))
            .build()
            .use { it.find() }
            .map { it.toDomain() }
            .takeIf { it.isNotEmpty() }

}
