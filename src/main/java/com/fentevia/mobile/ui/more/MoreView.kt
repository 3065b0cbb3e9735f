/*
 * Shows the signed-in account in the navigation header of the "more" screen and forwards menu taps
 * to MorePresenter. onFinishInflate binds the header views, styles them, wires the click listeners
 * and then registers the view with the presenter. While attached to the window, the view
 * subscribes to account changes to refresh the header and to activity results to log finished
 * invites. These subscriptions are cleared on detach. updateUserInfo reads the lateinit views, so
 * onFinishInflate must run before onAttachedToWindow.
 */
package com.fentevia.mobile.ui.more

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ScreenMoreBinding
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.view.CircleImageView
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.fentevia.ui.theme.R as ThemeR
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MoreView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet, 0) {

    init {
        // Injection runs during construction, so the injected fields are set before
        // onFinishInflate uses presenter.
        Mortar.inject(context, this)
    }

    @Inject lateinit var presenter: MorePresenter
    @Inject lateinit var mainPresenter: MainActivityBlueprint.Presenter
    @Inject lateinit var csAccount: CsAccount
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var thumbor: Thumbor

    private val disposables = CompositeDisposable()
    private lateinit var binding: ScreenMoreBinding
    private lateinit var avatarView: CircleImageView
    private lateinit var nameText: TextView
    private lateinit var verifiedBadge: ImageView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Account updates are moved to the main thread because updateUserInfo writes to views;
        // errors are rethrown through throwOnThrowable.
        disposables.add(csAccount.userChanges
            .observeOn(AndroidSchedulers.mainThread()).subscribe(::updateUserInfo, throwOnThrowable()))
        disposables.add(mainPresenter.activityResultSubject
            .subscribe({
                // Only results carrying the invite request code and RESULT_OK are logged, so a
                // cancelled share records nothing.
                if (it.requestCode == MorePresenter.INVITE_FRIENDS_REQUEST_CODE &&
                    it.resultCode == Activity.RESULT_OK) {
                    presenter.logInviteCompleted("nav")
                }
            }, throwOnThrowable()))
        // The header is filled at once from the current account instead of waiting for the next
        // emission.
        updateUserInfo(csAccount)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // reattach can add new ones.
        disposables.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenMoreBinding.bind(this)
        // The avatar, name and badge views live in the first header view of the NavigationView,
        // not in the binding itself.
        val headerLayout = binding.navigationView.getHeaderView(0)
        avatarView = headerLayout.findViewById(R.id.avatar)
        nameText = headerLayout.findViewById(R.id.name)
        verifiedBadge = headerLayout.findViewById(R.id.verified_badge)
        PlatformUtils.tintImageView(context, verifiedBadge, ThemeR.color.cs_green)
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(context, ThemeR.drawable.ic_person_outline_black_24dp)!!.apply {
                DrawableCompat.setTintList(this, ContextCompat.getColorStateList(context, ThemeR.color.icon_dark_selector))
            }, null)
        // A header tap is sent as the profile item with fromHeader set to true, so it is logged as
        // "header_profile".
        headerLayout.setOnClickListener {
            presenter.onNavigationItemSelected(R.id.nav_my_profile, true)
        }
        binding.navigationView.setNavigationItemSelectedListener {
            presenter.onNavigationItemSelected(it.itemId, false)
            // Returning false leaves the tapped item unselected in the NavigationView.
            false
        }
        binding.bottomNavigation.selectMenuItem(R.id.nav_bottom_more)
        // The view is handed to the presenter only after every view and listener is in place.
        presenter.takeView(this)
    }

    private fun updateUserInfo(csAccount: CsAccount) {
        avatarView.setThumborSource(picasso, thumbor, csAccount.avatarUrl, null)
        nameText.text = csAccount.publicName
        verifiedBadge.visibility = if (csAccount.verified) VISIBLE else GONE
        // The get-verified menu group is hidden for paid accounts and shown otherwise.
        binding.navigationView.menu.setGroupVisible(R.id.nav_group_verified, !csAccount.isPaid())
    }
}
