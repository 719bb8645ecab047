package com.core.models.data.onlinecontract

import com.core.models.R
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

class OnlineContractFieldsResponse {

    @SerializedName("form_data_exists")
    private val isFieldsSaved: Boolean? = null

    @SerializedName("static_fields")
    private val staticFields: List<QuestionResponse>? = null

    /**
     * Each entry becomes one domain Section, in the same order.
     */
    @SerializedName("smartdoc")
    private val smartdoc: List<SectionResponse>? = null

    /**
     * Attached only to the extra static section; smartdoc sections always get an empty documents
     * list.
     */
    @SerializedName("documents")
    private val documents: List<SmartDocDocumentResponse>? = null

    class SmartDocDocumentResponse {
        @SerializedName("document_id")
        private val documentId: String? = null

        @SerializedName("document_name")
        private val documentName: String? = null

        @SerializedName("uploaded")
        private val isUploaded: Boolean? = null

        /**
         * A missing id or name becomes an empty string, and a missing upload flag becomes false,
         * so the domain object has no nulls.
         */
        fun toDomain(): OnlineContractFields.SmartDocDocument =
            OnlineContractFields.SmartDocDocument(
                documentId = documentId.orEmpty(),
                documentName = documentName.orEmpty(),
                isUploaded = isUploaded ?: false,
            )

        /**
         * Compares all three nullable fields with ==, so two absent values count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SmartDocDocumentResponse) return false

            if (documentId != other.documentId) return false
            if (documentName != other.documentName) return false
            if (isUploaded != other.isUploaded) return false

            return true
        }

        /**
         * Combines the same fields as equals with the usual 31 multiplier, hashing null as 0, so
         * equal objects hash alike.
         */
        override fun hashCode(): Int {
            var result = documentId?.hashCode() ?: 0
            result = 31 * result + (documentName?.hashCode() ?: 0)
            result = 31 * result + (isUploaded?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "SmartDocDocumentResponse(documentId=$documentId, documentName=$documentName, isUploaded=$isUploaded)"
    }

    class SectionResponse {
        @SerializedName("key")
        lateinit var key: String
            private set

        @SerializedName("value")
        lateinit var value: String
            private set

        /**
         * Keeps false when the JSON has no "is_cycle", because Gson only overwrites keys that are
         * present.
         */
        @SerializedName("is_cycle")
        var isCycle: Boolean = false
            private set

        @SerializedName("fields")
        lateinit var fields: List<QuestionsInBlockResponse>
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionResponse) return false

            if (key != other.key) return false
            if (value != other.value) return false
            if (isCycle != other.isCycle) return false
            if (fields != other.fields) return false

            return true
        }

        /**
         * Reads every lateinit property, so it throws for a section that was deserialized without
         * one of them.
         */
        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + (if (isCycle) 1 else 0)
            result = 31 * result + fields.hashCode()
            return result
        }

        override fun toString(): String {
            return "SectionResponse(key=$key, value=$value, isCycle=$isCycle, fields=$fields)"
        }
    }

    class QuestionsInBlockResponse {

        @SerializedName("questions")
        private lateinit var questions: List<FieldResponse>

        /**
         * Maps each FieldResponse in order without filtering; throws if "questions" was absent,
         * since the list is lateinit.
         */
        fun toDomain(): List<OnlineContractFields.Field> =
            questions.map { field ->
                field.toDomain()
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuestionsInBlockResponse) return false
            if (questions != other.questions) return false
            return true
        }

        override fun hashCode(): Int = questions.hashCode()

        override fun toString(): String = "QuestionsInBlockResponse(questions=$questions)"
    }

    class FieldResponse {
        @SerializedName("required")
        var required: Boolean = false
            private set

        @SerializedName("title")
        lateinit var title: String
            private set

        /**
         * Also accepts the singular "question" key, so either spelling fills this list.
         */
        @SerializedName("questions", alternate = ["question"])
        var questions: List<QuestionResponse>? = null
            private set

        @SerializedName("options")
        private val options: List<SmartDocOptionsResponse>? = null

        @SerializedName("type")
        private val type: String? = null

        @SerializedName("name")
        private val name: String? = null

        @SerializedName("filledField")
        private val filledField: String? = null

        /**
         * A non-null questions list takes priority even when it is empty, and options are then
         * ignored. Questions whose type matches no known kind are dropped by mapNotNull. Only when
         * questions is null are options used: each option becomes a text question that shares this
         * field's name and filledField. For example, null questions and three options give three
         * questions, and both null give an empty list.
         */
        fun toDomain(): OnlineContractFields.Field {
            val questions = questions
                ?.mapNotNull { question ->
                    question.toDomain()
                }
                ?: options
                    ?.map { option ->
                        option.toDomain(name = name, filledField = filledField)
                    }
                ?: emptyList()
            // Passes arguments by position, in the order title, required, questions, name, type.
            return OnlineContractFields.Field(title, required, questions, name, type)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FieldResponse) return false

            if (required != other.required) return false
            if (title != other.title) return false
            if (questions != other.questions) return false
            if (options != other.options) return false
            if (type != other.type) return false
            if (name != other.name) return false
            if (filledField != other.filledField) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (required) 1 else 0
            result = 31 * result + title.hashCode()
            result = 31 * result + (questions?.hashCode() ?: 0)
            result = 31 * result + (options?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (filledField?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FieldResponse(required=$required, title=$title, questions=$questions, options=$options, type=$type, name=$name, filledField=$filledField)"
        }
    }

    data class QuestionResponse(
        @SerializedName("title")
        val title: String?,
        @SerializedName("name")
        private val name: String?,
        @SerializedName("type")
        private val type: String?,
        @SerializedName("maxlength")
        private val maxLength: String?,
        @SerializedName("filledField")
        private val filledField: String?,
        @SerializedName("question")
        private val question: String?,
        @SerializedName("required")
        private val required: Boolean?,
        @SerializedName("calculatedFields")
        private val calculatedFields: List<CalculatedFieldsResponse>?,
        @SerializedName("checkingFields")
        private val checkingFields: List<*>?,
        @SerializedName("questions")
        private val questions: List<FieldResponse>?,
        @SerializedName("clarifyingQuestion")
        private val clarifyingQuestion: ClarifyingQuestionResponse?,
    ) {

        /**
         * Checks the type against each question kind's contains in turn, and the first match wins.
         * An unrecognised or null type yields null, which the callers in this class remove with
         * mapNotNull. required is passed on unchanged and may be null.
         */
        fun toDomain(): OnlineContractFields.Question? =
            when {
                // Builds the clarifying field from the first answer of clarifyingQuestion, with
                // that answer's title replaced by the clarifying question text. The second let is
                // not null-safe, so a clarifying question with no answers still gives a Field,
                // with an empty title and no questions. The same happens when the answer's own
                // type is unknown, except that the title is kept. Only the first calculated
                // field's postfix becomes the formula.
                OnlineContractFields.Question.SmartDocText.contains(type) ->
                    OnlineContractFields.Question.SmartDocText(
                        title = title.orEmpty(),
                        name = name.orEmpty(),
                        filledField = filledField,
                        isRequired = required,
                        clarifyingField = clarifyingQuestion
                            ?.let { qq ->
                                qq.questions?.answers?.firstOrNull()?.copy(title = qq.questions?.question)
                                    .let { answer ->
                                        OnlineContractFields.Field(
                                            title = answer?.title.orEmpty(),
                                            isRequired = required ?: false,
                                            questions = listOfNotNull(answer?.toDomain()),
                                        )
                                    }
                            },
                        question = question,
                        calculatingFormula = calculatedFields?.firstOrNull()?.postfix,
                        type = type
                    )

                // Only the first nested field becomes the clarifying field; later ones are
                // ignored.
                OnlineContractFields.Question.SmartDocCheckBox.contains(type) ->
                    OnlineContractFields.Question.SmartDocCheckBox(
                        title = title.orEmpty(),
                        name = name.orEmpty(),
                        filledField = filledField,
                        clarifyingField = questions?.firstOrNull()?.toDomain(),
                        isRequired = required,
                    )

                // Same clarifying-field rule as the checkbox: first nested field only.
                OnlineContractFields.Question.SmartDocRadioButton.contains(type) ->
                    OnlineContractFields.Question.SmartDocRadioButton(
                        title = title.orEmpty(),
                        name = name.orEmpty(),
                        filledField = filledField,
                        clarifyingField = questions?.firstOrNull()?.toDomain(),
                        isRequired = required,
                    )

                OnlineContractFields.Question.SmartDocBoolean.contains(type) ->
                    OnlineContractFields.Question.SmartDocBoolean(
                        title = title.orEmpty(),
                        name = name.orEmpty(),
                        filledField = filledField,
                        isRequired = required,
                    )

                // Unlike the boolean kind, a date question also carries the question text.
                OnlineContractFields.Question.SmartDocDate.contains(type) ->
                    OnlineContractFields.Question.SmartDocDate(
                        title = title.orEmpty(),
                        name = name.orEmpty(),
                        filledField = filledField,
                        isRequired = required,
                        question = question,
                    )

                else -> null
            }
    }

    class ClarifyingQuestionResponse {
        @SerializedName("type")
        private val type: String? = null

        @SerializedName("questions")
        val questions: ClarifyingQuestionsResponse? = null

        @SerializedName("required")
        private val required: Boolean? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClarifyingQuestionResponse) return false

            if (type != other.type) return false
            if (questions != other.questions) return false
            if (required != other.required) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (questions?.hashCode() ?: 0)
            result = 31 * result + (required?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ClarifyingQuestionResponse(type=$type, questions=$questions, required=$required)"
        }
    }

    /**
     * question becomes the clarifying Field's title, copied onto the first answer, and answers
     * supplies that answer.
     */
    class ClarifyingQuestionsResponse {
        @SerializedName("question")
        val question: String? = null

        @SerializedName("answers")
        val answers: List<QuestionResponse>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClarifyingQuestionsResponse) return false

            if (question != other.question) return false
            if (answers != other.answers) return false

            return true
        }

        override fun hashCode(): Int {
            var result = question?.hashCode() ?: 0
            result = 31 * result + (answers?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ClarifyingQuestionsResponse(question=$question, answers=$answers)"
        }
    }

    class SmartDocOptionsResponse {
        @SerializedName("option")
        private lateinit var option: String

        @SerializedName("fields")
        private val fields: List<FieldResponse>? = null

        /**
         * Always yields a text question with an empty title and a null type, with the option text
         * as its question. name and filledField come from the parent field, so all options of one
         * field share them. Only the first nested field forms the clarifying field.
         */
        fun toDomain(
            name: String?,
            filledField: String?
        ): OnlineContractFields.Question =
            OnlineContractFields.Question.SmartDocText(
                title = String.empty(),
                name = name.orEmpty(),
                filledField = filledField,
                clarifyingField = fields
                    ?.firstOrNull()
                    ?.let { field ->
                        OnlineContractFields.Field(
                            title = field.title
                                ?.takeIf {
                                    // Keeps the nested field's title only when it has exactly one
                                    // question and that question's title is null or empty;
                                    // otherwise the title is empty. For example, a field titled
                                    // "Address" with one untitled question keeps "Address", but
                                    // with two questions it gets "".
                                    field.questions?.size == 1 &&
                                            field.questions?.firstOrNull()?.title.isNullOrEmpty()
                                }
                                .orEmpty(),
                            isRequired = field.required,
                            questions = field.questions
                                ?.mapNotNull { question ->
                                    question.toDomain()
                                }
                                .orEmpty(),
                        )
                    },
                question = option,
                type = null,
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SmartDocOptionsResponse) return false

            if (option != other.option) return false
            if (fields != other.fields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = option.hashCode()
            result = 31 * result + (fields?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SmartDocOptionsResponse(option=$option, fields=$fields)"
        }
    }

    /**
     * postfix supplies calculatingFormula for text questions, and only the first entry's is used.
     */
    class CalculatedFieldsResponse {
        @SerializedName("postfix")
        var postfix: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CalculatedFieldsResponse) return false

            if (postfix != other.postfix) return false

            return true
        }

        override fun hashCode(): Int = postfix?.hashCode() ?: 0

        override fun toString(): String = "CalculatedFieldsResponse(postfix=$postfix)"
    }

    /**
     * resourceManager is used only for the static section's title. Each smartdoc section takes its
     * fields from its first block alone, or an empty list when it has no blocks.
     */
    fun toDomain(
        resourceManager: ResourceManager,
    ): OnlineContractFields =
        OnlineContractFields(
            isFieldsSaved = isFieldsSaved ?: false,
            smartdoc = smartdoc
                ?.map { section ->
                    OnlineContractFields.Section(
                        key = section.key,
                        title = section.value,
                        isCycle = section.isCycle,
                        fields = section.fields.firstOrNull()?.toDomain() ?: emptyList(),
                        documents = emptyList(),
                    )
                }
                .orEmpty()
                .let { smartDocFields ->
                    if (staticFields.isNullOrEmpty() && documents.isNullOrEmpty()) {
                        // With no static fields and no documents, the smartdoc sections are
                        // returned as they are.
                        smartDocFields
                    } else {
                        // The static section is put first and is built even when only documents
                        // exist, in which case its fields are empty. Static questions of unknown
                        // type are dropped, and each remaining one becomes its own Field, holding
                        // a copy made by copyWith with an empty string and its own filledField.
                        // For example, three static entries with one unknown type give two Fields.
                        listOf(
                            OnlineContractFields.Section(
                                key = "STATIC_SECTION_KEY",
                                title = resourceManager.getString(R.string.tickets_online_contract_static_section_title),
                                isCycle = false,
                                fields = staticFields
                                    ?.mapNotNull { field -> field.toDomain() }
                                    .orEmpty()
                                    .map { question ->
                                        OnlineContractFields.Field(
                                            title = question.title,
                                            isRequired = question.isRequired ?: false,
                                            questions = listOf(
                                                question.copyWith(String.empty(), question.filledField),
                                            ),
                                        )
                                    },
                                documents = documents?.map { document -> document.toDomain() }.orEmpty(),
                            ),
                        ) + smartDocFields
                    }
                },
        )

    /**
     * Compares all four nullable top-level fields, so two responses with the same missing values
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineContractFieldsResponse) return false

        if (isFieldsSaved != other.isFieldsSaved) return false
        if (staticFields != other.staticFields) return false
        if (smartdoc != other.smartdoc) return false
        if (documents != other.documents) return false

        return true
    }

    /**
     * Hashes the same four fields as equals, with null counted as 0.
     */
    override fun hashCode(): Int {
        var result = isFieldsSaved?.hashCode() ?: 0
        result = 31 * result + (staticFields?.hashCode() ?: 0)
        result = 31 * result + (smartdoc?.hashCode() ?: 0)
        result = 31 * result + (documents?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels staticFields as "static" in the output.
     */
    override fun toString(): String =
        "OnlineContractFieldsResponse(" +
                "isFieldsSaved=$isFieldsSaved, " +
                "static=$staticFields, " +
                "smartdoc=$smartdoc, " +
                "documents=$documents" +
                ")"
}
