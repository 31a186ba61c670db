package com.jalveria.ito.core.di

import androidx.room.j_2
import com.jalveria.ito.core.data.AppDatabase
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x1 : (Scope, org.koin.core.f.a_2) -> AppDatabase {
  override fun invoke(
      scope: Scope,
      parameters: org.koin.core.f.a_2
  ): AppDatabase = j_2.a(
      org.koin.android.ext.koin.a_2.b(scope),
      AppDatabase::class.java, "Database"
  ).b(AppDatabase.MIGRATION_1_2).b(AppDatabase.MIGRATION_2_3)
      .b(AppDatabase.MIGRATION_3_4).e().d()
}
