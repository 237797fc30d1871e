package com.fenroza.calendarconverter.full.ui.tutorial;

import l8.a_2;

import m8.n_2;

import z7.s_2;

/**
 * Used before API 34: must run right after finish() so that finish has no animation.
 */
final class TapClearTransition extends n_2 implements a_2 {
    final TutorialActivity activity;

    TapClearTransition(TutorialActivity tutorialActivity) {
        super(0);
        this.activity = tutorialActivity;
    }

    public final void applyTransition() {
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public Object b() {
        applyTransition();
        return s_2.a;
    }
}
