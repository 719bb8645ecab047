package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationFragment

data class ProjectDeclarationScreen(private val id: Long) : DialogScreen() {

    override fun create(): DialogFragment {
        return when {
            // The newcomplexold declaration is the only one there is; every navigation type opens it
            // with the same id.
            NavigationType.isSpaceCity() || NavigationType.isSpaceNewhouse() -> {
                ProjectDeclarationFragment.newInstance(id)
            }
            else -> {
                ProjectDeclarationFragment.newInstance(id)
            }
        }
    }
}
