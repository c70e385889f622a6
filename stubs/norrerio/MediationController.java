// Stand-in for iZooto's mediation state (under the name this app's merged code uses) (not served by any registry): only the members this app calls.
package norrerio;

public final class MediationController {
    public static volatile boolean ready;

    public static void onMediationReady() {
        ready = true;
    }
}
