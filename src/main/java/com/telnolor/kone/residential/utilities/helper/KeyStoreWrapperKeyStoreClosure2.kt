/*
 * Returns a new Android Keystore provider KeyStore each time it is invoked.
 */
package com.telnolor.kone.residential.utilities.helper

import java.security.KeyStore

internal object KeyStoreWrapperKeyStoreClosure2 : () -> KeyStore {
        override fun invoke(): KeyStore = KeyStore.getInstance("AndroidKeyStore")
    }
