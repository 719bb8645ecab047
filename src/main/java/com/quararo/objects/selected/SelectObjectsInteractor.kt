/*
 * Declares reading, observing as a stream, and clearing lists of selected Long ids, each keyed by
 * a nullable estate ObjectType.
 */
package com.quararo.objects.selected

import com.core.models.data.estate.ObjectType
import io.reactivex.Observable

interface SelectObjectsInteractor {

    fun get(objectType: ObjectType?): List<Long>

    fun getCompilations(objectType: ObjectType?): List<Long>

    fun observe(objectType: ObjectType?): Observable<List<Long>>

    fun clearByObjectType(objectType: ObjectType?)

}
