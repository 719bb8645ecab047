/*
 * Resolves a params object to the configuration class that serves it. A fixed set of params types
 * is checked first, then the child mappers registered at runtime, in the order they were
 * registered. The children list lives in this singleton, so every registration must happen before
 * any lookup that relies on it. A params type that matches nowhere ends in
 * NotFoundSimpleConfiguration.
 */
package com.fenritro.simpleconfiguration

import com.fenritro.screens.dadata.address.AddressConfiguration
import com.fenritro.screens.dadata.address.AddressConfigurationV2
import com.fenritro.screens.dadata.address.AddressParams
import com.fenritro.screens.dadata.address.AddressParamsV2
import com.fenritro.screens.dadata.department.code.DepartmentCodeConfiguration
import com.fenritro.screens.dadata.department.code.DepartmentCodeParams
import com.fenritro.screens.dadata.department.name.DepartmentNameConfiguration
import com.fenritro.screens.dadata.department.name.DepartmentNameParams
import com.fenritro.screens.dadata.organization.name.OrganizationNameConfiguration
import com.fenritro.screens.dadata.organization.name.OrganizationNameParams
import com.fenritro.screens.dadata.organization.taxnumber.TaxNumberConfiguration
import com.fenritro.screens.dadata.organization.taxnumber.TaxNumberParams
import com.fenritro.spacescreens.addressbyoffice.AddressByOfficeConfiguration
import com.fenritro.spacescreens.addressbyoffice.AddressByOfficeParams
import com.fenritro.spacescreens.dadata.banks.BanksConfiguration
import com.fenritro.spacescreens.dadata.banks.BanksParams
import com.fenritro.spacescreens.dadata.companies.CompaniesConfiguration
import com.fenritro.spacescreens.dadata.companies.CompaniesParams

internal object SimpleConfigurationClassMapper {

    private val children = mutableListOf<ChildSimpleConfigurationClassMapper>()

    /**
     * Appends without checking for duplicates, and children added earlier are asked first.
     */
    fun addSimpleConfiguration(configurationClassMapper: ChildSimpleConfigurationClassMapper) {
        children.add(configurationClassMapper)
    }

    operator fun get(params: SimpleConfigurationParams): Class<out SimpleConfiguration<*>> {
        // The first matching branch wins, so AddressParamsV2 is tested before AddressParams, and a
        // child mapper can never remap one of these built-in types.
        return when(params) {
            is AddressParamsV2 -> AddressConfigurationV2::class.java
            is AddressParams -> AddressConfiguration::class.java
            is DepartmentNameParams -> DepartmentNameConfiguration::class.java
            is DepartmentCodeParams -> DepartmentCodeConfiguration::class.java
            is OrganizationNameParams -> OrganizationNameConfiguration::class.java
            is TaxNumberParams -> TaxNumberConfiguration::class.java
            is AddressByOfficeParams -> AddressByOfficeConfiguration::class.java
            is CompaniesParams -> CompaniesConfiguration::class.java
            is BanksParams -> BanksConfiguration::class.java
            else -> findInChildren(params)
                ?: throw NotFoundSimpleConfiguration(params)
        }
    }

    /**
     * Returns the first non-null answer from the children in list order, or null when no child
     * handles the params or none is registered.
     */
    private fun findInChildren(params: SimpleConfigurationParams): Class<out SimpleConfiguration<*>>? {
        children.forEach { child ->
            val configuration = child.get(params)
            if (configuration != null) {
                return configuration
            }
        }
        return null
    }
}
