/*
 * A product read from JSON, with helpers that derive display text from its variants: the price
 * range, the distinct sizes and colours, and stock text for a chosen colour and size. Every helper
 * walks the inventory list on each call and keeps no cache, so the count and emptiness checks
 * rebuild the size or colour list every time. An empty string for a size or colour counts as no
 * value.
 */
package com.solrito.commentsoldkit.entities;

import android.content.Context;

import com.solrito.commentsoldkit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CSProduct {
    private int id;
    private String productName;
    private String description;
    private String videoUrl;
    private boolean canPreAuth;
    private List<CSMedia> photos = new ArrayList<>();
    private List<CSVariant> inventory = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isCanPreAuth() {
        return canPreAuth;
    }

    public List<CSMedia> getPhotos() {
        return photos;
    }

    /**
     * Returns the field itself rather than a copy, so changes the caller makes show up in every
     * helper.
     */
    public List<CSVariant> getInventoryArray() {
        return inventory;
    }

    public String getPriceRangeString(Context context) {
        // min starts high and max starts at zero so the loop narrows both. Prices 10 and 12.5 give
        // "10.00 - $12.50", and variants all priced 8 give "8.00". The string resource then wraps
        // the range.
        double min = Double.MAX_VALUE, max = 0;
        for (CSVariant variant : inventory) {
            min = Math.min(min, variant.getPrice());
            max = Math.max(max, variant.getPrice());
        }
        // Without variants min would stay at Double.MAX_VALUE, so it is reset to match max and the
        // text becomes "0.00".
        if (inventory.isEmpty()) min = 0;
        String range = String.format(Locale.US, min == max ? "%.2f" : "%.2f - $%.2f", min, max);
        return context.getString(R.string.price, range);
    }

    public ArrayList<String> getAllSizes() {
        ArrayList<String> sizes = new ArrayList<>();
        for (CSVariant variant : inventory) {
            // Skips empty sizes and drops duplicates, keeping first-seen order. Because of
            // contains, the cost grows with the square of the variant count.
            if (!variant.getSize().isEmpty() && !sizes.contains(variant.getSize())) sizes.add(variant.getSize());
        }
        return sizes;
    }

    public ArrayList<String> getAllColors() {
        ArrayList<String> colors = new ArrayList<>();
        for (CSVariant variant : inventory) {
            // Applies the same rule as for sizes: empty colours are skipped and the first
            // occurrence wins.
            if (!variant.getColor().isEmpty() && !colors.contains(variant.getColor())) colors.add(variant.getColor());
        }
        return colors;
    }

    public int getSizeCount() {
        return getAllSizes().size();
    }

    public int getColorCount() {
        return getAllColors().size();
    }

    public boolean hasNoSizes() {
        // Also true when every variant has an empty size.
        return getSizeCount() == 0;
    }

    public boolean hasNoColors() {
        return getColorCount() == 0;
    }

    /**
     * Stock of a colour, within the selected size when one is chosen; the text is the count when
     * counts are shown, else only "Sold out" for none.
     */
    public String getQtyForColor(Context context, String color, String size, boolean showCounts) {
        return quantityText(context, color, size, showCounts);
    }

    public String getQtyForSize(Context context, String color, String size, boolean showCounts) {
        // Delegates with identical arguments, so it returns exactly what getQtyForColor returns
        // for the same inputs.
        return quantityText(context, color, size, showCounts);
    }

    private String quantityText(Context context, String color, String size, boolean showCounts) {
        int quantity = 0;
        for (CSVariant variant : inventory) {
            // An empty colour or size matches every variant. Take red/S with 2, red/M with 0 and
            // blue/S with 3. Colour red with an empty size sums to 2. Red with size M sums to 0,
            // which gives sold out. Both empty sums to 5.
            if ((color.isEmpty() || variant.getColor().equals(color)) && (size.isEmpty() || variant.getSize().equals(size))) {
                quantity += variant.getQuantity();
            }
        }
        if (quantity == 0) return context.getString(R.string.sold_out);
        // When counts are hidden, anything in stock yields an empty string.
        return showCounts ? context.getString(R.string.quantity_left, quantity) : "";
    }
}
