/*
 * Four outcomes a start attempt can report, one constant each.
 */
package app.startup;

public enum StartResult {
    STARTED,
    MISSING_PERMISSIONS,
    WRONG_SDK_LEVEL,
    ALREADY_STARTED;
}
