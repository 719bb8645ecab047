/*
 * A block's domain fields, with its position taken from the block key.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandField

data class Block(private val position: Long, val fields: List<CreateDemandField>)
