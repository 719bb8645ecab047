package com.mirarel.features.estatelist

import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.objectsuiries.cottagevillage.CottageVillagePreviewUi
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.objectsuiries.newhouseflat.NewHouseFlatPreviewUi

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Emits only after both sources have emitted, then again on every later emission from either one.
 */
fun Observable<List<EstateObjectPreviewRies>>.combineEstateObjectWithSelected(source2: Observable<List<Long>>): Observable<List<EstateObjectPreviewRies>> =
    Observable.combineLatest(this,
        source2,
        BiFunction<List<EstateObjectPreviewRies>, List<Long>, List<EstateObjectPreviewRies>> { list1: List<EstateObjectPreviewRies>, list2: List<Long> ->
        list1.map {
            // List.contains is linear, so the cost is previews times selected ids.
            if (list2.contains(it.id)) {
                // Only these four preview types get copied; any other type passes through
                // unselected.
                when (it) {
                    is EstatePreviewUi -> it.copy(isSelectObject = true)
                    is NewComplexPreviewUi -> it.copy(isSelectObject = true)
                    is CottageVillagePreviewUi -> it.copy(isSelectObject = true)
                    is NewHouseFlatPreviewUi -> it.copy(isSelectObject = true)
                    else -> it
                }
            } else {
                // Items that are not selected keep their current isSelectObject; it is never reset to
                // false here.
                it
            }
        }
    })


fun Observable<List<EstateObjectPreviewRies>>.combineNewComplexPreviewsWithExpanded(source2: Observable<out Set<Long>>): Observable<List<EstateObjectPreviewRies>> =
    Observable.combineLatest(this,
        source2,
        BiFunction<List<EstateObjectPreviewRies>, Set<Long>, List<EstateObjectPreviewRies>> { list1: List<EstateObjectPreviewRies>, list2: Set<Long> ->
        list1.map {
            // Unlike selection, expanded is set both ways: an id missing from the set makes it
            // false.
            when (it) {
                is NewComplexPreviewUi -> it.copy(isExpanded = list2.contains(it.id))
                else -> it
            }
        }
    })
