/*
 * Declares profile operations for a CommonProfile type: asynchronous reads and streams, loading,
 * an authorization check, caching and clearing.
 */
package com.dorroro.profile.core

import com.dorroro.profile.core.data.CommonProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ProfileInteractor<T : CommonProfile> {

    fun get(): Single<T>

    /**
     * Synchronous read of the cached profile, unlike get().
     */
    fun getFromCache(): T

    fun observe(): Observable<T>

    fun load(): Completable

    fun isAuthorized(): Boolean

    fun put(profile: T)

    fun clear(): Completable
}
