/*
 * Handles a failed Play services task in one of three ways, fixed by the constructor used. Kind 0
 * records the exception through the resolver activity's crash reporter and then finishes the
 * activity. Kind 1 passes false to a one-argument result callback. Kind 2 calls a no-argument
 * callback.
 */
package app.deeplink;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.dravomex.deeplink.FirebaseDynamicLinkResolverActivity;

public final class DeepLinkFailureListener implements OnFailureListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onFailure(Exception exc) {
		// Both fields are final and set only by the constructors, so target's runtime type always
		// matches the cast made for its kind.
		switch (this.kind) {
			case 0:
				FirebaseDynamicLinkResolverActivity firebaseDynamicLinkResolverActivity = (FirebaseDynamicLinkResolverActivity) this.target;
				// These checks throw if the target or the exception is null.
				Intrinsics.checkNotNullParameter(firebaseDynamicLinkResolverActivity, "this$0");
				Intrinsics.checkNotNullParameter(exc, "it");
				firebaseDynamicLinkResolverActivity.getCrashlytics().recordError(exc);
				firebaseDynamicLinkResolverActivity.finish();
				return;
			case 1:
				Function1 unaryFunction = (Function1) this.target;
				Intrinsics.checkNotNullParameter(unaryFunction, "$resultCallback");
				Intrinsics.checkNotNullParameter(exc, "it");
				unaryFunction.invoke(Boolean.FALSE);
				return;
			default:
				Function0 function0 = (Function0) this.target;
				Intrinsics.checkNotNullParameter(function0, "$onFailed");
				Intrinsics.checkNotNullParameter(exc, "it");
				function0.invoke();
				return;
		}
	}

	public DeepLinkFailureListener(FirebaseDynamicLinkResolverActivity activity) {
		this.kind = 0;
		this.target = activity;
	}

	public DeepLinkFailureListener(Function0 onFailed) {
		this.kind = 2;
		this.target = onFailed;
	}

	public DeepLinkFailureListener(Function1 resultCallback) {
		this.kind = 1;
		this.target = resultCallback;
	}
}
