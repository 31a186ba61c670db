package com.telnolor.base.dao

/** The common type of the Room DAOs, by the entity they store. */
interface BaseDao<T>
