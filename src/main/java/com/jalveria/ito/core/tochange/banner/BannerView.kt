/*
 * A ConstraintLayout that inflates the banner list layout into itself and routes entries to a
 * BannerViewModel taken from Koin. The view model is resolved lazily but is first used during
 * construction, where its adapter is attached to the RecyclerView. showEntry and addEntry then
 * handle Notification entries apart from all others.
 */
package com.jalveria.ito.core.tochange.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalveria.ito.core.R
import com.jalveria.ito.core.databinding.BannerListBinding
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.core.KoinComponent

class BannerView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * The lazy holder does no locking, and init reaches it first on the constructing thread.
     */
    private val viewModel: BannerViewModel by lazy(NONE) { getKoin().get<BannerViewModel>() }

    private lateinit var binding: BannerListBinding

    init {
        initBinding(attrs)
    }

    private fun initBinding(attrs: AttributeSet?) {

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.banner_view, this, true

        )

        binding.apply {
            viewModel = this@BannerView.viewModel
            bannerEntriesRecyclerView.layoutManager = LinearLayoutManager(context)
            bannerEntriesRecyclerView.adapter = this@BannerView.viewModel.bannerAdapter
            bannerEntriesRecyclerView.itemAnimator = null
        }
    }

    fun addEntry(bannerEntry: BannerEntry) {
        // An incoming Notification dismisses the notifications, while any other entry is passed to
        // removeEntry rather than added.
        if (bannerEntry is BannerEntry.Notification) {
            viewModel.dismissNotifications()
        } else {
            viewModel.removeEntry(bannerEntry)
        }
    }

    fun showEntry(bannerEntry: BannerEntry) {
        if (bannerEntry is BannerEntry.Notification) {
            // The text comes from resId when it is set, otherwise from message, and otherwise is
            // an empty string.
            val notificationText = bannerEntry.resId?.let { context.getString(it) } ?: bannerEntry.message.orEmpty()
            viewModel.showErrorNotification(bannerEntry, notificationText)
        } else {
            viewModel.showBannerEntry(bannerEntry)
        }
    }
}
