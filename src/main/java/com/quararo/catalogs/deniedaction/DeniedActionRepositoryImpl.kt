/*
 * Answers denied-action questions by querying an ObjectBox box filtered by city id, closing each
 * built query after a single find.
 */
package com.quararo.catalogs.deniedaction

import com.core.models.data.deniedaction.DeniedAction
import com.core.models.data.deniedaction.DeniedActionEntity
import com.core.models.data.deniedaction.DeniedActionEntity_
import com.core.models.di.DeniedActionsBox
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

class DeniedActionRepositoryImpl(
    @DeniedActionsBox
    private val deniedActionsBox: Box<DeniedActionEntity>
) : DeniedActionCheckerRepository {

    /**
     * True when any entity matches both the city id and the action text, compared without case, so
     * "Call" matches "call".
     */
    override fun checkDeniedAction(cityId: Long, deniedAction: String): Boolean =
        deniedActionsBox.query()
            .equal(DeniedActionEntity_.cityId, cityId)
            .equal(
                DeniedActionEntity_.deniedAction,
                deniedAction,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .use { it.find() }
            .isNotEmpty()

    /**
     * Returns every entity for the city mapped to its domain form, and no match gives an empty
     * list.
     */
    override fun getDeniedAction(cityId: Long): List<DeniedAction> =
        deniedActionsBox.query()
            .equal(DeniedActionEntity_.cityId, cityId)
            .build()
            .use { it.find() }
            .map { it.toDomain() }

}
