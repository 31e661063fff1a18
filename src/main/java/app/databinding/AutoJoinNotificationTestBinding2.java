/*
 * Binds the auto-join notification test screen's views to an AutoJoinNotificationTestViewModel:
 * eleven LiveData values from the view model drive three texts (two of them recoloured by
 * content), an icon, and the visibility of six buttons, an image and a progress bar. Changes reach
 * the views through a bit set of dirty flags. onFieldChange, setVariable and invalidateAll set
 * bits, and executeBindings clears them and rebinds only the views whose mask overlaps them.
 * Button clicks return through five numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which forwards each one to the view model. The contained buttonArea
 * binding is invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import kotlin.jvm.internal.Intrinsics;
import app.challenge2.EventPublisher;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.raid.autojoin.notification.AutoJoinNotificationTestViewModel;
import me.pokemate.R;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.raid3.BrideNorUtilsKt;
import app.observable.ObservableData;
import app.observable.MutableObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class AutoJoinNotificationTestBinding2 extends AutoJoinNotificationTestBinding implements OnClickListener.Listener {

   /**
    * Layouts pulled in with include: slot 0 (the root) includes view_bound_toolbar, whose binding
    * is stored at index 13 of the 16-slot bindings array.
    */
   @Nullable
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   /**
    * Views that carry an id but no binding expression, placed at indices 14 and 15 of the bindings
    * array so the constructor can cast them by position.
    */
   @Nullable
   public static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Each callback wraps this binding together with a numeric id, and that id picks the branch
    * taken in _internalCallbackOnClick; the five ids 1 to 5 are created in the constructor.
    */
   @Nullable
   public final View.OnClickListener mCallback1;
   @Nullable
   public final View.OnClickListener mCallback2;
   @Nullable
   public final View.OnClickListener mCallback3;
   @Nullable
   public final View.OnClickListener mCallback4;
   @Nullable
   public final View.OnClickListener mCallback5;
   /**
    * Bit n for n from 0 to 11 marks the LiveData registered under local field id n (0 primary
    * text, 2 secondary text, 3 status text, 4 icon, 5 to 11 the display flags); 0x1000 marks a new
    * view model and 0x2000 a full rebind. Guarded by synchronized(this) on every read and write.
    */
   public long mDirtyFlags;

   static {
      // The 16 here must match the slot count passed to mapBindings, since the include is written
      // into that array.
      INCLUDES = new ViewDataBinding.IncludedLayouts(16);
      INCLUDES.setIncludes(0, new String[]{"view_bound_toolbar"}, new int[]{13}, new int[]{R.layout.view_bound_toolbar});
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(R.id.clAutoJoinNotificationTest, 14);
      VIEWS_WITH_IDS.put(R.id.buttonArea, 15);
   }

   public AutoJoinNotificationTestBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the inflated view tree once and fills a 16-element array by binding
      // index, which the private constructor then casts slot by slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
   }

   private AutoJoinNotificationTestBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The 12 is the count of local observable field ids, matching ids 0 to 11 handled in
      // onFieldChange and used with updateLiveDataRegistration.
      super(bindingComponent, root, 12, (SecondaryButton)bindings[10], (PrimaryButton)bindings[11], (PrimaryButton)bindings[12], (PrimaryButton)bindings[8], (PrimaryButton)bindings[9], (PrimaryButton)bindings[7], (ButtonArea)bindings[15], (ConstraintLayout)bindings[14], (ProgressBar)bindings[6], (ImageView)bindings[1], (ImageView)bindings[5], (ToolbarBinding)bindings[13], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[2]);
      // Starts with every bit set; invalidateAll at the end narrows this to the full-rebind bit
      // 0x2000 alone.
      this.mDirtyFlags = -1L;
      // Clearing the tags that mapBindings used to locate these views leaves the views without
      // binding tags once mapping is done.
      this.cancelButton.setTag((Object)null);
      this.primaryButton.setTag((Object)null);
      this.secondaryPrimaryButton.setTag((Object)null);
      this.thirdPrimaryButton.setTag((Object)null);
      this.fourthPrimaryButton.setTag((Object)null);
      this.fifthPrimaryButton.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      this.firstImage.setTag((Object)null);
      this.secondImage.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Registers buttonArea as a child binding so that it is tracked together with this one.
      this.setContainedBinding(this.buttonArea);
      this.titleText.setTag((Object)null);
      this.messageText.setTag((Object)null);
      this.statusText.setTag((Object)null);
      // Tags the root view so the root can be mapped back to this binding instance.
      this.setRootTag(root);
      // The callbacks must exist before invalidateAll, because the first executeBindings attaches
      // them to the buttons during the full rebind.
      this.mCallback5 = new OnClickListener(this, 5);
      this.mCallback1 = new OnClickListener(this, 1);
      this.mCallback2 = new OnClickListener(this, 2);
      this.mCallback3 = new OnClickListener(this, 3);
      this.mCallback4 = new OnClickListener(this, 4);
      // Schedules the first binding pass; views show nothing bound until executeBindings runs.
      this.invalidateAll();
   }

   /**
    * Id 1 comes from fifthPrimaryButton (onDoneButtonClicked), 2 from thirdPrimaryButton and 5
    * from secondaryPrimaryButton (both onTestNotificationClicked), 3 from cancelButton
    * (onDismissButtonClicked) and 4 from primaryButton. With no view model set, every id is a
    * no-op, and unknown ids fall through doing nothing.
    */
   @Override
   public final void _internalCallbackOnClick(int callbackId, View view) {
      boolean hasViewModel = false;
      // Each branch reads the viewModel field once into this local, so the null check and the call
      // use the same instance even if setVariable swaps the field meanwhile.
      AutoJoinNotificationTestViewModel viewModel;
      if(callbackId != 1) {
         if(callbackId != 2) {
            if(callbackId != 3) {
               if(callbackId != 4) {
                  if(callbackId == 5) {
                     viewModel = this.viewModel;
                     if(viewModel != null) {
                        hasViewModel = true;
                     }

                     if(hasViewModel) {
                        viewModel.onTestNotificationClicked();
                     }
                  }
               } else {
                  viewModel = this.viewModel;
                  if(viewModel != null) {
                     hasViewModel = true;
                  }

                  if(hasViewModel) {
                     // After the view model handles the click, this branch writes four LiveData
                     // values in order: state Ready, status text, primary text and secondary text.
                     // Each setValue reaches observers registered in executeBindings, so
                     // onFieldChange marks bits 0x8, 0x1 and 0x4 and a rebind follows.
                     viewModel.onPermissionButtonClicked();
                     ObservableData holder = viewModel.getNotificationState();
                     // The cast to MutableLiveData lets the binding write the value directly;
                     // LiveData's setValue is synchronous and belongs on the main thread, where
                     // click handlers run.
                     AutoJoinNotificationTestViewModel.NotificationState state = AutoJoinNotificationTestViewModel.NotificationState.Ready;
                     ((MutableLiveData)holder.liveData).setValue(state);
                     holder = viewModel.getStatusText();
                     ResourceStringDesc text = StringResolver.resource(StringIds.INSTANCE.getTestReadyStatus());
                     ((MutableLiveData)holder.liveData).setValue(text);
                     holder = viewModel.getPrimaryText();
                     text = StringResolver.resource(StringIds.INSTANCE.getTestTitle());
                     ((MutableLiveData)holder.liveData).setValue(text);
                     holder = viewModel.getSecondaryText();
                     text = StringResolver.resource(StringIds.INSTANCE.getTestDescription());
                     ((MutableLiveData)holder.liveData).setValue(text);
                     MutableObservableData<Integer> image = viewModel.getIconRes();
                     // The icon is not set with setValue; it is passed to EventPublisher.publish
                     // with the ready-icon id and the view model's icon holder.
                     EventPublisher.publish(DrawableIds.INSTANCE.getTestReadyIcon(), image);
                  }
               }
            } else {
               viewModel = this.viewModel;
               if(viewModel != null) {
                  hasViewModel = true;
               }

               if(hasViewModel) {
                  viewModel.onDismissButtonClicked();
               }
            }
         } else {
            viewModel = this.viewModel;
            if(viewModel != null) {
               hasViewModel = true;
            }

            if(hasViewModel) {
               viewModel.onTestNotificationClicked();
            }
         }
      } else {
         viewModel = this.viewModel;
         if(viewModel != null) {
            hasViewModel = true;
         }

         if(hasViewModel) {
            viewModel.onDoneButtonClicked();
         }
      }

   }

   /**
    * Runs one binding pass: it snapshots the dirty bits, reads and re-registers each LiveData
    * whose bit is set, then pushes only those values to their views, and finally flushes the
    * contained buttonArea binding.
    */
   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and zeroing the bits under the lock means a change that arrives during this pass
      // sets a fresh bit and is picked up by the next pass, not lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once, so all values in this pass come from the same view model instance, which may be
      // null.
      AutoJoinNotificationTestViewModel viewModel = this.viewModel;
      // Bit 0x2000 marks a full rebind; the fixed texts, image and listeners are bound only then.
      long fullRebind = 0x2000L & dirtyFlags;
      ResourceStringDesc doneText;
      ResourceStringDesc permissionText;
      ResourceStringDesc dismissText;
      ResourceStringDesc retryText;
      ResourceStringDesc loadingText;
      int headerImageRes;
      String toolbarTitle;
      ResourceStringDesc testText;
      if(fullRebind != 0L) {
         doneText = StringResolver.resource(StringIds.INSTANCE.getDoneButton());
         permissionText = StringResolver.resource(StringIds.INSTANCE.getPermissionButton());
         dismissText = StringResolver.resource(StringIds.INSTANCE.getDismissButton());
         retryText = StringResolver.resource(StringIds.INSTANCE.getRetryButton());
         loadingText = StringResolver.resource(StringIds.INSTANCE.getLoadingButton());
         headerImageRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getHeaderImage());
         ResourceStringDesc toolbarTitleText = StringResolver.resource(StringIds.INSTANCE.getToolbarTitle());
         testText = StringResolver.resource(StringIds.INSTANCE.getTestButton());
         // The toolbar title is resolved to a String with the root context; the button texts stay
         // ResourceStringDesc.
         toolbarTitle = toolbarTitleText.toString(this.getRoot().getContext());
      } else {
         // These nulls and the zero are never applied, because the block that uses them runs under
         // the same fullRebind condition.
         doneText = null;
         permissionText = null;
         toolbarTitle = null;
         dismissText = null;
         retryText = null;
         loadingText = null;
         headerImageRes = 0;
         testText = null;
      }

      Integer imageValue;
      StringDesc titleValue;
      boolean dismissVisible;
      boolean doneVisible;
      boolean testVisible;
      boolean imageVisible;
      boolean permissionVisible;
      boolean retryVisible;
      boolean loadingVisible;
      StringDesc messageValue;
      StringDesc statusValue;
      // 0x3ffd covers bits 0 to 13 except 0x2. For example, flags 0x8 alone enter here, and only
      // the 0x3008 branch below is true, so only the status text is read.
      if((dirtyFlags & 0x3ffdL) != 0L) {
         // Every mask below has the form own bit | 0x1000 | 0x2000, so a value is re-read when its
         // LiveData fired, when the view model changed, or on a full rebind. Example: flags 0x1000
         // make all eleven branches true.
         if((dirtyFlags & 0x3100L) != 0L) {
            ObservableData<Boolean> holder;
            if(viewModel != null) {
               holder = viewModel.getDisplayDismissButton();
            } else {
               holder = null;
            }

            LiveData<Boolean> data;
            if(holder != null) {
               data = holder.liveData;
            } else {
               data = null;
            }

            // Moves the observer for field id 8 to this LiveData, dropping the old registration; a
            // null argument only unregisters, which happens when the view model is null.
            this.updateLiveDataRegistration(8, data);
            // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
            // hides the cancel button.
            dismissVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
         } else {
            dismissVisible = false;
         }

         if((dirtyFlags & 0x3008L) != 0L) {
            ObservableData holder;
            if(viewModel != null) {
               holder = viewModel.getStatusText();
            } else {
               holder = null;
            }

            LiveData data;
            if(holder != null) {
               data = (MutableLiveData)holder.liveData;
            } else {
               data = null;
            }

            // Id 3 must match the bit 0x8 set by case 3 of onFieldChange; every registration id n
            // here pairs with bit 1 << n.
            this.updateLiveDataRegistration(3, data);
            if(data != null) {
               statusValue = (StringDesc)data.getValue();
            } else {
               statusValue = null;
            }
         } else {
            statusValue = null;
         }

         if((dirtyFlags & 0x3001L) != 0L) {
            ObservableData holder;
            if(viewModel != null) {
               holder = viewModel.getPrimaryText();
            } else {
               holder = null;
            }

            LiveData data;
            if(holder != null) {
               data = (MutableLiveData)holder.liveData;
            } else {
               data = null;
            }

            // Field id 0 pairs with bit 0x1, which is why the primary-text mask is 0x3001.
            this.updateLiveDataRegistration(0, data);
            if(data != null) {
               titleValue = (StringDesc)data.getValue();
            } else {
               titleValue = null;
            }
         } else {
            titleValue = null;
         }

         if((dirtyFlags & 0x3020L) != 0L) {
            ObservableData<Boolean> holder;
            if(viewModel != null) {
               holder = viewModel.getDisplaySuccessButton();
            } else {
               holder = null;
            }

            LiveData<Boolean> data;
            if(holder != null) {
               data = holder.liveData;
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(5, data);
            doneVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
         } else {
            doneVisible = false;
         }

         if((dirtyFlags & 0x3200L) != 0L) {
            ObservableData<Boolean> holder;
            if(viewModel != null) {
               holder = viewModel.getDisplayReadyButton();
            } else {
               holder = null;
            }

            LiveData<Boolean> data;
            if(holder != null) {
               data = holder.liveData;
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(9, data);
            testVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
         } else {
            testVisible = false;
         }

         if((dirtyFlags & 0x3004L) != 0L) {
            ObservableData holder;
            if(viewModel != null) {
               holder = viewModel.getSecondaryText();
            } else {
               holder = null;
            }

            LiveData data;
            if(holder != null) {
               data = (MutableLiveData)holder.liveData;
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(2, data);
            if(data != null) {
               messageValue = (StringDesc)data.getValue();
            } else {
               messageValue = null;
            }
         } else {
            messageValue = null;
         }

         if((dirtyFlags & 0x3080L) != 0L) {
            ObservableData<Boolean> holder;
            if(viewModel != null) {
               holder = viewModel.getDisplaySendingButton();
            } else {
               holder = null;
            }

            LiveData<Boolean> data;
            if(holder != null) {
               data = holder.liveData;
            } else {
               data = null;
            }

            // The sending flag drives both the loading button and the progress bar below, so they
            // always share the same visibility.
            this.updateLiveDataRegistration(7, data);
            loadingVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
         } else {
            loadingVisible = false;
         }

         if((dirtyFlags & 0x3800L) != 0L) {
            ObservableData<Boolean> holder;
            if(viewModel != null) {
               holder = viewModel.getDisplayStateIconButton();
            } else {
               holder = null;
            }

            LiveData<Boolean> data;
            if(holder != null) {
               data = holder.liveData;
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(11, data);
            imageVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
         } else {
            imageVisible = false;
         }

         if((dirtyFlags & 0x3040L) != 0L) {
            ObservableData<Boolean> holder;
            if(viewModel != null) {
               holder = viewModel.getDisplayDisabledButton();
            } else {
               holder = null;
            }

            LiveData<Boolean> data;
            if(holder != null) {
               data = holder.liveData;
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(6, data);
            permissionVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
         } else {
            permissionVisible = false;
         }

         if((dirtyFlags & 0x3010L) != 0L) {
            ObservableData holder;
            if(viewModel != null) {
               holder = viewModel.getIconRes();
            } else {
               holder = null;
            }

            LiveData data;
            if(holder != null) {
               data = (MutableLiveData)holder.liveData;
            } else {
               data = null;
            }

            // The icon is an Integer resource id and may be null when no view model or value is
            // present.
            this.updateLiveDataRegistration(4, data);
            if(data != null) {
               imageValue = (Integer)data.getValue();
            } else {
               imageValue = null;
            }
         } else {
            imageValue = null;
         }

         if((dirtyFlags & 0x3400L) != 0L) {
            ObservableData<Boolean> holder;
            if(viewModel != null) {
               holder = viewModel.getDisplayErrorButton();
            } else {
               holder = null;
            }

            LiveData<Boolean> data;
            if(holder != null) {
               data = holder.liveData;
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(10, data);
            retryVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
         } else {
            retryVisible = false;
         }
      } else {
         // Reached only for flags 0x2 alone (or zero), which no value branch reads, so every
         // view-model value defaults here and none of the setters below run for them.
         permissionVisible = false;
         testVisible = false;
         retryVisible = false;
         dismissVisible = false;
         loadingVisible = false;
         doneVisible = false;
         imageVisible = false;
         imageValue = null;
         titleValue = null;
         messageValue = null;
         statusValue = null;
      }

      if(fullRebind != 0L) {
         // fourthPrimaryButton gets text but no click listener; it is the loading button shown
         // while sending.
         this.cancelButton.setOnClickListener(this.mCallback3);
         ViewBindingAdaptersKt.setSecondaryButtonText(this.cancelButton, dismissText);
         this.primaryButton.setOnClickListener(this.mCallback4);
         ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, permissionText);
         this.secondaryPrimaryButton.setOnClickListener(this.mCallback5);
         ViewBindingAdaptersKt.setPrimaryButtonText(this.secondaryPrimaryButton, testText);
         this.thirdPrimaryButton.setOnClickListener(this.mCallback2);
         ViewBindingAdaptersKt.setPrimaryButtonText(this.thirdPrimaryButton, retryText);
         ViewBindingAdaptersKt.setPrimaryButtonText(this.fourthPrimaryButton, loadingText);
         this.fifthPrimaryButton.setOnClickListener(this.mCallback1);
         ViewBindingAdaptersKt.setPrimaryButtonText(this.fifthPrimaryButton, doneText);
         ViewBindingAdaptersKt.setSrcRes(this.firstImage, headerImageRes);
         this.buttonArea.setTitle(toolbarTitle);
      }

      // Each setter runs only under its own mask, so a view whose value did not change is left
      // untouched by this pass.
      if((dirtyFlags & 0x3100L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.cancelButton, dismissVisible);
      }

      if((dirtyFlags & 0x3040L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.primaryButton, permissionVisible);
      }

      if((dirtyFlags & 0x3200L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.secondaryPrimaryButton, testVisible);
      }

      if((dirtyFlags & 0x3400L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.thirdPrimaryButton, retryVisible);
      }

      if((dirtyFlags & 0x3080L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.fourthPrimaryButton, loadingVisible);
         // Both views read the same loadingVisible value, so the progress bar appears exactly when
         // the loading button does.
         ViewBindingAdaptersKt.setVisibleIf(this.progressBar, loadingVisible);
      }

      if((dirtyFlags & 0x3020L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.fifthPrimaryButton, doneVisible);
      }

      if((dirtyFlags & 0x3010L) != 0L) {
         ViewBindingAdaptersKt.setSrcRes(this.secondImage, imageValue);
      }

      if((dirtyFlags & 0x3800L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.secondImage, imageVisible);
      }

      if((dirtyFlags & 0x3001L) != 0L) {
         // The title text is set without any colour change, unlike the message and status texts
         // below.
         WidgetBindingAdaptersKt.setTextValue(this.titleText, titleValue);
      }

      if((dirtyFlags & 0x3004L) != 0L) {
         WidgetBindingAdaptersKt.setTextValue(this.messageText, messageValue);
         // Kotlin's null check rejects a null message at this point, so this block expects the
         // secondary text to hold a value.
         TextView messageView = this.messageText;
         Intrinsics.checkNotNullParameter(messageView, "textView");
         Intrinsics.checkNotNullParameter(messageValue, "text");
         Context messageContext = messageView.getContext();
         int messageColor;
         // The message is compared with equals against freshly built resource descriptions. For
         // example, the test description or the neutral message gives colorTextContent, the
         // success message gives green, and any other value gives red.
         if(!Intrinsics.areEqual(messageValue, StringResolver.resource(StringIds.INSTANCE.getTestDescription())) && !Intrinsics.areEqual(messageValue, StringResolver.resource(StringIds.INSTANCE.getMessageNeutral()))) {
            if(Intrinsics.areEqual(messageValue, StringResolver.resource(StringIds.INSTANCE.getMessageSuccess()))) {
               messageColor = R.color.green;
            } else {
               messageColor = R.color.red;
            }
         } else {
            messageColor = R.color.colorTextContent;
         }

         // ContextCompat.getColor resolves the colour resource against the text view's own
         // context, so theme and configuration of that view apply.
         messageView.setTextColor(ContextCompat.getColor(messageContext, messageColor));
      }

      if((dirtyFlags & 0x3008L) != 0L) {
         WidgetBindingAdaptersKt.setTextValue(this.statusText, statusValue);
         TextView statusView = this.statusText;
         Intrinsics.checkNotNullParameter(statusView, "textView");
         Intrinsics.checkNotNullParameter(statusValue, "text");
         Context statusContext = statusView.getContext();
         int statusColor;
         // Status colours: the ready status gives colorPrimary, the success status gives green and
         // everything else red; the permission click writes the ready status, so it turns the
         // status text colorPrimary.
         if(Intrinsics.areEqual(statusValue, StringResolver.resource(StringIds.INSTANCE.getTestReadyStatus()))) {
            statusColor = R.color.colorPrimary;
         } else if(Intrinsics.areEqual(statusValue, StringResolver.resource(StringIds.INSTANCE.getTestSuccessStatus()))) {
            statusColor = R.color.green;
         } else {
            statusColor = R.color.red;
         }

         statusView.setTextColor(ContextCompat.getColor(statusContext, statusColor));
      }

      // Flushes the contained buttonArea binding in the same pass, so its pending changes, such as
      // the title set above, appear together with this binding's.
      ViewDataBinding.executeBindingsOn(this.buttonArea);
   }

   /**
    * True when this binding has any dirty bit set or when the contained buttonArea binding reports
    * pending work of its own.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if(this.buttonArea.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   /**
    * Setting only 0x2000 is enough, since every mask in executeBindings includes that bit; the
    * fixed texts and listeners are rebound as well as every observed value.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8192L;
      }

      // The contained binding is invalidated too, so the next pass, which calls executeBindingsOn
      // for it, rebinds it fully.
      this.buttonArea.invalidateAll();
      this.requestRebind();
   }

   /**
    * Called when an observed object registered under localFieldId changes. Each id n sets bit 1 <<
    * n and returns true, which schedules a rebind; fieldId 0 means the whole object changed, and
    * any other fieldId returns false.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = true;
      switch(localFieldId) {
      case 0: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 1: {
         // Id 1 belongs to the included toolbar binding and sets bit 0x2, the bit that the value
         // mask 0x3ffd in executeBindings leaves out.
         ToolbarBinding toolbarBinding = (ToolbarBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 2: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 4L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 3: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 4: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 0x10L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 5: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 0x20L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 6: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 0x40L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 7: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 0x80L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 8: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 0x100L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 9: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 0x200L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 10: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 0x400L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 11: {
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 0x800L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      // Ids outside 0 to 11 are not registered by this binding, so they report no change and
      // trigger no rebind.
      default:
         return false;
      }
   }

   /**
    * LiveData observers deliver values only while a lifecycle owner is set and active, so the
    * owner is handed on to buttonArea as well for its own observers.
    */
   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.buttonArea.setLifecycleOwner(owner);
   }

   /**
    * Only variable id 62 is accepted; it stores the view model (null allowed) and returns true,
    * and any other id returns false without touching the dirty bits.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      if(62 == variableId) {
         this.viewModel = (AutoJoinNotificationTestViewModel)variable;
         synchronized(this) {
            // 0x1000 is part of every value mask, so the next pass re-reads all eleven LiveData
            // values from the new view model and moves every registration to it, while the fixed
            // texts stay as they are.
            this.mDirtyFlags |= 4096L;
         }

         // Notifies listeners of this binding that the view model property changed, before the
         // rebind is requested.
         this.notifyPropertyChanged(62);
         super.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
