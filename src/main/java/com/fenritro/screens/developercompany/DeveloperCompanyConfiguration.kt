/*
 * Configures a single-choice picker of one builder's developer companies, shown with headers and a
 * banner. requestPage loads pages of 50 and caches each loaded company before mapping it to a
 * radio cell. mapResult later turns the chosen id back into that cached company, so it must run
 * after the page holding the choice has loaded.
 */
package com.fenritro.screens.developercompany

import com.core.models.data.developercompany.DeveloperCompany
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.builder.BuilderInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

internal class DeveloperCompanyConfiguration(
      override val params: DeveloperCompanyParams,
      private val buildersInteractor: BuilderInteractor
) : Configuration<DeveloperCompanyParams>() {
   override val mode = ChoiceMode.SINGLE_WITH_EXIT
   override val titleRes = R.string.shared_developer_company
   override val hintRes = R.string.shared_developer_company
   override val withHeaders = true
   override val bannerTextRes = R.string.shared_remuneration_developer_company_banner

   /**
    * Grows with each successful page and is never cleared, so repeated queries can add the same
    * company twice; the lookup takes the first match.
    */
   private val developerCompaniesList: MutableList<DeveloperCompany> = mutableListOf()

   override fun requestPage(page: Int, query: String): Single<List<Any>> =
         buildersInteractor.getDeveloperCompanies(
               params = PaginationParams.create(page, 50, query),
               builderId = params.builderId
         )
               .doOnSuccess { developerCompaniesList.addAll(it) }
               .map { list ->
                  list.map { developerCompany ->
                     RadioCellElement(
                           developerCompany.id,
                           developerCompany.name,
                           secondText = developerCompany.address
                     )
                  }
               }

   /**
    * Expects at least one id, because first() throws on an empty list.
    */
   override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
      developerCompaniesList.firstOrNull { it.id == result.first() }
   }
}
