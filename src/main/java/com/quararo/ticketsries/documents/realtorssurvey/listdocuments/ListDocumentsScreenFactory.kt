/*
 * Turns a list of survey documents into a flat list of screen elements for a recycler: a top
 * spacer, then one header cell per document, followed by a detail block under each expanded
 * document. create hands off to getScreenElements, which calls additionalElements for expanded
 * documents, and that uses addToElementIfNotBlank for the optional text cards. Output follows
 * input order, and each document's isExpanded flag alone decides whether its details appear.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CardMoreTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.MoreTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.ticket.survey.SurveyDocumentUi
import com.quararo.ticketsries.R

class ListDocumentsScreenFactory {

    fun create(items: List<SurveyDocumentUi>): List<ScreenElement> {
        return getScreenElements(items)
    }

    private fun getScreenElements(documents: List<SurveyDocumentUi>): List<ScreenElement> {
        // An empty input yields just the leading spacer, and documents.last() is never reached
        // because forEach does not run.
        val elements = mutableListOf<ScreenElement>()

        elements.add(SpacingElement())

        documents.forEach { d ->
            val isLast = d == documents.last()

            // The header is keyed by the document name, and expanded headers switch to the
            // Headline style and the collapse icon. The divider is dropped for the last document
            // and for any expanded one, whose detail block ends with its own spacer instead.
            elements.add(
                CellElement.Subhead(
                    key = StringScreenElementKey(d.name),
                    firstText = TextValue.Text(d.name),
                    textFirstAppearance = if (d.isExpanded) R.style.Headline else R.style.Subhead,
                    rightFirstItem = ItemType.Icon(
                        iconRes = if (d.isExpanded) R.drawable.ic_expand_less
                        else R.drawable.ic_expand_more
                    ),
                    dividerIsEnabled = !isLast && !d.isExpanded
                )
            )

            // Если развернули, то показываем описание, ссылки и т.д.
            if (d.isExpanded) {
                elements.addAll(additionalElements(d))
            }
        }

        return elements
    }

    /**
     * Builds the detail block in a fixed order: description with its spacer, the four text cards,
     * the service link, the sample, then a closing spacer that is always added, so a document with
     * no details still yields one element.
     */
    private fun additionalElements(document: SurveyDocumentUi): List<ScreenElement> {
        val elements = arrayListOf<ScreenElement>()

        if (document.description.isNotNullOrBlank()) {
            elements.addAll(
                listOf(
                    MoreTextElement(
                        description = document.description,
                    ),
                    // Отступ с фоновым цветом до разделителя
                    SpacingElement(dimenRes = R.dimen.spacing_xm, backgroundColorRes = ColorDesc.bgContainer)
                )
            )
        }

        // Only the first card can get the spacing_empty top margin, and only when the description
        // was blank, because the description adds two elements first. Example: with a blank
        // description and procedure but a non-blank period and price, the period card gets
        // spacing_empty and the price card gets null.
        addToElementIfNotBlank(elements, R.string.shared_receipt_procedure, document.procedureOfGetting)
        addToElementIfNotBlank(elements, R.string.shared_receipt_time, document.periodOfGetting)
        addToElementIfNotBlank(elements, R.string.shared_source_receipt, document.sources)
        addToElementIfNotBlank(elements, R.string.shared_service_cost, document.priceOfService)

        if(document.linkToService.isNotNullOrBlank()) {
            // The divider under the link cell is enabled only when a sample cell follows, so the
            // last row of the block never draws one.
            elements.add(
                CellElement.Subhead(
                    key = ListDocumentsKeys.LinkToService(document.linkToService ?: ""),
                    firstText = TextValue.TextRes(R.string.shared_get_service),
                    firstTextColor = ColorDesc.accentNormal,
                    leftItem = ItemType.Icon(
                        iconRes = R.drawable.ic_launch,
                        iconColor = ColorDesc.accentNormal,
                    ),
                    dividerIsEnabled = document.sample.isNotNullOrBlank()
                )
            )
        }
        // The sample cell uses the same accent text and launch icon as the link cell and sets no
        // divider.
        if(document.sample.isNotNullOrBlank()) {
            elements.add(
                CellElement.Subhead(
                    key = ListDocumentsKeys.Sample(document.sample ?: ""),
                    firstText = TextValue.TextRes(R.string.shared_sample),
                    firstTextColor = ColorDesc.accentNormal,
                    leftItem = ItemType.Icon(
                        iconRes = R.drawable.ic_launch,
                        iconColor = ColorDesc.accentNormal,
                    ),
                )
            )
        }

        elements.add(SpacingElement())

        return elements
    }

    private fun addToElementIfNotBlank(
        list: MutableList<ScreenElement>,
        titleRes: Int,
        description: String?
    ) {
        // Null or blank descriptions add nothing, so the emptiness check below only sees elements
        // added earlier in this block.
        if (description.isNotNullOrBlank()) {
            // Первому элементу списка задаётся верхний отступ spacing_empty
            val headGapRes = if (list.isEmpty()) R.dimen.spacing_empty else null
            list.add(
                CardMoreTextElement(
                    titleRes = titleRes,
                    description = description,
                    marginTop = headGapRes
                )
            )
        }
    }
}
