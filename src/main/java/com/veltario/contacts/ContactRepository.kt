/*
 * Declares the data-access contract behind the contacts interactors: a filtered, paged listing
 * with a matching count, a single-contact fetch by id and specialist type, and a paged search,
 * each returned as an RxJava Single.
 */
package com.veltario.contacts

import com.core.models.data.specialist.BaseContact
import com.core.models.data.specialist.SpecialistFilter
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface ContactRepository {

    fun getContacts(filter: SpecialistFilter, paginationParams: PaginationParams): Single<List<BaseContact>>

    fun getCount(filter: SpecialistFilter): Single<Int>

    fun getContact(id: Long, specialistType: SpecialistType): Single<BaseContact>

    fun findByQuery(paginationParams: PaginationParams): Single<List<PhonebookContact>>

}
