/*
 * Result of sending a fixation for one builder: its type and whether it was sent.
 */
package com.veltario.models.data.ticket.fixation

class FixationSendingStatus(val builder: FixationBuilderType, val isSended: Boolean)
