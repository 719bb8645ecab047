/*
 * Storage contract for the current contact filter, where clearing runs as a Completable.
 */
package com.veltario.contacts.filter

import com.core.models.data.specialist.SpecialistFilter

import io.reactivex.Completable

internal interface ContactFilterRepository {
    fun getFilter(): SpecialistFilter
    fun clear(): Completable
    fun saveFilter(filter: SpecialistFilter)
}
