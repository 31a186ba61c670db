package com.telnolor.kone.residential.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.WidgetConfigurationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened by the launcher when the home-screen widget is placed (and by the widget when it needs
 * setting up again): the user picks the facility, the door and the elevator group the widget serves.
 */
class ActivityWidgetConfiguration : AppCompatActivity() {

    private val viewModel: ActivityWidgetConfigurationViewModel by viewModel()

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        val binding: WidgetConfigurationBinding =
            DataBindingUtil.setContentView(this, R.layout.widget_configuration_activity)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.firstSpinner.onItemSelectedListener = OnSelected(viewModel::selectDoor)
        binding.secondSpinner.onItemSelectedListener = OnSelected(viewModel::selectElevator)
        binding.thirdSpinner.onItemSelectedListener = OnSelected(viewModel::selectPermission)

        viewModel.allPermissions.observe(this) { viewModel.selectPermission(binding.thirdSpinner.selectedItemPosition.coerceAtLeast(0)) }
        viewModel.finishWidgetConfiguration.observe(this) { finishConfiguration() }
        viewModel.cancelWidgetConfiguration.observe(this) { finish() }
        viewModel.load()
    }

    private fun finishConfiguration() {
        WidgetHomeScreenProvider.updateAppWidgets(applicationContext)
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    private class OnSelected(private val select: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = select(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
