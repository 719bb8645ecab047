/*
 * Field with a key, title and required flag; the flag stays on this class and the base gets empty
 * condition lists.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

data class CreateObjectCitySettlementField(
    val key: String,
    val title: String,
    val required: Boolean
) : CreateObjectField(
    key,
    title,
    listOf(),
    listOf()
)
