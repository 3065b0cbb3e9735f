package com.ixsafen.android.sdk.capture

/**
 * The kinds of identity document the SDK can capture. Enum constants are Serializable, so a type
 * can travel in fragment arguments and intent extras.
 */
enum class DocumentType {
    PASSPORT,
    DRIVING_LICENCE,
    NATIONAL_IDENTITY_CARD,
    RESIDENCE_PERMIT,
    VISA,
    WORK_PERMIT,
    GENERIC
}
