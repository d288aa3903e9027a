/*
 * An event in the live sale that wraps a payload. The payload names a product by identifier and
 * may also carry product details with a file name and a full product. Every level comes from JSON,
 * so any nested object can be null when it is absent.
 */
package com.solrito.commentsoldkit.entities;

public class CSLiveSaleEvent {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    /**
     * The class is static nested, so Gson can create it without an enclosing instance.
     */
    public static class Payload {
        private String productIdentifier;
        private ProductDetails productDetails;
        private CSProduct product;

        public String getProductIdentifier() {
            return productIdentifier;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public CSProduct getProduct() {
            return product;
        }
    }

    /**
     * Carries only the file name that belongs to the event's product.
     */
    public static class ProductDetails {
        private String filename;

        public String getFilename() {
            return filename;
        }
    }
}
