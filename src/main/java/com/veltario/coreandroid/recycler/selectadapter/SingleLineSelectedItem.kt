/*
 * Immutable row data used by the select delegates, where isSelected drives the checked look.
 */
package com.veltario.coreandroid.recycler.selectadapter

data class SingleLineSelectedItem(val id: Long,
                                  val text: String, val isSelected: Boolean)
