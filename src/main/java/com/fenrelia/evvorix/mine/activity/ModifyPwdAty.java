/*
 * Lets a signed-in member change the password. The screen shows the member's nickname and takes
 * the old password, a new password and its confirmation. On commit it first checks the new
 * password's format, then checks that the confirmation matches, and only then calls
 * updateMemberPasswords with the user id. On success it saves the new password into MemberInfo,
 * shows a toast and finishes. Pressing Done on the confirmation field triggers the same commit
 * click. MemberInfo must already hold user info, because both onCreate and the click read it
 * without checks.
 */
package com.fenrelia.evvorix.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.utils.ButtonStateBinder;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.LoadingSubscriber;
import com.fenrelia.evvorix.utils.ToastUtils;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.PasswordToggleEditText;
import com.fenrelia.evvorix.remote.PortalRepository;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import swl.com.requestframe.memberSystem.model.MemberModel;
import swl.com.requestframe.memberSystem.response.BaseResponse;

public final class ModifyPwdAty extends BaseActivity {

    /**
     * Map from view id to View, filled by findViewCached.
     */
    private HashMap _$_findViewCache;

    /**
     * A hit returns the stored view; a miss calls findViewById and records the result under that
     * id.
     */
    @Override
    public View findViewCached(int id) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View rv = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (rv == null) {
            rv = findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), rv);
        }
        return rv;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aty_modify_pwd);
        TextView textview = (TextView)findViewCached(R.id.mTextAccount);
        Intrinsics.checkExpressionValueIsNotNull(textview, "mTextAccount");
        textview.setText(MemberInfo.INSTANCE.getUserInfo().getNickName());
        PasswordToggleEditText oldPwdText = (PasswordToggleEditText)findViewCached(R.id.mEditOldPwd);
        Intrinsics.checkExpressionValueIsNotNull(oldPwdText, "mEditOldPwd");
        PasswordToggleEditText newPwdText = (PasswordToggleEditText)findViewCached(R.id.mEditNewPwd);
        Intrinsics.checkExpressionValueIsNotNull(newPwdText, "mEditNewPwd");
        PasswordToggleEditText newPwdAgainText = (PasswordToggleEditText)findViewCached(R.id.mEditNewPwdAgain);
        Intrinsics.checkExpressionValueIsNotNull(newPwdAgainText, "mEditNewPwdAgain");
        EvvorixButton commitButton = (EvvorixButton)findViewCached(R.id.mButtonCommit);
        Intrinsics.checkExpressionValueIsNotNull(commitButton, "mButtonCommit");
        ButtonStateBinder.INSTANCE.bind((EditText) oldPwdText, (EditText) newPwdText, (EditText) newPwdAgainText, (Button) commitButton);
        ((PasswordToggleEditText)findViewCached(R.id.mEditNewPwdAgain)).setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView editView, int actionId, KeyEvent keyevent) {
                // Done on the confirm field submits. Every action is reported as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    ((EvvorixButton)findViewCached(R.id.mButtonCommit)).performClick();
                return true;
            }
        });
        ((EvvorixButton)findViewCached(R.id.mButtonCommit)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PasswordToggleEditText passwordtoggleedittext = (PasswordToggleEditText)findViewCached(R.id.mEditNewPwd);
                Intrinsics.checkExpressionValueIsNotNull(passwordtoggleedittext, "mEditNewPwd");
                if (!CommonUtils.isAlphanumericPassword(passwordtoggleedittext.getText().toString())) {
                    ToastUtils.Companion.showToast(R.string.pwd_input_error);
                    return;
                }
                passwordtoggleedittext = (PasswordToggleEditText)findViewCached(R.id.mEditNewPwd);
                Intrinsics.checkExpressionValueIsNotNull(passwordtoggleedittext, "mEditNewPwd");
                String newPwdInput = passwordtoggleedittext.getText().toString();
                passwordtoggleedittext = (PasswordToggleEditText)findViewCached(R.id.mEditNewPwdAgain);
                Intrinsics.checkExpressionValueIsNotNull(passwordtoggleedittext, "mEditNewPwdAgain");
                // This is an exact string comparison, so "abc1" and "abc1 " count as different and
                // lead to ensure_new_pwd_not_match.
                if (newPwdInput.equals(passwordtoggleedittext.getText().toString())) {
                    MemberModel membermodel = PortalRepository.Companion.getInstance().getMemberModel();
                    int uid = MemberInfo.INSTANCE.getUserInfo().getUid();
                    PasswordToggleEditText passwordtoggleedittext1 = (PasswordToggleEditText)findViewCached(R.id.mEditNewPwd);
                    Intrinsics.checkExpressionValueIsNotNull(passwordtoggleedittext1, "mEditNewPwd");
                    // Only the new password is format-checked; the old password from mEditOldPwd
                    // is sent exactly as typed.
                    String newPwd = passwordtoggleedittext1.getText().toString();
                    PasswordToggleEditText passwordtoggleedittext2 = (PasswordToggleEditText)findViewCached(R.id.mEditOldPwd);
                    Intrinsics.checkExpressionValueIsNotNull(passwordtoggleedittext2, "mEditOldPwd");
                    String oldPwd = passwordtoggleedittext2.getText().toString();
                    // The arguments are passed in the order uid, old password, new password.
                    Observable request = membermodel.updateMemberPasswords(uid, oldPwd, newPwd);
                    // Composed with bindToLifecycle, and LoadingSubscriber is given this activity;
                    // only the success path is overridden here.
                    Observable observable = request.compose((Observable.Transformer) bindToLifecycle());
                    observable.subscribe(new LoadingSubscriber<BaseResponse>(((Activity)ModifyPwdAty.this)) {
                        @Override
                        public void onSuccess(BaseResponse baseresponse) {
                            Intrinsics.checkParameterIsNotNull(baseresponse, "t");
                            // Stores the text that mEditNewPwd holds when the response arrives,
                            // not the value captured when the request was sent.
                            PasswordToggleEditText newPwdText = (PasswordToggleEditText)ModifyPwdAty.this.findViewCached(R.id.mEditNewPwd);
                            Intrinsics.checkExpressionValueIsNotNull(newPwdText, "mEditNewPwd");
                            String password = newPwdText.getText().toString();
                            MemberInfo.INSTANCE.putPassword(password, true);
                            ToastUtils.Companion.showToast(R.string.edit_pwd_success);
                            ModifyPwdAty.this.finish();
                        }

                    });
                    return;
                }
                // Reached only when the format check passed and the two new-password fields
                // differ.
                ToastUtils.Companion.showToast(R.string.ensure_new_pwd_not_match);
            }

        });
    }
}
