/*
 * Drives a screen for calling a lift between two floors of a lift group, with three favourite
 * shortcut buttons. newInstance stores the ids, the cancel flag and two callbacks in fields, and
 * onCreateViewModel passes the first three to the view model, so they must be set before the view
 * model is created. onActivityCreated observes the view model's LiveData: a loaded lift group
 * fills both pickers and the favourite buttons, and a favourite index sets the selected floors and
 * button states. Chosen floors are written back to the view model's sourceFloor and
 * destinationFloor. Progress and error events are posted to the shared StateHolder and
 * BannerStore, and the home-screen widget is refreshed on request.
 */
package com.telnolor.kone.residential.ui.home

import android.os.Bundle
import androidx.lifecycle.Observer
import com.telnolor.base.utilities.ViewModelUiEvent as Event
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.HomeElevatorControlBinding
import com.telnolor.kone.residential.ui.widget.WidgetHomeScreenProvider
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.elevator.LiftCallRepository.CallResult
import com.jalveria.ito.core.tochange.TimeUtil as TimeUtils
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HomeElevatorControlFragment : BaseFragment<HomeElevatorControlViewModel, HomeElevatorControlBinding>() {

    /**
     * Defaults apply when the fragment is built without newInstance: empty ids and a cancelable
     * screen.
     */
    private var permissionId = ""
    private var liftGroupId = ""
    private var isCancelable = true
    internal var favouritePosition: Int? = null // the favourite to edit once the lift group shows (the widget's request)

    /**
     * Kept only in memory; each is invoked through a safe call, so a callback that was never set
     * is skipped.
     */
    private var onCancel: (() -> Unit)? = null
    private var onLiftCalled: (() -> Unit)? = null

    private val bannerCommunicator: BannerStore by inject()
    private val progressCommunicator: StateHolder by inject()

    override fun getLayoutId(): Int = R.layout.home_elevator_control

    /**
     * Reads the fields set in newInstance, so creating the view model before those assignments
     * would pass the defaults.
     */
    override fun onCreateViewModel(): HomeElevatorControlViewModel = getViewModel {
        parametersOf(permissionId, liftGroupId, isCancelable)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setUpLongClickListener()

        // A null group is ignored. setupNumberPicker must run before selectDefaultValues, because
        // selectDefaultValues reads the pickers' displayedValues.
        viewModel?.liftGroup?.observe(viewLifecycleOwner, Observer { liftGroup ->

            if (liftGroup == null) {
                return@Observer

            } else {
                setupNumberPicker(liftGroup)
                setupFavouriteButtons(liftGroup)
                selectDefaultValues(liftGroup.favouriteCalls?.firstOrNull { it.position == 3 })
                // The pending favourite is cleared before changeFavourite runs, so a later reload
                // of the group does not trigger the same edit twice.
                favouritePosition?.let { favouritePosition = null; viewModel?.changeFavourite(it) }
            }
        })

        // Returns early until a lift group is loaded, because the button states and floor
        // selection depend on its favourite calls.
        viewModel?.curFavouriteCallIndex?.observe(viewLifecycleOwner, Observer { curFavouriteCallIndex ->
            viewModel?.liftGroup?.value ?: return@Observer

            determineButtonStates(curFavouriteCallIndex)
            val curFavouriteCall = viewModel?.liftGroup?.value?.favouriteCalls?.firstOrNull { it.position == curFavouriteCallIndex }
            selectDefaultValues(curFavouriteCall)
        })

        viewModel?.onCancelPressed?.observe(viewLifecycleOwner, Observer {
            onCancel?.invoke()
        })

        viewModel?.onLiftCalled?.observe(viewLifecycleOwner, Observer {
            onLiftCalled?.invoke()
        })

        // Only the event kinds listed in handleEvent have an effect; any other event is dropped.
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })

        viewModel?.showThrottlingMessage?.observe(viewLifecycleOwner, Observer {
            showTechnicalError(UiEvent.ShowTechnicalError(message = createLiftThrottlingError(tooManyRequestDetails = it)))
        })

        // Skipped while the fragment has no context. The application context is passed so the
        // widget update does not hold on to this fragment's context.
        viewModel?.updateWidget?.observe(viewLifecycleOwner, Observer {
            context?.let {
                WidgetHomeScreenProvider.updateAppWidgets(it.applicationContext)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Posts a hide on every pause, so a loading indicator shown by this screen does not outlast
     * it.
     */
    override fun onPause() {
        super.onPause()

        hideProgress()
    }

    /**
     * Buttons 1 to 3 map to favourite indices 0 to 2. Returning true consumes the long press.
     */
    private fun setUpLongClickListener() {
        binding.homeElevatorControlFavourite1Button.setOnLongClickListener {
            viewModel?.changeFavourite(0)
            return@setOnLongClickListener true
        }

        binding.homeElevatorControlFavourite2Button.setOnLongClickListener {
            viewModel?.changeFavourite(1)
            return@setOnLongClickListener true
        }

        binding.homeElevatorControlFavourite3Button.setOnLongClickListener {
            viewModel?.changeFavourite(2)
            return@setOnLongClickListener true
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupNumberPicker(liftGroup: LiftGroup) {

        // Floors are shown in reverse order. For floors ["1","2","3"], displayedValues is
        // ["3","2","1"] and maxValue is 2, so the initial value 2 shows "1".
        binding.hourPicker.apply {
            minValue = 0
            maxValue = liftGroup.floors.size - 1
            wrapSelectorWheel = false
            displayedValues = liftGroup.floors.reversed().toTypedArray() as Array<String?>
            setOnValueChangedListener(HomeElevatorControlFragmentSetupNumberPickerInlinedApplyLambda1(this, this@HomeElevatorControlFragment, liftGroup))
            value = liftGroup.floors.size - 1
        }

        binding.minutePicker.apply {
            minValue = 0
            maxValue = liftGroup.floors.size - 1
            wrapSelectorWheel = false
            displayedValues = liftGroup.floors.reversed().toTypedArray() as Array<String?>
            setOnValueChangedListener(HomeElevatorControlFragmentSetupNumberPickerInlinedApplyLambda2(this, this@HomeElevatorControlFragment, liftGroup))
            value = liftGroup.floors.size - 1
        }
    }

    /**
     * With no favourite, both pickers go to index 0 and both floors take the same displayed value,
     * for example "3" and "3". checkConfirmButtonState then disables confirm. With a favourite,
     * the picker positions are found by looking up its floor names in displayedValues.
     */
    private fun selectDefaultValues(favouriteCall: LiftGroup.FavouriteCall?) {
        if (favouriteCall == null) {
            binding.hourPicker.value = 0
            viewModel?.sourceFloor = binding.hourPicker.displayedValues[0]
            binding.minutePicker.value = 0
            viewModel?.destinationFloor = binding.minutePicker.displayedValues[0]
            checkConfirmButtonState()
        } else {
            binding.hourPicker.value = binding.hourPicker.displayedValues.indexOf(favouriteCall.source)
            binding.minutePicker.value = binding.minutePicker.displayedValues.indexOf(favouriteCall.destination)
            viewModel?.sourceFloor = favouriteCall.source
            viewModel?.destinationFloor = favouriteCall.destination
        }
    }

    /**
     * Index 3 re-enables all three buttons and leaves them unselected. Any other index, including
     * null, disables all three and marks at most the matching one as selected.
     */
    private fun determineButtonStates(curFavouriteCallIndex: Int?) {
        if (curFavouriteCallIndex == 3) {
            clearButtonStates()

        } else {
            binding.homeElevatorControlFavourite1Button.apply {
                isSelected = curFavouriteCallIndex == 0
                isEnabled = false
            }
            binding.homeElevatorControlFavourite2Button.apply {
                isSelected = curFavouriteCallIndex == 1
                isEnabled = false
            }
            binding.homeElevatorControlFavourite3Button.apply {
                isSelected = curFavouriteCallIndex == 2
                isEnabled = false
            }
        }
    }

    /**
     * Restores the buttons to unselected and enabled, so long presses on them work again.
     */
    private fun clearButtonStates() {
        binding.homeElevatorControlFavourite1Button.apply {
            isSelected = false
            isEnabled = true
        }
        binding.homeElevatorControlFavourite2Button.apply {
            isSelected = false
            isEnabled = true
        }
        binding.homeElevatorControlFavourite3Button.apply {
            isSelected = false
            isEnabled = true
        }
    }

    /**
     * Confirm is enabled only when the two floors differ. If both are null, or the view model is
     * null, they compare equal and confirm stays disabled.
     */
    internal fun checkConfirmButtonState() {
        binding.homeElevatorControlConfirmButton.isEnabled = viewModel?.destinationFloor != viewModel?.sourceFloor
    }

    /**
     * Favourite positions 0 to 2 fill buttons 1 to 3. A position missing from favouriteCalls, or a
     * null list, gives "+".
     */
    private fun setupFavouriteButtons(liftGroup: LiftGroup) {

        val sourceAndDestCallPos1 = liftGroup.favouriteCalls?.firstOrNull { it.position == 0 }
        val sourceAndDestCallPos2 = liftGroup.favouriteCalls?.firstOrNull { it.position == 1 }
        val sourceAndDestCallPos3 = liftGroup.favouriteCalls?.firstOrNull { it.position == 2 }

        binding.homeElevatorControlFavourite1Button.text = sourceAndDestCallPos1.toButtonText()
        binding.homeElevatorControlFavourite2Button.text = sourceAndDestCallPos2.toButtonText()
        binding.homeElevatorControlFavourite3Button.text = sourceAndDestCallPos3.toButtonText()
    }

    /**
     * For example, source "2" and destination "5" produce "2 -> 5".
     */
    private fun LiftGroup.FavouriteCall?.toButtonText() =
            if (this == null) "+" else "$source -> $destination"

    /**
     * postValue lets the shared progress state be updated from any thread. A null resId falls back
     * to the general loading text.
     */
    private fun showProgress(resId: Int?) =
            progressCommunicator.state.postValue(ProgressEvent.ShowProgressEvent(resId ?: R.string.general_loading))

    private fun hideProgress() = progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())

    /**
     * An explicit message takes priority over the resource id.
     */
    private fun showTechnicalError(event: UiEvent.ShowTechnicalError) {
        val msg = event.message ?: getStringById(event.resId)
        val errorBannerWithMessage = BannerEntry.Error(msg)
        bannerCommunicator.store.postValue(UiEvent.ShowBannerEntry(errorBannerWithMessage))
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is UiEvent.ShowTechnicalError -> showTechnicalError(event)
            is UiEvent.ShowProgress -> showProgress(event.resId)
            is UiEvent.HideProgress -> hideProgress()
        }
    }

    /**
     * The template falls back to an empty string when the fragment has no context. The value that
     * TimeUtils.ceilingHours derives from callLimitedToOnceInMinutes is formatted into the
     * template.
     */
    private fun createLiftThrottlingError(errorTemplate: String = context?.getString(R.string.home_elevatorThrottlingMessage)
            ?: "", tooManyRequestDetails: CallResult.TooManyRequests): String {

        val timeUtils: TimeUtils = get()
        return String.format(errorTemplate, timeUtils.ceilingHours(tooManyRequestDetails.callLimitedToOnceInMinutes))
    }

    companion object {
        /**
         * The liftId argument is stored as liftGroupId. The callbacks are stored in fields and run
         * when the view model's onCancelPressed and onLiftCalled emit.
         */
        fun newInstance(
                permissionId: String,
                liftId: String,
                isCancelable: Boolean,
                onCancel: () -> Unit,
                onLiftCalled: () -> Unit
        ): HomeElevatorControlFragment {
            val fragment = HomeElevatorControlFragment()
            fragment.liftGroupId = liftId
            fragment.permissionId = permissionId
            fragment.isCancelable = isCancelable
            fragment.onCancel = onCancel
            fragment.onLiftCalled = onLiftCalled
            return fragment
        }
    }
}
