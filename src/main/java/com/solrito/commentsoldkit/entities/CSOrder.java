/*
 * A past order with its id, total and purchased products. The products list defaults to empty.
 */
package com.solrito.commentsoldkit.entities;

import java.util.ArrayList;
import java.util.List;

public class CSOrder {
    public int id;
    public double total;
    public List<CSProduct> products = new ArrayList<>();
}
