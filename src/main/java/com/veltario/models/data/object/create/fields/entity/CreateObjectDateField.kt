/*
 * Date field that passes its conditions to the base and adds date options.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

data class CreateObjectDateField(
    val key: String,
    val title: String,
    val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>,
    val options: DateFieldOptions
) : CreateObjectField(
    key,
    title,
    conditions,
    requiredConditions
) {
    /**
     * minDateIsToday defaults to null, so the option can be left unset instead of being true or
     * false.
     */
    data class DateFieldOptions(val minDateIsToday: Boolean? = null)
}
