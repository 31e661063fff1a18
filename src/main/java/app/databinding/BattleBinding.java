/*
 * Holds the views of a battle layout and declares two bindable inputs, a turn index and a battle
 * view model, whose setters a concrete subclass must implement. The views are a nested card-style
 * binding for the avatar frame, a Fresco portrait view, status and badge icons, and an HP label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;

public abstract class BattleBinding extends ViewDataBinding {
	public abstract void setTurnIndex(@Nullable Integer p0);

	public abstract void setBattleModel(@Nullable PvpShowdownBattleViewModel p0);
	@NonNull
	public final CardStyleBinding avatarFrame;
	@NonNull
	public final SimpleDraweeView portrait;
	@NonNull
	public final ImageView statusIcon;
	@NonNull
	public final ImageView badgeIcon;
	@NonNull
	public final TextView hpText;
	@Bindable
	public Integer turnIndex;
	@Bindable
	public PvpShowdownBattleViewModel battleModel;

	public BattleBinding(Object _bindingComponent, View _root, int _localFieldCount, CardStyleBinding avatarFrame,
			CardView cardView, SimpleDraweeView portrait, ImageView statusIcon, ImageView badgeIcon, TextView hpText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarFrame = avatarFrame;
		this.portrait = portrait;
		this.statusIcon = statusIcon;
		this.badgeIcon = badgeIcon;
		this.hpText = hpText;
	}
}
