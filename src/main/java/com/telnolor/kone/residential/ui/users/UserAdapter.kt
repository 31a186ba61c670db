/*
 * RecyclerView adapter for the users list. setItems replaces the whole list in sorted order, while
 * addItem and removeItem change single rows without re-sorting. The adapter and its ViewHolder
 * share one content list, and ViewHolder reads the row at the bound position. Each row shows a
 * title, a user-type icon and an optional note, and tapping a row passes its model to onClickUser.
 */
package com.telnolor.kone.residential.ui.users

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.UsersListItemBinding
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel

class UserAdapter(val onClickUser: (UsersUiModel) -> Unit) : RecyclerView.Adapter<UserAdapter.ViewHolder>() {

    private var content: MutableList<UsersUiModel> = arrayListOf()

    /**
     * The new model goes at the end, not into its sorted place. indexOf gives the first equal
     * entry, so the notified index is the last slot unless an equal model was already in the list.
     */
    fun addItem(uiModel: UsersUiModel) {
        content.add(uiModel)
        notifyItemInserted(content.indexOf(uiModel))
    }

    override fun getItemCount() = content.size

    fun removeItem(uiModel: UsersUiModel) {
        // The index must be read before removal, because afterwards the model can no longer be
        // found. If the model is absent, remove returns false and nothing is notified.
        val indexOf = content.indexOf(uiModel)
        if (content.remove(uiModel)) {
            notifyItemRemoved(indexOf)
        }
    }

    /**
     * A full data-set refresh is used because every position may change after sorting.
     */
    fun setItems(items: List<UsersUiModel>) {
        content.clear()
        content.addAll(sortUserList(items))
        notifyDataSetChanged()
    }

    // The current user comes first, everyone else follows sorted by name
    fun sortUserList(items: List<UsersUiModel>): List<UsersUiModel> {

        val list = mutableListOf<UsersUiModel>()

        // Only the first isMe entry goes to the top, and the filter below drops any other isMe
        // entries. For example, [Bob, Ann(me), Al] becomes [Ann, Al, Bob].
        val itemsMe = items.firstOrNull() { it.isMe }

        if (itemsMe != null) {
            list.add(itemsMe)
        }

        val itemsNotMe = items.filter { it.isMe.not() }

        list.addAll ( itemsNotMe.sortedBy { it.name })

        return list
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(content[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = UsersListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    inner class ViewHolder(val binding: UsersListItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {

        private fun determineNote(uiModel: UsersUiModel, context: Context): String {
            // A main-user label takes precedence over the admin label.
            val firstNote = when {
                uiModel.isMainUser -> context.getString(R.string.users_mainUserLabel)
                uiModel.isAdminUser -> context.getString(R.string.users_adminLabel)
                else -> ""
            }

            val secondNote = when (uiModel.status) {
                UsersUiModel.UserStatus.INVITED -> context.getString(R.string.user_invatationSendLabel)
                UsersUiModel.UserStatus.EXPIRED -> context.getString(R.string.user_invitationExpired)
                else -> ""
            }

            // A role label is joined to the status note with a space, so a main user with status
            // INVITED gets both labels. A role with no status note leaves a trailing space.
            return if (firstNote.isNotEmpty()) {
                "$firstNote $secondNote"
            } else {
                secondNote
            }
        }

        private fun determineTitle(uiModel: UsersUiModel, context: Context) =
            if (uiModel.isMe) {
                uiModel.name + " " + context.getString(R.string.user_meLabel)
            } else {
                uiModel.name
            }

        /**
         * Icons are checked in order, so an app user with key tags still gets the app-user icon.
         */
        private fun determineTypeImageResId(uiModel: UsersUiModel): Int {
            return if (uiModel.isAppUser) {
                R.drawable.user_list_icon_appuser
            } else if (uiModel.keyTagUiModel.keyTagItems.isNotEmpty()) {
                R.drawable.user_list_icon_keytag
            } else if (uiModel.keyCodeUiModel?.code.isNullOrEmpty().not()) {
                R.drawable.user_list_icon_keycode
            } else {
                R.drawable.user_list_icon_blank_circle
            }
        }

        fun bind(uiModel: UsersUiModel) {
            // The listener and visibility are set on every bind because recycled holders keep the
            // state of the previous row.
            binding.root.setOnClickListener { onClickUser(uiModel) }

            with(binding) {
                usersItemTitleTextView.text = determineTitle(uiModel, context)
                avatarImage.setImageResource(determineTypeImageResId(uiModel))

                val note = determineNote(uiModel, context)
                if (note.isEmpty()) {
                    usersItemNotesTextView.visibility = View.GONE
                } else {
                    usersItemNotesTextView.visibility = View.VISIBLE
                    usersItemNotesTextView.text = note
                }
            }
        }
    }
}
