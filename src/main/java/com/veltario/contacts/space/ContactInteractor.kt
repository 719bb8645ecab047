/*
 * Passes every phonebook query straight to ContactRepository with no caching, mapping or thread
 * change, so its results and errors are the repository's.
 */
package com.veltario.contacts.space

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.phonebook.Contact
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtor
import com.veltario.models.data.phonebook.user.User
import io.reactivex.Single

/**
 * Phonebook lookups of the space backend; everything is read through ContactRepository.
 */
class ContactInteractor(private val contactRepository: ContactRepository) {

    /**
     * Realtor lookups return User, while getAlienRealtorById returns the separate AlienRealtor
     * type.
     */
    fun getRealtorById(id: Long): Single<User> = contactRepository.getById(id)

    fun getRealtorsByIds(ids: List<Long>): Single<List<User>> = contactRepository.getByIds(ids)

    fun getAlienRealtorById(id: Long): Single<AlienRealtor> = contactRepository.getAlienRealtorById(id)

    fun findByQuery(paginationParams: PaginationParams): Single<List<Contact>> =
        contactRepository.findByQuery(paginationParams)

    fun getFavoriteUsers(params: PaginationParams): Single<List<User>> = contactRepository.getFavoriteUsers(params)

    fun getFavoriteUsersCount(): Single<Int> = contactRepository.getFavoriteUsersCount()
}
