/*
 * Search history list view, adding no members beyond BaseSearchHistoryView.
 */
package com.mirarel.features.searchhistory.list

import com.veltario.searchhistory.list.BaseSearchHistoryView

interface SearchHistoryListView : BaseSearchHistoryView
