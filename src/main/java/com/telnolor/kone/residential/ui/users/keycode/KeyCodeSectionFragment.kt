package com.telnolor.kone.residential.ui.users.keycode

import android.content.Intent
import android.os.Bundle
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import com.google.android.material.datepicker.MaterialDatePicker
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.KeyCodeSectionBinding
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.TimeZone

/**
 * The PIN code section of the user screens: switches the PIN code on or off, lets an admin choose
 * the access period for a new code, and shares an existing code.
 */
class KeyCodeSectionFragment : BaseFragment<KeyCodeSectionViewModel, KeyCodeSectionBinding>() {

    var usersUiModel: UsersUiModel? = null

    override fun getLayoutId(): Int = R.layout.users_keycode_section_fragment

    override fun onCreateViewModel(): KeyCodeSectionViewModel =
        getViewModel(KeyCodeSectionViewModel::class, null) { parametersOf(usersUiModel) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel?.uiModel?.observe(viewLifecycleOwner, Observer {
            viewModel?.determineElementVisibility()
        })

        viewModel?.showAccessPeriodPicker?.observe(viewLifecycleOwner, Observer { showAccessPeriodPicker() })

        viewModel?.shareKeyCode?.observe(viewLifecycleOwner, Observer { code -> sharePinCode(code) })

        binding.enableSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel?.determineElementVisibility(checked)
        }
    }

    // The chosen days become the validity of the code the backend creates when the user is saved.
    // The picker gives each day as its UTC midnight; the code takes the same days in the phone's zone.
    private fun showAccessPeriodPicker() {
        val picker = MaterialDatePicker.Builder.dateRangePicker().build()
        picker.addOnPositiveButtonClickListener { selection: Pair<Long, Long> ->
            val keyCode = usersUiModel?.keyCodeUiModel ?: return@addOnPositiveButtonClickListener
            val timeZone = TimeZone.getDefault()
            val chosen = keyCode.copy(
                validityFrom = selection.first.sameDayIn(timeZone),
                validityTo = selection.second.sameDayIn(timeZone),
                validityTimeZone = timeZone.id
            )
            usersUiModel?.keyCodeUiModel = chosen
            viewModel?.uiModel?.value = chosen
        }
        picker.show(childFragmentManager, MaterialDatePicker::class.java.simpleName)
    }

    private fun Long.sameDayIn(timeZone: TimeZone): Long {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = this@sameDayIn }
        return Calendar.getInstance(timeZone).apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    private fun sharePinCode(code: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, code)
        }
        startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        fun newInstance(usersUiModel: UsersUiModel) = KeyCodeSectionFragment().apply {
            this.usersUiModel = usersUiModel
        }
    }
}
