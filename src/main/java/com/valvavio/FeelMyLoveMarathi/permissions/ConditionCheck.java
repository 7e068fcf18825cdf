/*
 * Abstract yes-or-no readiness check for subclasses to implement.
 */
package com.valvavio.FeelMyLoveMarathi.permissions;

public abstract class ConditionCheck {
    protected abstract boolean isReady();
}
