/*
 * Maps each project constant to the numeric id sent in version checks.
 */
package com.quararo.applicationupdate.projects

enum class Project(
        val id: Int,
        val projectName: String
){
    VELTARIO(4, "MCA"),
    RIES(2, "RA"),
    SPACE(6, "RSA")
}
