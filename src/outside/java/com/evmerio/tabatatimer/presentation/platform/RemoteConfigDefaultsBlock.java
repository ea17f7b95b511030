/*
 * Singleton one-argument Kotlin function that TabataTimerApp.setupRemoteConfig wraps with
 * com.google.firebase.remoteconfig.ktx.a.b and hands to the remote config instance during startup.
 */
package com.evmerio.tabatatimer.presentation.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RemoteConfigDefaultsBlock extends Lambda implements Function1 {
    public static final RemoteConfigDefaultsBlock INSTANCE = new RemoteConfigDefaultsBlock();

    RemoteConfigDefaultsBlock() {
        super(1);
    }

    /**
     * Only checks that the receiver is non-null and throws if it is not.
     */
    public final void configure(com.google.firebase.remoteconfig.l.b receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
    }

    /**
     * Casts the argument to com.google.firebase.remoteconfig.l.b, so any other type throws
     * ClassCastException, then returns Unit.
     */
    @Override
    public Object invoke(Object p1) {
        configure((com.google.firebase.remoteconfig.l.b) p1);
        return Unit.INSTANCE;
    }
}
