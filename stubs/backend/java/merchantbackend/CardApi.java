// Stand-in for the merchant backend: the stored-value card service (储值卡) of a shop.
package merchantbackend;

import com.google.gson.JsonObject;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 储值卡区（方案与充值记录的接口在 CouponApi）。card_open 记下已开通储值卡服务的门店（shop_id）；
 * 经营 Tab 的 sharingcar 项在门店既未开通也没有方案时 isfirst 为 1（去开通页）。
 */
public class CardApi extends Area {
    public CardApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Coalition/openCard", "MerchantApp/Coalition/addCard", "MerchantApp/Coalition/chargeMethod",
                "MerchantApp/Coalition/queryClientCard", "MerchantApp/Coalition/adjustSms", "MerchantApp/Coalition/adjustFee"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject account = session(r);
        JsonObject shop = shop(r);
        if (endpoint.endsWith("queryClientCard")) {
            return query(shop, r);
        }
        if (endpoint.endsWith("adjustSms") || endpoint.endsWith("adjustFee")) {
            return adjust(shop, r, endpoint.endsWith("adjustFee"));
        }
        if (endpoint.endsWith("chargeMethod")) {
            return channels(shop);
        }
        return endpoint.endsWith("addCard") ? addCard(shop, r) : openCard(account, shop);
    }

    /** 本店方案的充值按渠道合计：有 clerk_id 的为店员推广（再按店员分），其余为顾客自助充值 */
    private Reply channels(JsonObject shop) {
        java.util.Map<String, double[]> clerks = new java.util.LinkedHashMap<>();
        double[] staff = new double[2];
        double[] self = new double[2];
        for (com.google.gson.JsonElement e : db.table("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (!("," + Db.str(c, "shop_ids") + ",").contains("," + Db.str(shop, "id") + ",")) {
                continue;
            }
            for (JsonObject x : db.where("card_recharges", "card_id", Db.str(c, "id"))) {
                double amount = Double.parseDouble(Db.str(x, "amount"));
                String clerk = Db.str(x, "clerk_id");
                double[] sum = clerk.isEmpty() ? self : staff;
                sum[0]++;
                sum[1] += amount;
                if (!clerk.isEmpty()) {
                    double[] one = clerks.computeIfAbsent(Db.str(db.find("accounts", "id", clerk), "clerk_name"), k -> new double[2]);
                    one[0]++;
                    one[1] += amount;
                }
            }
        }
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        data.add(channel("店员推广", staff, clerks));
        data.add(channel("顾客自助充值", self, new java.util.LinkedHashMap<String, double[]>()));
        return Reply.ok(data);
    }

    private static JsonObject channel(String title, double[] sum, java.util.Map<String, double[]> parts) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("chargenum", (int) sum[0]);
        item.addProperty("chargefee", String.format("%.2f", sum[1]));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (java.util.Map.Entry<String, double[]> p : parts.entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("name", p.getKey());
            one.addProperty("chargenum", (int) p.getValue()[0]);
            one.addProperty("chargefee", String.format("%.2f", p.getValue()[1]));
            list.add(one);
        }
        item.add("yg_list", list);
        return item;
    }

    /**
     * 新方案：card_type 1 充 cardfee 返 backfee 元（1~cardfee 的整数）、2 充 cardfee 享 backfee 折（5.0~9.9）；
     * shop_ids 为本商户门店，门店在充值中的方案不重复同一充值金额
     */
    private Reply addCard(JsonObject shop, Request r) {
        String type = r.get("card_type");
        String fee = need(r, "cardfee", "请输入充值金额");
        String back = need(r, "backfee", "1".equals(type) ? "请输入返现金额" : "请输入折扣");
        if (!fee.matches("[1-9]\\d{0,4}")) {
            throw new ApiError(58103, "请输入1~99999的整数充值金额");
        }
        if ("1".equals(type) ? !back.matches("[1-9]\\d*") || Integer.parseInt(back) > Integer.parseInt(fee)
                : !"2".equals(type) || !back.matches("[5-9](\\.\\d)?") || Double.parseDouble(back) > 9.9) {
            throw new ApiError(58104, "1".equals(type) ? "返现金额须为1至充值金额的整数" : "折扣须为5.0~9.9");
        }
        StringBuilder ids = new StringBuilder();
        for (String id : need(r, "shop_ids", "请选择使用门店").split(",")) {
            JsonObject s = db.find("shops", "id", id.trim());
            if (id.trim().isEmpty()) {
                continue;
            }
            if (s == null || !Db.str(s, "merchant_id").equals(Db.str(shop, "merchant_id"))) {
                throw new ApiError(58105, "门店不属于本商户");
            }
            for (com.google.gson.JsonElement e : db.table("cards")) {
                JsonObject c = e.getAsJsonObject();
                if (("," + Db.str(c, "shop_ids") + ",").contains("," + id.trim() + ",") && !"1".equals(Db.str(c, "stopped"))) {
                    if (Db.str(c, "money").equals(fee)) {
                        throw new ApiError(58107, Db.str(s, "name") + "已有充" + fee + "元的储值卡");
                    }
                }
            }
            ids.append(ids.length() > 0 ? "," : "").append(id.trim());
        }
        if (ids.length() == 0) {
            throw new ApiError(58108, "请选择使用门店");
        }
        JsonObject card = new JsonObject();
        card.addProperty("shop_id", ids.toString().split(",")[0]);
        card.addProperty("shop_ids", ids.toString());
        card.addProperty("card_type", type);
        card.addProperty("money", fee);
        card.addProperty("back", back);
        card.addProperty("use_rule", r.get("rule"));
        card.addProperty("opentime", java.time.LocalDate.now().toString());
        db.insert("cards", card);
        return Reply.ok("").withMsg("添加成功");
    }

    /** 只有老板账号（group 1 / 1000）能为门店开通，已开通的不再开通 */
    private Reply openCard(JsonObject account, JsonObject shop) {
        String group = Db.str(account, "group_id");
        if (!"1".equals(group) && !"1000".equals(group)) {
            throw new ApiError(58101, "请联系老板账号开通储值卡服务");
        }
        String shopId = Db.str(shop, "id");
        if (db.find("card_open", "shop_id", shopId) != null || !db.where("cards", "shop_id", shopId).isEmpty()) {
            throw new ApiError(58102, "本店已开通储值卡服务");
        }
        JsonObject row = new JsonObject();
        row.addProperty("shop_id", shopId);
        db.insert("card_open", row);
        return Reply.ok("").withMsg("开通成功");
    }

    /** 本店方案下的顾客卡（每条充值记录一张，卡号 NO + 记录 id）按手机号或卡号查，每页 10 张 */
    private Reply query(JsonObject shop, Request r) {
        String search = r.get("search").trim();
        if (search.isEmpty()) {
            throw new ApiError(57001, "搜索的内容不能为空");
        }
        if (!search.matches("1\\d{10}|NO\\d+")) {
            throw new ApiError(57004, "搜索内容格式不正确");
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : db.table("card_recharges")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject c = db.find("cards", "id", Db.str(x, "card_id"));
            if (("," + Db.str(c, "shop_ids") + ",").contains("," + Db.str(shop, "id") + ",")
                    && (search.equals(Db.str(x, "phone")) || search.equals("NO" + Db.str(x, "id")))) {
                rows.add(x);
            }
        }
        if (rows.isEmpty()) {
            throw new ApiError(57003, "无匹配的储值卡");
        }
        int page = Math.max(1, r.get("page").matches("\\d+") ? Integer.parseInt(r.get("page")) : 1);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject x : rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10))) {
            JsonObject c = db.find("cards", "id", Db.str(x, "card_id"));
            JsonObject item = new JsonObject();
            item.addProperty("m_c_id", Db.str(x, "id"));
            item.addProperty("cardno", "NO" + Db.str(x, "id"));
            item.addProperty("phone", Db.str(x, "phone"));
            item.addProperty("openid", "fan-" + Db.str(x, "fan_id"));
            item.addProperty("platform", 1);
            item.addProperty("is_del", 0);
            item.addProperty("remainfee", Db.str(x, "remain"));
            item.addProperty("type", ("1".equals(Db.str(c, "card_type")) ? "充" + Db.str(c, "money") + "返" + Db.str(c, "back")
                    : "充" + Db.str(c, "money") + "享" + Db.str(c, "back") + "折") + "储值卡");
            item.addProperty("userule", Db.str(c, "use_rule"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", String.valueOf((rows.size() + 9) / 10));
        return Reply.ok(data);
    }

    /**
     * 调整顾客卡余额为 adjustfee：先给卡主手机发验证码（场景 "card_adjust"），带对的 code 再调，
     * 调整记在 card_adjust_logs（recharge_id、before、after）
     */
    private Reply adjust(JsonObject shop, Request r, boolean confirm) {
        try {
            return adjusted(shop, r, confirm);
        } catch (ApiError e) {
            return new Reply(e.code, e.getMessage(), new com.google.gson.JsonArray());
        }
    }

    /** 这两个接口的回复 data 为数组（App 按列表解析），错误也一样 */
    private Reply adjusted(JsonObject shop, Request r, boolean confirm) {
        JsonObject x = db.find("card_recharges", "id", need(r, "card_id", "储值卡id不能为空"));
        JsonObject c = x == null ? null : db.find("cards", "id", Db.str(x, "card_id"));
        if (c == null || !("," + Db.str(c, "shop_ids") + ",").contains("," + Db.str(shop, "id") + ",")
                || !Db.str(x, "phone").equals(r.get("phone"))) {
            throw new ApiError(57003, "无匹配的储值卡");
        }
        String fee = need(r, "adjustfee", "请输入调整金额");
        if (!fee.matches("\\d+(\\.\\d{1,2})?")) {
            throw new ApiError(57005, "调整金额格式不正确");
        }
        String key = "card_adjust:" + Db.str(x, "phone");
        if (!confirm) {
            db.codes.put(key, Db.randomDigits(6));
            return Reply.ok(new com.google.gson.JsonArray()).withMsg("发送成功");
        }
        if (db.codes.get(key) == null || !db.codes.get(key).equals(r.get("code").trim())) {
            throw new ApiError(57006, "验证码错误");
        }
        db.codes.remove(key);
        JsonObject log = new JsonObject();
        log.addProperty("recharge_id", Db.str(x, "id"));
        log.addProperty("before", Db.str(x, "remain"));
        log.addProperty("after", String.format("%.2f", Double.parseDouble(fee)));
        db.insert("card_adjust_logs", log);
        x.addProperty("remain", String.format("%.2f", Double.parseDouble(fee)));
        return Reply.ok(new com.google.gson.JsonArray()).withMsg("余额调整完成");
    }
}
