/*
 * Declares settings access for the Settings entity: an observable LiveData stream, a nullable
 * one-shot read, and a save that returns nothing.
 */
package com.jalveria.ito.core.data.daos;

import androidx.lifecycle.LiveData;

import com.telnolor.base.dao.BaseDao;
import com.telnolor.kone.residential.data.entities.Settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SettingsDao extends BaseDao<Settings> {
    @NotNull
    LiveData<Settings> observeSettings();

    @Nullable
    Settings getSettings();

    void saveSettings(@NotNull Settings settings);
}
