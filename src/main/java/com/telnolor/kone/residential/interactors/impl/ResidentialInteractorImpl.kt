/*
 * Keeps the residential data store passed to the constructor in a private field.
 */
package com.telnolor.kone.residential.interactors.impl

import com.jalveria.ito.core.data.ResidentialDataStore

class ResidentialInteractorImpl(dataStorage: ResidentialDataStore) {

    private val storage = dataStorage
}
