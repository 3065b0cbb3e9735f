package com.fentevia.api.cs.model.dashboard

/**
 * Unlike the other dashboard models, this has no Parcelable or generated adapter.
 */
data class CompletedTodos(
    val todoIds: List<String>
)
