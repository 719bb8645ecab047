/*
 * Lists the pick-one sheets of the client-info form. Each sheet pairs a title string resource with
 * every constant of one enum as its options, in the enum's declaration order. Because the sheets
 * are objects of a sealed class, the set is closed, so a when over it needs no else branch.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.mnemonic.onlinecontract.Gender
import com.veltario.models.mnemonic.onlinecontract.GroundsForAction
import com.veltario.models.mnemonic.onlinecontract.Kbe
import com.veltario.models.mnemonic.onlinecontract.RegistrationType
import com.veltario.models.mnemonic.onlinecontract.TypePerson
import com.quararo.ticketsries.R

/**
 * Each enum used here must implement SpaceMnemonic, and an object's list is built once, on that
 * object's first use.
 */
sealed class ClientInfoSheetTypes(
        @StringRes val resourceId: Int,
        val values: List<SpaceMnemonic>
) {
    object TypePersonSheet : ClientInfoSheetTypes(
            resourceId = R.string.shared_personal_type,
            values = TypePerson.values().toList()
    )

    object GenderSheet : ClientInfoSheetTypes(
            resourceId = R.string.shared_sex,
            values = Gender.values().toList()
    )

    object KbeSheet : ClientInfoSheetTypes(
            resourceId = R.string.shared_kbe,
            values = Kbe.values().toList()
    )

    object GroundsForActionSheet : ClientInfoSheetTypes(
            resourceId = R.string.shared_acts_on_basis,
            values = GroundsForAction.values().toList()
    )

    object RegistrationTypeSheet : ClientInfoSheetTypes(
            resourceId = R.string.shared_registration_type,
            values = RegistrationType.values().toList()
    )
}
