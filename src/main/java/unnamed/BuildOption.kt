/*
 * Holds fixed build switches for networking debug, ads, purchase testing, quotas, event logging
 * and test versions, plus an Adjust app token, in a companion object. Callers read them statically
 * through read-only accessors, so the values can change only by editing this source.
 */
package unnamed

class BuildOption {
    companion object{

        // DON'T TOUCH IF YOU DON'T KNOW WHAT YOU DO


        private val _DEBUG_NETWORKING = false

        private val _TESTING_ADS = false

        private val _TESTING_PURCHASE = false

        private val _SHOW_ADS = true

        private val _QUOTA_LIMIT = true

        private val _LOG_EVENT_TRACKING = true

        private val _APPLY_TEST_VERSION = false

        private val _ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"

        /**
         * Each public getter just returns its private backing val, so callers can read a flag but
         * never reassign it.
         */
        val DEBUG_NETWORKING: Boolean
            get() {
                return _DEBUG_NETWORKING
            }

        val SHOW_ADS: Boolean
            get() {
                return _SHOW_ADS
            }

        val TESTING_ADS: Boolean
            get() {
                return _TESTING_ADS
            }

        val TESTING_PURCHASE: Boolean
            get() {
                return _TESTING_PURCHASE
            }

        val QUOTA_LIMIT: Boolean
            get() {
                return _QUOTA_LIMIT
            }

        val LOG_EVENT_TRACKING: Boolean
            get() {
                return _LOG_EVENT_TRACKING
            }

        val APPLY_TEST_VERSION: Boolean
            get() {
                return _APPLY_TEST_VERSION
            }

        /**
         * Exposed as a function rather than a property, so Kotlin callers use
         * BuildOption.getADJUST_TOKEN() to read the token.
         */
        fun getADJUST_TOKEN(): String {
            return _ADJUST_TOKEN
        }
    }
}
