package com.dorroro.profile.core

import com.dorroro.profile.core.data.CommonProfile
import io.reactivex.Observable
import io.reactivex.Single

interface ProfileRepository<T : CommonProfile> {

    fun get(): Single<T>

    /**
     * Synchronous counterpart of get(); the implementations fall back to an unauthorized profile.
     */
    fun getFromCache(): T

    fun observe(): Observable<T>

    fun putInCache(profile: T)
}
