package com.core.models.data.mortgageonline.domain.fields

/**
 * Model обязательности поля.
 */
sealed class QuestionnaireFieldRequired {
    /**
     * Поле всегда обязательное.
     */
    object Required : QuestionnaireFieldRequired()

    /**
     * Поле всегда необязательное.
     */
    object NotRequired : QuestionnaireFieldRequired()

    /**
     * Поле становится обязательным при определённом значение другого поля.
     */
    class RequiredByFieldValue<T>(
        private val questionnaireFieldType: QuestionnaireFieldType,
        private val value: T,
    ) : QuestionnaireFieldRequired()
}
