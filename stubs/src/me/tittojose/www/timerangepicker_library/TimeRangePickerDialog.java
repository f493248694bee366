// Stand-in for the TimeRangePicker library's me.tittojose.www.timerangepicker_library.TimeRangePickerDialog:
// a dialog with a start and an end time picker (tagged "start" and "end"); OK reports the range
// to the listener.
package me.tittojose.www.timerangepicker_library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

public class TimeRangePickerDialog extends DialogFragment {

    public interface OnTimeRangeSelectedListener {
        void onTimeRangeSelected(int startHour, int startMin, int endHour, int endMin);
    }

    private OnTimeRangeSelectedListener listener;
    private boolean is24HourMode;

    public static TimeRangePickerDialog newInstance(OnTimeRangeSelectedListener listener, boolean is24HourMode) {
        TimeRangePickerDialog dialog = new TimeRangePickerDialog();
        dialog.listener = listener;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final TimePicker start = addPicker(layout, "Start", "start");
        final TimePicker end = addPicker(layout, "End", "end");
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(layout);

        return new AlertDialog.Builder(getActivity())
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onTimeRangeSelected(start.getHour(), start.getMinute(),
                                end.getHour(), end.getMinute());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private TimePicker addPicker(LinearLayout layout, String label, String tag) {
        TextView title = new TextView(getActivity());
        title.setText(label);
        layout.addView(title);
        TimePicker picker = new TimePicker(getActivity());
        picker.setIs24HourView(is24HourMode);
        picker.setTag(tag);
        layout.addView(picker);
        return picker;
    }
}
