/*
 * Land survey states, each with a numeric id, a display string and a text mnemonic. Entries can be
 * resolved either by id or by mnemonic.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Survey(
    override val id: Long,
    override val res: Int,
    val mnemonic: String,
) : SpaceMnemonic {

    NO(1, R.string.shared_no_declared_area, "NO"),
    REGISTRATION(2, R.string.objects_on_registration_stage, "REGISTRATION"),
    YES(3, R.string.shared_yes_specified_area, "YES"),
    ;
    companion object {

        operator fun get(id: Long) = SpaceMnemonic.get(id, Survey.values())
        /**
         * Compares case-insensitively, so "yes" finds YES; a null or unmatched mnemonic returns
         * null.
         */
        fun getByMnemonic(mnemonic: String?) = values().find { it.mnemonic.lowercase() == mnemonic?.lowercase() }
    }
}
