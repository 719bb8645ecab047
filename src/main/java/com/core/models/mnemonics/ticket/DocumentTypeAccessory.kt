/*
 * Lists what a document can belong to, whether a client, a ticket or an object, as Mnemonic
 * constants with lowercase keys and label resources.
 */
package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class DocumentTypeAccessory(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    CLIENT(key = "client", stringRes = R.string.shared_client),
    TICKET(key = "ticket", stringRes = R.string.shared_ticket),
    OBJECT(key = "object", stringRes = R.string.shared_object);

    companion object {
        /**
         * Lowercase keys such as "ticket" are what callers pass in here; the constant names in
         * upper case are not the keys.
         */
        operator fun get(key: String): DocumentTypeAccessory =
            Mnemonic.get(key, DocumentTypeAccessory.values())
    }
}
