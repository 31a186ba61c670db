/*
 * Shows bulletins in a swipeable RecyclerView where each row has the bulletin itself plus a
 * read-toggle menu and a delete menu. setItems replaces the whole list, sorted newest first. Each
 * ViewHolder binds one BulletinUiModel, remembers it and turns taps into calls to the three
 * callbacks the adapter was built with. The mark-as-read button sends the opposite of the current
 * read flag, and deletion only fires after the user confirms a dialog; both then close the swipe
 * menu, and the row itself only changes once new items arrive through setItems.
 */
package com.telnolor.kone.residential.ui.home.bulletin.ui.list.adapter

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnolor.kone.residential.R
import com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel
import com.omega_r.libs.omegarecyclerview.OmegaRecyclerView
import com.omega_r.libs.omegarecyclerview.swipe_menu.SwipeDirection
import com.omega_r.libs.omegarecyclerview.swipe_menu.SwipeMenuLayout
import com.omega_r.libs.omegarecyclerview.swipe_menu.SwipeViewHolder
import com.omega_r.libs.omegarecyclerview.swipe_menu.listener.SwipeSwitchListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.kone.residential.ui.home.bulletin.util.BulletinUtil.withRemovedHtmlTags
import java.util.Calendar

class SwipeableBulletinAdapter(
    private val onBulletinRead: (String, Boolean) -> Unit,
    private val onItemClick: (BulletinUiModel) -> Unit,
    private val onRemoveItem: (String) -> Unit
) : OmegaRecyclerView.Adapter<SwipeableBulletinAdapter.ViewHolder>() {

    /**
     * Held sorted by date, newest first; empty until setItems is first called, so the list starts
     * with no rows.
     */
    private var bulletins: List<BulletinUiModel> = listOf()

    override fun getItemCount() = bulletins.count()

    fun setItems(bulletins: List<BulletinUiModel>) {
        // sortedByDescending builds a new list, so the caller's order is untouched; dates of 3, 1
        // and 2 days ago end up as 1, 2, 3 days ago. notifyDataSetChanged rebinds every visible
        // row since no per-item diff is computed.
        this.bulletins = bulletins.sortedByDescending { it.date }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setupView(bulletins[position])
    }

    /**
     * viewType is ignored; every holder gets the same three callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent, onBulletinRead, onItemClick, onRemoveItem)

    class ViewHolder(
        parent: ViewGroup,
        val onBulletinRead: (String, Boolean) -> Unit,
        val onBulletinClicked: (BulletinUiModel) -> Unit,
        val onRemoveItem: (String) -> Unit
    ) : SwipeViewHolder(
        parent,
        R.layout.home_bulletin_list_item,
        R.layout.home_bulletin_list_read_item,
        R.layout.home_bulletin_list_delete_item
    ), View.OnClickListener, SwipeSwitchListener {

        private val tvTitle: TextView = findViewById(R.id.bulletinItem_title_textView)
        private val tvPreviewMessage: TextView = findViewById(R.id.bulletinItem_previewMessage_textView)
        private val tvDate: TextView = findViewById(R.id.bulletinItem_date_textView)
        private val btDelete: Button = findViewById(R.id.bulletinItem_delete_button)
        private val btMarkAsRead: Button = findViewById(R.id.bulletinItem_markAsRead_button)
        private val ivIsUnreadBadge: ImageView = findViewById(R.id.bulletinItem_unread_imageView)
        private val container: ConstraintLayout = findViewById(R.id.bulletinItem_container_constraintLayout)

        // Set on each bind; while null the click handlers do nothing, and after recycling it
        // points at the newly bound bulletin.
        private var bulletinItem: BulletinUiModel? = null

        private var removeBulletinDialog: androidx.appcompat.app.AlertDialog? = null

        // One listener serves all three views; onClick tells them apart by view id.
        init {
            btMarkAsRead.setOnClickListener(this)
            container.setOnClickListener(this)
            btDelete.setOnClickListener(this)
        }

        private fun deleteBulletin() {
            bulletinItem?.let { showRemovalDialog(it) }
        }

        // Uses the device's locale-dependent short date format, so only the day is shown, not the
        // time.
        private fun determineDateText(calendar: Calendar): String = DateFormat.getDateFormat(context).format(calendar.time)

        // The label names the action, which is the opposite of the current state.
        private fun determineMarkAsReadButtonText(isRead: Boolean): String {
            return if (isRead) {
                getString(R.string.home_bulletin_list_item_mark_as_unread_text)
            } else {
                getString(R.string.home_bulletin_list_item_mark_as_read_text)
            }
        }

        private fun determineVisibilityOfUnreadBadge(isRead: Boolean) {
            if (isRead) {
                ivIsUnreadBadge.visibility = View.GONE
            } else {
                ivIsUnreadBadge.visibility = View.VISIBLE
            }
        }

        private fun markBulletinAsRead() {
            bulletinItem?.let {
                // Negating the flag makes one button a toggle: an unread bulletin sends (id,
                // true), a read one (id, false).
                onBulletinRead(it.id, !it.read)
                smoothCloseMenu()
            }
        }

        private fun openBulletinDetailView() {
            bulletinItem?.let { onBulletinClicked(it) }
        }

        // Only the positive button removes the bulletin and closes the menu; cancelling leaves the
        // row and its open menu as they are.
        private fun showRemovalDialog(bulletin: BulletinUiModel) {
            val builder = MaterialAlertDialogBuilder(context).apply {
                setTitle(R.string.home_bulletin_remove_dialog_title_text)
                setMessage(R.string.home_bulletin_remove_dialog_message_text)
                setPositiveButton(R.string.remove) { _, _ ->
                    onRemoveItem(bulletin.id)
                    smoothCloseMenu()
                }
                setNegativeButton(R.string.cancel) { _, _ -> }
            }
            removeBulletinDialog = builder.create()
            removeBulletinDialog?.show()
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.bulletinItem_container_constraintLayout -> openBulletinDetailView()
                R.id.bulletinItem_markAsRead_button -> markBulletinAsRead()
                R.id.bulletinItem_delete_button -> deleteBulletin()
                else -> {
                }
            }
        }

        fun setupView(bulletin: BulletinUiModel) {
            this.bulletinItem = bulletin

            tvTitle.text = bulletin.title
            tvDate.text = determineDateText(bulletin.date)
            tvPreviewMessage.text = bulletin.message.withRemovedHtmlTags()
            determineVisibilityOfUnreadBadge(bulletin.read)
            btMarkAsRead.text = determineMarkAsReadButtonText(bulletin.read)
            // The holder registers itself as swipe listener on every bind; its open and close
            // callbacks are empty.
            setSwipeListener(this)
        }

        override fun onSwipeMenuClosed(
            swipeMenuLayout: SwipeMenuLayout?,
            direction: SwipeDirection?
        ) {}

        override fun onSwipeMenuOpened(
            swipeMenuLayout: SwipeMenuLayout?,
            direction: SwipeDirection?
        ) {}
    }
}
