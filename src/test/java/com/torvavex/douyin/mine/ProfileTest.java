package com.torvavex.douyin.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.mine.view.ProfileActivity;
import com.torvavex.douyin.manage.SaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;
import java.net.URL;

import server.Store;
import server.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void everyFieldIsSavedAndAPlainSaveKeepsTheSex() throws Exception {
        Store.reset();
        User me = Store.addUser("13800000001", "secret");
        Store.imSig(me);
        AppDriver.logIn(me);
        AppDriver driver = new AppDriver();
        Activity main = MineUi.mineTab(driver);
        MineUi.tap(driver, main, R.id.ll_edit);
        Activity profile = driver.current();
        assertEquals(ProfileActivity.class, profile.getClass());

        MineUi.tap(driver, profile, R.id.profile_img);
        MineUi.tapText(driver, profile, "相册");
        AppDriver.answerPicker(profile, new byte[]{1, 2, 3});
        ((TextView) profile.findViewById(R.id.edit_profile_nickname)).setText("Lily");
        MineUi.tap(driver, profile, R.id.profile_sex);
        MineUi.tapText(driver, profile, "女");
        MineUi.tap(driver, profile, R.id.profile_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MineUi.tap(driver, profile, R.id.profile_address);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MineUi.tap(driver, profile, R.id.save_profile);
        MineUi.settleUntil(driver, () -> "Lily".equals(me.nickname));

        assertTrue(me.headpic, me.headpic.startsWith("http://media.example/photo/android/"));
        byte[] served = new byte[3];
        new DataInputStream(new URL(me.headpic).openStream()).readFully(served);
        assertArrayEquals(new byte[]{1, 2, 3}, served);
        assertEquals(2, me.sex);
        assertEquals("1990-01-05", me.birthday);
        assertEquals("1/11", me.province + "/" + me.city);
        assertEquals("Lily", SaveData.getInstance().getUserInfo().getNickname());
        assertEquals("Lily", AppDriver.imNickName("bugu_" + me.uid));
        assertTrue(profile.isFinishing());

        profile = driver.start(new Intent(main, ProfileActivity.class));
        ((TextView) profile.findViewById(R.id.edit_profile_nickname)).setText("Lina");
        MineUi.tap(driver, profile, R.id.save_profile);
        assertEquals("Lina", me.nickname);
        assertEquals("Lina", AppDriver.imNickName("bugu_" + me.uid));
        assertEquals(2, me.sex);
    }
}
