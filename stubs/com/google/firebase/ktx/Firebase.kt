// Stand-in for Firebase's KTX entry point (not served by Maven Central): the object extensions hang on.
package com.google.firebase.ktx

object Firebase
