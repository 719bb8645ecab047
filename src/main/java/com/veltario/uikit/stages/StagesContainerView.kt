/*
 * Shows a horizontally scrolling row of stage entries built from a list of StageItem. setValues
 * rebuilds the row from scratch, numbering stages from one and colouring each counter by its
 * TicketStageType. It can also attach debounced click handlers that report the stage's index. The
 * built views are kept so that scrollToStage can later bring one into view by index, which does
 * nothing before setValues has run.
 */
package com.veltario.uikit.stages

import android.content.Context
import android.graphics.Point
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.getDeepChildOffset

class StagesContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    
    private val scrollStagesContainer: LinearLayout
    /**
     * Holds the views from the last setValues call, in the same order as the items.
     */
    private var stages = emptyList<StageView>()
    
    init {
        inflate(context, R.layout.view_slider_stages, this)
        scrollStagesContainer = findViewById(R.id.scrollStagesContainer)
    }

    fun setValues(items: List<StageItem>, isClickable: Boolean = true,
                  onClick: (Int) -> Unit) {
        // The list index becomes both the displayed number and the value passed to onClick.
        stages = items.mapIndexed { index, item ->
            StageView.make(context, R.style.Stages) {
                decorateText {
                    it.setText(item.stage)
                }

                decorateCounter {
                    it.apply {
                        // Numbers start at one, so the item at index 2 shows 3.
                        setNumber(index + 1)
                        when (item.currentStage) {
                            TicketStageType.BEFORE -> setBackgroundColor(ColorDesc.systemSuccess)
                            TicketStageType.AFTER -> setBackgroundColor(ColorDesc.iconNormal)
                            TicketStageType.CURRENT -> {
                                setBackgroundColor(ColorDesc.systemSuccess, true)
                                setNumberColor(ColorDesc.systemSuccess)
                            }
                        }
                    }
                }

                this.isClickable = isClickable
                if (isClickable) {
                    // Ignores repeated clicks within 2 seconds of the last handled one
                    setOnClickListener(object : View.OnClickListener {
                        // Starts at 0, so a first click counts as soon as uptime reaches 2000 ms.
                        private var mLastClickTime: Long = 0
                        override fun onClick(v: View) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                                return
                            }
                            mLastClickTime = SystemClock.elapsedRealtime()
                            // Reports the zero-based position, not the displayed number.
                            onClick(index)
                        }
                    })
                }
            }
        }

        with(scrollStagesContainer) {
            // Old stage views are dropped, so each call replaces the row rather than appending to
            // it.
            removeAllViews()
            stages.forEach {
                addView(it)
                // Compared by identity, so only the first view lacks the left gap. A single stage
                // is both first and last, so it gets only the right margin.
                if (it != stages.first()) {
                    it.applyMargins(left = R.dimen.spacing_m)
                }
                if (it == stages.last()) {
                    it.applyMargins(right = R.dimen.spacing_h)
                }
            }
        }
    }

    fun scrollToStage(stageIndex: Int) {
        // An index outside the list is ignored and no scroll happens.
        stages.getOrNull(stageIndex)?.let { stageView ->
            val spacingH = context.resources.getDimensionPixelSize(R.dimen.spacing_h)
            Point().also {
                getDeepChildOffset(stageView.parent, stageView, it)
                // Subtracting spacing_h leaves a gap before the stage, e.g. an offset of 400 px
                // with a 24 px spacing scrolls to 376.
                scrollTo(it.x - spacingH, 0)
            }
        }
    }
}
