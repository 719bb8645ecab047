package com.veltario.uikit.chips

import com.core.stuffs.android.recycler.EasyAdapter

/**
 * The chips of a [ChipsView]; a chip's cancel tap goes to the listener.
 */
class ChipsAdapter(listener: Listener) : EasyAdapter<ChipItem>(ChipsDelegate(listener)) {

    interface Listener {
        fun onChipCancel(item: ChipItem)
    }
}
