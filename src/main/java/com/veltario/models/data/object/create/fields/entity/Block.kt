/*
 * Holds a list of form fields together with the block's numeric position.
 */
package com.veltario.models.data.`object`.create.fields

import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectField

data class Block(
    val position: Long,
    val fields: List<CreateObjectField>,
)
