package com.torvavex.douyin.wallet;

import android.app.Activity;
import android.app.Dialog;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooAccountSecurityActivity;
import com.torvavex.douyin.ui.CuckooAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import server.Store;
import server.User;

import static com.torvavex.douyin.wallet.WalletUi.intent;
import static com.torvavex.douyin.wallet.WalletUi.settleUntil;
import static com.torvavex.douyin.wallet.WalletUi.tap;
import static com.torvavex.douyin.wallet.WalletUi.tapText;
import static com.torvavex.douyin.wallet.WalletUi.texts;
import static com.torvavex.douyin.wallet.WalletUi.toast;
import static com.torvavex.douyin.wallet.WalletUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /**
     * The gate (account security) opens the form at state 0; the form with a region and four photos
     * uploaded to Qiniu is sent and then reads 3; the gate says 3 pending, 1 done, and at 2 asks
     * in a dialog before it opens the form.
     */
    @Test
    public void certifyThroughTheGate() throws Exception {
        User user = Store.addUser("13800000097", "secret");
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        Activity security = driver.start(intent(CuckooAccountSecurityActivity.class));
        tap(driver, security, R.id.account_security_auth_rl);
        Activity auth = driver.current();
        assertEquals(CuckooAuthActivity.class, auth.getClass());
        type(auth, R.id.et_realname, "Li Lei");
        type(auth, R.id.et_cardnum, "110101199001011234");
        type(auth, R.id.et_wx, "lilei");
        type(auth, R.id.et_tel, "13900000000");
        type(auth, R.id.et_address_detail, "1 Tea Road");
        tap(driver, auth, R.id.tv_address);
        tapText(driver, auth, "确定");
        pick(driver, auth, R.id.auth_card_img_positive_iv, "positiveImgItem");
        pick(driver, auth, R.id.auth_card_img_obverse_iv, "obverseImgItem");
        pick(driver, auth, R.id.auth_hand_iv, "handImgItem");
        pick(driver, auth, R.id.auth_nomal_iv, "normalImgItem");
        tap(driver, auth, R.id.tv_confirm);
        assertTrue(auth.isFinishing());
        assertEquals(3, user.wallet.certification);
        assertEquals("Li Lei", user.wallet.certificationForm.get("user_name"));

        tap(driver, security, R.id.account_security_auth_rl);
        assertEquals("正在审核中", toast());
        user.wallet.certification = 1;
        tap(driver, security, R.id.account_security_auth_rl);
        assertEquals("已实名认证", toast());
        user.wallet.certification = 2;
        tap(driver, security, R.id.account_security_auth_rl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("|实名认证未通过|"));
        tap(driver, dialog.findViewById(R.id.btn_right));
        assertEquals(CuckooAuthActivity.class, driver.current().getClass());
    }

    /** Picks a new picture for the slot from the album (answered as the gallery does) and waits for its upload. */
    private static void pick(AppDriver driver, Activity auth, int slot, String keyField) throws Exception {
        tap(driver, auth, slot);
        tapText(driver, auth, "相册");
        AppDriver.answerPicker(auth, new byte[]{1, 2, 3, 4});
        Field key = CuckooAuthActivity.class.getDeclaredField(keyField);
        key.setAccessible(true);
        settleUntil(driver, () -> {
            try {
                return key.get(auth) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
