/*
 * Kotlin zero-argument function that, when invoked, turns off the closing animation of the given
 * TutorialActivity by passing 0 as both enter and exit animation to overridePendingTransition.
 */
package com.fenroza.calendarconverter.full.ui.tutorial;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class BackClearTransition extends Lambda implements Function0 {
    final TutorialActivity activity;

    BackClearTransition(TutorialActivity tutorialActivity) {
        super(0);
        this.activity = tutorialActivity;
    }

    public final void applyTransition() {
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public Object invoke() {
        applyTransition();
        return Unit.INSTANCE;
    }
}
