/*
 * Asks the user to confirm a display-settings choice through a dialog with a checkable reminder
 * row, and reports the checkbox state to the hosting context when OK is pressed. The view binding
 * is inflated in onCreateDialog and cleared in onDestroyView, and getBinding throws outside that
 * span. The listener is taken from the context in onAttach only if the context implements
 * DisplaySettingsListener, and is cleared in onDetach. OK reports the state and then dismisses;
 * Cancel only dismisses.
 */
package com.fenroza.calendarconverter.full.appwidget.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenroza.calendarconverter.full.R;

import app.binding.DialogSettingsWarningBinding;

import java.util.Objects;

public final class DisplaySettingsDialogFragment extends DialogFragment {
    public static final Companion companion = new Companion();
    /**
     * Non-null only between onCreateDialog and onDestroyView.
     */
    private DialogSettingsWarningBinding binding;
    /**
     * Stays null when the host does not implement the interface; OK then just dismisses the
     * dialog.
     */
    private DisplaySettingsListener listener;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments, so the checkbox starts in whatever state the layout defines.
         */
        public final DisplaySettingsDialogFragment newInstance() {
            return new DisplaySettingsDialogFragment();
        }
    }

    public interface DisplaySettingsListener {
        /**
         * Receives true when the reminder box was checked at the moment OK was pressed.
         */
        void onValueChanged(boolean displaySettings);
    }

    private final DialogSettingsWarningBinding getBinding() {
        // Throws NullPointerException if called before the dialog is built or after its view is
        // destroyed.
        return Objects.requireNonNull(this.binding);
    }

    private static final void toggleReminder(DisplaySettingsDialogFragment fragment, View view) {
        // Tapping the text next to the box flips it too, which widens the touch target.
        fragment.getBinding().settingsWarningReminder.setChecked(!fragment.getBinding().settingsWarningReminder.isChecked());
    }

    private static final void onOkClick(DisplaySettingsDialogFragment fragment, DialogInterface dialogInterface, int which) {
        DisplaySettingsListener listener = fragment.listener;
        if (listener != null) {
            // Reads the box state at the moment of the tap, not when the dialog opened.
            listener.onValueChanged(fragment.getBinding().settingsWarningReminder.isChecked());
        }
        dialogInterface.dismiss();
    }

    /**
     * Reports nothing to the listener.
     */
    private static final void onCancelClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is accepted, but it gets no callback.
        this.listener = context instanceof DisplaySettingsListener ? (DisplaySettingsListener) context : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold views after they are destroyed.
        this.binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must come first, because the click listener and setView below both go through
        // getBinding.
        this.binding = DialogSettingsWarningBinding.inflate(getLayoutInflater());
        getBinding().settingsWarningReminderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DisplaySettingsDialogFragment.toggleReminder(DisplaySettingsDialogFragment.this, view);
            }
        });
        // The reminder layout becomes the dialog's content view, styled with AlertDialogStyle.
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle).setTitle(R.string.configure_display_settings_title).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                DisplaySettingsDialogFragment.onOkClick(DisplaySettingsDialogFragment.this, dialogInterface, which);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                DisplaySettingsDialogFragment.onCancelClick(dialogInterface, which);
            }
        }).setView(getBinding().getRoot()).create();
        return dialog;
    }
}
