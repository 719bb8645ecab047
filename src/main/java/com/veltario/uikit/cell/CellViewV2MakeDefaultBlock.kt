package com.veltario.uikit.cell

/**
 * Shared singleton, so passing it allocates nothing and leaves the cell unchanged.
 */
internal object CellViewV2MakeDefaultBlock : (CellViewV2) -> Unit {
    override fun invoke(cellView: CellViewV2) {
        // default configuration does nothing
    }
}
