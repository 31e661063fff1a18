/*
 * On a long press, builds and shows the incoming-message popup menu anchored to the stored view,
 * with titles and icons filled from the shared string and drawable resources. Item clicks go
 * through a kind-0 MenuOrPermissionCallback to the copy, translate, report and vote-to-kick
 * listeners. Before showing, it uses reflection on the popup's helper to turn on icons. If that
 * fails, the menu still shows, just without forced icons.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.pokemate.R;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final View view;
    public final View.OnClickListener onCopyClick;
    public final View.OnClickListener onTranslateClick;
    public final View.OnClickListener onReportClick;
    public final View.OnClickListener onVoteToKickClick;
    /**
     * The report item shows only when this is exactly TRUE, so null hides it; in
     * BrideNorClickHandler, null keeps the inflated visibility.
     */
    public final Boolean canReport;
    /**
     * The vote-to-kick item follows the same rule: only exactly TRUE shows it.
     */
    public final Boolean canVoteToKick;

    public MessageLongClickListener(View view, View.OnClickListener onClickListener, View.OnClickListener onClickListener2, View.OnClickListener onClickListener3, View.OnClickListener onClickListener4, Boolean bool, Boolean bool2) {
        this.view = view;
        this.onCopyClick = onClickListener;
        this.onTranslateClick = onClickListener2;
        this.onReportClick = onClickListener3;
        this.onVoteToKickClick = onClickListener4;
        this.canReport = bool;
        this.canVoteToKick = bool2;
    }

    @Override
    public final boolean onLongClick(View view) {
        View view2 = this.view;
        View.OnClickListener onClickListener = this.onCopyClick;
        View.OnClickListener onClickListener2 = this.onTranslateClick;
        View.OnClickListener onClickListener3 = this.onReportClick;
        View.OnClickListener onClickListener4 = this.onVoteToKickClick;
        Boolean bool = this.canReport;
        Boolean bool2 = this.canVoteToKick;
        Intrinsics.checkNotNullParameter(view2, "$view");
        final PopupMenu popupMenu = new PopupMenu(view2.getContext(), view2);
        // The arguments must follow the kind-0 constructor's order: copy, view, translate, report,
        // vote-to-kick.
        popupMenu.setOnMenuItemClickListener(new MenuOrPermissionCallback(onClickListener, view2, onClickListener2, onClickListener3, onClickListener4));
        popupMenu.inflate(R.menu.menu_incoming_message);
        // Each item is styled only if the inflated resource contains it; a missing id is skipped
        // rather than failing.
        MenuItem findItem = popupMenu.getMenu().findItem(R.id.action_copy_to_clipboard);
        if (findItem != null) {
            // The title is resolved from the shared string resources against the view's context
            // and replaces the title set in the menu resource.
            ResourceStringDesc stringDesc = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCopyToClipboard());
            Context context = view2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            findItem.setTitle(stringDesc.toString(context));
            findItem.setIcon(ContextCompat.getDrawable(view2.getContext(), DrawableIds.INSTANCE.getCopyIcon().getDrawableResId()));
        }
        MenuItem findItem2 = popupMenu.getMenu().findItem(R.id.action_translate);
        if (findItem2 != null) {
            ResourceStringDesc stringDesc2 = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getTranslate());
            Context context2 = view2.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "view.context");
            findItem2.setTitle(stringDesc2.toString(context2));
            findItem2.setIcon(ContextCompat.getDrawable(view2.getContext(), DrawableIds.INSTANCE.getTranslateIcon().getDrawableResId()));
        }
        MenuItem findItem3 = popupMenu.getMenu().findItem(R.id.action_report);
        if (findItem3 != null) {
            ResourceStringDesc stringDesc3 = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getReport());
            Context context3 = view2.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "view.context");
            findItem3.setTitle(stringDesc3.toString(context3));
            findItem3.setIcon(ContextCompat.getDrawable(view2.getContext(), DrawableIds.INSTANCE.getReportIcon().getDrawableResId()));
            // areEqual against TRUE turns both null and FALSE into hidden.
            findItem3.setVisible(Intrinsics.areEqual(bool, Boolean.TRUE));
        }
        MenuItem findItem4 = popupMenu.getMenu().findItem(R.id.action_vote_to_kick);
        if (findItem4 != null) {
            ResourceStringDesc stringDesc4 = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getVoteToKick());
            Context context4 = view2.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "view.context");
            findItem4.setTitle(stringDesc4.toString(context4));
            findItem4.setIcon(ContextCompat.getDrawable(view2.getContext(), DrawableIds.INSTANCE.getVoteToKickIcon().getDrawableResId()));
            findItem4.setVisible(Intrinsics.areEqual(bool2, Boolean.TRUE));
        }
        Intrinsics.checkNotNullParameter(popupMenu, "<this>");
        // Force the popup to display item icons through its internal helper.
        try {
            // getDeclaredFields lists only the fields declared on PopupMenu itself. The loop stops
            // at the first one named mPopup, and if there is none, nothing happens.
            Field[] declaredFields = PopupMenu.class.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "this.javaClass.declaredFields");
            for (Field field : declaredFields) {
                if (Intrinsics.areEqual("mPopup", field.getName())) {
                    field.setAccessible(true);
                    Object obj = field.get(popupMenu);
                    Intrinsics.checkNotNullExpressionValue(obj, "field.get(this)");
                    // Looks up the helper's runtime class by name, then calls its public
                    // setForceShowIcon(boolean) with true.
                    Class<?> cls = Class.forName(obj.getClass().getName());
                    Method method = cls.getMethod("setForceShowIcon", new Class[]{Boolean.TYPE});
                    Intrinsics.checkNotNullExpressionValue(method, "classPopupHelper.getMeth\u2026:class.javaPrimitiveType)");
                    method.invoke(obj, Boolean.TRUE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
