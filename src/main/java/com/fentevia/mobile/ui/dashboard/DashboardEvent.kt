package com.fentevia.mobile.ui.dashboard

import com.fentevia.api.cs.model.Address

interface DashboardEvent {
    fun getId(): String
    fun getTitle(): String
    fun getDetails(): String
    fun getDescription(): String
    fun getSubtitle(): String
    /**
     * Non-null: every event must supply an address, even when canceled.
     */
    fun getAddress(): Address
    fun getStatus(): Int
    fun isCanceled(): Boolean
}
