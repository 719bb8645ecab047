/*
 * Renders one expandable ticket stage: a header cell with the stage name, checklist count and a
 * position counter coloured by the stage's place relative to the current one, above a block of
 * checkbox cells, one per checklist. setData fills both parts, and clicking the header toggles
 * between expand and collapse, reporting the new state through onExpand before the view changes.
 * Checkbox changes flagged to notify call onChecklistClick and restyle their text.
 * saveStateChecklist applies a checked state from outside by finding the cell whose tag equals the
 * checklist id. setDividerEnabled is meant to run before expand or collapse, since both read the
 * isLast flag it stores.
 */
package com.quararo.ticketsries.ticketstage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.core.stuffs.android.view.animateAppearance
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.ticket.stagechecklist.StageChecklistItemUi
import com.veltario.models.data.ticket.stagechecklist.TicketStagePosition
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.cell.setControlState
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.decorators.CounterDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.R

class TicketStageParamsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val blockHeader: CellViewV2
    private val stageChecklistBlock: FrameLayout
    private val stageChecklistBlockContainer: LinearLayout

    /**
     * Chooses which branch a header click takes; it starts false, so the first click expands.
     */
    private var expanded = false
    /**
     * When true, expand and collapse leave the header divider as it is, and expand clears the
     * block's bottom margin instead.
     */
    private var isLast = false

    init {
        View.inflate(context, R.layout.view_ticket_stage_params, this)
        orientation = VERTICAL
        setBackgroundColor(ColorDesc.bgCanvas.create(context))

        blockHeader = findViewById(R.id.blockHeader)
        stageChecklistBlock = findViewById(R.id.stageChecklistBlock)
        stageChecklistBlockContainer = findViewById(R.id.stageChecklistBlockContainer)
    }

    fun setData(
        stageItem: StageChecklistItemUi,
        onChecklistClick: (Long, Boolean) -> Unit,
        onExpand: (Long, Boolean) -> Unit
    ) {
        configureBlockHeader(stageItem, onExpand)
        configureStageChecklistBlock(stageItem, onChecklistClick)
    }

    /**
     * The flag is only stored here and takes effect on the next expand or collapse.
     */
    fun setDividerEnabled(enable: Boolean, isLast: Boolean) {
        blockHeader.setDividerEnabled(enable)
        this.isLast = isLast
    }

    /**
     * Recolours only the left position counter, for example after the current stage moves, without
     * touching its number.
     */
    fun updateBlockHeader(currentStage: TicketStagePosition) {
        blockHeader.decoratorItemCounter(CellV2ItemPlace.LEFT) {
            setCounterBackground(this, currentStage)
        }
    }

    /**
     * The divider comes back only for non-last stages, mirroring expand, which hides it.
     */
    fun collapse() {
        blockHeader.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setDrawable(R.drawable.ic_round_expand_more, ColorDesc.iconNormal)
        }
        stageChecklistBlock.setGone()
        if (!isLast) {
            blockHeader.setDividerEnabled(true)
        }
        expanded = false
    }

    fun expand() {
        blockHeader.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setDrawable(R.drawable.ic_round_expand_less, ColorDesc.iconNormal)
        }

        // Animating only a block that is not already visible keeps a repeated expand from
        // replaying the appearance animation.
        if (stageChecklistBlock.visibility != VISIBLE) {
            stageChecklistBlock.animateAppearance()
        }

        // Hiding the divider while expanded keeps a line from sitting between the header and its
        // own checklist.
        if (!isLast) {
            blockHeader.setDividerEnabled(false)
        } else {
            stageChecklistBlock.applyMargins(bottom = R.dimen.spacing_empty)
        }

        expanded = true
    }

    private fun configureBlockHeader(
        stageItem: StageChecklistItemUi,
        onExpand: (Long, Boolean) -> Unit
    ) {
        blockHeader.decorateTextFirst {
            setText(stageItem.stageName)
        }

        blockHeader.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
            setNumber(stageItem.numberOfChecklists)
        }

        blockHeader.decoratorItemCounter(CellV2ItemPlace.LEFT) {
            setNumber(stageItem.numberOfPosition)
            setCounterBackground(this, stageItem.currentStage)
        }

        // The callback gets the stage id and the state being entered, before the view changes: a
        // click on a collapsed stage calls onExpand(id, true) and then expand().
        blockHeader.setOnClickListener {
            if (expanded) {
                onExpand(stageItem.stageId, false)
                collapse()
            } else {
                onExpand(stageItem.stageId, true)
                expand()
            }
        }
    }

    private fun configureStageChecklistBlock(
        stageItem: StageChecklistItemUi,
        onChecklistClick: (Long, Boolean) -> Unit
    ) {
        // Clearing first lets setData be called again on the same view without duplicating
        // checklist cells.
        stageChecklistBlockContainer.removeAllViews()

        stageItem.checklists.forEach { checklistItem ->
            val cellBlock: CellViewV2 =
                CellViewV2.make(context, R.style.CellV2OneTextUnit_Subhead) {
                    setBackgroundResource(R.drawable.selectable_row_background)
                    // saveStateChecklist finds this cell by comparing its tag to a Long id, so the
                    // tag must stay the checklist id.
                    tag = checklistItem.checklistId
                    setItemRightSecond(CellV2Item.Control(style = ControlStyle.CheckBox))

                    decorateTextFirst {
                        setText(checklistItem.checklistName)
                        changeTextAppearance(this, checklistItem.isChecked)
                    }

                    setControlState(ControlState.toControlState(checklistItem.isChecked))

                    // A change with shouldNotify false neither reaches onChecklistClick nor
                    // restyles the text here.
                    setControlCheckedListener { isChecked, shouldNotify ->
                        if (shouldNotify) {
                            onChecklistClick(checklistItem.checklistId, isChecked)
                            decorateTextFirst {
                                changeTextAppearance(this, isChecked)
                            }
                        }
                    }

                    applyPadding(R.dimen.spacing_xxxh)
                }

            stageChecklistBlockContainer.addView(cellBlock)
            // Inside forEach, this is the stage view itself, not the cell, so each pass sets this
            // view's own size to full width and wrapped height; with no checklists it is never set
            // here.
            this.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Checked items switch to the secondary subhead style and unchecked items to the normal one,
     * so done items read as muted.
     */
    private fun changeTextAppearance(textDecor: TextDecorator, isChecked: Boolean) {
        textDecor.setTextAppearance(if (isChecked) R.style.Subhead_Secondary else R.style.Subhead)
    }

    private fun setCounterBackground(
        counterDecorator: CounterDecorator,
        currentStage: TicketStagePosition
    ) {
        // BEFORE gets a success fill, AFTER the normal icon colour, and CURRENT the success colour
        // with a second argument of true plus a success-coloured number; any other value leaves
        // the counter unchanged.
        when (currentStage) {
            TicketStagePosition.BEFORE -> counterDecorator.setBackgroundColor(ColorDesc.systemSuccess)
            TicketStagePosition.AFTER -> counterDecorator.setBackgroundColor(ColorDesc.iconNormal)
            TicketStagePosition.CURRENT -> {
                counterDecorator.setBackgroundColor(ColorDesc.systemSuccess, true)
                counterDecorator.setNumberColor(ColorDesc.systemSuccess)
            }

            else -> {

            }
        }
    }

    fun saveStateChecklist(id: Long, isChecked: Boolean) {
        // Checklist cells are tagged with their checklist id
        val checklistView =
            stageChecklistBlockContainer.children.filterIsInstance<CellViewV2>()
                .find { it.tag == id }
        // An id with no matching cell is ignored, and unlike a user tap this path never calls
        // onChecklistClick.
        if (checklistView != null) {
            checklistView.setControlState(ControlState.toControlState(isChecked))
            checklistView.decorateTextFirst {
                changeTextAppearance(this, isChecked)
            }
        }
    }
}
