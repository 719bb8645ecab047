/*
 * Models the input fields of an online contract form as a sealed hierarchy, so a when over a field
 * must cover text, select, switcher and date fields. Each field has a title, a name and an
 * optional in-store calculation, and each subclass adds its own options.
 */
package com.veltario.models.data.ticket.onlinecontract

/**
 * The base properties are open so that each data class can redeclare them in its constructor and
 * include them in equals, hashCode and copy.
 */
sealed class OnlineContractField(
    open val title: String,
    open val name: String,
    open val calculateInStore: CalculateInStore?
) {

    data class TextField(
        override val title: String,
        override val name: String,
        override val calculateInStore: CalculateInStore?,
        val isNumber: Boolean,
        val isEditable: Boolean
    ) : OnlineContractField(title, name, calculateInStore)

    /**
     * Values maps each option's Long key to its label.
     */
    data class SimpleSelect(
        override val title: String,
        override val name: String,
        override val calculateInStore: CalculateInStore?,
        val values: Map<Long, String>,
        val multiselect: Boolean
    ) : OnlineContractField(title, name, calculateInStore)

    data class Switcher(
        override val title: String,
        override val name: String,
        override val calculateInStore: CalculateInStore?,
        val values: List<String>
    ) : OnlineContractField(title, name, calculateInStore)

    data class DateField(
        override val title: String,
        override val name: String,
        override val calculateInStore: CalculateInStore?
    ) : OnlineContractField(title, name, calculateInStore)

}
