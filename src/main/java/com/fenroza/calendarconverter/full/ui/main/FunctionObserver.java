/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value passed to onChanged
 * goes to the wrapped function, and its result is dropped. Equality and hash code follow the
 * wrapped function, so two wrappers around the same function count as the same observer.
 */
package com.fenroza.calendarconverter.full.ui.main;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver
        implements Observer,
        FunctionAdapter {

    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onChanged(Object t) {
        function.invoke(t);
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class; Intrinsics.areEqual compares the two delegates and also tolerates null.
        if ((other instanceof Observer)
                && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
