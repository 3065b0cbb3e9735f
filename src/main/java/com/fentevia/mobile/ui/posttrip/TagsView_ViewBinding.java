/*
 * Binds the tag selection layout and submits the chosen tags. A submit tap shows progress and
 * turns the view's selected tags into a set of tag ids. It then posts them with the screen's
 * experience for the screen's visit and flat-maps the response through a PostExperienceTask built
 * on the presenter. The outcome is delivered on the main thread to success and error consumers,
 * and the subscription is kept in the presenter.
 */
package com.fentevia.mobile.ui.posttrip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.posttrip.PostExperience;
import com.fentevia.api.cs.model.posttrip.Tag;
import com.fentevia.mobile.R;
import com.google.android.flexbox.FlexboxLayout;

import app.client.core.rx.PostExperienceFlatMapFunction;
import app.client.core.ui.posttrip.PostExperienceTask;
import app.client.core.ui.posttrip.PostExperienceErrorConsumer;
import app.client.core.ui.posttrip.PostExperienceSuccessConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Set;

public class TagsView_ViewBinding implements Unbinder {
    @UiThread
    public TagsView_ViewBinding(final TagsView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.description_text, "field 'descriptionText'"), R.id.description_text, "field 'descriptionText'", TextView.class);
        target.descriptionSubText = Utils.castView(Utils.findRequiredView(source, R.id.description_text_sub, "field 'descriptionSubText'"), R.id.description_text_sub, "field 'descriptionSubText'", TextView.class);
        target.tagsView = Utils.castView(Utils.findRequiredView(source, R.id.tags, "field 'tagsView'"), R.id.tags, "field 'tagsView'", FlexboxLayout.class);
        View view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitClicked'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                TagsScreen.Presenter presenter = target.presenter;
                // The selected set is read from the view at tap time, so the tags chosen up to
                // that moment are submitted; an empty set still goes through and posts no ids.
                Set<Tag> selectedTags = target.selectedTags;
                presenter.progressHost.showProgress(false, presenter.getString(R.string.post_trip_tags_submit_progress_text));
                // Sized to the selection; because it is a set, two tags with the same id collapse
                // to one entry.
                ArraySet<String> tagIds = new ArraySet<>(selectedTags.size());
                for (Tag tag : selectedTags) {
                    tagIds.add(tag.getId());
                }
                Observable observable = presenter.apiService.postExperience(presenter.screen.visit.getId(),
                        new PostExperience(presenter.screen.experience, tagIds));
                PostExperienceTask task = new PostExperienceTask(presenter);
                // The success consumer gets the original tag objects rather than the ids, and both
                // consumers hold the presenter; the disposable is kept on the presenter.
                presenter.submitDisposable = observable.flatMap(new PostExperienceFlatMapFunction(task)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PostExperienceSuccessConsumer(presenter, selectedTags), new PostExperienceErrorConsumer(presenter));
            }
        });
    }

  /**
   * Releases nothing: fields and the submit listener stay set after this call.
   */
  @Override
  public void unbind() {
  }
}
