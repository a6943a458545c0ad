/*
 * Profile-editing screen: it lazily resolves the profile views, builds a Dagger component with
 * itself as the AccountContract view, and receives its UserInfoPresenter through injectPresenter.
 * Sex and birth date are edited in local pickers, while area, nickname and signature come back
 * from child activities started for a result; the local edits and the area reply set the
 * presenter's dirty flag. The back key and the title back button both go to the presenter's
 * saveChanges, and the screen closes only through handleBack or showNoChanges. The presenter's
 * TakePhoto object receives this activity's create, save-state, result and permission callbacks.
 */
package com.fenrelia.evvorix.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity2;
import com.fenrelia.evvorix.activity.EditNickNameAty;
import com.fenrelia.evvorix.activity.EditSignedAty;
import com.fenrelia.evvorix.activity.SelectNationAty;
import com.fenrelia.evvorix.activity.UserInterestAty;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.di.component.UserCenterComponent;
import com.fenrelia.evvorix.di2.UserCenterModule;
import com.fenrelia.evvorix.mine.view.SexSelectPopup;
import com.fenrelia.evvorix.mvp.contract.AccountContract;
import com.fenrelia.evvorix.presenter.UserInfoPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.RoundedImageView;
import com.fenrelia.evvorix.view.TitleView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.inject.Inject;

public final class UserCenterAty extends BaseActivity2 implements InvokeListener, AccountContract.View2 {
   /**
    * Lazy holders for the profile views; each loader runs once, on the first getter call, so the
    * views must not be read before the layout has been set.
    */
   private final Lazy userNickname$delegate;
   private final Lazy userUsername$delegate;
   private final Lazy userSex$delegate;
   private final Lazy userArea$delegate;
   private final Lazy userBirth$delegate;
   private final Lazy userAvatar$delegate;
   private final Lazy userSigned$delegate;
   /**
    * Request codes for the area, nickname and signature child screens; they must stay distinct so
    * onActivityResult can tell the replies apart.
    */
   private final int nationRequestCode;
   private final int nicknameRequestCode;
   private final int signedRequestCode;
   /**
    * Rebuilt on every showSexPicker call from the sex text shown at that moment.
    */
   private SexSelectPopup sexPopup;
   /**
    * Replaced by a newly built picker each time showBirthPicker runs.
    */
   private com.bigkoo.pickerview.TimePickerView birthPicker;
   /**
    * Set by injectPresenter and read through getPresenter, which throws while this is still null.
    */
   public UserInfoPresenter presenter;
   /**
    * Holds the TakePhoto request that was waiting for a permission, so onRequestPermissionsResult
    * can resume it; stays null until a check returns WAIT.
    */
   private InvokeParam pendingInvokeParam;
   /**
    * Built on the first getMComponent call, which inject() makes.
    */
   private final Lazy component$delegate;
   /**
    * Created on the first findView call; maps view ids to the views found for them.
    */
   private HashMap viewCache;
   /**
    * Kotlin reflection descriptors for the eight delegated properties, in field order: the seven
    * views, then the component.
    */
   private static final KProperty[] properties = {(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserCenterAty.class), "userNickname", "getUserNickname()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserCenterAty.class), "userUsername", "getUserUsername()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserCenterAty.class), "userSex", "getUserSex()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserCenterAty.class), "userArea", "getUserArea()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserCenterAty.class), "userBirth", "getUserBirth()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserCenterAty.class), "userAvatar", "getUserAvatar()Landroid/widget/ImageView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserCenterAty.class), "userSigned", "getUserSigned()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserCenterAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/UserCenterAtyComponent;"))};

   public UserCenterAty() {
      // Views and the component are resolved lazily on first access.
      final class NicknameViewLoader extends Lambda implements Function0 {
         NicknameViewLoader() {
            super(0);
         }

         public Object invoke() {
            return load();
         }

         public final TextView load() {
            // The lookup goes through findView, so the lazy value and the view cache end up
            // holding the same view instance.
            return (TextView)UserCenterAty.this.findView(R.id.userCenterAtyNickname);
         }
      }
      // LazyKt.lazy without a mode argument is synchronized, so each loader runs at most once even
      // when reached from several threads.
      this.userNickname$delegate = LazyKt.lazy((Function0)(new NicknameViewLoader()));

      final class UsernameViewLoader extends Lambda implements Function0 {
         UsernameViewLoader() {
            super(0);
         }

         public Object invoke() {
            return load();
         }

         public final TextView load() {
            return (TextView)UserCenterAty.this.findView(R.id.userCenterAtyUserName);
         }
      }
      this.userUsername$delegate = LazyKt.lazy((Function0)(new UsernameViewLoader()));

      final class SexViewLoader extends Lambda implements Function0 {
         SexViewLoader() {
            super(0);
         }

         public Object invoke() {
            return load();
         }

         public final TextView load() {
            return (TextView)UserCenterAty.this.findView(R.id.userCenterAtySex);
         }
      }
      this.userSex$delegate = LazyKt.lazy((Function0)(new SexViewLoader()));

      final class AreaViewLoader extends Lambda implements Function0 {
         AreaViewLoader() {
            super(0);
         }

         public Object invoke() {
            return load();
         }

         public final TextView load() {
            return (TextView)UserCenterAty.this.findView(R.id.userCenterAtyArea);
         }
      }
      this.userArea$delegate = LazyKt.lazy((Function0)(new AreaViewLoader()));

      final class BirthViewLoader extends Lambda implements Function0 {
         BirthViewLoader() {
            super(0);
         }

         public Object invoke() {
            return load();
         }

         public final TextView load() {
            return (TextView)UserCenterAty.this.findView(R.id.userCenterAtyBirth);
         }
      }
      this.userBirth$delegate = LazyKt.lazy((Function0)(new BirthViewLoader()));

      final class AvatarViewLoader extends Lambda implements Function0 {
         AvatarViewLoader() {
            super(0);
         }

         public Object invoke() {
            return load();
         }

         /**
          * This loader yields a RoundedImageView, which getUserAvatar hands out as a plain
          * ImageView.
          */
         public final RoundedImageView load() {
            return (RoundedImageView)UserCenterAty.this.findView(R.id.userCenterAtyAvatar);
         }
      }
      this.userAvatar$delegate = LazyKt.lazy((Function0)(new AvatarViewLoader()));

      final class SignedViewLoader extends Lambda implements Function0 {
         SignedViewLoader() {
            super(0);
         }

         public Object invoke() {
            return load();
         }

         public final TextView load() {
            return (TextView)UserCenterAty.this.findView(R.id.userCenterAtySigned);
         }
      }
      this.userSigned$delegate = LazyKt.lazy((Function0)(new SignedViewLoader()));

      this.nationRequestCode = 2;
      this.nicknameRequestCode = 3;
      this.signedRequestCode = 4;

      final class ComponentLoader extends Lambda implements Function0 {
         ComponentLoader() {
            super(0);
         }

         public Object invoke() {
            return load();
         }

         public final UserCenterComponent load() {
            // The module receives this activity as its AccountContract.View2, tying the built
            // graph to this instance; building needs getAppComponent from the base class to be
            // ready.
            return UserCenterAty.this.getAppComponent().getUserCenterSubcomponent().module(new UserCenterModule((AccountContract.View2)UserCenterAty.this)).build();
         }
      }
      this.component$delegate = LazyKt.lazy((Function0)(new ComponentLoader()));
   }

   /**
    * Builds a fresh date picker preset from the birth text; on confirm it writes the chosen date
    * back as yyyy-MM-dd and marks the presenter dirty.
    */
   private final void showBirthPicker() {
      final class BirthCalendarLoader extends Lambda implements Function0 {
         BirthCalendarLoader() {
            super(0);
         }

         public Object invoke() {
            return calculateResult();
         }

         // Parses the shown birth date, falling back to the current date.
         public final Calendar calculateResult() {
            try {
               Calendar calendar = (Calendar)(new GregorianCalendar());
               SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
               TextView userCenterAtyBirth = (TextView)UserCenterAty.this.findView(R.id.userCenterAtyBirth);
               Intrinsics.checkExpressionValueIsNotNull(userCenterAtyBirth, "userCenterAtyBirth");
               // Any failure lands in the catch below: text in yyyy-MM-dd form presets that day,
               // while empty text makes parse throw a ParseException and the picker opens on the
               // current date.
               Date date = format.parse(userCenterAtyBirth.getText().toString());
               calendar.setTime(date);
               return calendar;
            } catch (Exception e) {
               Calendar calendar = Calendar.getInstance();
               Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
               return calendar;
            }
         }
      }
      // The loader is called directly rather than kept lazily, so the preset is recomputed from
      // the current text each time the picker opens.
      Calendar birthCalendar = (new BirthCalendarLoader()).calculateResult();
      Calendar startDate = Calendar.getInstance();
      startDate.set(1900, 1, 1);
      Calendar endDate = Calendar.getInstance();
      endDate.set(2019, 12, 12);
      // The picker starts at the parsed calendar, is limited to the start and end calendars above,
      // and has only the first three of its six type flags on, with every label blank.
      this.birthPicker = (new com.bigkoo.pickerview.TimePickerView.Builder((Context)this, (com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener)(new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
         @Override
         public final void onTimeSelect(Date date, View v) {
            TextView userCenterAtyBirth = (TextView)UserCenterAty.this.findView(R.id.userCenterAtyBirth);
            Intrinsics.checkExpressionValueIsNotNull(userCenterAtyBirth, "userCenterAtyBirth");
            Intrinsics.checkExpressionValueIsNotNull(date, "date");
            // Uses the same pattern that the parse above expects, so reopening the picker presets
            // the day just chosen.
            userCenterAtyBirth.setText((CharSequence)BirthDateFormatter.INSTANCE.format2(date));
            // Marks the presenter dirty, as the sex and area edits do.
            UserCenterAty.this.getPresenter().setDirty(true);
         }
      }))).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").isCenterLabel(false).setDividerColor(this.getResources().getColor(R.color.color_e3e3e3)).setContentSize(21).setSubmitColor(this.getResources().getColor(R.color.evvorix_theme_color)).setCancelColor(this.getResources().getColor(R.color.evvorix_theme_color)).setBgColor(this.getResources().getColor(R.color.white)).setDate(birthCalendar).setRangDate(startDate, endDate).setBackgroundId(1711276032).setDecorView((ViewGroup)null).build();
      com.bigkoo.pickerview.TimePickerView picker = this.birthPicker;
      if(picker != null) {
         picker.show();
      }

   }

   /**
    * Opens a popup seeded with the current sex text; picking either item writes the matching
    * localized string into the sex view, marks the presenter dirty and closes the popup.
    */
   private final void showSexPicker() {
      OnClickListener sexItemClickListener = (OnClickListener)(new OnClickListener() {
         public final void onClick(View v) {
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            TextView userCenterAtySex;
            switch(v.getId()) {
            case R.id.female:
               if(UserCenterAty.this.sexPopup != null) {
                  SexSelectPopup popup = UserCenterAty.this.sexPopup;
                  if(popup != null) {
                     popup.onOpen();
                  }
               }

               userCenterAtySex = (TextView)UserCenterAty.this.findView(R.id.userCenterAtySex);
               Intrinsics.checkExpressionValueIsNotNull(userCenterAtySex, "userCenterAtySex");
               userCenterAtySex.setText((CharSequence)NavigationUtils.getStringById(R.string.user_center_sex_woman));
               UserCenterAty.this.getPresenter().setDirty(true);
               break;
            case R.id.male:
               if(UserCenterAty.this.sexPopup != null) {
                  SexSelectPopup popup = UserCenterAty.this.sexPopup;
                  if(popup != null) {
                     popup.onClose();
                  }
               }

               userCenterAtySex = (TextView)UserCenterAty.this.findView(R.id.userCenterAtySex);
               Intrinsics.checkExpressionValueIsNotNull(userCenterAtySex, "userCenterAtySex");
               userCenterAtySex.setText((CharSequence)NavigationUtils.getStringById(R.string.user_center_sex_man));
               UserCenterAty.this.getPresenter().setDirty(true);
            }

            // Reached after either case and for any other id too, so every click handled here
            // dismisses the popup.
            SexSelectPopup popup = UserCenterAty.this.sexPopup;
            if(popup != null) {
               popup.dismiss();
            }

         }
      });
      // A new popup is made on each call, seeded with the text currently shown in the sex view.
      this.sexPopup = new SexSelectPopup((Activity)this, ((TextView)this.findView(R.id.userCenterAtySex)).getText().toString(), sexItemClickListener);
      SexSelectPopup popup = this.sexPopup;
      if(popup != null) {
         popup.showAtLocation((View)((AutoRelativeLayout)this.findView(R.id.userCenterAtyAvatarLayout)), 81, 0, 0);
      }

   }

   /**
    * Calls the base onBackPressed directly; calling this class's onBackPressed instead would send
    * control back into saveChanges rather than leaving the screen.
    */
   @Override
   public void handleBack() {
      super.onBackPressed();
   }

   // The presenter reads the profile views and reports an unchanged profile under these names.
   @Override
   public TextView getMainAccountView() {
      // The username view serves as the main-account view.
      return getUserUsername();
   }

   @Override
   public TextView getNicknameView() {
      return getUserNickname();
   }

   @Override
   public TextView getSexView() {
      return getUserSex();
   }

   @Override
   public TextView getAreaView() {
      return getUserArea();
   }

   @Override
   public TextView getBirthView() {
      return getUserBirth();
   }

   @Override
   public TextView getSignedView() {
      return getUserSigned();
   }

   @Override
   public ImageView getAvatarView() {
      return getUserAvatar();
   }

   /**
    * With nothing changed, the screen simply closes through handleBack.
    */
   @Override
   public void showNoChanges() {
      handleBack();
   }

   @Override
   public void showAvatar(Uri uri) {
      // A null Uri is ignored and the current avatar image stays.
      if(uri != null) {
         ((RoundedImageView)this.findView(R.id.userCenterAtyAvatar)).setImageURI(uri);
      }

   }

   /**
    * Only null-checks its argument; the presenter this screen uses comes from injectPresenter, not
    * from here.
    */
   public void attachView(AccountContract.Presenter presenter) {
      Intrinsics.checkParameterIsNotNull(presenter, "presenter");
   }

   @Inject
   public void injectPresenter(UserInfoPresenter presenter) {
      Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
      this.presenter = presenter;
   }

   /**
    * Caches views by id: the first call for an id runs findViewById and stores the result, and
    * later calls return the stored view. A null result is stored as well but reads back as null,
    * so that id is looked up again on the next call.
    */
   @Override
   public View findView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }
      View view = (View)viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Each of these getters runs its lazy loader on the first call and returns the same view
    * afterwards.
    */
   @Override
   public TextView getUserNickname() {
      return (TextView)this.userNickname$delegate.getValue();
   }

   @Override
   public TextView getUserUsername() {
      return (TextView)this.userUsername$delegate.getValue();
   }

   @Override
   public TextView getUserSex() {
      return (TextView)this.userSex$delegate.getValue();
   }

   @Override
   public TextView getUserArea() {
      return (TextView)this.userArea$delegate.getValue();
   }

   @Override
   public TextView getUserBirth() {
      return (TextView)this.userBirth$delegate.getValue();
   }

   @Override
   public ImageView getUserAvatar() {
      return (ImageView)this.userAvatar$delegate.getValue();
   }

   @Override
   public TextView getUserSigned() {
      return (TextView)this.userSigned$delegate.getValue();
   }

   /**
    * TakePhoto asks here before an operation that needs permissions, and gets the checked type
    * back; on WAIT the request is parked in pendingInvokeParam so the later permission callback
    * can carry it out.
    */
   @Override
   public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
      Intrinsics.checkParameterIsNotNull(invokeParam, "invokeParam");
      PermissionManager.TPermissionType permissionType = PermissionManager.checkPermission(TContextWrap.of((Activity)this), invokeParam.getMethod());
      if(PermissionManager.TPermissionType.WAIT == permissionType) {
         this.pendingInvokeParam = invokeParam;
      }

      Intrinsics.checkExpressionValueIsNotNull(permissionType, "type");
      return permissionType;
   }

   /**
    * Reading before injectPresenter has run throws Kotlin's UninitializedPropertyAccessException
    * naming mPresenter.
    */
   public UserInfoPresenter getPresenter() {
      UserInfoPresenter userInfoPresenter = this.presenter;
      if(userInfoPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
      }

      return userInfoPresenter;
   }

   /**
    * The first call builds the component via ComponentLoader; later calls return that same
    * component.
    */
   public UserCenterComponent getMComponent() {
      return (UserCenterComponent)this.component$delegate.getValue();
   }

   /**
    * Building the component and injecting happen together here, and this is what sets presenter,
    * so every getPresenter call depends on it having run first.
    */
   @Override
   public void inject() {
      this.getMComponent().inject(this);
   }

   @Override
   public int getLayoutId() {
      return R.layout.aty_user_center;
   }

   /**
    * Wires each row: title back saves like the back key, the avatar opens the presenter's photo
    * dialog, area, nickname and signature start child screens for a result, sex and birth open
    * local pickers, like and bind open other screens, and logout goes to the presenter.
    */
   @Override
   public void initListeners() {
      ((TitleView)this.findView(R.id.titleView)).setOnBackClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            // Same path as the hardware back key, so both exits pass through saveChanges.
            UserCenterAty.this.getPresenter().saveChanges();
         }
      }));
      ((AutoRelativeLayout)this.findView(R.id.userCenterAtyAvatarLayout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            UserCenterAty.this.getPresenter().showPhotoChoiceDialog();
         }
      }));
      ((AutoRelativeLayout)this.findView(R.id.userCenterAtyLikeLayout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            NavigationUtils.startActivityByClass(UserCenterAty.this, UserInterestAty.class);
         }
      }));
      ((AutoFrameLayout)this.findView(R.id.userCenterAtyLogout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            UserCenterAty.this.getPresenter().logout();
         }
      }));
      ((AutoRelativeLayout)this.findView(R.id.userCenterAtyBindLayout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            NavigationUtils.startActivityByClass(UserCenterAty.this, BindAccountAty.class);
         }
      }));
      ((AutoRelativeLayout)this.findView(R.id.userCenterAtyAreaLayout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            Intent intent = new Intent((Context)UserCenterAty.this, (Class)SelectNationAty.class);
            // The reply reaches onActivityResult under nationRequestCode and counts only with
            // SelectNationAty.RESULT_NATION as its result code.
            UserCenterAty.this.startActivityForResult(intent, nationRequestCode);
         }
      }));
      ((AutoRelativeLayout)this.findView(R.id.userCenterAtyNicknameLayout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View v) {
            final class NicknameExtra extends Lambda implements Function1 {
               NicknameExtra() {
                  super(1);
               }

               public Object invoke(Object arg) {
                  return putNickname((Intent)arg);
               }

               public final Intent putNickname(Intent intent) {
                  Intrinsics.checkParameterIsNotNull(intent, "intent");
                  TextView userCenterAtyNickname = (TextView)UserCenterAty.this.findView(R.id.userCenterAtyNickname);
                  Intrinsics.checkExpressionValueIsNotNull(userCenterAtyNickname, "userCenterAtyNickname");
                  CharSequence nickname = userCenterAtyNickname.getText();
                  // The editor gets the current nickname under the nick key; onActivityResult
                  // reads the edited one back under the same key.
                  intent.putExtra("nick", nickname);
                  return intent;
               }
            }
            NavigationUtils.startActivityForResult(UserCenterAty.this, EditNickNameAty.class, nicknameRequestCode, (Function1)(new NicknameExtra()));
         }
      }));
      ((AutoRelativeLayout)this.findView(R.id.userCenterAtySexLayout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            UserCenterAty.this.showSexPicker();
         }
      }));
      ((AutoRelativeLayout)this.findView(R.id.userCenterAtyBirthLayout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            UserCenterAty.this.showBirthPicker();
         }
      }));
      ((AutoRelativeLayout)this.findView(R.id.userCenterAtySignedLayout)).setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View v) {
            final class SignedExtra extends Lambda implements Function1 {
               SignedExtra() {
                  super(1);
               }

               public Object invoke(Object arg) {
                  return putSigned((Intent)arg);
               }

               public final Intent putSigned(Intent intent) {
                  Intrinsics.checkParameterIsNotNull(intent, "intent");
                  TextView userCenterAtySigned = (TextView)UserCenterAty.this.findView(R.id.userCenterAtySigned);
                  Intrinsics.checkExpressionValueIsNotNull(userCenterAtySigned, "userCenterAtySigned");
                  CharSequence signed = userCenterAtySigned.getText();
                  // The editor gets the current signature under the signed key, the same key
                  // onActivityResult reads the edited text from.
                  intent.putExtra("signed", signed);
                  return intent;
               }
            }
            NavigationUtils.startActivityForResult(UserCenterAty.this, EditSignedAty.class, signedRequestCode, (Function1)(new SignedExtra()));
         }
      }));
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every result goes to TakePhoto first, whatever its code, before this screen checks its own
      // three request codes.
      this.getPresenter().getTakePhoto().onActivityResult(requestCode, resultCode, data);
      TextView textView;
      String value;
      if(requestCode == this.nationRequestCode) {
         // The nation picker answers with RESULT_NATION, not RESULT_OK. Any other code leaves
         // the area unchanged.
         if(resultCode != SelectNationAty.RESULT_NATION) {
            return;
         }

         // Only the area reply marks the presenter dirty here; the nickname and signature branches
         // just update the text.
         this.getPresenter().setDirty(true);
         // A missing Intent gives a null value, which is still passed to setText below.
         value = data != null?data.getStringExtra("register_nation"):null;
         textView = (TextView)this.findView(R.id.userCenterAtyArea);
         Intrinsics.checkExpressionValueIsNotNull(textView, "userCenterAtyArea");
      } else if(requestCode == this.nicknameRequestCode && resultCode == Activity.RESULT_OK) {
         value = data != null?data.getStringExtra("nick"):null;
         textView = (TextView)this.findView(R.id.userCenterAtyNickname);
         Intrinsics.checkExpressionValueIsNotNull(textView, "userCenterAtyNickname");
      } else {
         // Any other request, or a nickname or signature edit ending with a result other than
         // RESULT_OK, returns without touching a view.
         if(requestCode != this.signedRequestCode || resultCode != Activity.RESULT_OK) {
            return;
         }

         value = data != null?data.getStringExtra("signed"):null;
         textView = (TextView)this.findView(R.id.userCenterAtySigned);
         Intrinsics.checkExpressionValueIsNotNull(textView, "userCenterAtySigned");
      }

      // Shared tail: whichever branch ran has already picked both the target view and the value.
      textView.setText((CharSequence)value);
   }

   /**
    * Does not call super, so the back key alone never closes the screen; closing needs handleBack
    * or showNoChanges.
    */
   @Override
   public void onBackPressed() {
      this.getPresenter().saveChanges();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate and needs the presenter to be injected by then, or getPresenter
      // throws; TakePhoto receives the same bundle that onSaveInstanceState below writes into.
      this.getPresenter().getTakePhoto().onCreate(savedInstanceState);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkParameterIsNotNull(permissions, "permissions");
      Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // The library turns the raw grant arrays into a permission type, then resumes the parked
      // request with the presenter as its TakeResultListener; pendingInvokeParam is still null if
      // invoke never returned WAIT.
      PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
      PermissionManager.handlePermissionsResult((Activity)this, type, this.pendingInvokeParam, (TakePhoto.TakeResultListener)this.getPresenter());
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Written after the base state, so TakePhoto's data lands in the bundle later handed to
      // onCreate.
      this.getPresenter().getTakePhoto().onSaveInstanceState(outState);
   }

   /**
    * The presenter doubles as the BaseView the base class asks for.
    */
   @Override
   public BaseView getBasePresenter() {
      return (BaseView)this.getPresenter();
   }

   /**
    * Hands back the lazily built component, not the presenter.
    */
   @Override
   public Object getPresenterInstance() {
      return this.getMComponent();
   }

   /**
    * Casts to AccountContract.Presenter, so any other non-null object throws ClassCastException,
    * then defers to attachView, which keeps nothing.
    */
   @Override
   public void setPresenter(Object presenter) {
      this.attachView((AccountContract.Presenter)presenter);
   }
}
