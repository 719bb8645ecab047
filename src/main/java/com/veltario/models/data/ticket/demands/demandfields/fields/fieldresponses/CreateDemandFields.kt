/*
 * Domain result: the screen stage number and its ordered blocks.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

class CreateDemandFields(private val stage: Long, val blocks: List<Block>)
