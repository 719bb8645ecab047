/*
 * Defines the view contract for the "my queue" screen, adding an empty-list stub to the shared
 * queue list calls.
 */
package com.mirarel.features.lawyerqueue.my

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.mirarel.features.lawyerqueue.list.LawyerQueueListView

@StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "LAWYER_QUEUE_TAG")
interface LawyerMyQueueView : LawyerQueueListView {

    /**
     * This overrides the interface-wide tagged strategy so that only the latest showEmptyStub
     * command is kept.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyStub()
}
