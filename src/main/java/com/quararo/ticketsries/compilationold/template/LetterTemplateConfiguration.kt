/*
 * Configures a single-page, single-choice picker of letter templates. requestPage fetches the
 * templates for the object type in params and keeps those whose name contains the query, ignoring
 * case. It then turns each one into a RadioCellElement keyed by its id.
 */
package com.quararo.ticketsries.compilationold.template

import com.fenritro.R
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.business.compilation.CompilationInteractor
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class LetterTemplateConfiguration(
    private val compilationInteractor: CompilationInteractor,
    override val params: LetterTemplateParams
) : Configuration<LetterTemplateParams>() {

  override val withHeaders = false

  override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

  override val titleRes: Int = R.string.compilations_letter_template

  override val hintRes: Int = titleRes

  override val isSinglePage = true

  override fun requestPage(page: Int, query: String): Single<List<Any>> {

    // page is ignored, and every call fetches the full list again. Query "inv" keeps a template
    // named "Invoice" but not "Receipt"; an empty query keeps all of them.
    return compilationInteractor.getTemplates(params.objectsType.toObjectType())
        .map { templates ->

          templates.filter { template ->

            template.name.contains(query, ignoreCase = true)
          }
        }
        .map { templates ->

          templates.map { RadioCellElement(it.id, it.name) }
        }
  }

}
