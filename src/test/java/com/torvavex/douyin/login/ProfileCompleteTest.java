package com.torvavex.douyin.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.login.userDetailComplete.view.UserDetailCompleteActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileCompleteTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    @Test
    public void profileIsSentOnlyWhenCompleteAndSavedThenTheMainPageOpens() {
        User user = Ui.session("13800000006", "secret1");
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        main.startActivity(new Intent(main, UserDetailCompleteActivity.class).putExtra("uid", user.uid));
        Activity screen = driver.settle();
        assertEquals(UserDetailCompleteActivity.class, screen.getClass());

        Ui.click(screen, R.id.user_detail_ok_btn);
        Ui.type(screen, R.id.user_name_edt, "Lily");
        Ui.click(screen, R.id.user_detail_ok_btn);
        driver.settle();
        assertFalse(Store.requests().contains("login/edit_userinfo"));

        Ui.click(screen, R.id.user_detail_birthday_btn);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.click(screen, R.id.sex_radio_woman);
        Ui.click(screen, R.id.user_detail_ok_btn);
        assertEquals(CuckooMainActivity.class, driver.settle().getClass());
        assertTrue(screen.isFinishing());

        assertEquals("Lily", user.nickname);
        assertEquals("1990-01-05", user.birthday);
        assertEquals(2, user.sex);
        assertEquals("Lily", SaveData.getInstance().getUserInfo().getNickname());
        assertEquals(user.token, SaveData.getInstance().getUserInfo().getToken());

        // Left as checked, the sex is 男.
        Activity again = driver.start(new Intent(screen, UserDetailCompleteActivity.class).putExtra("uid", user.uid));
        Ui.type(again, R.id.user_name_edt, "Lily");
        Ui.click(again, R.id.user_detail_birthday_btn);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        Ui.click(again, R.id.user_detail_ok_btn);
        driver.settle();
        assertEquals(1, user.sex);

        // 跳过 leaves the profile as it is and goes on to the main page too.
        again = driver.start(new Intent(screen, UserDetailCompleteActivity.class).putExtra("uid", user.uid));
        Ui.click(again, R.id.skip_input_user_detail_btn);
        assertEquals(CuckooMainActivity.class, driver.settle().getClass());
        assertTrue(again.isFinishing());
    }
}
