/*
 * Loads the additional blocks of one city.
 */
package com.quararo.catalogs.objectadditionalblock

import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlock

interface ObjectAdditionalBlockRepository {

    fun getByCityId(cityId: Long): List<ObjectAdditionalBlock>?

}
