// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): no registry serves it;
// written from the app's call sites, where only the type is named. No messages arrive.
package com.google.firebase.messaging;

/** Messaging entry point. */
public class FirebaseMessaging {
    private FirebaseMessaging() {
    }
}
