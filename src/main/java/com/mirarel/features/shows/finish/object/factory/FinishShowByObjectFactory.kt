/*
 * Builds the row layout for the screen where a showing is finished and pairs it with a
 * FinishShowByObjectScreenFactory that renders it. The renderer also gets the caller's list of
 * fields with errors. The skeleton mixes fixed rows with optional ones that depend on the state.
 * Two addAfter calls then splice result options at the HOW_WAS_SHOWING header and the state's
 * reasons at the WHAT_NOT_LIKED header.
 */
package com.mirarel.features.shows.finish.`object`.factory

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.addAfter
import com.mirarel.features.shows.finish.`object`.FinishShowByObjectState
import com.mirarel.features.shows.finish.`object`.HeaderFinishShow
import com.mirarel.features.shows.finish.`object`.ResultShows
import com.mirarel.features.shows.finish.`object`.adapter.FinishShowByObjectKeys
import com.mirarel.features.shows.finish.`object`.adapter.FinishShowByObjectScreenFactory

class FinishShowByObjectFactory(
    resourceManager: ResourceManager,
    finishShowState: FinishShowByObjectState,
    fieldsWithErrors: List<ScreenElementKey>
) :
    ScreenFactory() {
    /**
     * fieldsWithErrors is passed on unchanged, so the renderer receives the same keys the caller
     * flagged.
     */
    override val factory: ScreenElementFactory = FinishShowByObjectScreenFactory(
        resourceManager,
        finishShowState,
        fieldsWithErrors
    )

    /**
     * Optional rows are written as conditional nulls and dropped by filterNotNull, so the list
     * holds only rows that apply. ReadyForDeposit appears only for buyer shows and carries
     * isFromRentalDepartment. The extra spacing and the WHAT_NOT_LIKED header appear only when the
     * result is DISLIKED.
     */
    override val screenElements: List<ScreenElementKey> = listOf(
        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.WhiteSpacing,
        FinishShowByObjectKeys.DateTime,
        if(finishShowState.isShowFromBuyer) FinishShowByObjectKeys.ReadyForDeposit(finishShowState.isFromRentalDepartment) else null,
        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.Header(HeaderFinishShow.HOW_WAS_SHOWING),
        if (finishShowState.resultShows == ResultShows.DISLIKED) FinishShowByObjectKeys.Spacing else null,
        if (finishShowState.resultShows == ResultShows.DISLIKED) FinishShowByObjectKeys.Header(HeaderFinishShow.WHAT_NOT_LIKED) else null,
        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.WhiteSpacing,
        FinishShowByObjectKeys.Comment(
            isShowFromBuyer = finishShowState.isShowFromBuyer,
            isDone = true
        )
    ).filterNotNull().toMutableList()
        .apply {
            // ResultShows.values() gives one Option key per enum constant, in declaration order,
            // whatever result is currently selected.
            addAfter(
                keyToInsert = FinishShowByObjectKeys.Header(HeaderFinishShow.HOW_WAS_SHOWING),
                elements = ResultShows.values().map {
                        FinishShowByObjectKeys.Option(it)
                    }
            )

            // When the result is not DISLIKED, filterNotNull has already removed the
            // WHAT_NOT_LIKED header, so this anchor is not in the list. Each reason in the state
            // becomes one Reason key with its id and title.
            addAfter(
                keyToInsert = FinishShowByObjectKeys.Header(HeaderFinishShow.WHAT_NOT_LIKED),
                elements = finishShowState.reasons.map {
                    FinishShowByObjectKeys.Reason(
                        it.id,
                        it.title
                    )
                }
                )
        }

}
