// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar (firebase-common; not served by any registry): only the members merged library code here reads.
// Its executor holders are package-private in Firebase; merged code outside the package reads them, so they are public here.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The shared Firebase executors, each created on first use. */
public class ExecutorsRegistrar {
    /** Background work: one thread per core, at least 2. */
    public static final Lazy<ScheduledExecutorService> BG_EXECUTOR =
            new Lazy<>(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));

    /** Short non-blocking work: one thread per core. */
    public static final Lazy<ScheduledExecutorService> LITE_EXECUTOR =
            new Lazy<>(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));

    /** Blocking I/O: grows as needed. */
    public static final Lazy<ScheduledExecutorService> BLOCKING_EXECUTOR =
            new Lazy<>(() -> Executors.newScheduledThreadPool(0));
}
