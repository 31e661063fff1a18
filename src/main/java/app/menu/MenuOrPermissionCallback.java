/*
 * One callback object that takes one of three roles, picked by constructor: a popup-menu item
 * listener for message actions (kind 0), or a permission-result handler for an activity (kind 1)
 * or a fragment (kind 2). The five Object fields mean different things in each role, and each
 * handler casts them back to the types its constructor stored. The permission handler sorts a
 * result into granted, denied but explainable, or blocked, and calls the matching callback.
 */
package app.menu;

import android.view.MenuItem;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.pokemate.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MenuOrPermissionCallback implements PopupMenu.OnMenuItemClickListener, ActivityResultCallback {
    // 0: popup menu listener, 1: activity permission result, 2: fragment permission result
    public final int kind;
    /**
     * Kind 0: copy listener. Kinds 1 and 2: granted callback.
     */
    public final Object first;
    /**
     * Kind 0: the view passed to every listener. Kinds 1 and 2: blocked callback.
     */
    public final Object second;
    /**
     * Kind 0: translate listener. Kinds 1 and 2: the activity or fragment used for the rationale
     * check.
     */
    public final Object third;
    /**
     * Kind 0: report listener. Kinds 1 and 2: the permission name.
     */
    public final Object fourth;
    /**
     * Kind 0: vote-to-kick listener. Kinds 1 and 2: denied callback.
     */
    public final Object fifth;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        View.OnClickListener onClickListener = (View.OnClickListener) this.first;
        View view = (View) this.second;
        View.OnClickListener onClickListener2 = (View.OnClickListener) this.third;
        View.OnClickListener onClickListener3 = (View.OnClickListener) this.fourth;
        View.OnClickListener onClickListener4 = (View.OnClickListener) this.fifth;
        Intrinsics.checkNotNullParameter(view, "$view");
        int itemId = item.getItemId();
        if (itemId != R.id.action_copy_to_clipboard) {
            if (itemId != R.id.action_translate) {
                if (itemId != R.id.action_report) {
                    if (itemId != R.id.action_vote_to_kick) {
                        return false;
                    }
                    if (onClickListener4 == null) {
                        return true;
                    }
                    onClickListener4.onClick(view);
                    return true;
                } else if (onClickListener3 == null) {
                    return true;
                } else {
                    onClickListener3.onClick(view);
                    return true;
                }
            } else if (onClickListener2 == null) {
                return true;
            } else {
                onClickListener2.onClick(view);
                return true;
            }
        } else if (onClickListener == null) {
            return true;
        } else {
            onClickListener.onClick(view);
            return true;
        }
    }

    public MenuOrPermissionCallback(View.OnClickListener onClickListener, View view, View.OnClickListener onClickListener2, View.OnClickListener onClickListener3, View.OnClickListener onClickListener4) {
        this.kind = 0;
        this.first = onClickListener;
        this.second = view;
        this.third = onClickListener2;
        this.fourth = onClickListener3;
        this.fifth = onClickListener4;
    }

    /**
     * Stores the blocked callback in second and the activity in third; onActivityResult reads them
     * back from those same fields.
     */
    public MenuOrPermissionCallback(Function0 onPermissionGranted, ComponentActivity activity, String permission, Function0 onPermissionDenied, Function0 onPermissionBlocked) {
        this.kind = 1;
        this.first = onPermissionGranted;
        this.third = activity;
        this.fourth = permission;
        this.fifth = onPermissionDenied;
        this.second = onPermissionBlocked;
    }

    public MenuOrPermissionCallback(Function0 onPermissionGranted, Fragment fragment, String permission, Function0 onPermissionDenied, Function0 onPermissionBlocked) {
        this.kind = 2;
        this.first = onPermissionGranted;
        this.third = fragment;
        this.fourth = permission;
        this.fifth = onPermissionDenied;
        this.second = onPermissionBlocked;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1:
                Function0 function0 = (Function0) this.first;
                ComponentActivity componentActivity = (ComponentActivity) this.third;
                String str = (String) this.fourth;
                Function0 function02 = (Function0) this.fifth;
                Function0 function03 = (Function0) this.second;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(function0, "$onPermissionGranted");
                Intrinsics.checkNotNullParameter(componentActivity, "$this_createPermissionLauncher");
                Intrinsics.checkNotNullParameter(str, "$permission");
                Intrinsics.checkNotNullParameter(function02, "$onPermissionDenied");
                Intrinsics.checkNotNullParameter(function03, "$onPermissionBlocked");
                Intrinsics.checkNotNullExpressionValue(bool, "isGranted");
                if (bool.booleanValue()) {
                    function0.invoke();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(componentActivity, str)) {
                    function02.invoke();
                    return;
                } else {
                    function03.invoke();
                    return;
                }
            // Every kind other than 1 takes this path, which does the rationale check through the
            // fragment instead of ActivityCompat.
            default:
                Function0 function04 = (Function0) this.first;
                Fragment fragment = (Fragment) this.third;
                String str2 = (String) this.fourth;
                Function0 function05 = (Function0) this.fifth;
                Function0 function06 = (Function0) this.second;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(function04, "$onPermissionGranted");
                Intrinsics.checkNotNullParameter(fragment, "$this_createPermissionLauncher");
                Intrinsics.checkNotNullParameter(str2, "$permission");
                Intrinsics.checkNotNullParameter(function05, "$onPermissionDenied");
                Intrinsics.checkNotNullParameter(function06, "$onPermissionBlocked");
                Intrinsics.checkNotNullExpressionValue(bool2, "isGranted");
                if (bool2.booleanValue()) {
                    function04.invoke();
                    return;
                } else if (fragment.shouldShowRequestPermissionRationale(str2)) {
                    function05.invoke();
                    return;
                } else {
                    function06.invoke();
                    return;
                }
        }
    }
}
