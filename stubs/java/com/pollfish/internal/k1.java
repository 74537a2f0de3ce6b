package com.pollfish.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in for the Pollfish SDK's internal dialog interface, which no registry serves. */
public interface k1 {
    void a(String title, String body, String cancelText, String confirmText, Function0<Unit> cancelAction, Function0<Unit> confirmAction);
}
