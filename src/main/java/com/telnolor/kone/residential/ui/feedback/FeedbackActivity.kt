/*
 * Hosts the feedback flow in a full-screen activity whose layout holds a container that
 * FeedbackFragment is placed into. The event handler view model comes from Koin. Every resume
 * repaints the action bar black and makes sure the fragment is shown.
 */
package com.telnolor.kone.residential.ui.feedback

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import com.telnolor.base.viewmodel.BaseEventHandler
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.FrameLayoutBinding
import com.jalveria.ito.core.viewmodel.BaseFullScreenActivity

import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackActivity : BaseFullScreenActivity<BaseEventHandler, FrameLayoutBinding>() {

    /**
     * Tracks the fragment last put in the container. It is a plain field, so it starts null again
     * when the activity is recreated.
     */
    var currentFragment: Fragment? = null

    private fun initToolbar() {

        if (supportActionBar != null) {
            val actionBar = supportActionBar
            actionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.black)))
        }
    }

    private fun replaceFragment(@IdRes placeholderId: Int, fragment: Fragment) {
        // It is recorded before the commit so the onResume check sees it at once, even though
        // commit runs the transaction later.
        currentFragment = fragment
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(placeholderId, fragment)
        ft.commit()
    }

    override fun onCreateViewModel(): BaseEventHandler {
        return getViewModel(BaseEventHandler::class, null, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.feedback_activity
    }

    override fun onResume() {
        super.onResume()
        initToolbar()

        // Returning here keeps repeated resumes from swapping in a fresh fragment and losing its
        // state.
        if (currentFragment is FeedbackFragment) {
            return
        }

        replaceFragment(R.id.feedback_container, FeedbackFragment())
    }

    @SuppressLint("InlinedApi")
    private fun requestWindowFeatures() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
