/*
 * Final class with no fields or methods in the data models package.
 */
package com.jalveria.ito.core.data.models;

public final class DataModelsHolder {
}
