package com.mirarel.features.share.objectforsharing

import com.veltario.objectsuiries.estate.EstatePreviewUi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

// Marks as selected the item whose id equals the latest emitted id
fun Observable<List<EstatePreviewUi>>.combineEstateObjectWithSelected(
    selectedId: Observable<Long>
) = Observable.combineLatest(
    this,
    selectedId,
    BiFunction<List<EstatePreviewUi>, Long, List<EstatePreviewUi>> { list, id ->
        list.map {
            (it as? EstatePreviewUi)
                ?.copy(isSelectObject = it.id == id)
                ?: it
        }
    }
)
