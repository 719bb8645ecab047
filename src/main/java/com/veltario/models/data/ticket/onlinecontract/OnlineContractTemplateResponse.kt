package com.veltario.models.data.ticket.onlinecontract

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.boolean_.orTrue
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

class OnlineContractTemplateResponse {

    companion object

    @SerializedName("id")
    private var id = 0L

    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("parameters")
    private var parameters: ParametersResponse? = null

    fun toDomain(): OnlineContractTemplateWithFields {
        return OnlineContractTemplateWithFields(
            id = id,
            title = title,
            fields = parameters?.editableFields?.mapNotNull {
                it.toDomain()
            } ?: emptyList()
        )

    }

    class ParametersResponse {
        @SerializedName("editableFields")
        var editableFields: List<FieldResponse>? = null
            private set

    }

    class FieldResponse {
        /**
         * Numeric code resolved through OnlineContractFieldType.getById; an absent key leaves it
         * at 0.
         */
        @SerializedName("type")
        private var type: Int = 0

        @SerializedName("name")
        private lateinit var name: String

        @SerializedName("title")
        private lateinit var title: String

        @SerializedName("calculateInStore")
        private var calculateInStore: CalculateInStoreResponse? = null

        @SerializedName("forceEditable")
        private var forceEditable: Boolean? = null

        @SerializedName("values")
        private var values: List<ValueResponse>? = null

        @SerializedName("props")
        private var props: PropsResponse? = null

        fun toDomain(): OnlineContractField? {
            // Computed once and shared by every branch. It is null when the JSON has no
            // calculateInStore or its function name is not recognised.
            val calculateInStore = calculateInStore?.toDomain()

            return when (OnlineContractFieldType.getById(type)) {
                // Unknown type codes remove the field from the template.
                null -> null
                // Example: two values titled Да and Нет become a Switcher with those two titles.
                // Three values, or two values without either title, fall back to a SimpleSelect
                // keyed by value id.
                OnlineContractFieldType.CHECKBOX, OnlineContractFieldType.RADIO -> {
                    // At most two options with a yes/no answer among them are shown as a switcher
                    values?.takeIf { it.size.orZero() <= 2 }?.takeIf { suitableValues ->
                        suitableValues.any { value ->
                            value.title.let {
                                // The match is exact, so other casing or surrounding spaces do not
                                // count.
                                it == "Да"
                                        || it == "Нет"
                            }
                        }
                    }?.let { suitableValues ->
                        OnlineContractField.Switcher(
                            title = title,
                            name = name,
                            calculateInStore = calculateInStore,
                            values = suitableValues.map { it.title }
                        )
                    } ?: OnlineContractField.SimpleSelect(
                        title = title,
                        name = name,
                        calculateInStore = calculateInStore,
                        values = values?.associate { it.id to it.title } ?: emptyMap(),
                        multiselect = props?.multiselect.orFalse()
                    )
                }
                OnlineContractFieldType.DATE_FIELD -> OnlineContractField.DateField(
                    title = title,
                    name = name,
                    calculateInStore = calculateInStore
                )
                OnlineContractFieldType.TEXT_FIELD, OnlineContractFieldType.PRICE -> {
                    // PRICE fields are always numeric; TEXT_FIELD is numeric only when
                    // props.isNumber is true.
                    OnlineContractField.TextField(
                        title = title,
                        name = name,
                        calculateInStore = calculateInStore,
                        isNumber = OnlineContractFieldType.PRICE == OnlineContractFieldType.getById(
                            type
                        ) || props?.isNumber.orFalse(),
                        isEditable = calculateInStore?.let {
                            // Editable unless a calculation exists and forceEditable is explicitly
                            // false. For example, a calculation with forceEditable null gives
                            // true.
                            forceEditable.orTrue()
                        }.orTrue()
                    )
                }
                OnlineContractFieldType.SELECT, OnlineContractFieldType.SIMPLE_SELECT -> {
                    // Same mapping as the CHECKBOX fallback. With duplicate value ids, associate
                    // keeps the last title.
                    OnlineContractField.SimpleSelect(
                        title = title,
                        name = name,
                        calculateInStore = calculateInStore,
                        values = values?.associate { it.id to it.title } ?: emptyMap(),
                        multiselect = props?.multiselect.orFalse()
                    )
                }
            }
        }
    }

    /**
     * id keys the SimpleSelect options; title is the option label and the Switcher value.
     */
    class ValueResponse {
        @SerializedName("id")
        var id = 0L
            private set

        @SerializedName("title")
        lateinit var title: String
            private set

    }

    class PropsResponse {
        @SerializedName("isNumber")
        var isNumber: Boolean? = null
            private set

        @SerializedName("isClearable")
        private var isClearable: Boolean? = null

        @SerializedName("multiselect")
        var multiselect: Boolean? = null
            private set
    }

    class CalculateInStoreResponse {
        @SerializedName("funcName")
        private lateinit var funcName: String

        @SerializedName("varsNames")
        private lateinit var varsNames: List<String>

        fun toDomain(): CalculateInStore? {
            // Null when fromFunctionName does not recognise funcName, which leaves the field
            // without a calculation. varsNames is passed through unchanged as the arguments.
            return CalculationFunction.fromFunctionName(funcName)?.let {
                CalculateInStore(
                    func = it,
                    args = varsNames
                )
            }
        }
    }
}
