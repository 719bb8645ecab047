/*
 * Keeps the current user's recent search queries and opened contact ids in an ObjectBox box as one
 * record, keyed by the user id read from the cached profile. Reads fall back to an empty record.
 * Each writer reads the record, changes one list, stamps the update date and stores the record
 * back. A non-positive user id sends an analytics event and no record is stored.
 */
package com.mirarel.data.phonebook

import com.talmetec.AnalyticsInteractor
import com.core.models.data.latestsearches.LatestSearches
import com.core.models.data.latestsearches.LatestSearchesEntity
import com.core.models.data.latestsearches.LatestSearchesEntity_
import com.core.models.di.LatestSearchesBox
import com.core.models.objectbox.RxQuery
import com.quararo.profile.ries.ProfileRepositoryRies
import com.mirarel.business.analytics.authorization.AuthorizationAnalyticsEvent
import io.objectbox.Box
import io.reactivex.Observable
import java.util.Date

class LatestSearchesRepository(
    @LatestSearchesBox private val latestSearchesBox: Box<LatestSearchesEntity>,
    private val profileRepository: ProfileRepositoryRies
) {
    /**
     * This reads the profile cache on every call, so one method can see different ids if the
     * cached profile changes between calls.
     */
    private fun getUserId() = profileRepository.getFromCache().id
    /**
     * When the id is positive, the record is looked up with the id as the box key. Otherwise the
     * analytics event is sent. In both cases a missing record becomes an empty one dated now, so
     * id 0 gives LatestSearches(0, [], [], now).
     */
    fun get(): LatestSearches = if (getUserId() > 0) {
        latestSearchesBox[getUserId()]?.toDomain()
    } else {
        AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.INCORRECT_USER_ID)
        null
    } ?: LatestSearches(getUserId(), emptyList(), emptyList(), Date())

    /**
     * The user id is fixed when the query is built. Each emission maps the first matching record,
     * or falls back to get() when none matches.
     */
    fun observe(): Observable<LatestSearches> = RxQuery
        .observable(latestSearchesBox.query().equal(LatestSearchesEntity_.userId, getUserId()))
        .map { it.firstOrNull()?.toDomain() ?: get() }

    /**
     * This is a read-modify-write with no locking, so two concurrent writers can overwrite each
     * other's change.
     */
    fun putQuery(query: String) {
        val latestSearches = get()

        put(
            latestSearches.copy(
                queries = latestSearches.queries.toMutableList().addToStart(query),
                dateUpdate = Date()
            )
        )
    }

    fun putContact(id: Long) {
        val latestSearches = get()

        put(
            latestSearches.copy(
                contacts = latestSearches.contacts.toMutableList().addToStart(id),
                dateUpdate = Date()
            )
        )
    }

    fun clearQueries() {
        put(
            get().copy(
                queries = emptyList(),
                dateUpdate = Date()
            )
        )
    }

    fun clearContacts() {
        put(
            get().copy(
                contacts = emptyList(),
                dateUpdate = Date()
            )
        )
    }

    /**
     * The record is written only for a positive user id. Otherwise it is dropped and the analytics
     * event is sent.
     */
    fun put(latestSearches: LatestSearches) {
        if (latestSearches.userId > 0) {
            latestSearchesBox.put(latestSearches.toDb())
        } else {
            AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.INCORRECT_USER_ID)
        }
    }

    /**
     * Moves or inserts the element at index 0 and keeps items unique, newest first. On a list with
     * fewer than ten items a new element is simply inserted. On a full list of ten, a new element
     * first drops the item at index 9, so the size stays ten.
     */
    private fun <T> MutableList<T>.addToStart(element: T): MutableList<T> {
        if (!contains(element)) {
            if (size < 10) {
                add(0, element)
            } else {
                removeAt(9)
                add(0, element)
            }
        } else {
            // An existing element is moved to the front, so the size is unchanged.
            remove(element)
            add(0, element)
        }

        return this
    }

    companion object
}
