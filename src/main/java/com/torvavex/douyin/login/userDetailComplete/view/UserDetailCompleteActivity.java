/*
 * Profile-completion screen where the user picks a birthday and sex, types a nickname, then either
 * confirms or skips. Confirming reads the nickname at click time and, only if every field is
 * non-empty, passes uid, nickname, birthday and sex to the presenter. The uid comes from the
 * launching intent. The presenter calls back openMainPage on success, while skipping calls it
 * directly, so both paths end by starting the main activity and finishing this one. Click
 * listeners are attached in onResume, and a checked-change listener keeps sex in step with the
 * radio group.
 */
package com.torvavex.douyin.login.userDetailComplete.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.login.userDetailComplete.presenter.UserDetailCompletePresenter;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.lzy.okgo.OkGo;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UserDetailCompleteActivity extends BaseActivity<UserDetailCompleteView, UserDetailCompletePresenter> implements UserDetailCompleteView {

    // views are bound in UserDetailCompleteActivity_ViewBinding
    ImageView userDetailCameraBtn;
    TextView userDetailBirthdayBtn;
    ImageView userDetailOkBtn;
    EditText userNameEdt;
    TextView skipInputUserDetailBtn;
    RadioGroup sexRadioGroup;
    RadioButton sexRadioMan;
    RadioButton sexRadioWoman;

    private UserDetailCompletePresenter mPresenter;

    /**
     * Never reassigned in this class, so its non-empty check on confirm always passes.
     */
    private String headpic = "test";
    private String nickname;
    /**
     * Empty until a date is picked, so confirming does nothing before that.
     */
    private String birthday = "";
    private String sex = "1";// 默认为男性
    private String uid;

    @Override
    public UserDetailCompletePresenter initPresenter() {
        //创建UserDetail的Presenter对象
        mPresenter = new UserDetailCompletePresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_complete;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the launching intent has no uid extra, and it is passed on unchecked; the view
        // fields must already be bound when super.onCreate returns, since sexRadioGroup is used
        // right below.
        uid = getIntent().getStringExtra("uid");
        // The default is checked before the listener is attached, so this call does not reach the
        // listener; sex already starts as "1" (男) to match.
        sexRadioGroup.check(R.id.sex_radio_man);// 默认选中的男性
        sexRadioGroup.setOnCheckedChangeListener(new RGChangeListener());
    }

    /**
     * Keeps sex in step with whichever radio button the user checks.
     */
    class RGChangeListener implements RadioGroup.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // 1 = 男, 2 = 女, as the rest of the app reads them; any id other than the woman button
            // maps to "1", including -1 when the group is cleared.
            if (i == R.id.sex_radio_woman) {
                LogUtils.d("性别女");
                sex = "2";
            } else {
                LogUtils.d("性别男");
                sex = "1";
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume; each setOnClickListener call replaces the previous listener, so
        // repeated resumes don't stack handlers.
        userDetailBirthdayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on today's date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(UserDetailCompleteActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so picking 5 March 2001 arrives as
                        // month 2 and is shown and stored as 2001-03-05.
                        userDetailBirthdayBtn.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
                        birthday = userDetailBirthdayBtn.getText().toString();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Only year, month and day are set, so the time of day stays at now; the picker
                // then allows 1 January 1900 through today, with no future dates.
                GregorianCalendar firstDate = new GregorianCalendar(); /*最早可选日期*/
                firstDate.set(1900,0,1);
                datePickerDialog.getDatePicker().setMinDate(firstDate.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });

        skipInputUserDetailBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainPage();
            }
        });


        userDetailOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty nickname, or no birthday picked yet, makes the click a silent no-op
                // with no message shown.
                nickname = userNameEdt.getText().toString();
                if (!StringUtils.isEmptyOrNull(nickname) && !StringUtils.isEmptyOrNull(headpic)
                        && !StringUtils.isEmptyOrNull(birthday) && !StringUtils.isEmptyOrNull(sex)) {
                    mPresenter.edit_userinfo(uid, headpic, nickname, birthday, sex);
                }
            }
        });
    }


    @Override
    public void openMainPage() {
        // finish() removes this screen, so Back from the main page doesn't return to the form.
        startActivity(new Intent(this, CuckooMainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity instance.
        OkGo.getInstance().cancelTag(this);
    }


}
