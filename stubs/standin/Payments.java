// Stand-in backend (see Standin.java): orders and payment. Orders stay unpaid: Alipay and WeChat answers only start
// the payment SDKs (whose stand-ins answer unpaid); no HTTP request makes an order paid.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Vip/payment makes an order whose price the server takes from its own price rules (collection "prices":
 * {buytype1?, buytype2, name, price} or a price read from a record: {coll, key, extra, field}); the amount the app
 * sends is not trusted. Vip/pay answers the payment SDK's data for alipay/wxpay and leaves the order unpaid; "wallet"
 * pays from the account's balance (0 unless a paid top-up added to it), "free" settles only an order that costs 0.
 * The H5 pages' pay step (Vip/webPay) makes the same order and answers a page that says it is unpaid. The provider's
 * paid event has no HTTP route: only test code starts it in-process (Standin.paid); it marks the order paid and
 * runs its price rule's "then" steps (VIP, purchases, consult orders).
 */
final class Payments {
    private final Api api;

    Payments(Api api) {
        this.api = api;
    }

    Api.Reply order(JsonObject spec, Api.Ctx c) {
        String buytype1 = c.req.param("buytype1");
        String buytype2 = c.req.param("buytype2");
        JsonObject extra = parse(c.req.param("extra"));
        JsonObject rule = rule(buytype1, buytype2, extra);
        if (rule == null) {
            return Api.Reply.fail("商品不存在或已下架");
        }
        BigDecimal price = price(rule, extra, c);
        if (price == null) {
            return Api.Reply.fail("订单信息有误");
        }
        BigDecimal favour = BigDecimal.ZERO;
        String couponText = "无可用优惠券";
        String couponid = c.req.param("couponid");
        if (!couponid.isEmpty() && !"0".equals(couponid)) {
            JsonObject coupon = api.store.byId("coupons", couponid);
            if (coupon == null || !api.owns("coupons", coupon, c) || "Y".equals(Store.str(coupon, "used"))
                    || !names(coupon, Store.str(rule, "buytype2"))) {
                return Api.Reply.fail("优惠券不可用");
            }
            favour = money(Store.str(coupon, "money")).min(price);
            couponText = Store.str(coupon, "title");
        } else {
            // none chosen yet: how many of the account's unused coupons for this kind of order the list offers
            long usable = api.store.coll("coupons").stream().filter(k -> api.owns("coupons", k, c)
                    && "N".equals(Store.str(k, "used")) && names(k, Store.str(rule, "buytype2"))).count();
            couponText = usable > 0 ? usable + "张可用" : couponText;
        }
        BigDecimal pocket = price.subtract(favour).setScale(2, RoundingMode.HALF_UP);
        JsonObject o = new JsonObject();
        String id = api.store.nextId("payorders");
        o.addProperty("orderid", id);
        o.addProperty("userid", Store.str(c.user, "userid"));
        o.addProperty("ordername", Api.text(api.eval(rule.get("name"), c.with(extra))));
        o.addProperty("price", plain(price));
        o.addProperty("favour", plain(favour));
        o.addProperty("pocket", plain(pocket));
        o.addProperty("couponid", couponid);
        // the rule's own kind: a package chosen in extra.types is what the order sells
        o.addProperty("buytype1", Store.str(rule, "buytype1"));
        o.addProperty("buytype2", Store.str(rule, "buytype2"));
        // and the kind the page asked for, by which the page's coupon list (Vip/coupons) finds this order's kind
        o.addProperty("asked", buytype2);
        o.add("extra", extra);
        o.addProperty("status", "unpaid");
        o.addProperty("createtime", Api.text(api.eval(new com.google.gson.JsonPrimitive("$now"), c)));
        api.store.coll("payorders").add(o);

        JsonObject info = new JsonObject();
        info.addProperty("ordername", Store.str(o, "ordername"));
        info.addProperty("orderid", id);
        info.addProperty("amount", "¥ " + plain(price));
        info.addProperty("pocket", "¥ " + plain(pocket));
        info.addProperty("favour", plain(favour));
        info.addProperty("coupon", couponText);
        info.addProperty("orderdata", id);
        JsonObject wallet = new JsonObject();
        BigDecimal balance = money(Store.str(c.user, "_balance"));
        wallet.addProperty("isshow", "Y");
        wallet.addProperty("balance", plain(balance));
        wallet.addProperty("enabled", balance.compareTo(pocket) >= 0 ? "Y" : "N");
        JsonObject data = new JsonObject();
        data.add("orderinfo", info);
        data.add("wallet", wallet);
        return Api.Reply.ok("成功", data);
    }

    Api.Reply pay(JsonObject spec, Api.Ctx c) {
        JsonObject o = api.store.byId("payorders", c.req.param("orderdata"));
        if (o == null || !Store.str(o, "userid").equals(Store.str(c.user, "userid"))) {
            return Api.Reply.fail("订单不存在");
        }
        if ("paid".equals(Store.str(o, "status"))) {
            return Api.Reply.fail("订单已支付");
        }
        // a coupon that another order has used since this one was priced
        if ("Y".equals(Store.str(api.store.byId("coupons", Store.str(o, "couponid")), "used"))) {
            return Api.Reply.fail("优惠券不可用");
        }
        String payway = c.req.param("payway");
        BigDecimal pocket = money(Store.str(o, "pocket"));
        JsonObject data = new JsonObject();
        data.addProperty("busdata", busdata(o));
        switch (payway) {
            case "alipay":
                data.addProperty("paydata", "app_id=standin&biz_content={\"out_trade_no\":\"" + Store.str(o, "orderid")
                        + "\",\"total_amount\":\"" + plain(pocket) + "\"}&method=alipay.trade.app.pay&sign=standin");
                o.addProperty("payway", payway);
                return Api.Reply.ok("成功", data);
            case "wxpay": {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "standin");
                wx.addProperty("partnerid", "standin");
                wx.addProperty("prepayid", "wx" + Store.str(o, "orderid"));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", api.token());
                wx.addProperty("timestamp", String.valueOf(Api.now() / 1000));
                wx.addProperty("sign", "standin");
                data.addProperty("paydata", wx.toString());
                o.addProperty("payway", payway);
                return Api.Reply.ok("成功", data);
            }
            case "wallet": {
                BigDecimal balance = money(Store.str(c.user, "_balance"));
                if (balance.compareTo(pocket) < 0) {
                    return Api.Reply.fail("余额不足");
                }
                c.user.addProperty("_balance", plain(balance.subtract(pocket)));
                JsonObject log = new JsonObject();
                log.addProperty("id", api.store.nextId("walletlog"));
                log.addProperty("userid", Store.str(o, "userid"));
                log.addProperty("title", Store.str(o, "ordername"));
                log.addProperty("funds", "-" + plain(pocket));
                log.addProperty("kind", "out");
                log.addProperty("createtime", Api.text(api.eval(new com.google.gson.JsonPrimitive("$now"), c)));
                api.store.coll("walletlog").add(log);
                paid(o, payway);
                return Api.Reply.ok("支付成功", data);
            }
            case "free":
                if (pocket.signum() != 0) {
                    return Api.Reply.fail("此订单需要支付");
                }
                paid(o, payway);
                return Api.Reply.ok("支付成功", data);
            default:
                return Api.Reply.fail("请选择支付方式");
        }
    }

    /**
     * Vip/mallpay: a mall order (productid, buynum, addressid; a service, protype "1", needs no address). Answers
     * data.code "N" when the account's sleep coins don't cover the product's coin price, "S" when coins alone pay it
     * (the order is placed, paid), else "Y" with the payment data of the money part (the order waits for payment,
     * price rule "MALL").
     */
    Api.Reply mallPay(Api.Ctx c) {
        JsonObject p = api.store.byId("products", c.req.param("productid"));
        if (p == null) {
            return Api.Reply.fail("商品不存在或已下架");
        }
        long n = Math.max(1, Store.num(c.req.param("buynum")));
        if (Store.num(Store.str(p, "instock")) < n) {
            return Api.Reply.fail("库存不足");
        }
        JsonObject address = api.store.byId("addresses", c.req.param("addressid"));
        if (address != null && !Store.str(address, "userid").equals(Store.str(c.user, "userid"))) {
            address = null;
        }
        // protype "1" is a service, nothing to deliver (the confirm page hides its address); goods ("2") need one
        if (address == null && !"1".equals(Store.str(p, "protype"))) {
            return Api.Reply.fail("请选择收货地址");
        }
        long coins = Store.num(Store.str(p, "smbprice")) * n;
        JsonObject data = new JsonObject();
        if (Store.num(Store.str(c.user, "smb")) < coins) {
            data.addProperty("code", "N");
            return Api.Reply.ok("睡眠币不足", data);
        }
        BigDecimal money = money(Store.str(p, "unitprice")).multiply(BigDecimal.valueOf(n)).add(money(Store.str(p, "extraprice")));
        JsonObject o = new JsonObject();
        String id = api.store.nextId("mallorders");
        o.addProperty("orderid", id);
        o.addProperty("userid", Store.str(c.user, "userid"));
        for (String f : new String[] {"productid", "protype", "productname", "productpic", "extraprice"}) {
            o.addProperty(f, Store.str(p, f));
        }
        for (String f : new String[] {"name", "mobile", "province", "city", "area", "address"}) {
            o.addProperty(f, Store.str(address, f + ("province".equals(f) || "city".equals(f) || "area".equals(f) ? "name" : "")));
        }
        o.addProperty("buynum", String.valueOf(n));
        o.addProperty("smbprice", String.valueOf(coins));
        o.addProperty("pocketprice", plain(money));
        o.addProperty("realprice", plain(money));
        o.addProperty("time", Api.text(api.eval(new com.google.gson.JsonPrimitive("$now"), c)));
        api.store.coll("mallorders").add(0, o);
        p.addProperty("instock", String.valueOf(Store.num(Store.str(p, "instock")) - n));
        if (coins > 0) {
            // the coins' row: spent now when coins alone pay, else when the money part is paid (price rule "MALL");
            // the coins themselves are taken now either way, held by the unpaid order so they can't be spent twice
            JsonObject log = new JsonObject();
            log.addProperty("id", api.store.nextId("coinlog"));
            log.addProperty("userid", Store.str(c.user, "userid"));
            log.addProperty("name", Store.str(p, "productname"));
            log.addProperty("num", "-" + coins);
            log.addProperty("kind", money.signum() == 0 ? "out" : "wait");
            log.addProperty("orderid", id);
            log.addProperty("createtime", Store.str(o, "time"));
            api.store.coll("coinlog").add(log);
        }
        c.user.addProperty("smb", String.valueOf(Store.num(Store.str(c.user, "smb")) - coins));
        if (money.signum() == 0) {
            o.addProperty("status", "1");
            data.addProperty("code", "S");
            return Api.Reply.ok("兑换成功", data);
        }
        o.addProperty("status", "0");
        JsonObject pay = new JsonObject();
        pay.addProperty("payType", "buything");
        pay.addProperty("amount", plain(money));
        pay.addProperty("pocket", plain(money));
        pay.addProperty("favour", "0");
        pay.addProperty("buytype1", "MALL");
        pay.addProperty("buytype2", "MALL");
        pay.addProperty("couponid", "0");
        pay.addProperty("extra", "{\"orderid\":\"" + id + "\"}");
        data.addProperty("code", "Y");
        data.addProperty("content", pay.toString());
        return Api.Reply.ok("请支付", data);
    }

    /** The H5 pages' pay step: the server-priced order (form fields as Vip/payment's), left unpaid. */
    Api.Reply webPay(JsonObject spec, Api.Ctx c) {
        java.util.List<JsonObject> orders = api.store.coll("payorders");
        int before = orders.size();
        Api.Reply made = order(spec, c);
        if (orders.size() == before) {
            return Api.Reply.html("支付", "<p>" + made.msg + "</p>");
        }
        JsonObject o = orders.get(orders.size() - 1);
        return Api.Reply.html("待支付", "<p>订单" + Store.str(o, "orderid") + "：" + Store.str(o, "ordername") + " ¥"
                + Store.str(o, "pocket") + "</p><p>未支付：此处不能完成微信或支付宝支付。</p>");
    }

    /** The payment provider's paid event for an order (test code only, in-process): its price rule runs. */
    boolean settle(String orderid) {
        JsonObject o = api.store.byId("payorders", orderid);
        if (o == null) {
            return false;
        }
        if (!"paid".equals(Store.str(o, "status"))) {
            paid(o, Store.str(o, "payway"));
        }
        return true;
    }

    /** Whether the account has a paid order of this kind (buytype2, optionally one extra field's value). */
    boolean hasPaid(String userid, String buytype2, String extraField, String extraValue) {
        for (JsonObject o : api.store.coll("payorders")) {
            if ("paid".equals(Store.str(o, "status")) && userid.equals(Store.str(o, "userid"))
                    && buytype2.equals(Store.str(o, "buytype2"))
                    && (extraField == null || extraValue.equals(Store.str(o.getAsJsonObject("extra"), extraField)))) {
                return true;
            }
        }
        return false;
    }

    private void paid(JsonObject o, String payway) {
        o.addProperty("status", "paid");
        o.addProperty("payway", payway);
        JsonObject u = api.account(Store.str(o, "userid"));
        if (Store.num(Store.str(o, "couponid")) > 0) {
            JsonObject coupon = api.store.byId("coupons", Store.str(o, "couponid"));
            if (coupon != null) {
                coupon.addProperty("used", "Y");
            }
        }
        JsonObject rule = rule(Store.str(o, "buytype1"), Store.str(o, "buytype2"), o.getAsJsonObject("extra"));
        if (rule != null && rule.has("then")) {
            JsonObject steps = new JsonObject();
            steps.add("then", rule.get("then"));
            Api.Ctx c = new Api.Ctx(null, u).with(o);
            api.runEffects(steps, c);
        }
    }

    /** Whether the coupon names this kind of order (a couponkinds record of the coupon and the buytype2). */
    private boolean names(JsonObject coupon, String buytype2) {
        return api.store.coll("couponkinds").stream().anyMatch(k -> buytype2.equals(Store.str(k, "bustype2"))
                && Store.str(coupon, "couponid").equals(Store.str(k, "couponid")));
    }

    private static String busdata(JsonObject o) {
        JsonObject extra = o.getAsJsonObject("extra");
        for (String f : new String[] {"busid", "orderid", "doctorid", "activeid", "id"}) {
            if (extra != null && !Store.str(extra, f).isEmpty()) {
                return Store.str(extra, f);
            }
        }
        return Store.str(o, "orderid");
    }

    /**
     * The rule of buytype1/buytype2, or of the package extra's "types" names: a music album's page sends the album as
     * buytype1/buytype2 and the package chosen there (the album, or VIP) as "types".
     */
    private JsonObject rule(String buytype1, String buytype2, JsonObject extra) {
        String types = Store.str(extra, "types");
        for (JsonObject r : api.store.coll("prices")) {
            if (types.isEmpty() ? buytype2.equals(Store.str(r, "buytype2"))
                    && (Store.str(r, "buytype1").isEmpty() || buytype1.equals(Store.str(r, "buytype1")))
                    : types.equals(Store.str(r, "buytype2"))) {
                return r;
            }
        }
        return null;
    }

    /** The rule's fixed "price", or the "field" of the record of "coll" whose "key" is extra's "extra" field. */
    private BigDecimal price(JsonObject rule, JsonObject extra, Api.Ctx c) {
        if (rule.has("coll")) {
            String want = Store.str(extra, Store.str(rule, "extra"));
            JsonObject r = want.isEmpty() ? null : api.store.first(Store.str(rule, "coll"), Store.str(rule, "key"), want);
            String v = r == null ? "" : Store.str(r, Store.str(rule, "field"));
            // a record not priced yet (its field empty) makes no order
            return v.isEmpty() ? null : money(v);
        }
        return money(Store.str(rule, "price"));
    }

    private static JsonObject parse(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException notJson) {
            // none
        }
        return new JsonObject();
    }

    static BigDecimal money(String s) {
        String t = s == null ? "" : s.replaceAll("[^0-9.\\-]", "");
        try {
            return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String plain(BigDecimal d) {
        BigDecimal s = d.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0).toPlainString() : s.toPlainString();
    }
}
