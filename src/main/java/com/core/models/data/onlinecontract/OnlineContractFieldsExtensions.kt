/*
 * Reads, writes and checks the answers held in an online contract form, which is a list of
 * sections holding fields that hold typed questions. getSelectedValues flattens answers into one
 * map from question name to filled value, and setSelectedValues takes such a map back and returns
 * copies with every filledField replaced. getFieldsWithError uses the same map to list the names
 * of required questions left empty. Field-level functions recurse into clarifying fields, so
 * nested answers share the one flat map and a duplicate name keeps the value merged last.
 */
package com.core.models.data.onlinecontract

/**
 * reduce needs at least one section, since an empty list throws; the first section's map is the
 * accumulator and is filled in place, so a later section overwrites an earlier one on a shared
 * key.
 */
fun OnlineContractFields.getSelectedValues(): MutableMap<String, String> {
    return smartdoc
        .map { section -> section.getSelectedValues() }
        .reduce { acc, selectedValueMap ->
            return@reduce acc.apply {
                putAll(selectedValueMap)
            }
        }
}

/**
 * Returns all values with following schema: {key: selected}
 */
fun OnlineContractFields.Section.getSelectedValues(): MutableMap<String, String> {
    return fields.map { field -> field.getSelectedValues() }.let {
        // reduce cannot run on an empty list, so a section with no fields yields a new empty map
        // instead.
        return@let if (it.isEmpty())
            mutableMapOf()
        else
            it.reduce { acc, map ->
                acc.apply {
                    putAll(map)
                }
            }
    }
}

fun OnlineContractFields.Section.setSelectedValues(selectedValues: Map<String, String>): OnlineContractFields.Section {
    // Every field gets the whole map and reads only the names it owns.
    return copy(fields = fields.map { field -> field.setSelectedValues(selectedValues) })
}

/**
 * isRequired belongs to the field and applies to each of its boolean, date and text questions;
 * checkbox and radio questions are never flagged themselves and only pass on the errors of their
 * clarifying field. Example: a required field with text question "a" and map {} gives ["a"].
 */
fun OnlineContractFields.Field.getFieldsWithError(selectedValues: Map<String, String>): MutableList<String> {
    val fieldsWithError = mutableListOf<String>()
    questions.forEach { question ->
        val value = selectedValues[question.name]
        when (question) {
            is OnlineContractFields.Question.SmartDocBoolean -> {
                if (isRequired && value.isNullOrEmpty()) {
                    fieldsWithError.add(question.name)
                }
            }

            is OnlineContractFields.Question.SmartDocCheckBox -> {
                // Only the exact value "1" opens the clarifying field for checking, and its own
                // isRequired decides which nested names are reported.
                if (value == "1") {
                    fieldsWithError.addAll(
                        question.clarifyingField?.getFieldsWithError(
                            selectedValues,
                        ).orEmpty(),
                    )
                }
            }

            is OnlineContractFields.Question.SmartDocDate -> {
                if (isRequired && value.isNullOrEmpty()) {
                    fieldsWithError.add(question.name)
                }
            }

            is OnlineContractFields.Question.SmartDocRadioButton -> {
                // As with checkboxes, nested checks run only for "1", even though
                // getSelectedValues keeps any non-empty radio value.
                if (value == "1") {
                    fieldsWithError.addAll(
                        question.clarifyingField?.getFieldsWithError(
                            selectedValues,
                        ).orEmpty(),
                    )
                }
            }

            is OnlineContractFields.Question.SmartDocText -> {
                if (isRequired && value.isNullOrEmpty()) {
                    fieldsWithError.add(question.name)
                }
            }
        }
    }
    return fieldsWithError
}

/**
 * reduce needs at least one field in the section; an empty list throws.
 */
fun OnlineContractFields.Section.getFieldsWithError(selectedValues: Map<String, String>): MutableList<String> {
    return fields
        .map { field -> field.getFieldsWithError(selectedValues) }
        .reduce { acc, list ->
            return@reduce acc.apply {
                addAll(list)
            }
        }
}

/**
 * Works in two modes: a named radio group, whose options are text questions, or plain fields whose
 * questions each store their own answer under their own name.
 */
fun OnlineContractFields.Field.getSelectedValues(): MutableMap<String, String> {
    val selectedValuesMap = mutableMapOf<String, String>()
    if (OnlineContractFields.Question.SmartDocRadioButton.contains(type) && !name.isNullOrEmpty()) {
        // Handling select radio button
        val selectedRadio = questions.filterIsInstance<OnlineContractFields.Question.SmartDocText>()
            .firstOrNull { !it.filledField.isNullOrEmpty() && it.name.isNotEmpty() }
        // The first text option with both a name and a filled value counts as the chosen one.
        if (selectedRadio != null) {
            selectedValuesMap[selectedRadio.name] = selectedRadio.filledField.orEmpty()
        }
        // The option whose question text equals the chosen value supplies the clarifying field.
        // Example: if the chosen value is "Yes", the option whose question is "Yes" gives its
        // clarifying questions.
        val selectedFieldField =
            questions.filterIsInstance<OnlineContractFields.Question.SmartDocText>()
                .find { question ->
                    question.question == selectedRadio?.filledField
                }?.clarifyingField
        if (selectedFieldField != null) {
            // Unlike plain mode, every clarifying answer is stored here, with an empty answer
            // stored as "".
            selectedFieldField.questions.forEach {
                selectedValuesMap[it.name] = it.filledField.orEmpty()
            }
        }
        return selectedValuesMap
    }
    // Plain mode stores only answers that are present; text answers must also be non-blank, so "
    // " is dropped for text but kept for boolean and date.
    questions.forEach { question ->
        val filledField = question.filledField.orEmpty()
        when (question) {
            is OnlineContractFields.Question.SmartDocBoolean -> {
                if (filledField.isNotEmpty()) {
                    selectedValuesMap[question.name] = filledField
                }
            }

            is OnlineContractFields.Question.SmartDocCheckBox -> {
                // A checkbox counts only when it holds "1", and only then are its clarifying
                // answers added, after its own, so they win on a shared name.
                if (filledField == "1") {
                    selectedValuesMap[question.name] = filledField
                    selectedValuesMap.putAll(question.clarifyingField?.getSelectedValues().orEmpty())
                }
            }

            is OnlineContractFields.Question.SmartDocDate -> {
                if (filledField.isNotEmpty()) {
                    selectedValuesMap[question.name] = filledField
                }
            }

            is OnlineContractFields.Question.SmartDocRadioButton -> {
                // A radio question accepts any non-empty value and then adds its clarifying
                // answers.
                if (filledField.isNotEmpty()) {
                    selectedValuesMap[question.name] = filledField
                    selectedValuesMap.putAll(question.clarifyingField?.getSelectedValues().orEmpty())
                }
            }

            is OnlineContractFields.Question.SmartDocText -> {
                if (filledField.isNotBlank()) {
                    selectedValuesMap[question.name] = filledField
                }
            }
        }
    }
    return selectedValuesMap
}

fun OnlineContractFields.Field.setSelectedValues(selectedValues: Map<String, String>):
    OnlineContractFields.Field {
    // Radio-group mode reads the chosen value under the field's own name and writes it into every
    // text option, which lets getSelectedValues later match it against each option's question
    // text.
    if (OnlineContractFields.Question.SmartDocRadioButton.contains(type) && !name.isNullOrEmpty()) {
        // Handling select radio button
        val selectedRadio = selectedValues[name.orEmpty()]

        return copy(
            questions = questions.map { question ->
                when (question) {
                    is OnlineContractFields.Question.SmartDocText -> {
                        question.copy(
                            filledField = selectedRadio,
                            clarifyingField = question.clarifyingField?.let { fields ->
                                fields.copy(
                                    questions = fields.questions.map { subQuestion ->
                                        subQuestion.copyWith(
                                            subQuestion.title,
                                            selectedValues[subQuestion.name],
                                        )
                                    },
                                )
                            },
                        )
                    }

                    else -> question
                }
            },
        )
    }
    // Plain mode replaces each filledField with the map's value, so a name missing from the map
    // clears the earlier answer to null.
    return copy(
        questions = questions.map { question ->
            when (question) {
                is OnlineContractFields.Question.SmartDocBoolean -> {
                    question.copy(
                        filledField = selectedValues[question.name],
                    )
                }

                is OnlineContractFields.Question.SmartDocCheckBox -> {
                    question.copy(
                        filledField = selectedValues[question.name],
                        clarifyingField = question.clarifyingField?.setSelectedValues(selectedValues),
                    )
                }

                is OnlineContractFields.Question.SmartDocDate -> {
                    question.copy(
                        filledField = selectedValues[question.name],
                    )
                }

                is OnlineContractFields.Question.SmartDocRadioButton -> {
                    question.copy(
                        filledField = selectedValues[question.name],
                        clarifyingField = question.clarifyingField?.setSelectedValues(selectedValues),
                    )
                }

                is OnlineContractFields.Question.SmartDocText -> {
                    question.copy(
                        filledField = selectedValues[question.name],
                    )
                }
            }
        },
    )
}

/**
 * Check if Field has single Question of type [SmartDocText] with empty title
 */
fun OnlineContractFields.Field.isSingleText(): Boolean {
    // The size check runs first, so first() is never called on an empty list.
    return questions.size == 1 && questions.first()
        .let { it is OnlineContractFields.Question.SmartDocText && it.title.isEmpty() }
}

/**
 * Check if Field has single Question of type [SmartDocCheckBox] with empty title
 */
fun OnlineContractFields.Field.isSingleCheckBox(): Boolean {
    return questions.size == 1 && questions.first()
        .let { it is OnlineContractFields.Question.SmartDocCheckBox && it.title.isEmpty() }
}

/**
 * Check if Field has single Question of type [SmartDocBoolean] with empty title
 */
fun OnlineContractFields.Field.isSingleBoolean(): Boolean {
    return questions.size == 1 && questions.first()
        .let { it is OnlineContractFields.Question.SmartDocBoolean && it.title.isEmpty() }
}

/**
 * Check if Field has single Question of type [SmartDocDate] with empty title
 */
fun OnlineContractFields.Field.isSingleDate(): Boolean {
    return questions.size == 1 && questions.first()
        .let { it is OnlineContractFields.Question.SmartDocDate && it.title.isEmpty() }
}

fun OnlineContractFields.Field.isRadioButtons(): Boolean {
    // Matches the literal type "radio" only when the group also has a name.
    return type == "radio" && !name.isNullOrEmpty()
}

/**
 * A null section or no matching field gives false.
 */
fun OnlineContractFields.Section?.existsRadioByKey(key: String) =
    this?.fields?.any { field -> field.type == "radio" && field.name == key } ?: false

/**
 * Returns the first radio field with that name, or null.
 */
fun OnlineContractFields.Section.findRadioByKey(key: String) =
    fields.find { field -> field.type == "radio" && field.name == key }

/**
 * Searches only each field's own questions, not clarifying fields, and returns the first match in
 * field order or null.
 */
fun OnlineContractFields.Section.findQuestionByKey(key: String) = fields.firstNotNullOfOrNull { field ->
    field.questions.find { question -> question.name == key }
}

/**
 * Returns the names of the leaf questions below the parent's clarifying field. Example: parent P
 * whose clarifying field holds A and B, where B's clarifying field holds C and D, gives [A, C, D].
 */
fun OnlineContractFields.Section.getQualifiedKeysByParentKey(parentKey: String): List<String> {
    val parentSubFields =
        (findQuestionByKey(parentKey) as? OnlineContractFields.ClarifyingQuestion)?.clarifyingField?.questions
            ?: return listOf()
    // reduce needs the clarifying field to hold at least one question; each list it merges is a
    // new one, so filling the accumulator in place changes no shared state.
    val allSubQuestions = parentSubFields.map { getQualifiedKeys(it) }.reduce { acc, questions ->
        acc.apply { addAll(questions) }
    }
    return allSubQuestions
}

private fun getQualifiedKeys(question: OnlineContractFields.Question): MutableList<String> {
    // A question with a clarifying field contributes only its descendants' names, never its own; a
    // question without one contributes a list holding only its own name.
    val subQuestions = (question as? OnlineContractFields.ClarifyingQuestion)?.clarifyingField?.questions
    return subQuestions?.map { getQualifiedKeys(it) }?.reduce { acc, questions ->
        acc.apply { addAll(questions) }
    } ?: mutableListOf(question.name)
}
