package com.telnolor.kone.residential.di

import com.amplifyframework.kotlin.auth.KotlinAuthFacade
import com.telnolor.base.di.BaseKoinModules
import com.telnolor.kone.residential.interactors.impl.AuthTokenInteractorImpl
import com.telnolor.kone.residential.interactors.impl.AwsCognitoInteractorImpl
import com.jalveria.ito.core.network.auth.AuthManager
import org.koin.core.module.Module
import org.koin.dsl.module

class ProjectInjectKoin : BaseKoinModules {
    override val services: Module = module(moduleDeclaration = ProjectInjectKoinServicesClosure)

    override val viewModels: Module = module(moduleDeclaration = ProjectInjectKoinViewModelsClosure)

    override val repositories: Module = module(moduleDeclaration = ProjectInjectKoinRepositoriesClosure)

    override val interactors: Module = module(moduleDeclaration = ProjectInjectKoinInteractorsClosure)

    override val utils: Module = module(moduleDeclaration = ProjectInjectKoinUtilsClosure)

    override val mockModules: Module = module(moduleDeclaration = ProjectInjectKoinMockModulesClosure)

    /**
     * Provide manager for ResidentialAppId authentication, which depends on [com.ibm.cloud.appid.android.api.a_2]
     */
    override val appIdAuth: Module = module {
        single<AuthManager> {
            AuthTokenInteractorImpl(get(), get(), get(), get(), get(), get())
        }
    }

    /**
     * Provide manager for Aws Cognito (Amplify) authentication, which depends on [KotlinAuthFacade]
     */
    override val awsAuth: Module = module {
        single<AuthManager> {
            AwsCognitoInteractorImpl(get(), get(), get(), get(), get())
        }
    }


    override val toMock: Module = module(moduleDeclaration = ProjectInjectKoinToMockClosure)
}
