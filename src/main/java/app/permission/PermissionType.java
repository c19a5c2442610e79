/*
 * Names the two permissions PermissionResultAdapter reports to its callback.
 */
package app.permission;

public enum PermissionType {
  ACCESS_FINE_LOCATION,
  READ_PHONE_STATE
}
