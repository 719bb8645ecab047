/*
 * Two Rx operators merge a stream of preview lists with a stream of ids, marking previews as
 * selected or expanded. Both use combineLatest, so nothing is emitted until each source has
 * emitted once. After that, a new emission from either side re-maps the latest list against the
 * latest ids.
 */
package com.mirarel.features.estatelist

import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.objectsuiries.cottagevillage.CottageVillagePreviewUi
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.objectsuiries.newhouseflat.NewHouseFlatPreviewUi

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Example: the list [A(id 1), B(id 2)] with ids [2] yields A unchanged and B replaced by its copy
 * with isSelectObject = true. An empty id list leaves every item unchanged.
 */
fun Observable<List<EstateObjectPreviewRies>>.combineEstateObjectWithSelected(selectedIds: Observable<List<Long>>): Observable<List<EstateObjectPreviewRies>> =
    Observable.combineLatest(this,
        selectedIds,
        BiFunction<List<EstateObjectPreviewRies>, List<Long>, List<EstateObjectPreviewRies>> { list: List<EstateObjectPreviewRies>, ids: List<Long> ->
        list.map {
            // ids is a List, so contains scans it for each item. Duplicate ids have no extra
            // effect.
            if (ids.contains(it.id)) {
                // Only the four listed preview types get a selected copy. Any other
                // EstateObjectPreviewRies passes through unchanged even when its id is in the
                // list.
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


/**
 * Unlike the selection merge, this sets isExpanded both ways. An id removed from the set therefore
 * collapses that complex on the next emission.
 */
fun Observable<List<EstateObjectPreviewRies>>.combineNewComplexPreviewsWithExpanded(expandedIds: Observable<out Set<Long>>): Observable<List<EstateObjectPreviewRies>> =
    Observable.combineLatest(this,
        expandedIds,
        BiFunction<List<EstateObjectPreviewRies>, Set<Long>, List<EstateObjectPreviewRies>> { list: List<EstateObjectPreviewRies>, ids: Set<Long> ->
        list.map {
            // Example: the ids {5} give a NewComplexPreviewUi with id 5 isExpanded = true and one
            // with id 7 isExpanded = false. Other preview types are returned as they are.
            when (it) {
                is NewComplexPreviewUi -> it.copy(isExpanded = ids.contains(it.id))
                else -> it
            }
        }
    })
