package com.veltario.uikit.image.square

/**
 * Enumeration of available states for [SquareBoxView]
 */
enum class SquareBoxState {
    /**
     * Plain state
     */
    USUAL,

    /**
     * State of [SquareBoxView] during loading
     */
    LOADING,

    /**
     * State of [SquareBoxView] for special case
     */
    ERROR,

    /**
     * State of [SquareBoxView] for uploading images
     */
    UPLOAD,

    /**
     * State of [SquareBoxView] for displaying overlay
     */
    SIMPLE_OVERLAY
}
