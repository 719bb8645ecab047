package com.core.models.data.specialist

import com.core.models.data.specialist.department.DepartmentResponse
import com.core.models.data.specialist.position.PositionResponse
import com.core.stuffs.string.empty
import com.core.stuffs.string.replaceCharForSortedList
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

class SpecialistResponseRies {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("fio")
    private var fio: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("position")
    private var position: PositionResponse? = null

    @SerializedName("photo_origin")
    private var photo: String? = null

    @SerializedName("office")
    private var office: OfficeResponse? = null

    @SerializedName("work_status")
    private var workStatus: String? = null

    @SerializedName("department")
    private var department: DepartmentResponse? = null

    @SerializedName("manager")
    private var manager: ManagerResponse? = null

    @SerializedName("work_phone")
    private var personalPhone: String? = null

    /**
     * Only this nested object's id is read, and it becomes the domain lkId.
     */
    @SerializedName("lkUser")
    private var lk: LKResponse? = null

    @SerializedName("user_status")
    private var userStatus: String? = null

    @SerializedName("type")
    private var type: String? = null

    /**
     * Throws when id or fio is missing, and also when id is not a numeric string. The phone keeps
     * only its first comma-separated entry, so "111,222" becomes "111", while work_phone keeps
     * every entry. A missing office gives cityId 0. The same photo yields both an auto-sized
     * avatar and a 640x480 full photo.
     */
    fun toDomain() = Specialist(
        id = id!!.toLong(),
        lkId = lk?.id,
        fio = fio!!.replaceCharForSortedList(),
        phone = phone?.split(",")?.firstOrNull() ?: String.empty(),
        email = email.orEmpty(),
        positionId = position?.id,
        position = position?.name ?: "",
        avatarUrl = VeltarioImage.create(photo, path = "profile").forSize(
            VeltarioImage.Size.AUTO
        ),
        cityId = office?.cityId ?: 0L,
        null,
        false,
        linkUrl = "",
        departmentId = department?.id,
        departmentName = department?.name,
        managerId = manager?.id,
        managerFio = manager?.fio,
        fullPhotoUrl = VeltarioImage.create(photo, path = "profile").forSize(VeltarioImage.Size.W640H480),
        personalPhones = personalPhone?.split(","),
        workStatus = workStatus,
        userStatus = userStatus,
        type = type,
    )
}
