/*
 * Single-choice, single-page selection screen that lists every estate suspension reason. The list
 * is built locally from the enum and localised through ResourceManager, so no interactor is
 * involved. The hint reuses the title string.
 */
package com.fenritro.screens.suspendedreason

import com.core.models.mnemonics.estate.EstateSuspensionReason
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class SuspendReasonConfiguration(override val params: SuspendReasonParams,
                                 private val resourceManager: ResourceManager
) : Configuration<SuspendReasonParams>() {

    override val withHeaders: Boolean = false
    override val withLoader: Boolean = false
    override val withSearch: Boolean = false
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int? = R.string.shared_reason
    override val hintRes: Int? = titleRes
    override val isSinglePage: Boolean = true


    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Only page 1 has content. Any other page gets an empty list, so asking for later pages
        // adds nothing.
        return if (page == 1) {
            Single.just(EstateSuspensionReason.values().map {
                // The cell id is the constant's position in the enum, so the third constant gets
                // id 2. Stored selectedIds therefore depend on declaration order, and reordering
                // the enum changes which reason an id refers to.
                RadioCellElement(
                    EstateSuspensionReason.values().indexOf(it).toLong(),
                    resourceManager.getString(it.stringRes).upFirstLetter()
                )
            })
        } else {
            Single.just(listOf())
        }
    }

}
