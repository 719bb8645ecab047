/*
 * Hands each city lookup straight to the repository, so its null-for-none result reaches callers
 * unchanged.
 */
package com.quararo.catalogs.objectadditionalblock

import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlock

class ObjectAdditionalBlockInteractorImpl(
    private val objectAdditionalBlockRepository: ObjectAdditionalBlockRepository,
) : ObjectAdditionalBlockInteractor {

    override fun getByCityId(cityId: Long): List<ObjectAdditionalBlock>? =
        objectAdditionalBlockRepository.getByCityId(cityId)

}
