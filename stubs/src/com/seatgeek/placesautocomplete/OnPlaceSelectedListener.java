// Stand-in for seatgeek placesautocomplete's com.seatgeek.placesautocomplete.OnPlaceSelectedListener.
package com.seatgeek.placesautocomplete;

import com.seatgeek.placesautocomplete.model.Place;

public interface OnPlaceSelectedListener {

    void onPlaceSelected(Place place);
}
