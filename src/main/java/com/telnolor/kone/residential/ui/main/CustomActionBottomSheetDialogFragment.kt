/*
 * Shows a bottom sheet that lists action items, each with a description, an image resource and a
 * callback, in a vertical RecyclerView, and closes itself when an item is clicked. Callers build
 * it through createActionDialog, which puts the list in a plain field rather than in arguments.
 * retainInstance keeps that instance, and so the list, across configuration changes. onCreateView
 * fills the list only when both a context and the items are present, so otherwise the sheet stays
 * empty.
 */
package com.telnolor.kone.residential.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.widget.list.bottomsheet.adapter.BottomSheetItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.BaseBottomSheetBinding

class CustomActionBottomSheetDialogFragment() : BottomSheetDialogFragment(),
    BottomSheetItemAdapter.OnItemClickListener {


    data class BottomSheetItem(
        val actionDescription: String,
        val actionImage: Int,
        val action: () -> Unit
    )

    companion object {

        fun createActionDialog(bottomSheetItems: List<BottomSheetItem>): CustomActionBottomSheetDialogFragment {
            val dialogFragment = CustomActionBottomSheetDialogFragment()
            dialogFragment.bottomSheetItems = bottomSheetItems
            return dialogFragment
        }
    }

    /**
     * Null until createActionDialog sets it, so a fragment created any other way shows no rows.
     */
    private var bottomSheetItems: List<BottomSheetItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val sheetBinding: BaseBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.bottomsheetdialog_fragment_custom, null, false
        )

        context?.let {context ->

            bottomSheetItems?.let {
                sheetBinding.itemHolderRecyclerView.layoutManager = LinearLayoutManager(context)

                sheetBinding.itemHolderRecyclerView.adapter = BottomSheetItemAdapter(it, context, this)
            }
        }
        return sheetBinding.root
    }

    /**
     * The adapter calls this because it gets this fragment as its listener; the sheet dismisses on
     * any item click.
     */
    override fun onItemClick() {
        this@CustomActionBottomSheetDialogFragment.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
