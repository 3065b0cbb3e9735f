/*
 * Dashboard row that shows a sideways list of explore entries, one per search category, each with
 * a title and an optional image. onFinishInflate binds the layout and installs the nested adapter,
 * so binding and adapter exist only after inflation. The owner fills the adapter's picasso,
 * thumbor, tag and listener and submits ExploreItem lists; DiffUtil matches entries by category.
 */
package com.fentevia.mobile.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ItemDashboardExploreBinding
import com.fentevia.mobile.databinding.ItemExploreBinding
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

class ExploreItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    internal lateinit var adapter: Adapter
    lateinit var binding: ItemDashboardExploreBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ItemDashboardExploreBinding.bind(this)

        // Horizontal and not reversed, so entries run left to right in the order they are
        // submitted.
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        adapter = Adapter(context, Adapter.DiffCallback())
        binding.list.adapter = adapter
    }

    data class ExploreItem(
        val type: SearchItem,
        val imageUrl: String?
    )

    enum class SearchItem(@StringRes val titleId: Int) {
        TRAVELERS(R.string.drawer_search_travelers),
        HOSTS(R.string.drawer_search_hosts),
        EVENTS(R.string.drawer_search_events)
    }

    class Adapter(
        val context: Context,
        diffCallback: DiffUtil.ItemCallback<ExploreItem>
    ) : ListAdapter<ExploreItem, RecyclerView.ViewHolder>(diffCallback) {

        private val inflater = LayoutInflater.from(context)

        /**
         * Image-loading dependencies and request tag stay null until the owner sets them, and are
         * read on every bind.
         */
        var thumbor: Thumbor? = null
        var picasso: Picasso? = null
        var tag: String? = null

        var listener: OnDashboardItemClickListener? = null

        init {
            setHasStableIds(true)
        }

        /**
         * Stable ids come from the category ordinal (TRAVELERS 0, HOSTS 1, EVENTS 2), so ids stay
         * unique only while each SearchItem appears at most once in the list.
         */
        override fun getItemId(position: Int): Long = getItem(position).type.ordinal.toLong()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.item_explore, parent, false)

            return ExploreItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)

            val itemViewHolder = holder as ExploreItemViewHolder
            // Set on every bind so a click reports the item now at this position, not the one a
            // recycled holder showed before.
            itemViewHolder.itemView.setOnClickListener {
                listener?.onExploreItemClicked(item)
            }

            val binding = itemViewHolder.binding
            binding.title.text = context.getString(item.type.titleId)

            val url = item.imageUrl
            if (url != null) {
                binding.image.setThumborSource(picasso, thumbor, url, tag)
            } else {
                // Any pending Picasso load on this ImageView is cancelled before clearing, so a
                // late result for a previous item cannot fill it.
                picasso?.cancelRequest(binding.image)
                binding.image.setImageDrawable(null)
            }
        }

        class ExploreItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = ItemExploreBinding.bind(view)
        }

        class DiffCallback : DiffUtil.ItemCallback<ExploreItem>() {

            /**
             * Rows are the same entry when their category matches; data-class equality then
             * compares type and imageUrl to decide on a rebind.
             */
            override fun areItemsTheSame(oldItem: ExploreItem, newItem: ExploreItem) =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: ExploreItem, newItem: ExploreItem) =
                oldItem == newItem
        }
    }
}
