package com.core.models.data.estate

import com.core.models.data.specialist.Specialist
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

class EstateSpecialist {

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("fio")
    private var fio: String? = null

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("photo")
    private var photoUrl: String? = null

    @SerializedName("position_name")
    private var positionName: String? = null

    @SerializedName("phone_for_mobile")
    private var phone: String? = null

    @SerializedName("phone_for_newcomplex")
    private var phoneNewcomplex: String? = null

    @SerializedName("lk_id")
    private var lkId: String? = null

    @SerializedName("city_id")
    private var cityId: String? = null

    @SerializedName("is_my_manager")
    private var isMySpecialist: Boolean? = null

    @SerializedName("user_link")
    private var url: String? = null

    @SerializedName("work_status")
    private var workStatus: String? = null

    @SerializedName("user_status")
    private var userStatus: String? = null

    /**
     * id!!.toLong() throws when id is null or not numeric, so this call needs a numeric id. lkId
     * and cityId fall back to null and 0 instead. For the phone, phoneNewcomplex wins whenever it
     * is non-null, even if empty, so ("" , "123") gives "". Otherwise phone is used, or "" if both
     * are null. The avatar uses the profile path at W160H160, and a missing url becomes "".
     */
    fun toDomain() = Specialist(
            id = id!!.toLong(),
            lkId = lkId?.toLongOrNull(),
            fio = fio.orEmpty(),
            email = email.orEmpty(),
            phone = (phoneNewcomplex ?: phone).orEmpty(),
            position = positionName.orEmpty(),
            avatarUrl = VeltarioImage.create(photoUrl, path = "profile").forSize(VeltarioImage.Size.W160H160),
            cityId = cityId?.toLongOrNull() ?: 0,
            isMySpecialist = isMySpecialist ?: false,
            linkUrl = url ?: "",
            workStatus = workStatus,
            userStatus = userStatus
    )

    /**
     * Compares all thirteen fields one by one and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstateSpecialist) return false

        if (id != other.id) return false
        if (fio != other.fio) return false
        if (email != other.email) return false
        if (photoUrl != other.photoUrl) return false
        if (positionName != other.positionName) return false
        if (phone != other.phone) return false
        if (phoneNewcomplex != other.phoneNewcomplex) return false
        if (lkId != other.lkId) return false
        if (cityId != other.cityId) return false
        if (isMySpecialist != other.isMySpecialist) return false
        if (url != other.url) return false
        if (workStatus != other.workStatus) return false
        if (userStatus != other.userStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Several nullable fields call hashCode() directly, and Kotlin's Any?.hashCode() returns 0
        // for null, so these lines don't throw. Each step multiplies by 31 before adding the next
        // field.
        var result = id.hashCode()
        result = 31 * result + fio.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + photoUrl.hashCode()
        result = 31 * result + positionName.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + (phoneNewcomplex?.hashCode() ?: 0)
        result = 31 * result + (lkId?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (isMySpecialist?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (workStatus?.hashCode() ?: 0)
        result = 31 * result + (userStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Concatenation prints any null field as the text "null".
        return ("EstateSpecialist(id=" + this.id + ", fio=" + this.fio + ", email=" + this.email + ", photoUrl=" + this.photoUrl + ", positionName=" + this.positionName + ", phone=" + this.phone + ", phoneNewcomplex=" + this.phoneNewcomplex + ", lkId=" + this.lkId + ", cityId=" + this.cityId + ", isMySpecialist=" + this.isMySpecialist + ", url=" + this.url + ", workStatus=" + this.workStatus + ", userStatus=" + this.userStatus + ")")
    }

}
