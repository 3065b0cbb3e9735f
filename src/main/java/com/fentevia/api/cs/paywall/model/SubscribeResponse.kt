/*
 * Subscription reply holding a single nullable cs_id of type User.MembershipType.
 */
package com.fentevia.api.cs.paywall.model

import com.fentevia.api.cs.model.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeResponse(
	val cs_id: User.MembershipType?
)
