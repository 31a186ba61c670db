package com.telnolor.kone.residential.access

/** The access control module that AccessControlManagerService holds while it runs ([impl.AccessModuleImpl]). */
interface AccessControl
