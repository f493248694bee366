// Stand-in for seatgeek placesautocomplete's com.seatgeek.placesautocomplete.PlacesAutocompleteTextView.
// The real view asks an online places service for suggestions as the user types; this one asks
// the backend stand-in's places service (GET places/autocomplete?input=) and lists the places it
// answers. Picking a suggestion is selectPlace(Place): text set to its description, then the
// listener called.
package com.seatgeek.placesautocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import com.seatgeek.placesautocomplete.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class PlacesAutocompleteTextView extends AutoCompleteTextView {

    /** The places service: the backend stand-in, whose certificate is made at its start. */
    private static final String AUTOCOMPLETE_URL = "https://backend.example/hitchman/api/places/autocomplete?input=";

    private OnPlaceSelectedListener onPlaceSelectedListener;

    public PlacesAutocompleteTextView(Context context) {
        super(context);
        init();
    }

    public PlacesAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        final Suggestions suggestions = new Suggestions(getContext());
        setAdapter(suggestions);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPlace(suggestions.getItem(position));
            }
        });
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

    /** The suggestions for the typed text, fetched on the filter's own thread. */
    private static class Suggestions extends ArrayAdapter<Place> {

        private final Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                List<Place> places = text == null ? new ArrayList<Place>() : fetch(text.toString());
                results.values = places;
                results.count = places.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                clear();
                if (results.values != null) {
                    addAll((List<Place>) results.values);
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object place) {
                return ((Place) place).description;
            }
        };

        Suggestions(Context context) {
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<Place>());
        }

        @Override
        public Filter getFilter() {
            return filter;
        }
    }

    /** The places whose description contains the text; none when the service can't be reached. */
    static List<Place> fetch(String text) {
        List<Place> places = new ArrayList<>();
        try {
            HttpsURLConnection conn = (HttpsURLConnection) new URL(AUTOCOMPLETE_URL
                    + URLEncoder.encode(text, "UTF-8")).openConnection();
            try (InputStream in = conn.getInputStream()) {
                JSONArray data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject p = data.getJSONObject(i);
                    places.add(new Place(p.getString("description"), p.getString("place_id")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return places;
    }
}
