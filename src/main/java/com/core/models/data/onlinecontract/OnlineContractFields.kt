/*
 * Models an online contract form as nested immutable data: a top-level holder with a saved flag
 * and a list of sections, each section holding fields and attached documents, and each field
 * holding typed questions. Questions form a sealed hierarchy of five kinds, and each kind's
 * companion object lists the raw type strings it accepts, so callers can test a string against a
 * kind with contains. Text, checkbox and radio questions can carry a nested clarifying Field,
 * which makes the structure recursive. copyWith replaces a question's title and answer while
 * keeping its concrete kind.
 */
package com.core.models.data.onlinecontract

data class OnlineContractFields(val isFieldsSaved: Boolean, val smartdoc: List<Section>) {

    data class Section(
            val key: String,
            val title: String,
            val isCycle: Boolean,
            val fields: List<Field>,
            val documents: List<SmartDocDocument>
    )

    data class Field(
            val title: String,
            val isRequired: Boolean,
            val questions: List<Question>,
            val name: String? = null,
            val type: String? = null
    )

    /**
     * Each subclass passes its own overridden values to this constructor, so base and subclass
     * views of a property agree; isRequired is nullable here, unlike Field.isRequired.
     */
    sealed class Question(
            open val title: String,
            open val name: String,
            open val filledField: String?,
            open val isRequired: Boolean?
    ) {

        data class SmartDocText(
                override val title: String,
                override val name: String,
                override val filledField: String? = null,
                override val isRequired: Boolean? = null,
                override val clarifyingField: Field?,
                val question: String? = null,
                val calculatingFormula: String? = null,
                val type : String?
        ) : Question(title, name, filledField, isRequired), ClarifyingQuestion {
            /**
             * The companion acts as a matcher: SmartDocText.contains("phone") is true, while
             * contains("date") or contains(null) is false; this kind covers four type strings and
             * every other kind covers one.
             */
            companion object : SmartDocTypeKeys(listOf("text", "phone", "email", "number"))

        }


        data class SmartDocBoolean(
                override val title: String,
                override val name: String,
                override val filledField: String?,
                override val isRequired: Boolean?
        ) : Question(title, name, filledField, isRequired) {
            companion object : SmartDocTypeKeys(listOf("boolean"))
        }

        data class SmartDocCheckBox(
                override val title: String,
                override val name: String,
                override val filledField: String?,
                override val clarifyingField: Field?,
                override val isRequired: Boolean?
        ) : Question(title, name, filledField, isRequired), ClarifyingQuestion {
            companion object : SmartDocTypeKeys(listOf("checkbox"))
        }

        data class SmartDocRadioButton(
                override val title: String,
                override val name: String,
                override val filledField: String?,
                override val clarifyingField: Field?,
                override val isRequired: Boolean?
        ) : Question(title, name, filledField, isRequired), ClarifyingQuestion {
            companion object : SmartDocTypeKeys(listOf("radio"))
        }

        data class SmartDocDate(
                override val title: String,
                override val name: String,
                override val filledField: String?,
                override val isRequired: Boolean?,
                val question: String?
        ) : Question(title, name, filledField, isRequired) {
            companion object : SmartDocTypeKeys(listOf("date"))
        }

        /**
         * Because Question is sealed and all five kinds are listed, the when needs no else branch;
         * each branch uses that subclass's data-class copy, so other properties such as
         * clarifyingField are kept, and the result is typed as Question.
         */
        fun copyWith(title: String, filledField: String?) = when (this) {
            is SmartDocText -> copy(title = title, filledField = filledField)
            is SmartDocCheckBox -> copy(title = title, filledField = filledField)
            is SmartDocRadioButton -> copy(title = title, filledField = filledField)
            is SmartDocBoolean -> copy(title = title, filledField = filledField)
            is SmartDocDate -> copy(title = title, filledField = filledField)
        }
    }

    abstract class SmartDocTypeKeys(private val typeKeys: List<String>) {
        /**
         * Matching is exact and case-sensitive, and null matches nothing because no list holds
         * null.
         */
        fun contains(type: String?) = typeKeys.contains(type)
    }

    /**
     * Only the text, checkbox and radio kinds implement this; a null clarifyingField means there
     * is no follow-up field.
     */
    interface ClarifyingQuestion {
        val clarifyingField: Field?
    }

    data class SmartDocDocument(
            val documentId: String,
            val documentName: String,
            val isUploaded: Boolean
    )

    /**
     * It declares no members, but extension functions can be declared on
     * OnlineContractFields.Companion.
     */
    companion object

}
