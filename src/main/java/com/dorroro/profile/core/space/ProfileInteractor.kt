/*
 * Declares the profile operations a module exposes for a CommonProfile subtype: a change stream,
 * synchronous cache read and write, and clear and load, which report only completion or error.
 */
package com.dorroro.profile.core.space

import com.dorroro.profile.core.data.CommonProfile

import io.reactivex.Completable
import io.reactivex.Observable

/**
Экспортируемый интерфейс для модуля
 */
interface ProfileInteractor<T : CommonProfile> {
    fun observe(): Observable<T>
    fun getFromCache(): T
    fun put(profile: T)
    fun clear(): Completable
    fun load(): Completable
}
