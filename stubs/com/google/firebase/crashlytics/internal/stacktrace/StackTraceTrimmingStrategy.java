// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): no registry serves it;
// written from the app's call sites (app/download2/ByteStrings implements it). Nothing calls it here.
package com.google.firebase.crashlytics.internal.stacktrace;

/** Shortens a stack trace before it is stored. */
public interface StackTraceTrimmingStrategy {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace);
}
