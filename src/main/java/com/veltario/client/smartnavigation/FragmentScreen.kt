package com.veltario.client.smartnavigation

import androidx.fragment.app.Fragment

/**
 * Screen with fragment
 */
abstract class FragmentScreen : Screen() {

    /**
     * Adds true for FragmentFullScreen subclasses and false otherwise, e.g. Foo_123_true.
     */
    override val name: String
        get() = "${this::class.java.simpleName}_${hashCode()}_${this is FragmentFullScreen}"

    /**
     * Returns [Fragment] for screen
     */
    abstract fun create(): Fragment
}
