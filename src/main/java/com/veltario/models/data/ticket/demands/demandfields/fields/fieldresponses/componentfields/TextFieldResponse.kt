/*
 * Converts a Gson-deserialized text input field into CreateDemandTextField. The top-level postfix
 * and the nested props are merged into TextFieldOptions, and the JSON input string is translated
 * into a TextFieldValueType.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.ConditionsResponse
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.toDomain
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandTextField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.TextFieldValueType
import com.google.gson.annotations.SerializedName

class TextFieldResponse {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("postfix")
    private var postfix: String? = null

    @SerializedName("type")
    private var type: Long = 0

    @SerializedName("props")
    private var props: TextFieldPropsResponse? = null

    @SerializedName("conditions")
    private var conditions: List<List<ConditionsResponse>>? = null

    @SerializedName("requiredConditions")
    private var requiredConditions: List<List<ConditionsResponse>>? = null

    /**
     * The input type falls back to TEXT whenever props or its input is missing, or when
     * TextFieldValueType.getByType gives null for the string. For example, a payload with no props
     * yields TEXT, a null limitSymbols and a null isFloat.
     */
    fun toDomain(): CreateDemandTextField {
        return CreateDemandTextField(key.orEmpty(), title.orEmpty(), conditions.toDomain(),
            requiredConditions.toDomain(),
            CreateDemandTextField.TextFieldOptions(
                limitSymbols = props?.limitSymbols, isFloat = props?.isFloat,
                postfix = postfix,
                inputType = props?.inputType?.let { TextFieldValueType.getByType(it) }
                    ?: TextFieldValueType.TEXT
            )
        )
    }

    class TextFieldPropsResponse {
        @SerializedName("limitSymbols")
        var limitSymbols: Int? = null

        @SerializedName("isFloat")
        var isFloat: Boolean? = null

        /**
         * Stored as inputType but read from the JSON key input.
         */
        @SerializedName("input")
        var inputType: String? = null

    }
}
