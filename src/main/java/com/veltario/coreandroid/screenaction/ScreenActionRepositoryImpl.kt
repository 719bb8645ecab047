/*
 * Keeps per-screen, per-action counters in an ObjectBox box, matching screen and action keys
 * case-insensitively. Incrementing reads the matching entity, or a fresh one, and writes back a
 * copy with the count raised by one. Reading maps entities to domain objects, and resetting
 * deletes every entity of a screen by id.
 */
package com.veltario.coreandroid.screenaction

import com.core.models.objectbox.RxQuery
import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenAction
import com.veltario.models.data.screenaction.ScreenActionEntity
import com.veltario.models.data.screenaction.ScreenActionEntity_
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.di.ScreenActionBox
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.reactivex.Completable
import io.reactivex.Single

class ScreenActionRepositoryImpl(
    @ScreenActionBox private val screenActionBox: Box<ScreenActionEntity>
) : ScreenActionRepository {

    override fun trackAction(screenType: ScreenType, actionType: ActionType): Completable {
        // This is a read followed by a write: a stored count of 3 is written back as 4. With no
        // match, a new entity for the key pair is created and saved with one added to its initial
        // count.
        return getScreenActionByType(screenType, actionType)
            .map { screenAction -> screenAction.copy(count = screenAction.count + 1L) }
            .flatMapCompletable { screenAction -> Completable.fromAction { screenActionBox.put(screenAction) } }
    }

    override fun getActionsByScreen(screenType: ScreenType): Single<List<ScreenAction>> {
        return RxQuery.single(screenActionBox.query()
            .equal(ScreenActionEntity_.screenKey,
                screenType.key,
                QueryBuilder.StringOrder.CASE_INSENSITIVE))
            .map { list -> list.map { entity -> entity.toDomain() } }
    }

    override fun resetActions(screenType: ScreenType): Completable {
        // The query runs and its ids are collected as soon as this method is called, and use
        // closes the query; only the removal waits for subscription.
        return screenActionBox.query()
            .equal(ScreenActionEntity_.screenKey,
                screenType.key, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .use { it.findIds() }
            .toList()
            .let {
                Completable.fromAction { screenActionBox.removeByIds(it)  }
            }
    }

    private fun getScreenActionByType(screenType: ScreenType, actionType: ActionType): Single<ScreenActionEntity> {
        return RxQuery.single(screenActionBox.query()
            .equal(ScreenActionEntity_.screenKey,
                screenType.key,
                QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .equal(ScreenActionEntity_.actionKey,
                actionType.key, QueryBuilder.StringOrder.CASE_INSENSITIVE))
            .map { list -> list.firstOrNull() ?: ScreenActionEntity(screenKey = screenType.key, actionKey = actionType.key) }
    }
}
