/*
 * A number range field holding key, title, the two condition-group lists forwarded to
 * CreateDemandField, and an options object.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

data class CreateDemandNumberRangeField(
    val key: String,
    val title: String,
    override val conditions : List<Map<String ,Pair<Long , List<String>>>>,
    override val requiredConditions : List<Map<String ,Pair<Long , List<String>>>>,
    val options: NumberRangeOptions
) : CreateDemandField(key, title, conditions , requiredConditions) {
    /**
     * Every option defaults to null, so an unset setting stays null instead of taking a fallback
     * value; only postfix is readable outside the class, though the private ones still take part
     * in the generated equals, hashCode and toString.
     */
    data class NumberRangeOptions(
        private val isRequired: Boolean? = null,
        private val limitSymbols: Int? = null,
        private val mult: Int? = null,
        private val isMulti: Boolean? = null,
        private val placeholder: String? = null,
        val postfix: String? = null,
        private val withoutCurrency: Boolean? = null,
        private val showLimitSymbols: Boolean? = null,
        private val withFullWidthPriceVal: Boolean? = null
    )
}
