// Stand-in for Google Datatransport's ProductData (not served by any registry): only the members this app calls.
package com.google.android.datatransport;

/** The product an event belongs to. */
public final class ProductData {
    private final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    public static ProductData withProductId(Integer productId) {
        return new ProductData(productId);
    }

    public Integer getProductId() {
        return productId;
    }
}
