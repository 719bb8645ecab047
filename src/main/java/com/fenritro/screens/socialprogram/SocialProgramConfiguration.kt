/*
 * Builds a single-choice, single-page selection screen of social programs. requestPage loads the
 * list from the interactor and turns each program into a radio cell keyed by its id and labelled
 * with its title. Headers, loader and search are switched off.
 */
package com.fenritro.screens.socialprogram

import com.quararo.parsecatalogs.specialprograms.SpecialProgramsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement

import io.reactivex.Single

class SocialProgramConfiguration(override val params: SocialProgramParams,
                                 private val socialProgramsInteractor: SpecialProgramsInteractor
) : Configuration<SocialProgramParams>() {

    override val withHeaders: Boolean = false
    override val withLoader: Boolean = false
    override val withSearch: Boolean = false
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int? = R.string.shared_social_program
    override val isSinglePage: Boolean = true


    /**
     * Both page and query are ignored, so every call fetches the whole list again, which fits with
     * isSinglePage being true. An empty result gives an empty cell list.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = socialProgramsInteractor.singleGet()
        .map { it.map { social-> RadioCellElement(social.id, social.title) } }


}
