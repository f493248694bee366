// Stand-in for seatgeek placesautocomplete's com.seatgeek.placesautocomplete.model.Place: a place
// suggestion, with the fields the app reads.
package com.seatgeek.placesautocomplete.model;

public class Place {

    public final String description;
    public final String place_id;

    public Place(String description, String place_id) {
        this.description = description;
        this.place_id = place_id;
    }

    /** What a suggestion list shows. */
    @Override
    public String toString() {
        return description;
    }
}
