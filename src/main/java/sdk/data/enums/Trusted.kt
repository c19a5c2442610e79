/*
 * Three trust states: already trusted, trusted right after a sync, or not trusted.
 */
package sdk.data.enums

enum class Trusted {
    ALREADY_TRUSTED,
    JUST_SYNCED_AND_TRUSTED,
    NOT_TRUSTED
}
