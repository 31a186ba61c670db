/*
 * Shows key tags in a RecyclerView, backed by a private list. Only addItem, removeItem and
 * setItems change that list, and each pairs the change with the matching notify call. Each row
 * shows a tag's name and serial, and its remove button passes the tag to onRemoveKeyTag. Removing
 * the row is then up to the caller through removeItem.
 */
package com.telnolor.kone.residential.ui.users.keytag

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.UsersKeytagSectionItemBinding
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel

class KeyTagAdapter(val onRemoveKeyTag: (UsersUiModel.KeyTagItemUiModel) -> Unit) : RecyclerView.Adapter<KeyTagAdapter.ViewHolder>() {

    private val content = mutableListOf<UsersUiModel.KeyTagItemUiModel>()

    fun addItem(keyTagItemUiModel: UsersUiModel.KeyTagItemUiModel) {
        content.add(keyTagItemUiModel)
        notifyItemInserted(content.indexOf(keyTagItemUiModel))
    }

    override fun getItemCount(): Int {
        return content.size
    }

    inner class ViewHolder(val binding: UsersKeytagSectionItemBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(keyTagItemUiModel: UsersUiModel.KeyTagItemUiModel) {
            binding.usersKeytagSectionItemDescriptionTextView.text = keyTagItemUiModel.name
            binding.usersKeytagSectionItemSerialTextView.text = keyTagItemUiModel.serial
            binding.usersKeytagSectionItemRemoveButton.setOnClickListener {
                onRemoveKeyTag(keyTagItemUiModel)
            }
        }
    }

    fun removeItem(keyTagItemUiModel: UsersUiModel.KeyTagItemUiModel) {
        // The index is read before removing, since it cannot be found afterwards. If the item is
        // absent, remove returns false and no notify is sent.
        val index = content.indexOf(keyTagItemUiModel)
        if (content.remove(keyTagItemUiModel)) {
            notifyItemRemoved(index)
        }
    }

    fun setItems(items: List<UsersUiModel.KeyTagItemUiModel>) {
        content.clear()
        // The list is reversed so the last given item shows first. For example, [A, B, C] displays
        // as C, B, A, while addItem still appends at the bottom.
        content.addAll(items.reversed())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(content[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        UsersKeytagSectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        parent.context
    )
}
