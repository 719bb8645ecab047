/*
 * Maps each placement to extra margins on a Balloon builder and is called by BaseTooltipFactory
 * after its common setup. TOP variants set a bottom margin and BOTTOM variants a top margin, both
 * from the same spacing resource; the LEFT and RIGHT variants add a left or right margin from one
 * shared offset resource.
 */
package com.veltario.uikit.tooltip

import com.veltario.uikit.R
import com.skydoves.balloon.Balloon

enum class TooltipPosition {
    TOP {
        override fun configure(builder: Balloon.Builder) {
            builder.apply {
                setMarginBottomResource(R.dimen.spacing_xl)
            }
        }
    },

    TOP_LEFT {
        override fun configure(builder: Balloon.Builder) {
            builder.apply {
                setMarginBottomResource(R.dimen.spacing_xl)
                setMarginLeftResource(R.dimen.offset_7)
            }
        }
    },

    TOP_RIGHT {
        override fun configure(builder: Balloon.Builder) {
            builder.apply {
                setMarginBottomResource(R.dimen.spacing_xl)
                setMarginRightResource(R.dimen.offset_7)
            }
        }
    },

    BOTTOM {
        override fun configure(builder: Balloon.Builder) {
            builder.apply {
                setMarginTopResource(R.dimen.spacing_xl)
            }
        }
    },

    BOTTOM_LEFT {
        override fun configure(builder: Balloon.Builder) {
            builder.apply {
                setMarginTopResource(R.dimen.spacing_xl)
                setMarginLeftResource(R.dimen.offset_7)
            }
        }
    },

    BOTTOM_RIGHT {
        override fun configure(builder: Balloon.Builder) {
            builder.apply {
                setMarginTopResource(R.dimen.spacing_xl)
                setMarginRightResource(R.dimen.offset_7)
            }
        }
    };

    /**
     * Mutates the given builder in place and returns nothing, so it must run before build() to
     * have any effect.
     */
    abstract fun configure(builder: Balloon.Builder)
}
