/*
 * Class with no members, used as the type of Organization.address.
 */
package com.core.models.data.dadata.organizations

class OrganizationAddress
