package com.torvavex.douyin.login;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.dialog.CuckooInviteCodeDialogFragment;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    @Test
    public void inviteCodeIsCheckedAndRecorded() {
        User inviter = Store.addUser("13800000001", "secret1");
        User user = Ui.session("13800000005", "secret1");
        AppDriver driver = new AppDriver();
        FragmentActivity main = (FragmentActivity) driver.launch();
        CuckooInviteCodeDialogFragment dialog = new CuckooInviteCodeDialogFragment();
        dialog.show(main.getSupportFragmentManager(), "CuckooInviteCodeDialogFragment");
        driver.settle();
        View view = dialog.getView();
        EditText input = view.findViewById(R.id.et_input_password);

        view.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.please_input_invite_code)));
        input.setText(user.invite_code);
        view.findViewById(R.id.tv_confirm).performClick();
        driver.settle();
        assertTrue(ShadowToast.showedToast("you cannot use your own invite code"));
        assertTrue(dialog.getDialog().isShowing());

        input.setText(inviter.invite_code);
        view.findViewById(R.id.tv_confirm).performClick();
        driver.settle();
        assertFalse(dialog.isAdded());
        assertEquals(Integer.parseInt(inviter.uid), user.invitation1);
        assertEquals("1", SharedPerferenceUtil.getData("invite", ""));
    }
}
