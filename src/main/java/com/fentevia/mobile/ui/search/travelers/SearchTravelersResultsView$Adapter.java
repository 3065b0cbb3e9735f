/*
 * Binds search results for travelers to rows in a paging list that has a footer.
 * createItemViewHolder inflates item_search_traveler into a holder, and bindItemViewHolder fills
 * that holder from the SearchTraveler at the given position. Avatars are loaded through Picasso
 * and Thumbor under one shared tag. Counts and dates are formatted with plural and string
 * resources taken from the context.
 */
package com.fentevia.mobile.ui.search.travelers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.Languages;
import com.fentevia.api.cs.model.SearchTraveler;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.FooterListAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class SearchTravelersResultsView$Adapter extends FooterListAdapter<SearchTraveler> {
    private final Context context;
    private final Picasso picasso;
    /**
     * The tag goes with every avatar load, so the owning view can pause and resume those requests
     * as a group.
     */
    private final String tag;
    private final Thumbor thumbor;

    public SearchTravelersResultsView$Adapter(Context context, Picasso picasso, String tag, Thumbor thumbor) {
        super(context);
        this.context = context;
        this.picasso = picasso;
        this.tag = tag;
        this.thumbor = thumbor;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent,
            LayoutInflater inflater) {
        // The last argument is false, so the row is not attached to parent here and the
        // RecyclerView attaches it itself.
        final View v = inflater.inflate(R.layout.item_search_traveler, parent, false);
        return new SearchTravelersResultsView$Adapter$ViewHolder(v);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchTravelersResultsView$Adapter$ViewHolder vh = (SearchTravelersResultsView$Adapter$ViewHolder) holder;
        final SearchTraveler traveler = getItem(position);

        // An author with no avatar URL gets the placeholder drawable. The view is always given an
        // image, so a recycled row cannot keep showing an earlier traveler's picture.
        if (traveler.getAuthor().getAvatarUrl() != null) {
            vh.photoView.loadUrl(thumbor, picasso, traveler.getAuthor()
                    .getAvatarUrl(), tag);
        } else {
            vh.photoView.loadResource(picasso, R.drawable.profile_picture_placeholder, false);
        }

        vh.nameText.setText(traveler.getAuthor().getPublicName());
        // GONE rather than INVISIBLE, so the row layout gives up the icon's space when the author
        // is not verified.
        vh.verifiedIcon.setVisibility(traveler.getAuthor().isVerified() ? View.VISIBLE : View.GONE);
        vh.homeText.setText(traveler.getAuthor().getPublicAddress().getDescription());

        // The total counts every kind of reference. For example, 3 positive, 1 neutral and 0
        // negative give 4, and that 4 both picks the plural form and fills the number in the text.
        int references = traveler.getAuthor().getPositiveReferenceCount()
                + traveler.getAuthor().getNeutralReferenceCount()
                + traveler.getAuthor().getNegativeReferenceCount();

        vh.referencesText.setText(context.getResources().getQuantityString(
                R.plurals.search_traveler_references, references, references));

        vh.speaksText.setText(formatLanguages(traveler.getAuthor().getLanguages()));

        String dateSummary = CsDateUtils.formatDateRange(traveler.getStartDate(), traveler.getEndDate());
        // The plural form follows the number of surfers, while the arguments are the formatted
        // date range and that same number as a string.
        vh.datesText.setText(context.getResources().getQuantityString(
                R.plurals.search_travelers_date_summary, traveler.getNumberOfSurfers(),
                dateSummary, String.valueOf(traveler.getNumberOfSurfers())));

        vh.visitingText.setText(context.getString(R.string.search_travelers_visiting_label,
                traveler.getLocation().getDescription()));

        vh.descriptionText.setText(traveler.getText());
    }

    /**
     * Builds the "speaks" line. A null Languages, a null fluent list or an empty one all produce
     * the not_available text. Otherwise the names are joined with ", ", so English and French
     * become "English, French". Either result is then placed in the search_host_speaks format.
     */
    private String formatLanguages(Languages languages) {
        String langs;

        if (languages != null && languages.getFluent() != null) {
            if (languages.getFluent().size() != 0) {
                StringBuilder sb = new StringBuilder();
                for (Language language : languages.getFluent()) {
                    // The separator is added only once something is already in the builder, so
                    // there is no leading comma.
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(language.getName());
                }
                langs = sb.toString();
            } else {
                langs = context.getString(R.string.not_available);
            }
        } else {
            langs = context.getString(R.string.not_available);
        }
        return context.getString(R.string.search_host_speaks, langs);
    }
}
