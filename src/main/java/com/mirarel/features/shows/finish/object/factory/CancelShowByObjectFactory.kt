/*
 * Builds the row layout for the screen where a showing is cancelled and pairs it with a
 * FinishShowByObjectScreenFactory that renders those rows. The layout is a fixed skeleton of
 * spacing, the WHY_CANCELED header and a comment field. The reasons from the state are then
 * spliced in at that header, followed by an AnotherReason row when reason 7 is selected.
 */
package com.mirarel.features.shows.finish.`object`.factory

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.addAfter
import com.mirarel.features.shows.finish.`object`.FinishShowByObjectState
import com.mirarel.features.shows.finish.`object`.HeaderFinishShow
import com.mirarel.features.shows.finish.`object`.adapter.FinishShowByObjectKeys
import com.mirarel.features.shows.finish.`object`.adapter.FinishShowByObjectScreenFactory

class CancelShowByObjectFactory(
    resourceManager: ResourceManager,
    finishShowState: FinishShowByObjectState
) :
    ScreenFactory() {
    /**
     * The renderer gets an empty list of error fields, while the finish flow forwards its own
     * list.
     */
    override val factory: ScreenElementFactory = FinishShowByObjectScreenFactory(
        resourceManager,
        finishShowState,
        emptyList()
    )

    /**
     * Every key here is non-null, so listOfNotNull keeps all five. The Comment key carries isDone
     * = false, while the finish flow uses true.
     */
    override val screenElements: List<ScreenElementKey> = listOfNotNull(
        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.Header(HeaderFinishShow.WHY_CANCELED),
        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.WhiteSpacing,
        FinishShowByObjectKeys.Comment(
            isShowFromBuyer = finishShowState.isShowFromBuyer,
            isDone = false
        )
    ).toMutableList().apply {
        // Reason id 7 means "another reason" and adds a free-text field
        val anotherReasons = if (finishShowState.selectedReasons.contains(7L))
            listOf(
                FinishShowByObjectKeys.AnotherReason
            ) else emptyList()

        // The anchor is a newly built WHY_CANCELED Header key, equal in arguments to the one
        // placed in the skeleton. Example: three reasons with id 7 selected give four inserted
        // keys, three Reason rows and then AnotherReason.
        addAfter(
            keyToInsert = FinishShowByObjectKeys.Header(HeaderFinishShow.WHY_CANCELED),
            elements = finishShowState.reasons.map {
                FinishShowByObjectKeys.Reason(
                    it.id,
                    it.title
                )
            } + anotherReasons
        )
    }

}
