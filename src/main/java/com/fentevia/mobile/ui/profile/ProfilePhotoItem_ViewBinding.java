/*
 * Binds a profile photo header. The image and the library icon become fields of the target, and a
 * separate button view over the header opens the user's albums when tapped. The click reads
 * presenter and user from the target at that moment, so both must be set by then. A blocked user
 * only gets a log warning.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.profile.photo.AlbumsScreen;
import com.fentevia.mobile.ui.view.PicassoImageView;

import java.util.Objects;

import timber.log.Timber;

public class ProfilePhotoItem_ViewBinding implements Unbinder {

    @UiThread
    public ProfilePhotoItem_ViewBinding(final ProfilePhotoItem target, View source) {
        // The image itself has no listener; taps are taken by the image_header_button view bound
        // below.
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image_header, "field \'imageView\'"), R.id.image_header, "field \'imageView\'", PicassoImageView.class);
        target.iconView = Utils.castView(Utils.findRequiredView(source, R.id.ic_library, "field \'iconView\'"), R.id.ic_library, "field \'iconView\'", ImageView.class);
        Utils.findRequiredView(source, R.id.image_header_button, "method \'onProfilePicClicked\'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                BaseViewPresenter presenter = target.presenter;
                User user = target.user;
                // If no presenter is attached yet, this fails at once with a NullPointerException.
                Objects.requireNonNull(presenter);

                // For a blocked user, the tap is only logged and no screen opens.
                if (user.isBlocked()) {
                    Timber.w("Preventing user to move to any photos if user has been blocked", new Object[0]);
                } else {
                    // The flow comes through the presenter's activityPresenter, and the albums
                    // screen is built from the user's id alone.
                    Flow flow = presenter.activityPresenter.flow;
                    AlbumsScreen screen = new AlbumsScreen(user.getId());
                    flow.goTo(screen);
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
