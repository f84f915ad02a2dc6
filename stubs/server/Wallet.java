// Part of the server stand-in: one user's wallet, beside the coins kept on User: the income (yuan,
// which can be withdrawn to the bound Alipay account or transferred to another user), the bound
// account, the real-name certification, the records (newest first) and the orders that wait for
// payment. The rows are kept with the JSON keys of the app's beans. The handlers change wallets
// under one lock (locked); tests change them while no request runs.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Wallet {
    public BigDecimal income = BigDecimal.ZERO;
    /** The bound Alipay account and its holder's name; empty while none is bound. */
    public String pay = "", pay_name = "";
    /** Real-name certification: 0 none, 3 under review, 1 passed, 2 refused; with the form sent. */
    public int certification;
    public final Map<String, String> certificationForm = new LinkedHashMap<>();
    /** Rows of alipay/get_alipay_list (new_money, addtime, status), bank/transfer_list
     * (transfer_name, money, addtime, status) and wallet/get_wallet_consumption (style, consumption, addtime). */
    public final List<Map<String, Object>> withdrawals = new ArrayList<>(), transfers = new ArrayList<>(), consumption = new ArrayList<>();
    /** Recharges waiting for the payment service: trade number to recharge rule id. */
    final Map<String, String> recharges = new HashMap<>();
    /** VIP orders waiting to be paid with coins. */
    final Set<String> vipOrders = new HashSet<>();

    /** Takes the money from the income to the bound account; the withdrawal waits (status 0) for the site's staff. */
    public void withdraw(BigDecimal money) {
        income = income.subtract(money);
        withdrawals.add(0, ShopApi.map("new_money", money.toPlainString(), "addtime", now(), "status", 0, "pay", pay));
    }

    /** Moves the money from the sender's income to the payee's. */
    public static void transfer(User from, User to, BigDecimal money) {
        from.wallet.income = from.wallet.income.subtract(money);
        to.wallet.income = to.wallet.income.add(money);
        from.wallet.transfers.add(0, ShopApi.map("transfer_name", to.nickname, "money", money.toPlainString(), "addtime", now(), "status", 1, "uid", to.uid));
    }

    /** A consumption record: style 6 buying coins (money in yuan). */
    public void consume(int style, String money) {
        consumption.add(0, ShopApi.map("style", style, "consumption", money, "addtime", now()));
    }

    /** Wallet handlers run one at a time, as a transfer changes two wallets. */
    static ApiServer.Handler locked(ApiServer.Handler handler) {
        return call -> {
            synchronized (Wallet.class) {
                return handler.handle(call);
            }
        };
    }

    /** The pay password (kept by MineStore) that transfers and VIP purchases check, as a test sets it. */
    public static void setPayPassword(User user, String password) {
        MineStore.setPayPassword(user, password);
    }

    /** Seconds. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The amount as a positive number of yuan with at most two decimals, else null. */
    static BigDecimal money(String text) {
        try {
            BigDecimal money = new BigDecimal(text.trim());
            return money.signum() > 0 && money.scale() <= 2 ? money : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
