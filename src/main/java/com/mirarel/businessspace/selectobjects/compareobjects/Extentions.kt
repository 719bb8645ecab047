/*
 * Turns compare-list objects into cards and keeps each object's isCompare flag in step with a
 * stream of compared ids; combineLatest emits nothing until both streams have emitted once.
 */
package com.mirarel.businessspace.selectobjects.compareobjects

import com.veltario.models.data.estate.objectcompare.ObjectCompareUi
import com.veltario.uikit.cards.objectcompare.CardObjectCompare

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun ObjectCompareUi.toCardObjectCompare(): CardObjectCompare {
    return CardObjectCompare(
        objectId = id,
        classObject = "FLATS",
        url = photo,
        price = price,
        iconCheck = true
    )
}

fun Observable<List<ObjectCompareUi>>.combineWithCompareObject(
    comparedIds: Observable<List<Long>>
): Observable<List<ObjectCompareUi>> {
    return Observable.combineLatest(
        this,
        comparedIds,
        BiFunction { objects, compare ->
            return@BiFunction objects.map {
                // Each emission of either stream rebuilds the whole list: objects 1 and 2 with
                // compared ids [2] give isCompare false and true.
                val isCompared = compare.contains(it.id)
                it.copy(isCompare = isCompared)
            }
        }
    )
}
