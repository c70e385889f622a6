// Stand-in for iZooto's Payload (not served by any registry): only the members this app calls.
package payloads;

public final class PushPayload {
    public String id;
    public String title;
    public String message;
    public String link;
}
