/*
 * Drives a single-page, single-choice picker over one developer's projects. requestPage loads them
 * through the interactor, keeps them, filters them by the search query and turns them into radio
 * cells keyed by project id. mapResult then maps the chosen id back to a kept DeveloperProject, so
 * it can only find a match after requestPage has loaded that project.
 */
package com.fenritro.spacescreens.developersprojects

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.ticket.fixation.developerprojects.DeveloperProject
import com.quararo.catalogs.space.developersprojects.DevelopersProjectsInteractor
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single

class DevelopersProjectsConfiguration(
        private val developersProjectsInteractor: DevelopersProjectsInteractor,
        override val params: DevelopersProjectsParams
) : Configuration<DevelopersProjectsParams>() {


    override val withHeaders: Boolean = false
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.VALUE
    override val isSinglePage = true
    override val titleRes: Int = params.titleRes
    override val hintRes: Int = params.titleRes

    /**
     * Items are only ever added here, so repeated page requests append the same projects again,
     * and lookups take the first match.
     */
    private val projects = mutableListOf<DeveloperProject>()

    /**
     * Every call fetches the full list and ignores page; the query match ignores case, so "tow"
     * keeps "North Tower".
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
            developersProjectsInteractor.searchDevelopersProjects(params.developerId)
                    .doOnSuccess { projects.addAll(it) }
                    .map { it.filter { it.projectName.contains(query, true) } }
                    .map { it.map { RadioCellElement(it.id, it.projectName) } }

    override fun mapResult(result: List<Long>): Single<Any?> =
            Single.fromCallable {
                when (returnType) {
                    ConfigurationParams.ReturnType.ID -> result
                    ConfigurationParams.ReturnType.VALUE -> {
                        // Only the first selected id is used, which fits the single-choice mode.
                        projects.firstOrNull { it.id == result.first() }
                    }
                }
            }

}
