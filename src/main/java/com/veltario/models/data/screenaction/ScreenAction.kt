/*
 * Pairs an action type key with its recorded count.
 */
package com.veltario.models.data.screenaction

class ScreenAction(
    val typeKey: String,
    val count: Long
)
