/*
 * Lists organizational forms as Mnemonic entries, each pairing a text key with a string resource
 * used for display.
 */
package com.quararo.ticketsries.editold.mnemonics

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class OrganizationalForm(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    UNSPECIFIED("Не указано", R.string.shared_unspecified),
    OOO("ООО", R.string.shared_org_form_OOO),
    OAO("ОАО", R.string.shared_org_form_OAO),
    ZAO("ЗАО", R.string.shared_org_form_ZAO),
    TOO("ТОО", R.string.shared_org_form_TOO),
    PAO("ПАО", R.string.shared_org_form_PAO),
    AO("АО", R.string.shared_org_form_AO);

    companion object {
        /**
         * Returns the entry whose key matches exactly, and any other key gives the first declared
         * entry, UNSPECIFIED, so that entry must stay first.
         */
        fun get(key: String) = values().firstOrNull { it.key == key } ?: values().first()
    }
}
