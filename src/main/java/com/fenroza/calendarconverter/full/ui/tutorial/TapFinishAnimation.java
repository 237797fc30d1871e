/*
 * Kotlin zero-argument function that, when invoked, sets the close transition of the given
 * TutorialActivity to none through overrideActivityTransition, available on the platform from API
 * 34.
 */
package com.fenroza.calendarconverter.full.ui.tutorial;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class TapFinishAnimation extends Lambda implements Function0 {
    final TutorialActivity activity;

    TapFinishAnimation(TutorialActivity tutorialActivity) {
        super(0);
        this.activity = tutorialActivity;
    }

    public final void applyTransition() {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    @Override
    public Object invoke() {
        applyTransition();
        return Unit.INSTANCE;
    }
}
