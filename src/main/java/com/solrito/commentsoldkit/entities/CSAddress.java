/*
 * A postal address, read from and sent to the address endpoints as JSON.
 */
package com.solrito.commentsoldkit.entities;

public class CSAddress {
    public String name;
    public String street;
    public String city;
    public String state;
    public String zip;

    @Override
    public String toString() {
        // Produces three lines, ending in "City, ST 12345". A missing field prints as null.
        return name + "\n" + street + "\n" + city + ", " + state + " " + zip;
    }
}
