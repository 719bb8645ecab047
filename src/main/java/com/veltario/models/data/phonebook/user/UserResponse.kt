package com.veltario.models.data.phonebook.user

import com.google.gson.annotations.SerializedName

class UserResponse {
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("isFavorite")
    private var isFavorite: Boolean = false

    @SerializedName("fullName")
    private var fullName: String? = null

    @SerializedName("photo")
    private var photo: String? = null

    @SerializedName("options")
    private var options: Int = 0

    @SerializedName("phones")
    private var phones: List<PhoneResponse>? = null

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("localityId")
    private var localityId: Long? = null

    @SerializedName("localityName")
    private var localityName: String? = null

    @SerializedName("position")
    private var position: String? = null

    @SerializedName("department")
    private var department: String? = null

    @SerializedName("manager")
    private var manager: SpecialistResponse? = null

    @SerializedName("salesDepartmentDirector")
    private var salesDepartmentDirector: SpecialistResponse? = null

    /**
     * fullName, position, phones and department must be non-null here, or the !! operators throw
     * NullPointerException; email, photo and localityName pass through unchanged, and a missing
     * manager or director stays null.
     */
    fun toDomain(): User {
        // Work phones are split at commas or semicolons and each piece is trimmed. For example,
        // "+7 912-345" stays whole, and empty pieces are dropped. Type 1 phones are kept unsplit as
        // department phones. A missing localityId becomes 0.
        return User(id                       = id,
                    fullName                 = fullName!!,
                    position                 = position!!,
                    personalPhones           = phones!!.filter { it.type in PhoneResponse.PERSONAL_PHONE_TYPES }
                            .map { it.value.split("[,;]+".toRegex()).map { part -> part.trim() } }.flatten()
                            .filter { it.isNotEmpty() },
                    publicPhones             = phones!!.filter { it.type == 1 }.map { it.value },
                    email                    = email,
                    cityName                 = localityName,
                    cityId                   = localityId ?: 0,
                    photo                    = photo,
                    isFavorite               = isFavorite,
                    department               = department!!,
                    manager                  = manager?.toDomain(),
                    salesDepartmentDirector  = salesDepartmentDirector?.toDomain(),
                    status                   = UserStatus.getById(options))
    }

    override fun toString(): String {
        return "UserResponse(id=$id, isFavorite=$isFavorite, fullName=$fullName, photo=$photo, options=$options, phones=$phones, email=$email, localityId=$localityId, localityName=$localityName, position=$position, department=$department, manager=$manager, salesDepartmentDirector=$salesDepartmentDirector)"
    }

    /**
     * Fields are compared with ==, so the phone lists and the nested specialist records are
     * checked through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserResponse) return false

        if (id != other.id) return false
        if (isFavorite != other.isFavorite) return false
        if (fullName != other.fullName) return false
        if (photo != other.photo) return false
        if (options != other.options) return false
        if (phones != other.phones) return false
        if (email != other.email) return false
        if (localityId != other.localityId) return false
        if (localityName != other.localityName) return false
        if (position != other.position) return false
        if (department != other.department) return false
        if (manager != other.manager) return false
        if (salesDepartmentDirector != other.salesDepartmentDirector) return false

        return true
    }

    /**
     * Like equals, this accepts a null fullName, phones, position or department.
     */
    override fun hashCode(): Int {
        // Fields are folded in the same order as in equals with a factor of 31, so equal objects
        // always get equal hashes.
        var result = id.hashCode()
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        result = 31 * result + (phones?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (localityId?.hashCode() ?: 0)
        result = 31 * result + (localityName?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (department?.hashCode() ?: 0)
        result = 31 * result + (manager?.hashCode() ?: 0)
        result = 31 * result + (salesDepartmentDirector?.hashCode() ?: 0)
        return result
    }
}
