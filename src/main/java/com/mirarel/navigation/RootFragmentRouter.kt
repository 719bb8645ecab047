/*
 * Adds nothing to FragmentRouter; only its type differs from the base router.
 */
package com.mirarel.navigation

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

class RootFragmentRouter : FragmentRouter()
