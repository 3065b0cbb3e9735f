/*
 * Extension functions that map profile enums to Android string resource IDs for display labels.
 */
package com.fentevia.mobile.ui.util

import androidx.annotation.StringRes
import com.fentevia.api.cs.model.User.Couch.SleepingArrangements
import com.fentevia.api.cs.model.User.Gender
import com.fentevia.mobile.R

/**
 * Exhaustive when over all four arrangements, so adding an enum constant breaks compilation until
 * it is mapped here.
 */
@StringRes fun SleepingArrangements.getSleepingArrangementsLabel(): Int {
  return when (this) {
    SleepingArrangements.SHARED_SURFACE -> R.string.profile_accomidation_shared_surface_label
    SleepingArrangements.SHARED_ROOM -> R.string.profile_accomidation_shared_room
    SleepingArrangements.PUBLIC_ROOM -> R.string.profile_accomidation_public_room
    SleepingArrangements.PRIVATE_ROOM -> R.string.profile_accomidation_private_room
  }
}

/**
 * The result is a resource ID, not text; it must be resolved through Resources to show a label.
 */
@StringRes
fun Gender.getGenderLabel(): Int {
  return when (this) {
    Gender.FEMALE -> R.string.profile_long_gender_long_female
    Gender.MALE -> R.string.profile_gender_long_male
    Gender.OTHER -> R.string.profile_long_gender_other
  }
}
