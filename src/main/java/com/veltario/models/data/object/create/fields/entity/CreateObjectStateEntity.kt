/*
 * ObjectBox entity that stores the list of selected values under a numeric id.
 */
package com.veltario.models.data.`object`.create.fields.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * id defaults to 0, and ObjectBox treats that as a new object and assigns an id when it is put.
 */
@Entity
data class CreateObjectStateEntity(
    @Id var id: Long = 0,
    val selectedValues: List<CreateObjectStateValue>
)
