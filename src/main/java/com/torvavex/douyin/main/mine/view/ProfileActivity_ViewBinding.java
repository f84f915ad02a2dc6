/*
 * ButterKnife binding for ProfileActivity. The constructor looks up each @BindView id in the
 * source view and assigns it to the matching field after the base binding runs, and unbind clears
 * those same fields after the base unbind. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, and the quoted field name appears in that failure message.
 */
package com.torvavex.douyin.main.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public ProfileActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.profileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profileImg'", CircleImageView.class);
        target.finishProfile = Utils.findRequiredViewAsType(source, R.id.finish_profile, "field 'finishProfile'", ImageView.class);
        target.saveProfile = Utils.findRequiredViewAsType(source, R.id.save_profile, "field 'saveProfile'", TextView.class);
        target.editProfileNickName = Utils.findRequiredViewAsType(source, R.id.edit_profile_nickname, "field 'editProfileNickName'", EditText.class);
        target.profileSex = Utils.findRequiredViewAsType(source, R.id.profile_sex, "field 'profileSex'", TextView.class);
        target.profilebirthday = Utils.findRequiredViewAsType(source, R.id.profile_birthday, "field 'profilebirthday'", TextView.class);
        target.profileAddress = Utils.findRequiredViewAsType(source, R.id.profile_address, "field 'profileAddress'", TextView.class);
        target.profileSchool = Utils.findRequiredViewAsType(source, R.id.profile_school, "field 'profileSchool'", EditText.class);
        target.profileSignature = Utils.findRequiredViewAsType(source, R.id.profile_signature, "field 'profileSignature'", EditText.class);
        // The bg view is bound as a plain View, so no type check is made.
        target.tbg = Utils.findRequiredView(source, R.id.bg, "field 'tbg'");

    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind() runs, and the fields are cleared
        // through that local.
        T target = this.target;

        super.unbind();
        // Clearing each field drops the activity's references to its views once it is unbound.
        target.profileImg = null;
        target.finishProfile = null;
        target.saveProfile = null;
        target.editProfileNickName = null;
        target.profileSex = null;
        target.profilebirthday = null;
        target.profileAddress = null;
        target.profileSchool = null;
        target.profileSignature = null;
        target.tbg = null;

    }
}
