package com.jalveria.ito.core.access.keyTag.ui

import android.content.Intent
import android.os.Bundle
import com.jalveria.ito.core.R
import com.jalveria.ito.core.databinding.FragmentBindingImpl
import com.jalveria.ito.core.viewmodel.BaseFullScreenActivity
import com.telnolor.base.viewmodel.BaseEventHandler

/**
 * Scans a key tag for a user (the users screen starts it for a result): hosts [KeyTagScannerFragment]
 * and returns the key tag's name and serial number.
 */
class KeyTagScannerActivity : BaseFullScreenActivity<BaseEventHandler, FragmentBindingImpl>() {

    private lateinit var scannerFragment: KeyTagScannerFragment

    override fun getLayoutId(): Int = R.layout.key_tag_scanner_activity

    override fun onCreateViewModel(): BaseEventHandler = BaseEventHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scannerFragment = KeyTagScannerFragment().apply {
            onCloseScreen = { finish() }
            onKeyTagDataFinished = { keyTagName, keyTagNumber ->
                setResult(
                    RESULT_OK,
                    Intent()
                        .putExtra("KEY_TAG_NAME_EXTRA", keyTagName)
                        .putExtra("KEY_TAG_SERIAL_NUMBER_EXTRA", keyTagNumber)
                )
                finish()
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.keyTagScannerContainer, scannerFragment)
            .commitNow()
    }

    override fun onStart() {
        super.onStart()
        scannerFragment.applyUseCase(KeyTagScannerFragment.UseCase.USERS)
    }
}
