/*
 * Adapter for the gender spinner whose selected-item view shows a hint in place of a label while
 * the presenter's data holds no gender.
 */
package com.fentevia.mobile.ui.setup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.fentevia.mobile.R

class GenderSpinnerAdapter(
    items: ArrayList<SignupView.GenderItem>,
    private val signupView: SignupView,
    context: Context
) : ArrayAdapter<SignupView.GenderItem>(context, R.layout.item_text_spinner_title, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        if (signupView.presenter.data.gender == null) {
            // The base view holds the label of the item at position, so the text is cleared
            // because a TextView shows its hint only when its text is empty.
            view.text = null
            view.setHint(R.string.signup_gender)
        } else {
            view.hint = null
        }
        return view
    }
}
