/*
 * Declares no methods, so the search presenter sends no commands to its view.
 */
package com.mirarel.features.chats.search

import com.arellomobile.mvp.MvpView

interface ChatSearchView : MvpView
