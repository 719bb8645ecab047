package com.core.stuffs.android.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment argument read from its arguments under [key] on first use; a missing key reads as null.
 */
fun <T> Fragment.arg(key: String): ReadOnlyProperty<Fragment, T> {
    var read = false
    var value: T? = null
    return ReadOnlyProperty { fragment, _ ->
        if (!read) {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            value = fragment.arguments?.get(key) as T
            read = true
        }
        @Suppress("UNCHECKED_CAST")
        value as T
    }
}

/**
 * Puts what [block] writes into this fragment's arguments and returns the fragment.
 */
fun <F : Fragment> F.args(block: Bundle.() -> Unit): F = apply {
    arguments = (arguments ?: Bundle()).apply(block)
}
