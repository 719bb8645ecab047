/*
 * Supplies the letter template picker: a single-choice list that fits on one page and has no
 * headers. requestPage picks a template query based on the send type, then keeps templates whose
 * names match the search text and turns each one into a radio cell.
 */
package com.quararo.ticketsries.compilation.template

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.mnemonic.ticket.SendCompilation
import com.quararo.ticketsries.businessspace.compilation.CompilationInteractor
import com.quararo.ticketsries.compilation.send.TemplatesFields
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class LetterTemplateConfiguration(
    private val compilationInteractor: CompilationInteractor,
    override val params: LetterTemplateParams
) : Configuration<LetterTemplateParams>() {
	
	override val mode = ChoiceMode.SINGLE_WITH_EXIT
	override val titleRes = R.string.compilations_letter_template
	override val hintRes = titleRes
	override val placeholderImageRes = R.drawable.fashion_search_save
	override val placeholderTextRes = R.string.shared_nothing_found
	override val placeholderTitleRes: Int? = null
	override val withHeaders = false
	override val isSinglePage = true
	
	/**
	 * Because isSinglePage is true, the whole list comes from one call, and page is not used to
	 * narrow the request.
	 */
	override fun requestPage(page: Int, query: String): Single<List<Any>> {
		// EMAIL narrows templates by office, ticket type and object classes, and always passes
		// false. Every other send type filters only by object types and passes
		// withoutPdfPresentation.
		val templatesRequest = when (params.sendType) {
			SendCompilation.EMAIL ->
				compilationInteractor
					.getTemplatesFromMemory(
						params.sendType,
						TemplatesFields(
							objectsTypes = params.objectType,
							officesIds = listOf(params.officeId),
							ticketTypes = listOf(params.typeId),
							objectClasses = params.objectClass
						),
						false
					)
				
			else -> compilationInteractor
				.getTemplatesFromMemory(
					params.sendType,
					TemplatesFields(objectsTypes = params.objectType),
					params.withoutPdfPresentation
				)
		}
		
		return templatesRequest
			.map { templates -> templates.filter { it.name.orEmpty().contains(query, true) } }
			.map { templates ->
				templates.map { elementDescription ->
					RadioCellElement(
						id = elementDescription.id,
						firstText = elementDescription.name.orEmpty()
					)
				}
			}
	}
}
