package com.veltario.client.smartnavigation

/**
 * Abstract class for life cycle navigation of third party [Fragment] and [DialogFragment]
 */
sealed class Screen {
    /**
     * Returns unique screen name
     */
    open val name: String
        get() = "${this::class.java.simpleName}_${hashCode()}"
}
