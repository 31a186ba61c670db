/*
 * Labels which flow handles the next state after key-tag handling.
 */
package com.telnolor.kone.residential.mediator

internal enum class KeyTagUsage { WIZARD, OTHER }
