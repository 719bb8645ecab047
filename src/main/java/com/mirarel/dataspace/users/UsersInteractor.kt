/*
 * Passes a user id to UsersRepository to add or remove a favorite, and returns the repository's
 * Completable unchanged.
 */
package com.mirarel.dataspace.users

import io.reactivex.Completable

class UsersInteractor(private val usersRepository: UsersRepository) {

    fun addUserToFavorite(userId: Long): Completable =
        usersRepository.addUserToFavorite(userId)

    fun deleteUserFromFavorite(userId: Long): Completable =
        usersRepository.deleteUserFromFavorite(userId)
}
