/*
 * Builds a one-page, multi-choice list of the fixed CottageHas actions, filtered by the search
 * query. requestPage matches the query case-insensitively against each action's resolved string.
 * It then wraps each match as a check cell. The cell id is the action's position in the full
 * CottageHas.actions list, so an action keeps the same id whatever the filter leaves.
 */
package com.fenritro.screens.estate

import com.core.models.mnemonics.estate.CottageHas
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class StuffCharacteristicConfiguration(
        override val params: StuffCharacteristicParam,
        private val resourceManager: ResourceManager
) : Configuration<StuffCharacteristicParam>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val withHeaders: Boolean = false

    override val titleRes: Int = R.string.shared_other_characteristic
    override val hintRes: Int = R.string.shared_other_characteristic

    override val isSinglePage: Boolean = true

    /**
     * Only page 1 carries data. Any other page number, for example 2, returns an empty list, which
     * suits isSinglePage.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
            if (page == 1) Single
                    .just(CottageHas.actions)
                    .map { actions ->
                        actions.filter {
                            // An empty query keeps every action, because contains("") is always
                            // true.
                            resourceManager.getString(it.resId).contains(query, ignoreCase = true)
                        }
                    }
                    .map { actions ->
                        actions.mapIndexed { index, action ->
                            CheckCellElement(
                                    id = CottageHas.actions.indexOf(action).toLong(),
                                    firstText = resourceManager.getString(action.resId)
                            )
                        }
                    }
            else Single.just(emptyList())
}
