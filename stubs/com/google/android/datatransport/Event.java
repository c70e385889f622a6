// Stand-in for Google Datatransport's Event (not served by any registry): only the members this app calls.
package com.google.android.datatransport;

/** One event to send: its payload, priority and optional product data. */
public final class Event<T> {
    private final T payload;
    private final Priority priority;
    private final ProductData productData;

    public Event(T payload, Priority priority, ProductData productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    public static <T> Event<T> ofData(T payload) {
        return new Event<>(payload, Priority.DEFAULT, null);
    }

    public T getPayload() {
        return payload;
    }

    public Priority getPriority() {
        return priority;
    }

    public ProductData getProductData() {
        return productData;
    }
}
