/*
 * Turns a set of search criteria into a filter string built with FilterBuilder. toRequest picks
 * one of three private builders by specialistType. Each builder wraps its conditions in a single
 * and-group and returns builder.build(). Null, blank or empty criteria add no condition, so a
 * filter with all defaults yields only the conditions a builder adds unconditionally.
 */
package com.core.models.data.specialist

import com.core.models.data.city.City
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.network.FilterBuilder

data class SpecialistFilter(
    val id: Long? = null,
    val city: City? = null,
    val isRealtor: Boolean? = null,
    val isManager: Boolean? = null,
    val specialistType: SpecialistType = SpecialistType.VELTARIO,
    val type:String? = null,
    val departments: List<Long> = listOf(),
    val positions: List<Long> = listOf(),
    val address: String? = null,
    val codeOrFio: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val managerCodeOrFio: String? = null,
    val managerCode: Long? = null,
    val site: String? = null,
    val agencies: List<Long> = listOf(),
    val hide: Boolean? = null,
    val appLinkId: String? = null
) {

    private fun toAgenciesRequest(): String {
        val builder = FilterBuilder()
        builder.and {
            // An id is matched only when it is positive, so zero or a negative id adds no
            // condition.
            if (id != null && id > 0) builder.equals("id", id)
            if (city != null)  builder.equals("city_id", city.id)
            // The name check uses isNotEmpty, so a whitespace-only value still adds a name match,
            // while phone, office, email and site need non-blank text.
            if (codeOrFio?.isNotEmpty() ==true)  builder.like("name", codeOrFio)
            // Every character except digits and dots is removed before matching, so "+7 (912)
            // 345-67" is sent as "791234567".
            if (phone?.isNotBlank() ==true)  builder.like("phones", phone.replace(Regex("[^\\d.]"), ""))
            if (address?.isNotBlank() ==true)  builder.like("office", address)
            if (email?.isNotBlank() ==true)  builder.like("email", email)
            if (site?.isNotBlank() ==true)  builder.like("site", site)
        }


        return builder.build()
    }
    private fun toAgentRequest(): String {
        val builder = FilterBuilder()
        builder.and {
            if (id != null && id > 0) builder.equals("id", id)
            if (city != null)  builder.equals("city_id", city.id)
            if (codeOrFio?.isNotEmpty() ==true)  builder.like("name", codeOrFio)
            // The agent search alone filters by agency, matching agency_id against the whole list.
            if (agencies.isNotEmpty())  builder.inLongList("agency_id", agencies)
            if (phone?.isNotBlank() ==true)  builder.like("phones", phone.replace(Regex("[^\\d.]"), ""))
            if (email?.isNotBlank() ==true)  builder.like("email", email)
        }

        return builder.build()
    }


    private fun toSpecialistRequest(): String {
        val builder = FilterBuilder()
        builder.and {
            // Only active users with see set to "1" can match, whatever other criteria are given.
            builder.equals("user_status", "active")
            builder.equals("see", "1")
            // The city id is sent as a string here, while the other builders pass it unconverted.
            if (city != null)  builder.equals("city_id", city.id.toString())
            if (departments.isNotEmpty())  builder.inLongList("department", departments)
            if (positions.isNotEmpty())  builder.inLongList("position", positions)
            if (codeOrFio?.isNotEmpty() ==true) builder.or {
                builder.like("id", codeOrFio)
                builder.like("fio", codeOrFio)
            }
            // The same digits-only phone is tried against both phone and work_phone, and either
            // may match.
            if (phone?.isNotEmpty() ==true)   builder.or {
                builder.like("phone", phone.replace(Regex("[^\\d.]"), ""))
                builder.like("work_phone", phone.replace(Regex("[^\\d.]"), ""))
            }
            if (email?.isNotEmpty() ==true)  builder.like("email", email)
            // A numeric value is matched as the manager's id, anything else as the manager's name
            if (managerCodeOrFio?.isNotEmpty() ==true)  builder.or {
                // "1024" becomes a manager_id match, while "abc" gives null from toLongOrNull, so
                // the elvis branch matches manager_fio instead.
                managerCodeOrFio.toLongOrNull()?.let {
                    builder.like("manager_id", it)
                }?: builder.like("manager_fio", managerCodeOrFio)
            }
            if (type != null) builder.equals("type", type)
            // A set isManager is sent as "1" or "0", and null leaves this field unfiltered.
            if (isManager != null)  builder.equals("is_manager", if(isManager) "1" else "0")

        }
        return builder.build()
    }


    /**
     * Each call starts a fresh FilterBuilder, so repeated calls on the same filter build equal
     * strings.
     */
    fun toRequest(): String {
        return when(specialistType) {
            SpecialistType.VELTARIO ->  toSpecialistRequest()
            SpecialistType.OTHER_AGENCIES-> toAgenciesRequest()
            SpecialistType.OTHER_REALTORS-> toAgentRequest()
        }
    }
}
