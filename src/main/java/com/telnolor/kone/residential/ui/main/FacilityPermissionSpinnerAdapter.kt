/*
 * Spinner adapter over FacilityPermissionItem entries that writes each facilityName into the
 * textViewSpinnerItem view, both in the closed spinner and in its dropdown rows. Dropdown rows
 * also get a click listener that passes the item at that row's position to onItemClicked. If the
 * row layout has no such TextView, the row keeps the text ArrayAdapter gave it.
 */
package com.telnolor.kone.residential.ui.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.main.MainViewModel.FacilityPermissionItem

class FacilityPermissionSpinnerAdapter(
    context: Context, resource: Int, objects: Array<FacilityPermissionItem>,
    private val onItemClicked: (facilityPermission: FacilityPermissionItem) -> Unit
) : ArrayAdapter<FacilityPermissionItem>(context, resource, objects) {


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Because super may reuse convertView, the text and the listener are set again on every
        // call, so a recycled row never keeps another position's item.
        val view: View = super.getDropDownView(position, convertView, parent)

        view.findViewById<TextView>(R.id.textViewSpinnerItem)?.apply {
            val item = getItem(position)
            text = item?.facilityName
        }

        view.setOnClickListener {
            // Pass the selected item to the click callback
            val selectedItem = getItem(position)
            selectedItem?.let {
                onItemClicked(it)
            }
        }
        return view

    }

    /**
     * The closed spinner shows the same name but gets no click listener.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.findViewById<TextView>(R.id.textViewSpinnerItem)?.apply {
            val item = getItem(position)
            text = item?.facilityName
        }

        return view
    }
}
