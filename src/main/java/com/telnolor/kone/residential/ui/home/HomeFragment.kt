/*
 * Decides what the home screen's content frame shows for the selected facility permission, and
 * swaps child fragments into that frame. determineHomeContent is run by the view model's
 * selected-permission LiveData, by the activity's new-intent stream, on resume and when an
 * elevator selection is canceled. It sets the bulletin bottom sheet's visibility and state, then
 * shows either one elevator control or the list. Last, it applies a pending widget request to open
 * a lift group's favourite editor. A finished call swaps in a status panel, which brings back the
 * saved content fragment when it stops tracking.
 */
package com.telnolor.kone.residential.ui.home

import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.HomeBinding
import com.telnolor.kone.residential.ui.main.MainActivity
import com.telnolor.kone.residential.ui.widget.WidgetActionsService
import com.telnolor.kone.residential.ui.widget.WidgetHomeScreenProvider
import com.jalveria.ito.core.viewmodel.BaseFragment
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeFragment : BaseFragment<HomeViewModel, HomeBinding>(), HomeElementListFragment.OnElevatorSelectedLister {
    /**
     * The panel shown after an elevator call. It is cleared once tracking stops and the earlier
     * content has been put back.
     */
    private var liftStatusFragment: FragmentLiftStatusPanel? = null
    /**
     * The default content (a single control or the list) most recently chosen by
     * determineHomeContent. It is put back when the status panel stops tracking.
     */
    private var homeContentFragment: Fragment? = null

    /**
     * Id of the permission the observer last acted on, so repeated emissions of the same
     * permission do not rebuild the content.
     */
    var lastHandledPermissionId: String? = null

    override fun getLayoutId(): Int =
        R.layout.home_fragment

    override fun onCreateViewModel(): HomeViewModel = getViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.selectedFacilityPermission?.observe(
            viewLifecycleOwner,
            {
                val currentID = it?.permission?.id
                Timber.d("Lifecycle: lastHandeled: $lastHandledPermissionId and current $currentID " + this)
                // Null ids and repeats are skipped: emissions A, A, B run determineHomeContent
                // twice.
                if (currentID == null) return@observe
                if (currentID == lastHandledPermissionId) return@observe
                lastHandledPermissionId = currentID
                determineHomeContent()
            }
        )
        (activity as? MainActivity)?.newIntents?.observe(viewLifecycleOwner) { determineHomeContent() }
    }

    private fun determineHomeContent() {
        // Nothing changes until a permission has been loaded.
        val permission = viewModel?.selectedFacilityPermission?.value ?: return
        binding.homeBulletinNestedScrollView.isInvisible = !permission.permission.hasBulletinFeature

        // The key counts as unavailable when no door has securityMode "app_touch" (also when
        // access or doors is null) or the setting is explicitly false. A null settings object or
        // null flag alone does not count.
        val smartphoneKeyNotAvailable = permission.access?.doors?.filter { it.securityMode == "app_touch" }.isNullOrEmpty() ||
            permission.permission.settings?.smartphoneKey == false
        // A null liftGroups gives a null size here and == true yields false below, so both flags
        // are false without lift groups.
        val hasOneFavorite = permission.liftGroups?.filter { it.favourite }?.size == 1
        val noFavorite = permission.liftGroups?.none { it.favourite } == true

        val behavior = BottomSheetBehavior.from(binding.homeBulletinNestedScrollView)
        // The sheet is expanded only when there is neither a key nor a favourite. Otherwise it is
        // collapsed.
        if (smartphoneKeyNotAvailable && noFavorite) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // With no key and exactly one favourite, that lift group's control is shown directly and
        // cannot be canceled.
        if (smartphoneKeyNotAvailable && hasOneFavorite) {
            val itemData = permission.liftGroups?.firstOrNull { it.favourite } ?: return
            createElevatorControlFor(itemData.permissionId, itemData.id, false).let { itemFragment ->
                homeContentFragment = itemFragment
                replaceContentFragment(itemFragment)
            }
        } else {
            // create the list fragment
            HomeElementListFragment.newInstance(this).let { listFragment ->
                homeContentFragment = listFragment
                replaceContentFragment(listFragment)
            }
        }

        // the widget's request to add a favourite (WidgetActionsService.showLiftFavouriteBar): that lift group's favourite editor
        activity?.intent?.takeIf { it.action == WidgetHomeScreenProvider.WIDGET_LIFT_ADD_FAVOURITE_REQUEST }?.run {
            // Clearing the action applies the request only once, even though this method runs
            // again on resume and on new intents. If either extra is missing the method returns,
            // the action stays cleared and the content chosen above remains. The position defaults
            // to 0.
            action = null
            replaceContentFragment(createElevatorControlFor(getStringExtra(WidgetActionsService.PERMISSION_ID) ?: return,
                getStringExtra(WidgetActionsService.LIFT_GROUP_ID) ?: return).also {
                it.favouritePosition = getIntExtra(WidgetActionsService.FAVOURITE_POSITION, 0) })
        }
    }

    override fun onResume() {
        super.onResume()
        determineHomeContent()
    }

    /**
     * Called by the list; the control it opens is cancelable by default.
     */
    override fun onElevatorSelected(permissionId: String, liftId: String) {
        createElevatorControlFor(permissionId, liftId).let {
            replaceContentFragment(it)
        }
    }

    /**
     * Routes a cancel back to determineHomeContent and a finished call to the status panel.
     */
    private fun createElevatorControlFor(permissionId: String, liftId: String, isCancelable: Boolean = true): HomeElevatorControlFragment {
        return HomeElevatorControlFragment.newInstance(
            permissionId,
            liftId,
            isCancelable,
            this::onElevatorSelectionCanceled,
            this::onElevatorCallFinished
        )
    }

    private fun onElevatorCallFinished() {
        resetStatusFragment()
        liftStatusFragment = FragmentLiftStatusPanel().also {
            // If no default content was stored, the panel stays and the field is not cleared.
            it.onStopTracking.observe(viewLifecycleOwner) { _ ->
                homeContentFragment?.let { fragment ->
                    replaceContentFragment(fragment)
                    liftStatusFragment = null
                }
            }

            replaceContentFragment(it)
        }
    }

    private fun onElevatorSelectionCanceled() {
        determineHomeContent()
    }

    private fun replaceContentFragment(intoFragment: Fragment) {
        // Replacing keeps exactly one fragment in home_element_frame.
        childFragmentManager.commit { replace(R.id.home_element_frame, intoFragment) }
    }

    private fun resetStatusFragment() {
        if (liftStatusFragment != null) {
            liftStatusFragment = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
