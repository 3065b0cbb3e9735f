/*
 * Turns a list of SearchHost items into rows of a footer list. createItemViewHolder inflates an
 * item_search_hosts row and wraps it in a SearchHostViewHolder, and bindItemViewHolder fills that
 * holder from the host at the given position. The context supplies strings, plurals and colors,
 * while Picasso, Thumbor and the page name go to the photo view when a host has an avatar URL. A
 * response rate of -1.0 shows the not-available string. Any other rate is rounded with Math.round,
 * so 87.6 is shown as "88".
 */
package com.fentevia.mobile.ui.search.hosts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.SearchHost;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.FooterListAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class SearchHostsResultsView$Adapter extends FooterListAdapter<SearchHost> {

  private final Context context;

  private final Picasso picasso;
  private final String pageName;
  private final Thumbor thumbor;

  public SearchHostsResultsView$Adapter(Context context, Picasso picasso, String pageName,
      Thumbor thumbor) {
    super(context);
    this.context = context;

    this.picasso = picasso;
    this.pageName = pageName;
    this.thumbor = thumbor;
  }

  @Override protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent,
      LayoutInflater inflater) {
    // The cast requires the layout's root to be a SearchHostRow. Passing parent with attachToRoot
    // false gives the row its layout params without adding it, because RecyclerView attaches rows
    // itself.
    SearchHostRow view = (SearchHostRow) inflater.inflate(R.layout.item_search_hosts,
        parent, false);

    return new SearchHostsResultsView$Adapter$SearchHostViewHolder(view);
  }

  @Override protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    SearchHostsResultsView$Adapter$SearchHostViewHolder searchHostViewHolder =
        (SearchHostsResultsView$Adapter$SearchHostViewHolder) holder;
    SearchHost searchHost = getItem(position);

    // Photo
    if (searchHost.getAvatarUrl() != null) {
      searchHostViewHolder.photoView.loadImage(thumbor, picasso, searchHost.getAvatarUrl(), pageName);
    } else {
      // Hosts without an avatar URL get the local placeholder drawable instead of a remote image.
      searchHostViewHolder.photoView.loadResource(picasso, R.drawable.profile_picture_placeholder, false);
    }
    // Name
    searchHostViewHolder.nameText.setText(searchHost.getPublicName());
    // Verified
    searchHostViewHolder.verifiedIcon.setVisibility(
        searchHost.isVerified() ? View.VISIBLE : View.GONE);
    // Address
    searchHostViewHolder.homeText.setText(searchHost.getPublicAddress().getDescription());
    // References
    int references = searchHost.getPositiveReferenceCount()
        + searchHost.getNeutralReferenceCount()
        + searchHost.getNegativeReferenceCount();
    // The count is the sum of positive, neutral and negative references, for example 3 + 1 + 0 =
    // 4. It is passed once to choose the plural form and once as the format argument.
    searchHostViewHolder.referencesText.setText(context.getResources().getQuantityString(
        R.plurals.search_host_references, references, references));
    // Languages
    searchHostViewHolder.speaksText.setText(formatSpeaks(searchHost));
    // Status
    searchHostViewHolder.statusText.setText(formatStatus(searchHost));
    // Status color
    int statusColor = 0;
    // formatStatus, called just above, throws for any status but these four, so statusColor is set
    // before getColor runs. NO and HANG share the dark grey color.
    switch (searchHost.getStatus()) {
      case YES:
        statusColor = R.color.cs_green;
        break;
      case NO:
        statusColor = R.color.cs_dark_grey;
        break;
      case MAYBE:
        statusColor = R.color.cs_navy;
        break;
      case HANG:
        statusColor = R.color.cs_dark_grey;
        break;
    }
    searchHostViewHolder.statusText.setTextColor(context.getResources().getColor(statusColor));
    // Activity
    searchHostViewHolder.lastActivityText.setText(context.getString(
        R.string.search_host_last_activity,
        CsDateUtils.formatDaysSince(context, searchHost.getDaysSinceLastActivity())));
    // Response rate
    searchHostViewHolder.responseRateText.setText(
        searchHost.getResponseRate() == -1.0 ? context.getString(
            R.string.search_host_stats_n_a) : context.getString(
            R.string.search_host_reponse_rate,
            String.valueOf(Math.round(searchHost.getResponseRate()))));
  }

  /**
   * Joins the names of the fluent languages with ", ", so two languages A and B give "A, B". It
   * falls back to the not_available string when the languages, the fluent list, or that list's
   * contents are null or empty. Either result is inserted into the search_host_speaks format.
   */
  private String formatSpeaks(SearchHost searchHost) {
    String speaks;
    if (searchHost.getLanguages() == null
        || searchHost.getLanguages().getFluent() == null
        || searchHost.getLanguages().getFluent().size() == 0) {
      speaks = context.getString(R.string.not_available);
    } else {
      StringBuilder languages = new StringBuilder();
      for (Language l : searchHost.getLanguages().getFluent()) {
        // The separator goes before every name but the first, so the text never ends with a comma.
        if (languages.length() > 0) {
          languages.append(", ");
        }
        languages.append(l.getName());
      }
      speaks = languages.toString();
    }
    return context.getString(R.string.search_host_speaks, speaks);
  }

  /**
   * Maps each of the four statuses to its string resource. Any other status throws
   * IllegalStateException, which propagates out of bindItemViewHolder.
   */
  private String formatStatus(SearchHost searchHost) {
    int statusResId = 0;
    switch (searchHost.getStatus()) {
      case YES:
        statusResId = R.string.search_hosts_hosting;
        break;
      case NO:
        statusResId = R.string.search_hosts_no_hosting;
        break;
      case MAYBE:
        statusResId = R.string.search_hosts_maybe_hosting;
        break;
      case HANG:
        statusResId = R.string.search_hosts_no_hosting_but_hang;
        break;
      default:
        throw new IllegalStateException("Invalid status:" + searchHost.getStatus());
    }
    return context.getString(statusResId);
  }
}
