/*
 * When the source floor picker moves, this listener stores the label at the new index as the view
 * model's source floor and checks the confirm button again.
 */
package com.telnolor.kone.residential.ui.home

import android.widget.NumberPicker
import com.telnolor.kone.residential.ui.home.view.CustomNumberPicker
import com.jalveria.ito.core.data.entities.data.LiftGroup

internal class HomeElevatorControlFragmentSetupNumberPickerInlinedApplyLambda1(
    private val picker: CustomNumberPicker,
    private val fragment: HomeElevatorControlFragment,
    private val liftGroup: LiftGroup
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(numberPicker: NumberPicker, oldVal: Int, newVal: Int) {
        // newVal is used as an index into displayedValues. If the view model is null, nothing is
        // assigned, but the button check below still runs.
        fragment.viewModel?.sourceFloor = picker.displayedValues[newVal]
        fragment.checkConfirmButtonState()
    }

}
