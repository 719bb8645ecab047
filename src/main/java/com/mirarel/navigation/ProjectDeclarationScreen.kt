package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationFragment

data class ProjectDeclarationScreen(private val id: Long) : DialogScreen() {

    override fun create(): DialogFragment {
        return when {
            // The city and newhouse spaces share the newcomplex fragment. Every other navigation
            // type falls back to the newcomplexold one, with the same id.
            NavigationType.isSpaceCity() || NavigationType.isSpaceNewhouse() -> {
                com.veltario.objectsui.newcomplex.projectDeclararion.ProjectDeclarationFragment.newInstance(id)
            }
            else -> {
                ProjectDeclarationFragment.newInstance(id)
            }
        }
    }
}
