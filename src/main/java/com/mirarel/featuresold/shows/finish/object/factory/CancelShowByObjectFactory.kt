/*
 * Builds the cancel show screen: a why-canceled header with one reason checkbox per entry in the
 * state's reasons, then a spaced-off comment field. The shared row factory renders each key
 * against the same state object.
 */
package com.mirarel.featuresold.shows.finish.`object`.factory

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.addAfter
import com.mirarel.features.shows.finish.`object`.HeaderFinishShow
import com.mirarel.featuresold.shows.finish.`object`.FinishShowByObjectState
import com.mirarel.featuresold.shows.finish.`object`.adapter.FinishShowByObjectKeys
import com.mirarel.featuresold.shows.finish.`object`.adapter.FinishShowByObjectScreenFactory

class CancelShowByObjectFactory(
    resourceManager: ResourceManager,
    finishShowState: FinishShowByObjectState
) : ScreenFactory() {

    /**
     * Uses the same state the key list is built from, so checkbox ticks and comment text follow
     * that state.
     */
    override val factory: ScreenElementFactory = FinishShowByObjectScreenFactory(
        resourceManager = resourceManager,
        finishShowState = finishShowState
    )

    /**
     * The anchor passed to addAfter is a new Header that equals the listed one only because Header
     * is a data class. The list is computed once, when the factory is created. Reasons added to
     * the state later do not appear until a new factory is made. With no reasons, only the five
     * fixed keys remain.
     */
    override val screenElements: List<ScreenElementKey> = listOfNotNull(
        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.Header(HeaderFinishShow.WHY_CANCELED),
        FinishShowByObjectKeys.Spacing,
        FinishShowByObjectKeys.WhiteSpacing,
        FinishShowByObjectKeys.Comment,
    ).toMutableList().apply {
        // Reason checkboxes go right below the header
        addAfter(
            keyToInsert = FinishShowByObjectKeys.Header(HeaderFinishShow.WHY_CANCELED),
            elements = finishShowState.reasons.map { reason ->
                FinishShowByObjectKeys.Reason(id = reason.id, text = reason.name)
            }
        )
    }

}
