/*
 * Declares the read-only properties a dashboard entry must expose; only title, details and
 * description may be null.
 */
package com.fentevia.mobile.ui.dashboard

import com.fentevia.api.cs.model.Address

interface DashboardEvent {
    val id: String
    val title: String?
    val details: String?
    val description: String?
    val subtitle: String
    val address: Address
    val status: Int
    val isCanceled: Boolean
}
