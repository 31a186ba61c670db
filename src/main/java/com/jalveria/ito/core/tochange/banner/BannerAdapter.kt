/*
 * Shows banner entries in a RecyclerView with one row per entry, reading straight from the list it
 * is handed. The owner changes that list and must call the matching notify method afterwards. Each
 * row binds the entry's text and click handler, then colours itself by entry kind.
 */
package com.jalveria.ito.core.tochange.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalveria.ito.core.ColorResources
import com.jalveria.ito.core.databinding.BannerErrorItemBinding

class BannerAdapter(
    private val bannerEntries: List<BannerEntry>,
    private val removeBannerEntryAt: (Int) -> Unit,
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Position indexes the shared list directly, so the list must already reflect every change
        // the adapter was notified about.
        holder.bind(bannerEntries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BannerErrorItemBinding.inflate(layoutInflater, parent, false)
        val context = parent.context
        return BannerViewHolder(binding, context)
    }

    override fun getItemCount(): Int = bannerEntries.size

    inner class BannerViewHolder(
        private val binding: BannerErrorItemBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bannerEntry: BannerEntry) {
            binding.entry = bannerEntry

            // A string resource id takes priority over the raw message; with neither, the row
            // shows an empty string.
            val text = bannerEntry.resId?.let { context.getString(it) }
                ?: bannerEntry.message.orEmpty()

            binding.bannerItemMessageTextView.text = text

            binding.bannerItemLayout.setOnClickListener { bannerEntry.onClick() }
            applyStyle(bannerEntry)
        }

        /**
         * Event and Error rows get the primary or secondary background and hide the close button;
         * Notification rows leave background and button as they already are.
         */
        private fun applyStyle(entry: BannerEntry) {
            when (entry) {
                is BannerEntry.Event -> {
                    binding.bannerItemLayout.setBackgroundColor(ContextCompat.getColor(context, ColorResources.primaryColorRes))
                    binding.bannerItemCloseImageButton.visibility = View.GONE
                }

                is BannerEntry.Error -> {
                    binding.bannerItemLayout.setBackgroundColor(ContextCompat.getColor(context, ColorResources.secondaryColorRes))
                    binding.bannerItemCloseImageButton.visibility = View.GONE
                }

                is BannerEntry.Notification -> Unit
            }
        }
    }
}
