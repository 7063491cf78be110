// Stand-in for com.google.firebase.ktx.Firebase (Firebase KTX, not served): the entry point the extension
// properties hang on.
package com.google.firebase.ktx

object Firebase
