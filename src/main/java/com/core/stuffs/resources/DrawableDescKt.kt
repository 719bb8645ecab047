/*
 * Wraps a drawable resource id in a DrawableDesc.Resource description.
 */
@file:JvmName("DrawableDescKt")

package com.core.stuffs.resources

import androidx.annotation.DrawableRes

fun @receiver:DrawableRes Int.toResourceDrawableDesc() = DrawableDesc.Resource(this)
