/*
 * Stage positions relative to the current one; each picks a counter colour.
 */
package com.veltario.uikit.stages

enum class TicketStageType {
    BEFORE, AFTER, CURRENT
}
