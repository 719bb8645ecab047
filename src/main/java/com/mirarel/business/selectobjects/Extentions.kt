/*
 * Four extension functions mark preview items as selected or not by combining a stream of preview
 * lists with a stream of selected ids. The four functions have the same body and differ only in
 * the preview type they accept.
 */
package com.mirarel.business.selectobjects

import com.veltario.objectsuiries.slider.RiesCottageVillageMiniPreviewUi
import com.veltario.objectsuiries.slider.RiesEstateMiniPreviewUi
import com.veltario.objectsuiries.slider.RiesNewComplexMiniPreviewUi
import com.veltario.objectsuiries.slider.RiesObjectMiniPreviewUi

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun Observable<List<RiesCottageVillageMiniPreviewUi>>.combineCottageVillagePreviewsWithSelect(selectIdsSource: Observable<List<Long>>): Observable<List<RiesCottageVillageMiniPreviewUi>> {
    // combineLatest emits nothing until both sources have emitted at least once. After that, a new
    // value on either source recomputes the whole list. Example: items with ids 1, 2 and 3 and
    // selected ids [2] give only item 2 with isSelected true; if the ids then change to [], all
    // three items become false. Items whose id is absent are set to false even if they were true
    // before. copy leaves the original items untouched, and duplicate ids make no difference.
    return Observable.combineLatest(this, selectIdsSource, BiFunction { list, selectIds ->
        list.map { it.copy(isSelected = selectIds.contains(it.id)) }
    })
}

fun Observable<List<RiesEstateMiniPreviewUi>>.combineEstateMiniPreviewsWithSelect(selectIdsSource: Observable<List<Long>>): Observable<List<RiesEstateMiniPreviewUi>> {
    return Observable.combineLatest(this, selectIdsSource, BiFunction { list, selectIds ->
        list.map { it.copy(isSelected = selectIds.contains(it.id)) }
    })
}

fun Observable<List<RiesNewComplexMiniPreviewUi>>.combineNewComplexMiniPreviewsWithSelect(selectIdsSource: Observable<List<Long>>): Observable<List<RiesNewComplexMiniPreviewUi>> {
    return Observable.combineLatest(this, selectIdsSource, BiFunction { list, selectIds ->
        list.map { it.copy(isSelected = selectIds.contains(it.id)) }
    })
}

fun Observable<List<RiesObjectMiniPreviewUi>>.combineObjectMiniPreviewsWithSelect(selectIdsSource: Observable<List<Long>>): Observable<List<RiesObjectMiniPreviewUi>> {
    return Observable.combineLatest(this, selectIdsSource, BiFunction { list, selectIds ->
        list.map { it.copy(isSelected = selectIds.contains(it.id)) }
    })
}
