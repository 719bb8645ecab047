/*
 * Passes favorite-specialist ids straight through to FavoriteSpecialistRepository. load, add and
 * remove return Completables, get returns the current id list synchronously, and observe exposes
 * the repository's Observable of id lists.
 */
package com.mirarel.business.specialist

import com.mirarel.data.specialist.FavoriteSpecialistRepository

import io.reactivex.Completable
import io.reactivex.Observable

class FavoriteSpecialistInteractor(
    private val favoriteSpecialistRepository: FavoriteSpecialistRepository
){

    fun load(): Completable = favoriteSpecialistRepository.load()

    fun get(): List<Long> = favoriteSpecialistRepository.get()

    fun add(id: Long): Completable = favoriteSpecialistRepository.add(id)

    fun remove(id: Long): Completable = favoriteSpecialistRepository.remove(id)

    fun observe(): Observable<List<Long>> = favoriteSpecialistRepository.observe()

}
