/*
 * Maps a User.Gender to a SignupView.GenderItem that pairs the gender with its label string,
 * resolved through the signup view's resources.
 */
package com.fentevia.mobile.ui.setup

import com.fentevia.api.cs.model.User
import com.fentevia.mobile.ui.util.getGenderLabel

class GenderItemMapper(
    private val signupView: SignupView
) : Function1<User.Gender, SignupView.GenderItem> {

    override fun invoke(input: User.Gender) = SignupView.GenderItem(
        gender = input,
        label = signupView.resources.getString(input.getGenderLabel())
    )
}
