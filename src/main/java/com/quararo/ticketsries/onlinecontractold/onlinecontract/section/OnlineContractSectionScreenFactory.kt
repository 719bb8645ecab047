package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import com.core.models.data.onlinecontract.OnlineContractFields
import com.core.models.data.onlinecontract.isRadioButtons
import com.core.models.data.onlinecontract.isSingleBoolean
import com.core.models.data.onlinecontract.isSingleCheckBox
import com.core.models.data.onlinecontract.isSingleDate
import com.core.models.data.onlinecontract.isSingleText
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellTinySubheadElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TypeValue
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.onlinecontractold.calculator.OnlineContractCalculator
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey

/**
 * The map holds answers keyed by question or field name, with "1" meaning a checked checkbox,
 * radio or Boolean yes. fieldsWithErrors lists the keys whose elements are drawn in the error
 * state.
 */
internal class OnlineContractSectionScreenFactory(
    private val selectedValues: MutableMap<String, String>,
    private val fieldsWithErrors: List<String>,
    private val resourceManager: ResourceManager
) {

    /**
     * Elements are added in display order, so their order in the list is their order on screen.
     * Every call returns a new list, but any computed text fields it contains also update
     * selectedValues.
     */
    fun create(item: OnlineContractFields.Section): List<ScreenElement> {
        val list = mutableListOf<ScreenElement>()

        list.add(SpacingElement())

        item.fields.forEach { field ->
            list.addAll(toElements(field))
        }

        addDocuments(list, item.documents)

        list.add(
            SpacingElement(
                dimenRes = R.dimen.item_height_xxh
            )
        )

        return list
    }

    /**
     * Wraps the stored answer in a one-item list, or an empty list when nothing is stored. A field
     * with a null name is looked up under the empty-string key.
     */
    private fun getSelectedItem(field: OnlineContractFields.Field): TypeValue.Strings {
        return selectedValues[field.name.orEmpty()]
            ?.let { TypeValue.Strings(listOf(it)) }
            ?: TypeValue.Strings(emptyList())
    }

    /**
     * Turns the stored Boolean answer into localized text. "1" becomes the shared yes string, and
     * any other stored value, such as "0", becomes no. With no stored value the result is an empty
     * selection, not "no".
     */
    private fun getSelectedItem(
        question: OnlineContractFields.Question.SmartDocBoolean,
        resourceManager: ResourceManager
    ): TypeValue.Strings {
        return selectedValues[question.name]
            ?.let {
                TypeValue.Strings(
                    values = listOf(
                        if(it == "1") resourceManager.getString(R.string.shared_yes)
                        else resourceManager.getString(R.string.shared_no)
                    )
                )
            }
            ?: TypeValue.Strings(emptyList())
    }

    /** конвертация вопроса анкеты в элементы отрисовки */
    private fun toElements(
        field: OnlineContractFields.Field
    ): List<ScreenElement> {
        val list = mutableListOf<ScreenElement>()

        // The branches are checked in order and only the first match is used. A field that matches
        // none is treated as a group of questions in the final else branch.
        if (field.isSingleText()) {

            // A single-text field is assumed to carry its text question first, and the cast fails
            // if that question is of another type.
            val question =
                field.questions.first() as OnlineContractFields.Question.SmartDocText

            // A non-blank formula makes the value computed and read-only. This flag drives both
            // the text source and isEnabled below.
            val hasCalculateFormula = !question.calculatingFormula.isNullOrBlank()

            val hasError = question
                .name
                ?.let { fieldsWithErrors.contains(it) }
                ?: false

            list.add(
                element = TextFieldElement(
                    key = StringScreenElementKey(question.name),
                    hintText = field.title,
                    helperText = question.question,
                    text = question
                        .calculatingFormula
                        ?.takeIf { hasCalculateFormula }
                        ?.let {
                            // The calculator receives the whole shared map, so a formula can draw
                            // on answers from other fields.
                            OnlineContractCalculator
                                .calculate(
                                    formula = it,
                                    selectedValues = selectedValues,
                                    resourceManager = resourceManager
                                )
                        }
                        ?.also {
                            // The computed result is written back under the question's name, so
                            // elements built after this one receive a map that already contains
                            // it. With no formula, the text falls back to whatever is already
                            // stored.
                            selectedValues[question.name] = it
                        }
                        ?: selectedValues[question.name],
                    isRequired = field.isRequired,
                    isError = hasError,
                    isEnabled = !hasCalculateFormula,
                    inputType = question
                        .type
                        .smartDocTypeToInputType()
                )
            )
        } else if (field.isSingleCheckBox()) {

            val question =
                field.questions.first() as OnlineContractFields.Question.SmartDocCheckBox

            // Only the exact string "1" counts as checked. A missing value or any other string
            // shows the switch off.
            val isChecked = selectedValues[question.name] == "1"

            list.add(
                element = SwitcherCellElement(
                    key = StringScreenElementKey(question.name),
                    titleText = field.title,
                    isChecked = isChecked
                )
            )

            // The clarifying field appears directly after its switch and only while the switch is
            // on. Because it goes through the same toElements, it can itself expand further.
            if (isChecked) {
                question
                    .clarifyingField
                    ?.let { list.addAll(toElements(it)) }
            }
        } else if (field.isSingleBoolean()) {

            val question =
                field.questions.first() as OnlineContractFields.Question.SmartDocBoolean

            val values = getSelectedItem(question, resourceManager)

            // Required comes from the question itself, not the field, and a null value counts as
            // not required.
            val isDone = question.isRequired ?: false

            val hasError = question
                .name
                ?.let { fieldsWithErrors.contains(it) }
                ?: false

            // The close icon is shown only for an optional question that already has an answer.
            // For example, not required with stored "0" gives a visible icon, while a required
            // question never shows one.
            val canDelete = !isDone && !values.values.isNullOrEmpty()

            list.add(
                element = CellTinySubheadElement(
                    key = StringScreenElementKey(question.name),
                    titleText = field.title,
                    selectedItems = values,
                    closeIconVisible = canDelete,
                    isRequired = isDone,
                    isError = hasError
                )
            )
        } else if (field.isSingleDate()) {

            // Date fields are disabled as text inputs and carry a calendar icon. Their stored
            // string is shown as it is.
            val question =
                field.questions.first() as OnlineContractFields.Question.SmartDocDate

            val hasError = question
                .name
                ?.let { fieldsWithErrors.contains(it) }
                ?: false

            list.add(
                element = TextFieldElement(
                    key = StringScreenElementKey(question.name),
                    inputType = InputType.DATE,
                    hintText = field.title,
                    text = selectedValues[question.name],
                    helperText = question.question,
                    isRequired = field.isRequired,
                    isError = hasError,
                    textFieldItem = TextFieldItem.IconRes(
                        resId = R.drawable.ic_calendar_today,
                        tintDesc = ColorDesc.accentNormal
                    ),
                    isEnabled = false
                )
            )
        } else if (field.isRadioButtons()) {
            // SINGLE RADIO

            val selected = getSelectedItem(field)

            // For radio fields the error state is looked up by the field title, not by a question
            // name.
            val hasError = fieldsWithErrors.contains(field.title.orEmpty())

            list.add(
                element = CellTinySubheadElement(
                    key = StringScreenElementKey(field.name.orEmpty()),
                    titleText = field.title,
                    selectedItems = selected,
                    isRequired = field.isRequired,
                    isError = hasError
                )
            )

            // The stored answer for a radio field is matched against the text of each SmartDocText
            // option. Only the first option whose text equals it has its clarifying field expanded
            // below the cell.
            selectedValues[field.name.orEmpty()]
                .let { selected ->
                    field
                        .questions
                        .filterIsInstance<OnlineContractFields.Question.SmartDocText>()
                        .firstOrNull { it.question == selected }
                        ?.clarifyingField
                        ?.let { list.addAll(toElements(it)) }
                }
        } else {
            // A group title is drawn as a headline only when it is non-empty. Its questions
            // follow, each rendered separately and inheriting the field's required flag.
            if (field.title.isNotEmpty()) {
                list.add(
                    SingleLineElement(
                        text = field.title,
                        textStyleRes = R.style.Headline,
                    )
                )
            }

            list.addAll(
                toElements(
                    questions = field.questions,
                    isParentRequired = field.isRequired
                )
            )
        }

        return list
    }

    /** конвертация вопроса анкеты в элементы отрисовки */
    private fun toElements(
        questions: List<OnlineContractFields.Question>,
        isParentRequired: Boolean
    ): List<ScreenElement> {
        // Handles a mixed list of questions one by one, keeping their order. Question types not
        // matched below produce no element.
        val list = mutableListOf<ScreenElement>()

        questions.forEach { question ->
            if (question is OnlineContractFields.Question.SmartDocText) {

                // Computed question texts follow the same rule as the single-text case: the input
                // is disabled and the result is stored back into the map.
                val hasCalculateFormula = !question.calculatingFormula.isNullOrBlank()

                val hasError = question
                    .name
                    ?.let { fieldsWithErrors.contains(it) }
                    ?: false

                list.add(
                    element = TextFieldElement(
                        key = StringScreenElementKey(question.name),
                        inputType = question.type.smartDocTypeToInputType(),
                        hintText = question
                            .title
                            .takeIf { it.isNotEmpty() }
                            ?: question.question,
                        isRequired = isParentRequired,
                        helperText = question
                            .question
                            .takeIf {
                                // Helper text is set only when a title exists, because without a
                                // title the question text is already used as the hint. For
                                // example, title "" and question "Passport number" give hint
                                // "Passport number" and no helper.
                                question
                                    .title
                                    .isNotEmpty()
                            },
                        isError = hasError,
                        isEnabled = !hasCalculateFormula,
                        text = question
                            .calculatingFormula
                            ?.takeIf {
                                hasCalculateFormula &&
                                        it.isNotBlank()
                            }
                            ?.let {
                                OnlineContractCalculator
                                    .calculate(
                                        formula = it,
                                        selectedValues = selectedValues,
                                        resourceManager = resourceManager
                                    )
                            }
                            ?.also {
                                selectedValues[question.name] = it
                            }
                            ?: selectedValues[question.name]
                    )
                )
            } else if (question is OnlineContractFields.Question.SmartDocCheckBox) {
                // Checkbox questions inside a group become switch cells, and "1" means on.
                val isChecked = selectedValues[question.name] == "1"

                list.add(
                    element = SwitcherCellElement(
                        key = StringScreenElementKey(question.name),
                        titleText = question.title,
                        isChecked = isChecked
                    )
                )

                if (isChecked) {
                    question
                        .clarifyingField
                        ?.let {
                            list.addAll(
                                toElements(it)
                            )
                        }
                }
            } else if (question is OnlineContractFields.Question.SmartDocRadioButton) {

                // Radio-button questions in a group are drawn the same way as checkboxes, as
                // independent switches keyed by their own names.
                val isChecked = selectedValues[question.name] == "1"

                list.add(
                    element = SwitcherCellElement(
                        key = StringScreenElementKey(question.name),
                        titleText = question.title,
                        isChecked = isChecked
                    )
                )

                // As with checkboxes, a checked radio expands its clarifying field right after its
                // switch.
                if (isChecked) {
                    question
                        .clarifyingField
                        ?.let {
                            list.addAll(
                                toElements(it)
                            )
                        }
                }
            } else if (question is OnlineContractFields.Question.SmartDocBoolean) {

                val values = getSelectedItem(question, resourceManager)
                // Unlike text questions, Boolean questions take their required flag from the
                // question, so isParentRequired is ignored here.
                val isDone = question.isRequired ?: false
                val isCanDelete = !isDone && !values.values.isNullOrEmpty()

                list.add(
                    element = CellTinySubheadElement(
                        key = StringScreenElementKey(question.name),
                        titleText = question
                            .title,
                        selectedItems = values,
                        isRequired = isDone,
                        closeIconVisible = isCanDelete,
                        isError = question.name?.let { fieldsWithErrors.contains(it) } ?: false
                    )
                )
            } else if (question is OnlineContractFields.Question.SmartDocDate) {

                // A date question's required flag also comes from the question itself, with null
                // counting as false.
                list.add(
                    element = TextFieldElement(
                        key = StringScreenElementKey(question.name),
                        inputType = InputType.DATE,
                        hintText = question.title,
                        text = selectedValues[question.name],
                        helperText = question.question,
                        isRequired = question.isRequired ?: false,
                        isError = question.name?.let { fieldsWithErrors.contains(it) } ?: false,
                        textFieldItem = TextFieldItem.IconRes(
                            resId = R.drawable.ic_calendar_today,
                            tintDesc = ColorDesc.accentNormal
                        ),
                        isEnabled = false
                    )
                )
            }
        }

        return list
    }

    /** Документы */
    private fun addDocuments(
        list: MutableList<ScreenElement>,
        documents: List<OnlineContractFields.SmartDocDocument>
    ) {
        // An empty document list adds nothing, not even the spacer or the heading.
        if (documents.isEmpty()) return

        list.add(SpacingElement())

        list.add(
            SingleLineElement(
                text = resourceManager.getString(R.string.shared_documents),
                textStyleRes = R.style.Headline,
            )
        )

        documents.forEach { document ->
            val statusTextRes: Pair<Int, Int> = when (document.isUploaded) {
                true -> R.string.shared_remuneration_doc_loaded to R.style.Tiny_Success

                else -> R.string.shared_not_loaded to R.style.Tiny_Error
            }

            // Each document row is keyed by its document id.
            list.add(
                TwoLineCellElement(
                    key = StringScreenElementKey(document.documentId),
                    title = document.documentName,
                    titleStyleRes = R.style.Subhead,
                    subtitle = resourceManager.getString(statusTextRes.first),
                    subTitleStyleRes = statusTextRes.second,
                    false
                )
            )
        }
    }

    /**
     * Maps the question's type string to a keyboard type. Null or any unrecognized value falls
     * back to plain text, so "date" gives TEXT.
     */
    private fun String?.smartDocTypeToInputType(): InputType {
        return when (this) {
            "number" -> InputType.NUMERIC
            "email" -> InputType.EMAIL
            "phone" -> InputType.PHONE
            else -> InputType.TEXT
        }
    }
}
