/*
 * Binds the activity's view fields by id after the base binding runs, and clears them again on
 * unbind. Each lookup finds the view in source and casts it to the field's type. ButterKnife's
 * findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
 * another type, so every one of these views must be present. Because T extends the activity, the
 * fields are assigned directly, which needs them non-private and in the same package.
 */
package com.torvavex.douyin.login.userDetailComplete.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UserDetailCompleteActivity_ViewBinding<T extends UserDetailCompleteActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public UserDetailCompleteActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.userDetailCameraBtn = Utils.findRequiredViewAsType(source, R.id.user_detail_camera_btn, "field 'userDetailCameraBtn'", ImageView.class);
        target.userDetailBirthdayBtn = Utils.findRequiredViewAsType(source, R.id.user_detail_birthday_btn, "field 'userDetailBirthdayBtn'", TextView.class);
        target.userDetailOkBtn = Utils.findRequiredViewAsType(source, R.id.user_detail_ok_btn, "field 'userDetailOkBtn'", ImageView.class);
        target.userNameEdt = Utils.findRequiredViewAsType(source, R.id.user_name_edt, "field 'userNameEdt'", EditText.class);
        target.skipInputUserDetailBtn = Utils.findRequiredViewAsType(source, R.id.skip_input_user_detail_btn, "field 'skipInputUserDetailBtn'", TextView.class);
        target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.sex_radio_group, "field 'sexRadioGroup'", RadioGroup.class);
        target.sexRadioMan = Utils.findRequiredViewAsType(source, R.id.sex_radio_man, "field 'sexRadioMan'", RadioButton.class);
        target.sexRadioWoman = Utils.findRequiredViewAsType(source, R.id.sex_radio_woman, "field 'sexRadioWoman'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), so the clearing below does not rely on
        // this.target afterwards.
        T target = this.target;

        super.unbind();

        // Dropping the references lets the views be collected once unbound; any use of these
        // fields after unbind sees null.
        target.userDetailCameraBtn = null;
        target.userDetailBirthdayBtn = null;
        target.userDetailOkBtn = null;
        target.userNameEdt = null;
        target.skipInputUserDetailBtn = null;
        target.sexRadioGroup = null;
        target.sexRadioMan = null;
        target.sexRadioWoman = null;
    }
}
