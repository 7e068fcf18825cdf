/*
 * Abstract hook receiving the name of a permission that was denied.
 */
package com.valvavio.FeelMyLoveMarathi.permissions;

public abstract class DeniedCallback {
    protected abstract void onDenied(String permission);
}
