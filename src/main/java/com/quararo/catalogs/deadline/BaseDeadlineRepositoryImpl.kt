/*
 * Loads a city's deadlines from an ObjectBox box as a domain object.
 */
package com.quararo.catalogs.deadline

import com.core.models.data.deadline.Deadlines
import com.core.models.data.deadline.DeadlinesEntity
import com.core.models.di.DeadlineBox
import io.objectbox.Box

open class BaseDeadlineRepositoryImpl(
    @DeadlineBox
    private val deadlineBox: Box<DeadlinesEntity>
) : DeadlineRepository {

    /**
     * The city id serves as the box key, and a missing entity gives null.
     */
    override fun getByCityId(cityId: Long): Deadlines? =
        deadlineBox.get(cityId)?.toDomain()

}
