// Stand-in for Firebase Kotlin extensions (com.google.firebase.ktx.Firebase and Firebase.initialize).
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase

fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
