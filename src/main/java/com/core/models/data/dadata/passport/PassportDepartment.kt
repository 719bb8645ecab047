/*
 * Pair of a code and a name, both nullable and writable only inside this class.
 */
package com.core.models.data.dadata.passport

class PassportDepartment {
    var code: String? = null
        private set

    var name: String? = null
        private set
}
