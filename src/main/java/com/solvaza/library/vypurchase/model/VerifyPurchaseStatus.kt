package com.solvaza.library.vypurchase.model

// Enums for verification status.
enum class VerifyPurchaseStatus {
    /**
     * Reordering these constants changes their ordinal() values and compareTo results.
     */
    VERIFY_START,
    VERIFY_LOADING,
    VERIFY_FAIL,
    VERIFY_SUCCESS,
    VERIFY_IGNORE
}
