/*
 * Holds one member row's id, fio, department and optional avatar URL.
 */
package com.veltario.uikit.sheetmember.memberadapter

data class MemberElement(
    val id: Long,
    val fio: String,
    val department: String,
    val avatar: String?
)
