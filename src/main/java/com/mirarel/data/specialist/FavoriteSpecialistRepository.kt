/*
 * Mirrors the server's favorite specialist ids in a local key-value cache. load overwrites the
 * cache with the fetched ids, while add and remove change the cache only after their request
 * completes. Each single-id cache edit reads the list through get, changes it and writes the whole
 * list back.
 */
package com.mirarel.data.specialist

import com.dratatix.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import network.Http
import network.dsl.emptyBody

class FavoriteSpecialistRepository(
    private val http: Http,
    private val keyValueStorage: KeyValueStorage
) {

    fun load(): Completable = http.get<Single<List<FavoriteSpecialistResponse>>>("v1/staff/favorite") { }.flatMapCompletable { specialists ->
        cacheSpecialists(specialists)
    }

    private fun cacheSpecialists(specialists: List<FavoriteSpecialistResponse>): CompletableSource {
        return Completable.fromCallable {
            saveSpecialists(specialists)
        }
    }

    private fun saveSpecialists(specialists: List<FavoriteSpecialistResponse>) {
        val ids = specialists.map { it.id }
        putInCache(ids)
    }

    // Favorite ids are cached as a comma-separated string; unparsable entries are skipped.
    fun get(): List<Long> {
        val storedIdsString = keyValueStorage.getString(FAVORITE_SPECIALISTS_KEY)
        return storedIdsString?.split(",")?.mapNotNull { it.toLongOrNull() } ?: emptyList()
    }

    fun add(id: Long): Completable = http.post<Completable>("v1/staff/$id/favorite") { emptyBody() }.doOnComplete { putInCache(id) }

    fun remove(id: Long): Completable = http.delete<Completable>("v1/staff/$id/favorite").doOnComplete { removeFromCache(id) }

    /**
     * Emits the current list first, then re-reads the whole list through get on each emission for
     * the key, ignoring the emitted value itself.
     */
    fun observe(): Observable<List<Long>> = keyValueStorage.observe(FAVORITE_SPECIALISTS_KEY).map {
        get()
    }.startWith(get())

    private fun putInCache(id: Long) {
        val currentFavorites = get().toMutableList()
        // Skips the write when the id is already cached, so adding the same id twice keeps a
        // single entry.
        if (!currentFavorites.contains(id)) {
            currentFavorites.add(id)
            putInCache(currentFavorites)
        }
    }

    private fun putInCache(ids: List<Long>) {
        keyValueStorage.putString(FAVORITE_SPECIALISTS_KEY, ids.joinToString(","))
    }

    private fun removeFromCache(id: Long) {
        val currentFavorites = get().toMutableList()
        // Removes only the first matching id, and the list is written back even when the id was
        // absent.
        currentFavorites.remove(id)
        putInCache(currentFavorites)
    }

    companion object {

        private const val FAVORITE_SPECIALISTS_KEY = "FAVORITE_SPECIALISTS"

    }

}
