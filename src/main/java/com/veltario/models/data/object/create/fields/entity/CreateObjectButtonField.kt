/*
 * Button field that keeps only a key and title and passes empty condition lists to the base.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

data class CreateObjectButtonField(val key: String, val title: String) : CreateObjectField(
    key,
    title,
    listOf(),
    listOf()
)
