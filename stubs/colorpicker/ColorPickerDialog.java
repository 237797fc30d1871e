// Stand-in for the colour picker dialog library (colorpicker.ColorPickerDialog): red, green, blue (and alpha) bars
// over a preview; OK reports the colour to the host activity, which implements ColorPickerListener.
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends DialogFragment {

    public interface ColorPickerListener {
        void onColorSelected(int dialogId, int color);

        void onColorPickerDismissed(int dialogId);
    }

    private static final String ID = "id", TITLE = "title", OK = "ok", COLOR = "color", ALPHA = "alpha";

    private int color;

    public static ColorPickerDialog newInstance(int dialogId, String title, String okText, int color, boolean alpha) {
        Bundle args = new Bundle();
        args.putInt(ID, dialogId);
        args.putString(TITLE, title);
        args.putString(OK, okText);
        args.putInt(COLOR, alpha ? color : color | 0xFF000000);
        args.putBoolean(ALPHA, alpha);
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        color = savedInstanceState != null ? savedInstanceState.getInt(COLOR) : args.getInt(COLOR);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        View preview = new View(getActivity());
        preview.setBackgroundColor(color);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad);
        // One bar per channel: red, green, blue (and alpha), each a byte of the colour
        int[] shifts = args.getBoolean(ALPHA) ? new int[]{16, 8, 0, 24} : new int[]{16, 8, 0};
        for (int shift : shifts) {
            SeekBar bar = new SeekBar(getActivity());
            bar.setMax(255);
            bar.setProgress((color >>> shift) & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        String ok = args.getString(OK);
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(TITLE))
                .setView(layout)
                .setPositiveButton(ok != null ? ok : getString(android.R.string.ok), (d, which) ->
                        ((ColorPickerListener) getActivity()).onColorSelected(args.getInt(ID), color))
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(COLOR, color);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof ColorPickerListener) {
            ((ColorPickerListener) getActivity()).onColorPickerDismissed(getArguments().getInt(ID));
        }
    }
}
