/*
 * Builds the finish show screen's key list from the state. A ready-for-deposit switch appears only
 * for shows from the buyer. A how-was-showing header carries one radio option per ResultShows
 * value. A what-not-liked header with reason checkboxes appears only when the result is DISLIKED.
 * The comment field comes last, and the shared row factory renders every key against the same
 * state.
 */
package com.mirarel.featuresold.shows.finish.`object`.factory

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.addAfter
import com.mirarel.features.shows.finish.`object`.HeaderFinishShow
import com.mirarel.features.shows.finish.`object`.ResultShows
import com.mirarel.featuresold.shows.finish.`object`.FinishShowByObjectState
import com.mirarel.featuresold.shows.finish.`object`.adapter.FinishShowByObjectKeys
import com.mirarel.featuresold.shows.finish.`object`.adapter.FinishShowByObjectScreenFactory

class FinishShowByObjectFactory(
    resourceManager: ResourceManager,
    finishShowState: FinishShowByObjectState
) : ScreenFactory() {

    override val factory: ScreenElementFactory = FinishShowByObjectScreenFactory(
        resourceManager = resourceManager,
        finishShowState = finishShowState
    )

    /**
     * takeIf on this factory yields the factory when its condition holds and null otherwise, and
     * listOfNotNull drops the nulls, so optional rows simply vanish. For example, a show not from
     * the buyer and not rated DISLIKED starts as Spacing, Header, Spacing, WhiteSpacing, Comment.
     * The list is fixed at construction, so a changed resultShows needs a new factory to add or
     * remove the reasons block.
     */
    override val screenElements: List<ScreenElementKey> = listOfNotNull(
        takeIf { finishShowState.isShowFromBuyer }?.let { FinishShowByObjectKeys.Spacing },
        takeIf { finishShowState.isShowFromBuyer }?.let {
            // Only the title depends on isFromRentalDepartment; the switch position is read from
            // hasDeposit by the row factory.
            FinishShowByObjectKeys.ReadyForDeposit(
                isFromRentalDepartment = finishShowState.isFromRentalDepartment
            )
        },

        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.Header(HeaderFinishShow.HOW_WAS_SHOWING),
        takeIf { finishShowState.resultShows == ResultShows.DISLIKED }
            ?.let { FinishShowByObjectKeys.Spacing },

        takeIf { finishShowState.resultShows == ResultShows.DISLIKED }
            ?.let { FinishShowByObjectKeys.Header(HeaderFinishShow.WHAT_NOT_LIKED) },

        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.WhiteSpacing,
        FinishShowByObjectKeys.Comment,
    ).toMutableList().apply {
        // Result options go below their header, reasons below the "not liked" header if present
        addAfter(
            keyToInsert = FinishShowByObjectKeys.Header(HeaderFinishShow.HOW_WAS_SHOWING),
            elements = ResultShows.values().map { FinishShowByObjectKeys.Option(resultShows = it) }
        )
        // Reasons are anchored on the what-not-liked header, which the list holds only when
        // resultShows is DISLIKED.
        addAfter(
            keyToInsert = FinishShowByObjectKeys.Header(HeaderFinishShow.WHAT_NOT_LIKED),
            elements = finishShowState.reasons.map { reason ->
                FinishShowByObjectKeys.Reason(id = reason.id, text = reason.name)
            }
        )
    }

}
