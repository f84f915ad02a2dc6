package com.torvavex.douyin.wallet;

import android.app.Activity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooTransferAccountsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.Store;
import server.User;
import server.Wallet;

import static com.torvavex.douyin.wallet.WalletUi.intent;
import static com.torvavex.douyin.wallet.WalletUi.tap;
import static com.torvavex.douyin.wallet.WalletUi.texts;
import static com.torvavex.douyin.wallet.WalletUi.toast;
import static com.torvavex.douyin.wallet.WalletUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Before
    public void setUp() {
        Store.reset();
    }

    /** The form shows the income and the limit; a wrong pay password moves nothing and says why; the right one moves the income to the payee. */
    @Test
    public void transferIncomeToAnotherUser() {
        User sender = Store.addUser("13800000093", "secret");
        User payee = Store.addUser("13800000094", "secret");
        sender.wallet.income = new BigDecimal("100");
        Wallet.setPayPassword(sender, "123456");
        AppDriver.logIn(sender);
        AppDriver driver = new AppDriver();
        Activity transfer = driver.start(intent(CuckooTransferAccountsActivity.class));
        assertTrue(texts(transfer), texts(transfer).contains("|100|") && texts(transfer).contains("|单笔转账上限为5000！|"));

        type(transfer, R.id.et_num, "40");
        type(transfer, R.id.et_phone_num, payee.tel);
        type(transfer, R.id.et_password, "654321");
        tap(driver, transfer, R.id.tv_transfer_accounts);
        assertEquals("wrong pay password", toast());
        assertFalse(transfer.isFinishing());
        assertEquals(new BigDecimal("100"), sender.wallet.income);

        type(transfer, R.id.et_password, "123456");
        tap(driver, transfer, R.id.tv_transfer_accounts);
        assertEquals("转账已提交", toast());
        assertTrue(transfer.isFinishing());
        assertEquals(new BigDecimal("60"), sender.wallet.income);
        assertEquals(new BigDecimal("40"), payee.wallet.income);
    }
}
