package com.mirarel.featuresold.share.objectforsharing

import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.objectsuiries.estate.EstatePreviewUi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Marks as selected the object whose id equals the latest emitted id; the others are unmarked.
 */
fun Observable<List<EstateObjectPreviewRies>>.combineEstateObjectWithSelected(
    selectedId: Observable<Long>
): Observable<List<EstateObjectPreviewRies>> = Observable.combineLatest(
    this,
    selectedId,
    BiFunction<List<EstateObjectPreviewRies>, Long, List<EstateObjectPreviewRies>> { list, id ->
        list.map { (it as? EstatePreviewUi)?.copy(isSelectObject = it.id == id) ?: it }
    }
)
