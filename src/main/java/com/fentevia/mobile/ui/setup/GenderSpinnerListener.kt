/*
 * Handles a gender pick in the signup spinner. It stores the chosen gender in the presenter's
 * data, refreshes the spinner's adapter so its views redraw, clears any gender field error and
 * sets a fixed background tint on the spinner.
 */
package com.fentevia.mobile.ui.setup

import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.fentevia.ui.theme.R

class GenderSpinnerListener(
    private val signupView: SignupView
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val selectedGenderItem = parent.getItemAtPosition(position) as SignupView.GenderItem
        // Stored before the refresh below, so an adapter that reads the presenter's gender while
        // redrawing sees the new value.
        signupView.presenter.data.gender = selectedGenderItem.gender
        val adapter = signupView.binding.genderSpinner.adapter as ArrayAdapter<*>
        adapter.notifyDataSetChanged()
        signupView.binding.genderLayout.error = null
        val tintList = ColorStateList.valueOf(
            ContextCompat.getColor(signupView.context, R.color.cs_navy_87)
        )
        ViewCompat.setBackgroundTintList(signupView.binding.genderSpinner, tintList)
    }

    /**
     * No change to data when nothing is selected.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
        // left blank
    }
}
