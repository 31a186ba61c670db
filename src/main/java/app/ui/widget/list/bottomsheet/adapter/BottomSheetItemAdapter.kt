package app.ui.widget.list.bottomsheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.ContainerBinding
import com.telnolor.kone.residential.ui.main.CustomActionBottomSheetDialogFragment.BottomSheetItem

/**
 * The rows of CustomActionBottomSheetDialogFragment: each action's image and description; a tap runs
 * the action and tells the [OnItemClickListener] (which closes the sheet).
 */
class BottomSheetItemAdapter(
    private val items: List<BottomSheetItem>,
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<BottomSheetItemAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick()
    }

    class ViewHolder(val binding: ContainerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottomsheetdialog_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        (holder.binding.root.findViewById<View>(R.id.item_description_textView) as TextView).text = item.actionDescription
        (holder.binding.root.findViewById<View>(R.id.item_image_imageView) as ImageView).setImageResource(item.actionImage)
        holder.binding.root.setOnClickListener {
            item.action()
            listener.onItemClick()
        }
    }

    override fun getItemCount() = items.size
}
