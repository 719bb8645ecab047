/*
 * Names the fields banks can be sorted by, each holding its field name string.
 */
package com.veltario.models.data.bank

enum class BankSortingField(val field: String) {
    NAME("name")
}
