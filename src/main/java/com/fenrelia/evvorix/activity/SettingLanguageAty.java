/*
 * Lets the user pick the app language from three radio buttons, stores the choice and restarts the
 * app to apply it. onCreate checks the button matching the stored language code, marks it with a
 * check icon, and then installs a change listener. On each change the listener moves the icon and
 * saves the new code. It then shows a loading dialog and, one second later, restarts at MainAty in
 * a fresh task. The static helpers give the anonymous listener and runnable access to the private
 * dialog, save and restart methods.
 */
package com.fenrelia.evvorix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.VideoLoadingDialog;

import java.util.HashMap;

public final class SettingLanguageAty extends BaseActivity {
   /**
    * Kotlin reflection descriptor for the lazily delegated loadingDialog property.
    */
   static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingLanguageAty.class), "loadingDialog", "getLoadingDialog()Lcom/fenrelia/evvorix/view/VideoLoadingDialog;"))};
   private HashMap _$_findViewCache;
   /**
    * The dialog is built on first use with this activity as its context, then reused for both show
    * and dismiss.
    */
   private final kotlin.Lazy loadingDialog$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new LoadingDialogFactory()));

   private final class LoadingDialogFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      LoadingDialogFactory() {
         super(0);
      }

      public final VideoLoadingDialog createLoadingDialog() {
         return new VideoLoadingDialog((Context) SettingLanguageAty.this);
      }

      @Override
      public Object invoke() {
         return this.createLoadingDialog();
      }
   }

   private final VideoLoadingDialog getLoadingDialog() {
      return (VideoLoadingDialog) this.loadingDialog$delegate.getValue();
   }

   /**
    * These static bridges let the nested listener and runnable reach private members of the outer
    * activity.
    */
   public static final VideoLoadingDialog getLoadingDialogOf(SettingLanguageAty aty) {
      return aty.getLoadingDialog();
   }

   public static final void applyLanguage(SettingLanguageAty aty, String language) {
      aty.saveLanguage(language);
   }

   /**
    * Stores the code ("en", "zh" or "zh-hant") through the preferences object from getPreferences;
    * nothing in this class applies it before the restart.
    */
   private final void saveLanguage(String language) {
      this.getPreferences().setLanguage(language);
   }

   /**
    * Dismisses the dialog before leaving; NEW_TASK with CLEAR_TASK removes every activity in the
    * current task, this one included, and starts MainAty as the new root.
    */
   private final void restartApp() {
      this.getLoadingDialog().dismiss();
      Intent intent = new Intent((Context) this, MainAty.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
   }

   public static final void restartAppOf(SettingLanguageAty aty) {
      aty.restartApp();
   }

   @Override
   public View findViewCached(int identifier) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View) this._$_findViewCache.get(identifier);
      if (view == null) {
         view = this.findViewById(identifier);
         this._$_findViewCache.put(identifier, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.aty_setting_language);
      // The check-mark icon is loaded once here, and the listener reuses the same Drawable for
      // whichever button is selected.
      final Drawable iconRight = this.getResources().getDrawable(R.drawable.icon_muti_select);
      ((kotlin.jvm.internal.Intrinsics) null).checkExpressionValueIsNotNull(iconRight, "iconRight");
      // setCompoundDrawables draws using the drawable's own bounds, which start at zero size, so
      // they are set to its minimum width and height or the icon would not appear.
      iconRight.setBounds(0, 0, iconRight.getMinimumWidth(), iconRight.getMinimumHeight());
      // TextUtils.equals accepts null, so a null or unmatched stored code checks no button and
      // shows no icon; for example "zh" checks rbCN.
      if (TextUtils.equals((CharSequence) this.getPreferences().getLanguage(), (CharSequence) "en")) {
         RadioButton button = (RadioButton) this.findViewCached(R.id.rbEN);
         ((kotlin.jvm.internal.Intrinsics) null).checkExpressionValueIsNotNull(button, "rbEN");
         // Checked before the listener is installed, so restoring the initial state does not save
         // the language or restart the app.
         button.setChecked(true);
         int checkedId = R.id.rbEN;
         ((RadioButton) this.findViewCached(checkedId)).setCompoundDrawables((Drawable) null, (Drawable) null, iconRight, (Drawable) null);
      } else if (TextUtils.equals((CharSequence) this.getPreferences().getLanguage(), (CharSequence) "zh")) {
         RadioButton button = (RadioButton) this.findViewCached(R.id.rbCN);
         ((kotlin.jvm.internal.Intrinsics) null).checkExpressionValueIsNotNull(button, "rbCN");
         button.setChecked(true);
         int checkedId = R.id.rbCN;
         ((RadioButton) this.findViewCached(checkedId)).setCompoundDrawables((Drawable) null, (Drawable) null, iconRight, (Drawable) null);
      } else if (TextUtils.equals((CharSequence) this.getPreferences().getLanguage(), (CharSequence) "zh-hant")) {
         RadioButton button = (RadioButton) this.findViewCached(R.id.rbCN_HK);
         ((kotlin.jvm.internal.Intrinsics) null).checkExpressionValueIsNotNull(button, "rbCN_HK");
         button.setChecked(true);
         int checkedId = R.id.rbCN_HK;
         ((RadioButton) this.findViewCached(checkedId)).setCompoundDrawables((Drawable) null, (Drawable) null, iconRight, (Drawable) null);
      }

      ((RadioGroup) this.findViewCached(R.id.rgInfo)).setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (new RadioGroup.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(RadioGroup radioGroup, int it) {
            ((RadioButton) SettingLanguageAty.this.findViewCached(R.id.rbEN)).setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            ((RadioButton) SettingLanguageAty.this.findViewCached(R.id.rbCN)).setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            ((RadioButton) SettingLanguageAty.this.findViewCached(R.id.rbCN_HK)).setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            RadioButton cnButton = (RadioButton) SettingLanguageAty.this.findViewCached(R.id.rbCN);
            ((kotlin.jvm.internal.Intrinsics) null).checkExpressionValueIsNotNull(cnButton, "rbCN");
            int selectedId;
            // The checked id maps rbCN to "zh", rbEN to "en", and any other id, such as rbCN_HK,
            // to "zh-hant".
            if (it == cnButton.getId()) {
               SettingLanguageAty.applyLanguage(SettingLanguageAty.this, "zh");
               selectedId = R.id.rbCN;
            } else {
               RadioButton enButton = (RadioButton) SettingLanguageAty.this.findViewCached(R.id.rbEN);
               ((kotlin.jvm.internal.Intrinsics) null).checkExpressionValueIsNotNull(enButton, "rbEN");
               if (it == enButton.getId()) {
                  SettingLanguageAty.applyLanguage(SettingLanguageAty.this, "en");
                  selectedId = R.id.rbEN;
               } else {
                  SettingLanguageAty.applyLanguage(SettingLanguageAty.this, "zh-hant");
                  selectedId = R.id.rbCN_HK;
               }
            }

            ((RadioButton) SettingLanguageAty.this.findViewCached(selectedId)).setCompoundDrawables((Drawable) null, (Drawable) null, iconRight, (Drawable) null);
            // The dialog covers the one-second wait; restartApp dismisses it before starting
            // MainAty.
            SettingLanguageAty.getLoadingDialogOf(SettingLanguageAty.this).show();
            ((RadioButton) SettingLanguageAty.this.findViewCached(R.id.rbCN_HK)).postDelayed((Runnable) (new Runnable() {
               @Override
               public final void run() {
                  SettingLanguageAty.restartAppOf(SettingLanguageAty.this);
               }
            }), 1000L);
         }
      }));
   }
}
