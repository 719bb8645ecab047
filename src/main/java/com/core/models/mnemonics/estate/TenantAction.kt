/*
 * Enumerates the deal kinds a client wants, each with a key and a label. Two extension checks then
 * group the entries into a sale family and a rent family.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class TenantAction(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    BUY("purchase", R.string.tenant_action_buy),
    RENT("lease", R.string.shared_rent),
    SALE("sale", R.string.shared_buy),
    MORTGAGE("mortgage", R.string.shared_mortgage),
    SALE_IN_OTHER_AGENCY("sale_o_agency", R.string.tenant_action_sale_in_other_agency),
    RENT_IN_OTHER_AGENCY("lease_o_agency", R.string.tenant_action_rent_in_other_agency);

    companion object {
        /**
         * Unknown keys resolve to BUY, the first entry.
         */
        operator fun get(key: String): TenantAction = values().firstOrNull { it.key == key } ?: values().first()
    }
}

/**
 * Builds a two-element list on every call and checks membership in it. BUY and MORTGAGE count as
 * neither sale nor rent.
 */
fun TenantAction.isSale(): Boolean = arrayListOf(TenantAction.SALE, TenantAction.SALE_IN_OTHER_AGENCY).contains(this)

fun TenantAction.isRent(): Boolean = arrayListOf(TenantAction.RENT, TenantAction.RENT_IN_OTHER_AGENCY).contains(this)
