/*
 * Builds the Room database named "Database" from the Android context. It chains the 1→2, 2→3 and
 * 3→4 migrations so an older file is upgraded step by step, and it permits queries on the main
 * thread.
 */
package com.jalveria.ito.core.di

import androidx.room.Room
import com.jalveria.ito.core.data.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x1 : (Scope, DefinitionParameters) -> AppDatabase {
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
  ): AppDatabase = Room.databaseBuilder(
      scope.androidContext(),
      AppDatabase::class.java, "Database"
  ).addMigrations(AppDatabase.MIGRATION_1_2).addMigrations(AppDatabase.MIGRATION_2_3)
      .addMigrations(AppDatabase.MIGRATION_3_4).allowMainThreadQueries().build()
}
