package com.core.stuffs.android.extensions

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import com.core.stuffs.android.fragment.arg as fragmentArg

/**
 * The same fragment argument delegate as com.core.stuffs.android.fragment.arg.
 */
fun <T> Fragment.arg(key: String): ReadOnlyProperty<Fragment, T> = fragmentArg(key)
