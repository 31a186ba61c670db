/*
 * Singleton dialog click listener whose onClick ignores the dialog and the button and does
 * nothing.
 */
package com.telnolor.kone.residential.ui.users

import android.content.DialogInterface

internal object UsersKeysFragmentShowUserRemovalDialogClosure1x2 : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, action: Int) {

    }
}
