/*
 * Names which flow a permission result should advance.
 */
package com.telnolor.kone.residential.mediator

enum class PermissionUsage {
    WIZARD,
    OTHER
}
