/*
 * Two-valued enum telling whether a test ran in the foreground or the background.
 */
package sdk.data.enums

enum class TestOrigin {
    FOREGROUND,
    BACKGROUND
}
