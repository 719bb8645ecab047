/*
 * Declares the specialist lookups that callers use, each returned as an RxJava Single: single and
 * batch fetches by id, network variants of both with paging for the batch, and a contact search by
 * phone.
 */
package com.quararo.specialist

import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface SpecialistInteractor {
    fun getById(id: Long): Single<Specialist>
    fun getByIds(ids: List<Long>): Single<List<Specialist>>
    fun getByIdFromNetwork(id: Long): Single<Specialist>
    fun getByIdsFromNetwork(
        ids: List<Long>,
        paginationParams: PaginationParams
    ): Single<List<Specialist>>

    fun getByPhone(phoneNumber: String): Single<PhonebookContact?>
}
