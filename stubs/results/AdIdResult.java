// Stand-in for iZooto's AdvertisingIdClient.AdInfo (not served by any registry): only the members this app calls.
package results;

public final class AdIdResult {
    public final String id;
    public final int limitFlag;

    public AdIdResult(String id, int limitFlag) {
        this.id = id;
        this.limitFlag = limitFlag;
    }
}
