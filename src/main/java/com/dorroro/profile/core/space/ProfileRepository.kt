/*
 * Data contract for a CommonProfile subtype: a change stream, a one-shot Single fetch, and
 * synchronous cache reads and writes.
 */
package com.dorroro.profile.core.space

import com.dorroro.profile.core.data.CommonProfile

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Описывает контракт работы с данными
 */
interface ProfileRepository<T : CommonProfile> {
    fun observe(): Observable<T>
    fun get(): Single<T>
    fun getFromCache(): T
    fun putInCache(profile: T)
}
