/*
 * Declares saving and loading of a LocationDomainModel list and a single WizardData; both getters
 * are marked @Nullable, so callers must handle a null result.
 */
package com.jalveria.ito.core.data.daos;

import com.telnolor.base.dao.BaseDao;
import com.jalveria.ito.core.data.entities.LocationDomainModel;
import com.jalveria.ito.core.data.entities.WizardData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WizardDataDao extends BaseDao<WizardData> {

    void saveLocations(@NotNull List<LocationDomainModel> locations);

    @Nullable List<LocationDomainModel> getLocations();

    void saveWizardData(@NotNull WizardData wizardData);

    @Nullable WizardData getWizardData();
}
