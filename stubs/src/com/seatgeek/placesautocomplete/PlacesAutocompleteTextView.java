// Stand-in for seatgeek placesautocomplete's com.seatgeek.placesautocomplete.PlacesAutocompleteTextView.
// The real view asks an online places service for suggestions; this one has no service and no
// suggestions: selectPlace(Place) is the user's pick of a suggestion (text set to its description,
// then the listener called), for code or tests to trigger.
package com.seatgeek.placesautocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.seatgeek.placesautocomplete.model.Place;

public class PlacesAutocompleteTextView extends AutoCompleteTextView {

    private OnPlaceSelectedListener onPlaceSelectedListener;

    public PlacesAutocompleteTextView(Context context) {
        super(context);
    }

    public PlacesAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlaceSelectedListener(OnPlaceSelectedListener listener) {
        onPlaceSelectedListener = listener;
    }

    public void selectPlace(Place place) {
        setText(place.description, false);
        if (onPlaceSelectedListener != null) {
            onPlaceSelectedListener.onPlaceSelected(place);
        }
    }
}
