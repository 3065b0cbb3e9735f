/*
 * Handles clicks for the profile list. Each callback reads the current user from the view's
 * uiModel and routes the action to navigation, the photo picker, verification actions or a share
 * flow. onShareClick builds share text from hosting and stay counts, resolves a preview image, and
 * hands DeepLinks a dynamic link carrying social preview tags and campaign query parameters.
 * onRetryClick branches on payment and verification status to choose which verification step to
 * emit.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.fentevia.api.cs.model.Experience;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.Verification;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.ShareLinkCallback;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.fentevia.mobile.util.FlowPathExtKt;
import com.fentevia.mobile.util.VerificationFeatureManager;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.squareup.pollexor.Thumbor;

class ProfileView$5
    implements ProfileView.Adapter.ClickListener
{

    public final ProfileView view;

    public ProfileView$5(ProfileView profileview)
    {
        this.view = profileview;
    }

    @Override
    public final void onAddPhotoClick()
    {
        // Launches the presenter's picker restricted to images; the picked result goes to the
        // callback that launcher was registered with.
        ActivityResultLauncher launcher = view.presenter.pickImageLauncher;
        PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
        builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        launcher.launch(builder.build());
    }

    @Override
    public final void onEditProfileClick()
    {
        ProfileView view = this.view;
        view.flowPath.goTo(new ProfileHomeScreen(view.uiModel.getValue().user));
    }

    @Override
    public final void onVisitClick()
    {
        ProfileView view = this.view;
        BaseViewPresenter presenter = view.presenter;
        User user = view.uiModel.getValue().user;
        // Navigates through the presenter's dependencies.flowPath with user.makeClone(), whereas
        // onShowReferencesClick goes through the view's flowPath with the user object itself.
        presenter.dependencies.flowPath.goTo(new ProfileReferencesScreen(user.makeClone()));
    }

    @Override
    public final void onShareClick()
    {
        ProfileView view = this.view;
        ProfileScreen.Presenter presenter = view.presenter;
        User user = view.uiModel.getValue().user;
        // Logs the share selection before any text or link is built.
        presenter.analytics.logSimpleEvent("experience_share_select");
        StringBuilder builder = new StringBuilder();
        Experience hostExperience = user.getHostExperience();
        int hostCount = hostExperience.getCount();
        Context application = presenter.application;
        // Each sentence is added only for a nonzero count. For example, 3 hosted guests across 2
        // countries picks the surfers_count plural for 3 and the country_count plural for 2,
        // formats them into profile_about_experience_hosted and ends the line with a newline. With
        // both counts zero, the share text is empty.
        if (hostCount > 0)
        {
            Object[] args = new Object[2];
            String countryCount = application.getResources()
                    .getQuantityString(R.plurals.country_count, hostExperience.getCountryCount(),
                    Integer.valueOf(hostExperience.getCountryCount()));
            args[0] = application.getResources().getQuantityString(R.plurals.surfers_count, hostCount, Integer.valueOf(hostCount));
            args[1] = countryCount;
            builder.append(application.getString(R.string.profile_about_experience_hosted, args));
            builder.append("\n");
        }
        Experience surfExperience = user.getSurfExperience();
        int surfCount = surfExperience.getCount();
        // Same pattern as hosting, but with the hosts_count plural and the stayed string.
        if (surfCount > 0)
        {
            Object[] args = new Object[2];
            String countryCount = application.getResources()
                    .getQuantityString(R.plurals.country_count, surfExperience.getCountryCount(),
                    Integer.valueOf(surfExperience.getCountryCount()));
            args[0] = application.getResources().getQuantityString(R.plurals.hosts_count, surfCount, Integer.valueOf(surfCount));
            args[1] = countryCount;
            builder.append(application.getString(R.string.profile_about_experience_stayed, args));
            builder.append("\n");
        }
        String imageUrl;
        // A null avatar leaves imageUrl null, which selects the configured default preview image
        // below.
        if (user.getAvatarUrl() != null)
        {
            String avatarUrl = user.getAvatarUrl();
            Thumbor thumbor = presenter.thumbor;
            imageUrl = presenter.thumborUtils.buildImageUrl(thumbor, avatarUrl);
        } else
        {
            imageUrl = null;
        }
        String id = user.getId();
        String firstName = user.getFirstName();
        String shareText = builder.toString();
        PresenterCallback callback = new PresenterCallback(presenter, 9);
        DeepLinks deepLinks = presenter.deepLinks;
        ShareLinkCallback shareCallback = new ShareLinkCallback(1, application, callback, shareText);
        // The same profile URI is built twice: once here as the link target, and once below with
        // utm_source, utm_medium and utm_campaign added for the share call.
        Uri profileUri = deepLinks.buildProfileUri(id).build();
        // Fall back to the default preview image when the user has no avatar
        Uri previewImageUri = imageUrl == null ? Uri.parse(deepLinks.config.getDefaultImageUrl()) : Uri.parse(imageUrl);
        DynamicLink.Builder linkBuilder = deepLinks.createDynamicLinkBuilder(profileUri, "references_share", null);
        DynamicLink.SocialMetaTagParameters.Builder metaBuilder = new DynamicLink.SocialMetaTagParameters.Builder();
        Object[] titleArgs = {firstName};
        Context context = deepLinks.context;
        metaBuilder.d(context.getString(R.string.profile_references_link_preview_title, titleArgs));
        metaBuilder.b(context.getString(R.string.friends_app_invite_social_description));
        metaBuilder.setImageUrl(previewImageUri);
        DynamicLink.SocialMetaTagParameters parameters = metaBuilder.build();
        linkBuilder.c.putAll(parameters.a);
        deepLinks.shareDynamicLink(linkBuilder, shareCallback,
                deepLinks.buildProfileUri(id).appendQueryParameter("utm_source", "exampleapp-android")
                .appendQueryParameter("utm_medium", "android-app")
                .appendQueryParameter("utm_campaign", "references_share").build());
    }

    @Override
    public final void onRetryClick()
    {
        ProfileView view = this.view;
        // Paid accounts go to the first missing verification step, phone first and then ID; unpaid
        // accounts see the get-verified promotion instead.
        if (view.account.isPaid())
        {
            if (view.uiModel.getValue().user.getVerification().getPhoneNumberStatus() != Verification.Status.YES)
            {
                VerificationFeatureManager manager = view.verificationFeatureManager;
                VerificationFeatureManager.VerificationAction.GoToPhoneVerification action = VerificationFeatureManager.VerificationAction.GoToPhoneVerification.INSTANCE;
                manager.actionSubject.onNext(action);
            } else
            if (!view.account.isIdentityClear() && !view.account.isIdentityConsider() && !view.account.isIdentityPending() && view.account.user != null)
            {
                VerificationFeatureManager manager = view.verificationFeatureManager;
                VerificationFeatureManager.VerificationAction.GoToIdVerification action = VerificationFeatureManager.VerificationAction.GoToIdVerification.INSTANCE;
                manager.actionSubject.onNext(action);
            }
        } else
        {
            // Logs the getverified_ad event with placement profile before opening the get-verified
            // flow.
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("placement", "profile"));
            view.analytics.logEvent(bundle, "getverified_ad");
            FlowPathExtKt.showGetVerified(view.flowPath, view.account);
        }
    }

    @Override
    public final void onShowReferencesClick()
    {
        ProfileView view = this.view;
        view.flowPath.goTo(new ProfileReferencesScreen(view.uiModel.getValue().user));
    }
}
