/*
 * Builds the wizard summary screen by loading facility summaries and lift-group summaries on the
 * IO dispatcher, then inflating one item view per entry into the binding's content layout on the
 * main thread. All elevator items are added before any facility item. Each elevator item shows its
 * map key in a formatted label and its button names as an HTML bullet list.
 */
package com.jalveria.ito.wizard.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.wizard.LayoutIds
import com.jalveria.ito.wizard.StringIds
import com.jalveria.ito.wizard.databinding.WizardSummaryBindingBase
import com.jalveria.ito.wizard.databinding.WizardSummaryElevatorItemBindingBase
import com.jalveria.ito.wizard.databinding.WizardSummaryFacilityItemBindingBase
import com.jalveria.ito.wizard.interactor.WizardInteractor
import com.jalveria.ito.wizard.model.FacilitySummaryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WizardSummaryFragment : BaseFragment<WizardSummaryViewModel, WizardSummaryBindingBase>() {

    override fun getLayoutId() = LayoutIds.wizardSummaryLayout

    override fun onCreateViewModel(): WizardSummaryViewModel = getViewModel()

    private val interactor: WizardInteractor by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSummaryScreen()
    }

    private fun setUpSummaryScreen() {
        // Loading runs on IO, but views are only added inside the nested Main launch, because view
        // changes belong on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val facilities = interactor.loadFacilitySummaries()
            val calls = interactor.loadLiftGroupSummaries()
            launch(Dispatchers.Main) {
                for (call in calls) {
                    addElevatorView(call)
                }
                // Headlines are only shown when there is more than one facility.
                for (facility in facilities) {
                    addFacilityView(facility, facilities.size != 1)
                }
            }
        }
    }

    private fun addFacilityView(data: FacilitySummaryEntry, hasHeadline: Boolean) {
        // Inflated with no parent and not attached, so the later addView call is what places it in
        // the layout.
        val container = DataBindingUtil.inflate(layoutInflater, LayoutIds.wizardSummaryFacilityItemLayout, null, false) as WizardSummaryFacilityItemBindingBase
        // Copying with facilityName set to null hides the headline while keeping every other
        // field.
        container.setFacilityEntry(if (hasHeadline) data else data.copy(facilityName = null))
        binding.contentLayout.addView(container.root)
    }

    private fun addElevatorView(call: Map.Entry<String, List<String>>) {
        val container = DataBindingUtil.inflate(layoutInflater, LayoutIds.wizardSummaryElevatorItemLayout, null, false) as WizardSummaryElevatorItemBindingBase
        // The map key is passed as the argument of the label's format string.
        container.secondaryText.text = String.format(getString(StringIds.defaultFacilityLabel), call.key)
        val buttonNameList = call.value
        var buttonNames = ""
        // For ["A", "B"] this builds "&#8226; A <br/>&#8226; B": only the last entry gets no
        // break. An empty list leaves the text empty.
        for (index in buttonNameList.indices) {
            if (index == buttonNameList.size - 1) {
                buttonNames += "&#8226; " + buttonNameList[index]
            } else {
                buttonNames += "&#8226; " + buttonNameList[index] + " <br/>"
            }
        }
        container.primaryText.text = Html.fromHtml(buttonNames)
        binding.contentLayout.addView(container.root)
    }
}
