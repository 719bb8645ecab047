/*
 * Maps an office address to a selector item whose text is the raw address value, which sendResult
 * later matches on.
 */
package com.fenritro.spacescreens.addressbyoffice

import com.veltario.models.data.addresses.AddressByOffice
import com.fenritro.selector.simpleselector.SimpleSelectorItem

internal class AddressItemMapper : (AddressByOffice) -> SimpleSelectorItem {

    override fun invoke(address: AddressByOffice) = SimpleSelectorItem(
        text = address.value
    )
}
