/*
 * Holder for a name and a tax number that only this class can write; address always returns null.
 */
package com.core.models.data.dadata.organizations

class Organization {
    var name: String? = null
        private set

    var taxNumber: String? = null
        private set

    val address: OrganizationAddress?
        get() = null
}
