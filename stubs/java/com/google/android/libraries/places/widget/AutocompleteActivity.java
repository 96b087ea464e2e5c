// Stand-in for Google Places' old Autocomplete API (com.google.android.libraries.places): the
// place search screen. Typing lists the cities of KnownPlaces whose name contains the text; a
// tap returns that Place (with the requested fields) as RESULT_OK. Searching text that matches
// no city returns RESULT_ERROR with an error Status; Back cancels.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText queryEdit;
    private LinearLayout results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryEdit = new EditText(this);
        queryEdit.setHint("Search a city");
        queryEdit.setSingleLine(true);
        queryEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        queryEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                lookUp(false);
            }
        });
        queryEdit.setOnEditorActionListener((view, actionId, event) -> {
            lookUp(true);
            return true;
        });
        Button searchButton = new Button(this);
        searchButton.setText("Search");
        searchButton.setOnClickListener(view -> lookUp(true));
        results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(results);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(queryEdit);
        root.addView(searchButton);
        root.addView(scroll);
        setContentView(root);
    }

    // Lists the matching cities; a confirmed search without any match ends with an error.
    private void lookUp(boolean confirmed) {
        String query = queryEdit.getText().toString().trim().toLowerCase(Locale.ROOT);
        results.removeAllViews();
        if (query.isEmpty()) {
            return;
        }
        for (Object[] city : KnownPlaces.CITIES) {
            String name = (String) city[1];
            if (name.toLowerCase(Locale.ROOT).contains(query)) {
                Button row = new Button(this);
                row.setText(name);
                row.setOnClickListener(view -> choose(city));
                results.addView(row);
            }
        }
        if (confirmed && results.getChildCount() == 0) {
            Status status = new Status(CommonStatusCodes.ERROR, "No place found for \"" + query + "\"");
            setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
            finish();
        }
    }

    private void choose(Object[] city) {
        String[] requested = getIntent().getStringArrayExtra(Autocomplete.EXTRA_FIELDS);
        List<String> fields = requested != null ? Arrays.asList(requested) : Arrays.asList();
        Place place = new Place(
                fields.contains(Place.Field.ID.name()) ? (String) city[0] : null,
                fields.contains(Place.Field.NAME.name()) ? (String) city[1] : null,
                fields.contains(Place.Field.LAT_LNG.name()) ? new LatLng((Double) city[2], (Double) city[3]) : null);
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        finish();
    }
}
