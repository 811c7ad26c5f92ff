// Stand-in for the merchant backend: the stored-value card service (储值卡) of a shop.
package merchantbackend;

import com.google.gson.JsonObject;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 储值卡区（方案与充值记录的接口在 CouponApi）。card_open 记下已开通储值卡服务的门店（shop_id）；
 * 经营 Tab 的 sharingcar 项在门店既未开通也没有方案时 isfirst 为 1（去开通页）。
 * 方案加门店（addCardShop）与推送给店粉（sendMemberCardInfo，记在 card_sends）也在这里。
 */
public class CardApi extends Area {
    public CardApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Coalition/openCard", "MerchantApp/Coalition/addCard", "MerchantApp/Coalition/chargeMethod",
                "MerchantApp/Coalition/queryClientCard", "MerchantApp/Coalition/adjustSms", "MerchantApp/Coalition/adjustFee",
                "MerchantApp/Coalition/consumeList", "MerchantApp/Coalition/adjustLog",
                "MerchantApp/Coalition/cardStatistics", "MerchantApp/Coalition/addCardShop", "MerchantApp/Coalition/sendMemberCardInfo"};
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
        if (endpoint.endsWith("cardStatistics")) {
            return statistics(account, r);
        }
        if (endpoint.endsWith("consumeList")) {
            return consumes(shop, r);
        }
        if (endpoint.endsWith("adjustLog")) {
            return adjustLog(shop, r);
        }
        if (endpoint.endsWith("addCardShop")) {
            return addShops(shop, r);
        }
        if (endpoint.endsWith("sendMemberCardInfo")) {
            return sendToFans(shop, r);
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
            for (JsonObject recharge : db.where("card_recharges", "card_id", Db.str(c, "id"))) {
                double amount = Double.parseDouble(Db.str(recharge, "amount"));
                String clerk = Db.str(recharge, "clerk_id");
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

    /** 本商户的一个在充值中的方案（card_id），不是则 10002 / 10003 */
    private JsonObject activeCard(JsonObject shop, Request r) {
        JsonObject c = db.find("cards", "id", need(r, "card_id", "储值卡id不能为空"));
        JsonObject first = c == null ? null : db.find("shops", "id", Db.str(c, "shop_ids").split(",")[0]);
        if (first == null || !Db.str(first, "merchant_id").equals(Db.str(shop, "merchant_id"))) {
            throw new ApiError(10002, "储值卡不存在");
        }
        if ("1".equals(Db.str(c, "stopped"))) {
            throw new ApiError(10003, "该储值卡已停止充值");
        }
        return c;
    }

    /** 方案加适用门店（shop_ids 为新选的、逗号分隔）：须为本商户门店，已在方案里的略过，同店同充值额不重复；没有新门店为 58108 */
    private Reply addShops(JsonObject shop, Request r) {
        JsonObject c = activeCard(shop, r);
        StringBuilder ids = new StringBuilder(Db.str(c, "shop_ids"));
        for (String id : r.get("shop_ids").split(",")) {
            JsonObject s = db.find("shops", "id", id.trim());
            if (id.trim().isEmpty() || ("," + ids + ",").contains("," + id.trim() + ",")) {
                continue;
            }
            if (s == null || !Db.str(s, "merchant_id").equals(Db.str(shop, "merchant_id"))) {
                throw new ApiError(58105, "门店不属于本商户");
            }
            for (com.google.gson.JsonElement e : db.table("cards")) {
                JsonObject o = e.getAsJsonObject();
                if (("," + Db.str(o, "shop_ids") + ",").contains("," + id.trim() + ",") && !"1".equals(Db.str(o, "stopped"))
                        && Db.str(o, "money").equals(Db.str(c, "money"))) {
                    throw new ApiError(58107, Db.str(s, "name") + "已有充" + Db.str(c, "money") + "元的储值卡");
                }
            }
            ids.append(",").append(id.trim());
        }
        if (ids.toString().equals(Db.str(c, "shop_ids"))) {
            throw new ApiError(58108, "请选择使用门店");
        }
        c.addProperty("shop_ids", ids.toString());
        return Reply.ok("").withMsg("修改成功");
    }

    /** 把方案推送给门店（shop_id，须在方案里）的店粉：记在 card_sends（card_id、shop_id、fans），回复发给了几位 */
    private Reply sendToFans(JsonObject shop, Request r) {
        JsonObject c = activeCard(shop, r);
        String shopId = r.get("shop_id");
        if (!("," + Db.str(c, "shop_ids") + ",").contains("," + shopId + ",")) {
            throw new ApiError(58109, "该门店不在储值卡适用门店中");
        }
        int fans = db.where("fans", "shop_id", shopId).size();
        if (fans == 0) {
            throw new ApiError(58110, "本店暂无店粉");
        }
        JsonObject send = new JsonObject();
        send.addProperty("card_id", Db.str(c, "id"));
        send.addProperty("shop_id", shopId);
        send.addProperty("fans", fans);
        db.insert("card_sends", send);
        return Reply.ok("").withMsg("已发送给" + fans + "位店粉");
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
            JsonObject recharge = e.getAsJsonObject();
            JsonObject c = db.find("cards", "id", Db.str(recharge, "card_id"));
            if (("," + Db.str(c, "shop_ids") + ",").contains("," + Db.str(shop, "id") + ",")
                    && (search.equals(Db.str(recharge, "phone")) || search.equals("NO" + Db.str(recharge, "id")))) {
                rows.add(recharge);
            }
        }
        if (rows.isEmpty()) {
            throw new ApiError(57003, "无匹配的储值卡");
        }
        int page = Math.max(1, r.get("page").matches("\\d+") ? Integer.parseInt(r.get("page")) : 1);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject recharge : rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10))) {
            JsonObject c = db.find("cards", "id", Db.str(recharge, "card_id"));
            JsonObject item = new JsonObject();
            item.addProperty("m_c_id", Db.str(recharge, "id"));
            item.addProperty("cardno", "NO" + Db.str(recharge, "id"));
            item.addProperty("phone", Db.str(recharge, "phone"));
            item.addProperty("openid", CouponApi.holder(db, recharge));
            item.addProperty("platform", 1);
            item.addProperty("is_del", 0);
            item.addProperty("remainfee", Db.str(recharge, "remain"));
            item.addProperty("type", name(c));
            item.addProperty("userule", Db.str(c, "use_rule"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", String.valueOf((rows.size() + 9) / 10));
        return Reply.ok(data);
    }

    /**
     * 充值统计：card_type 1 按方案合计时段内的充值（card_recharges），2 合计消费（card_consumes），
     * 会员拉新/普通顾客优惠（3、4）本站没有数据；时段为 start_time~end_time（yyyy-MM-dd HH:mm，按日比，
     * 都为 "1" 时不限）。不带 shop_id 时老板统计本商户全部门店，店长则 56101；时段内没有记录为 56102
     */
    private Reply statistics(JsonObject account, Request r) {
        String shopId = r.get("shop_id");
        if (shopId.isEmpty() && !Db.str(account, "shop_id").isEmpty()) {
            throw new ApiError(56101, "店长时,门店id不能为空");
        }
        JsonObject one = shopId.isEmpty() ? null : db.find("shops", "id", shopId);
        if (!shopId.isEmpty() && (one == null || !Db.str(one, "merchant_id").equals(Db.str(account, "merchant_id")))) {
            throw new ApiError(56103, "门店不属于本商户");
        }
        boolean all = "1".equals(r.get("start_time"));
        java.time.LocalDate from = all ? null : java.time.LocalDate.parse(r.get("start_time").substring(0, 10));
        java.time.LocalDate to = all ? null : java.time.LocalDate.parse(r.get("end_time").substring(0, 10));
        String type = r.get("card_type");
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        double total = 0;
        for (com.google.gson.JsonElement e : db.table("cards")) {
            JsonObject c = e.getAsJsonObject();
            boolean mine = false;
            for (String id : Db.str(c, "shop_ids").split(",")) {
                JsonObject s = db.find("shops", "id", id);
                mine |= shopId.isEmpty() ? s != null && Db.str(s, "merchant_id").equals(Db.str(account, "merchant_id")) : id.equals(shopId);
            }
            double sum = 0;
            int count = 0;
            for (JsonObject recharge : mine ? db.where("card_recharges", "card_id", Db.str(c, "id")) : new java.util.ArrayList<JsonObject>()) {
                java.util.List<JsonObject> rows = "1".equals(type) ? java.util.Collections.singletonList(recharge)
                        : "2".equals(type) ? db.where("card_consumes", "recharge_id", Db.str(recharge, "id")) : new java.util.ArrayList<JsonObject>();
                for (JsonObject o : rows) {
                    java.time.LocalDate day = java.time.LocalDate.now().minusDays(Db.num(o, "days_ago"));
                    if (all || !day.isBefore(from) && !day.isAfter(to)) {
                        sum += Double.parseDouble(Db.str(o, "1".equals(type) ? "amount" : "fee"));
                        count++;
                    }
                }
            }
            if (count > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("card_type", Db.str(c, "card_type"));
                item.addProperty("card_money", Db.str(c, "money"));
                item.addProperty("back_money", Db.str(c, "back"));
                item.addProperty("hy_card_money", "1".equals(Db.str(c, "card_type")) ? Db.str(c, "money")
                        : String.format("%.2f", Double.parseDouble(Db.str(c, "money")) * Double.parseDouble(Db.str(c, "back")) / 10));
                item.addProperty("money", String.format("%.2f", sum));
                items.add(item);
                total += sum;
            }
        }
        if (items.size() == 0) {
            throw new ApiError(56102, "暂无数据");
        }
        int page = Math.max(1, r.get("page").matches("\\d+") ? Integer.parseInt(r.get("page")) : 1);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(items.size(), page * 10); i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("item", list);
        data.addProperty("pages", String.valueOf((items.size() + 9) / 10));
        data.addProperty("total_money", String.format("%.2f", total));
        return Reply.ok(data);
    }

    private static String name(JsonObject c) {
        return ("1".equals(Db.str(c, "card_type")) ? "充" + Db.str(c, "money") + "返" + Db.str(c, "back")
                : "充" + Db.str(c, "money") + "享" + Db.str(c, "back") + "折") + "储值卡";
    }

    /** 本店方案下的一张顾客卡（mem_card_id 为充值记录 id，openid 为卡主的）；不是则无匹配 */
    private JsonObject ownCard(JsonObject shop, String id, String openid) {
        JsonObject recharge = db.find("card_recharges", "id", id);
        JsonObject c = recharge == null ? null : db.find("cards", "id", Db.str(recharge, "card_id"));
        if (c == null || !("," + Db.str(c, "shop_ids") + ",").contains("," + Db.str(shop, "id") + ",")
                || openid != null && !openid.equals(CouponApi.holder(db, recharge))) {
            throw new ApiError(57003, "无匹配的储值卡");
        }
        return recharge;
    }

    /**
     * 顾客卡的收支明细，新的在前：充值一条（type 1，返现卡加返现金额）和 card_consumes 的每次消费，
     * 余额从充值起逐笔减去
     */
    private Reply consumes(JsonObject shop, Request r) {
        JsonObject recharge = ownCard(shop, need(r, "mem_card_id", "储值卡id不能为空"), r.get("openid"));
        JsonObject c = db.find("cards", "id", Db.str(recharge, "card_id"));
        double balance = Double.parseDouble(Db.str(recharge, "amount")) + ("1".equals(Db.str(c, "card_type")) ? Double.parseDouble(Db.str(c, "back")) : 0);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(detail("1", balance, balance, Db.num(recharge, "days_ago")));
        java.util.List<JsonObject> spent = db.where("card_consumes", "recharge_id", Db.str(recharge, "id"));
        spent.sort(java.util.Comparator.comparingInt(o -> -Db.num(o, "days_ago")));
        for (JsonObject o : spent) {
            double fee = Double.parseDouble(Db.str(o, "fee"));
            balance -= fee;
            list.add(detail("2", fee, balance, Db.num(o, "days_ago")));
        }
        com.google.gson.JsonArray newestFirst = new com.google.gson.JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return Reply.ok(newestFirst);
    }

    private static JsonObject detail(String type, double fee, double balance, int daysAgo) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("fee", String.format("%.2f", fee));
        item.addProperty("balance", String.format("%.2f", balance));
        item.addProperty("create_time", java.time.LocalDate.now().minusDays(daysAgo).toString());
        return item;
    }

    /** 本店的余额调整记录（card_adjust_logs），新的在前，每页 10 条 */
    private Reply adjustLog(JsonObject shop, Request r) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : db.table("card_adjust_logs")) {
            JsonObject log = e.getAsJsonObject();
            if (Db.str(log, "shop_id").equals(Db.str(shop, "id"))) {
                rows.add(0, log);
            }
        }
        int page = Math.max(1, r.get("page").matches("\\d+") ? Integer.parseInt(r.get("page")) : 1);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject log : rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10))) {
            JsonObject recharge = db.find("card_recharges", "id", Db.str(log, "recharge_id"));
            JsonObject item = new JsonObject();
            item.addProperty("card_name", name(db.find("cards", "id", Db.str(recharge, "card_id"))));
            item.addProperty("card_num", "NO" + Db.str(recharge, "id"));
            item.addProperty("phone", Db.str(recharge, "phone"));
            item.addProperty("original_fee", Db.str(log, "before"));
            item.addProperty("adjust_fee", Db.str(log, "after"));
            item.addProperty("adjust_time", Db.str(log, "time"));
            item.addProperty("shop_name", Db.str(shop, "name"));
            item.addProperty("creator", Db.str(db.find("accounts", "id", Db.str(log, "creator_id")), "account"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", (rows.size() + 9) / 10);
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
        JsonObject recharge = ownCard(shop, need(r, "card_id", "储值卡id不能为空"), null);
        if (!Db.str(recharge, "phone").equals(r.get("phone"))) {
            throw new ApiError(57003, "无匹配的储值卡");
        }
        String fee = need(r, "adjustfee", "请输入调整金额");
        if (!fee.matches("\\d+(\\.\\d{1,2})?")) {
            throw new ApiError(57005, "调整金额格式不正确");
        }
        String key = "card_adjust:" + Db.str(recharge, "phone");
        if (!confirm) {
            db.codes.put(key, Db.randomDigits(6));
            return Reply.ok(new com.google.gson.JsonArray()).withMsg("发送成功");
        }
        if (db.codes.get(key) == null || !db.codes.get(key).equals(r.get("code").trim())) {
            throw new ApiError(57006, "验证码错误");
        }
        db.codes.remove(key);
        JsonObject log = new JsonObject();
        log.addProperty("recharge_id", Db.str(recharge, "id"));
        log.addProperty("before", Db.str(recharge, "remain"));
        log.addProperty("after", String.format("%.2f", Double.parseDouble(fee)));
        log.addProperty("shop_id", Db.str(shop, "id"));
        log.addProperty("creator_id", Db.str(session(r), "id"));
        log.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        db.insert("card_adjust_logs", log);
        recharge.addProperty("remain", String.format("%.2f", Double.parseDouble(fee)));
        return Reply.ok(new com.google.gson.JsonArray()).withMsg("余额调整完成");
    }
}
