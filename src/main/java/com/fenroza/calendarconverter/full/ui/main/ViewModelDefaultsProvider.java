/*
 * Supplies the creation extras that ViewModelLazy passes when it builds a view model: the extras
 * from the optional producer when it yields any, otherwise the activity's default extras.
 * MainActivity passes a null producer, so the defaults are used there.
 */
package com.fenroza.calendarconverter.full.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelDefaultsProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;
    final ComponentActivity activity;

    public ViewModelDefaultsProvider(
            Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = extrasProducer;
        // Both a null producer and a producer that returns null fall through to the activity
        // defaults.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras == null) {
            } else {
                return extras;
            }
        }
        extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
