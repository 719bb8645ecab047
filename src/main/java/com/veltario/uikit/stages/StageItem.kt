/*
 * Pairs a stage label with its state relative to the current stage.
 */
package com.veltario.uikit.stages

class StageItem(val stage: String, val currentStage: TicketStageType)
