/*
 * Passes a push token to the service's topic subscription, on whatever thread runs this runnable.
 * Both kinds call subscribeToPushTopic with the same token and differ only in the parameter name
 * reported when the token is null. Kind 1 is the one TokenSuccessListener posts.
 */
package app.fcm;

import me.dravomex.fcm.DravoMexFirebaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

public final class TokenForwardRunnable implements Runnable {
    public final int kind;
    public final String token;

    public TokenForwardRunnable(String str, int i) {
        this.kind = i;
        this.token = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = this.token;
                DravoMexFirebaseMessagingService.Companion companion = DravoMexFirebaseMessagingService.Companion;
                Intrinsics.checkNotNullParameter(str, "$token");
                DravoMexFirebaseMessagingService.Companion.subscribeToPushTopic(str);
                return;
            default:
                String str2 = this.token;
                Intrinsics.checkNotNullParameter(str2, "$it");
                DravoMexFirebaseMessagingService.Companion.subscribeToPushTopic(str2);
                return;
        }
    }
}
