package com.jalveria.ito.core.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment

private const val RESULT_KEY = "result"

/** Hands [result] back to the screen this one was opened from. */
fun Fragment.setNavigationResult(result: Any?) {
    NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set(RESULT_KEY, result)
}

/** The result that the screen opened from this one handed back. */
fun Fragment.getNavigationResult(): MutableLiveData<Any?>? =
    NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData(RESULT_KEY)

/** Forgets the result handed back to this screen, once it is used. */
fun Fragment.removeNavigationResult() {
    NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.remove<Any?>(RESULT_KEY)
}
