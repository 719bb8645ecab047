/*
 * Holds the blocks of fields for one stage; the stage is private.
 */
package com.veltario.models.data.`object`.create.fields

class CreateObjectFields(private val stage: Long, val blocks: List<Block>)
