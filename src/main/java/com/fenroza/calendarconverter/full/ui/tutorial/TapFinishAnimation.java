package com.fenroza.calendarconverter.full.ui.tutorial;

import l8.a_2;

import m8.n_2;

import z7.s_2;

/**
 * Used from API 34 on: overrides the close transition (type 1) with no enter or exit animation.
 */
final class TapFinishAnimation extends n_2 implements a_2 {
    final TutorialActivity activity;

    TapFinishAnimation(TutorialActivity tutorialActivity) {
        super(0);
        this.activity = tutorialActivity;
    }

    public final void applyTransition() {
        activity.overrideActivityTransition(1, 0, 0);
    }

    @Override
    public Object b() {
        applyTransition();
        return s_2.a;
    }
}
