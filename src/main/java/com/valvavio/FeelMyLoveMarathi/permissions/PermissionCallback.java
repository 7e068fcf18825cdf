/*
 * Abstract hook receiving the request code, requested permissions and matching grant results.
 */
package com.valvavio.FeelMyLoveMarathi.permissions;

public abstract class PermissionCallback {
    protected abstract void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
