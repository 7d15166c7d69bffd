// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), which is
// not served here. The Firestore stand-in hangs its extension on it.
package com.google.firebase.ktx

object Firebase
