// Stand-in for the merchant backend: coupons and stored-value card plans (营销).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 营销区：本店 coupons 表（type 1 返券% / 2 代金 / 3 折扣，total 总量、left 剩余，stopped 为 1 即已停止）。
 * 优惠券状态：1 发放中（剩余 > 0）、2 已发完、3 已停止，4 为全部。
 * 发券：coupon_grants 记下店粉领到的券（coupon_id、fan_id，used 为 1 即已用）。
 * 储值卡方案 cards（shop_ids 为参与门店，card_type 1 充返 / 2 折扣，money 充值额、back 返现或折扣，stopped 为 1 即已停止充值），
 * 充值记录 card_recharges（card_id、fan_id 为卡主即方案门店的店粉、phone、amount、remain、days_ago、shares）。
 * 方案列表的 is_open（拉新资格）在本店有仍在充值的方案时为 1。
 */
public class CouponApi extends Area {
    public CouponApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Coupons/listdata", "MerchantApp/Coupons/stopcoupon", "MerchantApp/Coupons/queryDianFans",
                "MerchantApp/Coupons/sendBatchCoupon", "MerchantApp/Coalition/cardsList", "MerchantApp/Coalition/cardDetail", "MerchantApp/Coalition/stopCard", "MerchantApp/Coalition/rechargeList"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject shop = shop(r);
        switch (endpoint.substring(endpoint.lastIndexOf('/') + 1)) {
            case "listdata":
                return coupons(shop, r);
            case "queryDianFans":
                return couponFans(shop, r);
            case "sendBatchCoupon":
                return grant(shop, r);
            case "cardsList":
                return cards(shop, r);
            case "cardDetail":
                return cardDetail(card(shop, r));
            case "stopCard":
                return stopCard(card(shop, r));
            case "rechargeList":
                return recharges(shop, r);
            default:
                return stopCoupon(shop, r);
        }
    }

    static String status(JsonObject c) {
        return "1".equals(Db.str(c, "stopped")) ? "3" : Db.num(c, "left") > 0 ? "1" : "2";
    }

    /** 按状态分页（pageLen 条一页，page 从 1 起），并给出各状态的张数 */
    private Reply coupons(JsonObject shop, Request r) {
        String want = r.get("status").isEmpty() ? "4" : r.get("status");
        int[] counts = new int[5];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.where("coupons", "shop_id", Db.str(shop, "id"))) {
            String status = status(c);
            counts[Integer.parseInt(status)]++;
            counts[4]++;
            if ("4".equals(want) || status.equals(want)) {
                rows.add(c);
            }
        }
        int len = r.get("pageLen").isEmpty() ? 15 : Integer.parseInt(r.get("pageLen"));
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * len; i < Math.min(rows.size(), page * len); i++) {
            JsonObject c = rows.get(i);
            String id = Db.str(c, "id");
            JsonObject item = new JsonObject();
            item.addProperty("couponid", id);
            item.addProperty("couponname", Db.str(c, "title"));
            item.addProperty("coupontype", Db.str(c, "type").isEmpty() ? "2" : Db.str(c, "type"));
            item.addProperty("couponmoney", Db.str(c, "amount"));
            item.addProperty("coupontotalnum", Db.str(c, "total"));
            item.addProperty("couponsurplusnum", Db.str(c, "left"));
            item.addProperty("status", status(c));
            item.addProperty("is_day", 1);
            item.addProperty("expire_day", Db.str(c, "expire_day"));
            item.addProperty("coupon_expire_starttime", "");
            item.addProperty("coupon_expire_endtime", "");
            item.addProperty("auto", Db.num(c, "auto"));
            item.addProperty("detailUrl", "http://" + MerchantBackend.HOST + "/Merchant/Coupons/coupondetail/coupon_id/" + id);
            item.addProperty("modifyUrl", "http://" + MerchantBackend.HOST + "/Merchant/Coupons/modifycoupon/coupon_id/" + id);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("all_nums", String.valueOf(counts[4]));
        data.addProperty("use_nums", String.valueOf(counts[1]));
        data.addProperty("end_nums", String.valueOf(counts[2]));
        data.addProperty("over_nums", String.valueOf(counts[3]));
        data.addProperty("pages", String.valueOf(Math.max(1, (rows.size() + len - 1) / len)));
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 停止本店的一张优惠券；已停止的不能再停 */
    private Reply stopCoupon(JsonObject shop, Request r) {
        JsonObject c = db.find("coupons", "id", need(r, "coupon_id", "请选择优惠券"));
        if (c == null || !Db.str(c, "shop_id").equals(Db.str(shop, "id"))) {
            throw new ApiError(10002, "优惠券不存在");
        }
        if ("3".equals(status(c))) {
            throw new ApiError(10003, "该优惠券已停止");
        }
        c.addProperty("stopped", "1");
        return Reply.ok("");
    }

    /** 可发这张券的店粉（见 eligible），orderfield lasttime/nums/fee 与 ordertype 排序，p 为页码（每页 10 条） */
    private Reply couponFans(JsonObject shop, Request r) {
        List<JsonObject> rows = eligible(shop, r);
        JsonArray list = fanPage(rows, r, "p");
        String pages = String.valueOf((rows.size() + 9) / 10);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", pages);
        data.addProperty("total_page", pages);
        data.addProperty("total_num", String.valueOf(rows.size()));
        data.addProperty("totalnum", String.valueOf(rows.size()));
        return Reply.ok(data);
    }

    /**
     * 发券：member_type 1 发给全部可发店粉、2 只发 member_openids、3 发给除 member_openids 外的；
     * 人数多于剩余张数时 sendtype 1 补足库存，2 只发前"剩余张数"个。
     */
    private Reply grant(JsonObject shop, Request r) {
        JsonObject coupon = db.find("coupons", "id", need(r, "coupon_id", "请选择优惠券"));
        List<JsonObject> fans = eligible(shop, r);
        String type = r.get("member_type");
        List<String> openids = java.util.Arrays.asList(r.get("member_openids").replaceAll("[\\[\\]\" ]", "").split(","));
        fans.removeIf(f -> "2".equals(type) != openids.contains("fan-" + Db.str(f, "id")) && !"1".equals(type));
        if (fans.isEmpty()) {
            throw new ApiError(10004, "没有可发放的店粉");
        }
        int left = Db.num(coupon, "left");
        if (fans.size() > left && "1".equals(r.get("sendtype"))) {
            coupon.addProperty("total", String.valueOf(Db.num(coupon, "total") + fans.size() - left));
            left = fans.size();
        }
        int sent = Math.min(left, fans.size());
        for (JsonObject f : fans.subList(0, sent)) {
            JsonObject g = new JsonObject();
            g.addProperty("coupon_id", Db.str(coupon, "id"));
            g.addProperty("fan_id", Db.str(f, "id"));
            db.insert("coupon_grants", g);
        }
        coupon.addProperty("left", String.valueOf(left - sent));
        return Reply.ok("").withMsg("已发放" + sent + "张");
    }

    /** 本店 flag 分组中按昵称 search 筛选、未持有这张券（或已用掉）的店粉；券须是本店发放中的 */
    private List<JsonObject> eligible(JsonObject shop, Request r) {
        JsonObject coupon = db.find("coupons", "id", need(r, "coupon_id", "请选择优惠券"));
        if (coupon == null || !Db.str(coupon, "shop_id").equals(Db.str(shop, "id")) || !"1".equals(status(coupon))) {
            throw new ApiError(58601, "优惠券不可发放");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : db.where("fans", "shop_id", Db.str(shop, "id"))) {
            boolean holds = false;
            for (JsonObject g : db.where("coupon_grants", "coupon_id", Db.str(coupon, "id"))) {
                holds |= Db.str(g, "fan_id").equals(Db.str(f, "id")) && !"1".equals(Db.str(g, "used"));
            }
            if (!holds && ShopFansApi.inGroup(f, r.get("flag")) && Db.str(f, "name").contains(r.get("search").trim())) {
                rows.add(f);
            }
        }
        return rows;
    }

    private List<JsonObject> recharges(String cardId) {
        return db.where("card_recharges", "card_id", cardId);
    }

    /** 充值记录的卡主（fan_id）在 fans 表里的 openid */
    static String holder(Db db, JsonObject recharge) {
        return Db.str(db.find("fans", "id", Db.str(recharge, "fan_id")), "openid");
    }

    /** 本商户门店参与的储值卡；不是本商户的按不存在处理 */
    private JsonObject card(JsonObject shop, Request r) {
        JsonObject card = db.find("cards", "id", need(r, "card_id", "储值卡id不能为空"));
        if (card != null) {
            for (String id : Db.str(card, "shop_ids").split(",")) {
                JsonObject s = db.find("shops", "id", id);
                if (s != null && Db.str(s, "merchant_id").equals(Db.str(shop, "merchant_id"))) {
                    return card;
                }
            }
        }
        throw new ApiError(10002, "储值卡不存在");
    }

    /** status 1 充值中、2 已停止；本店参与的方案，每页 10 个；张数、金额按充值记录算出 */
    private Reply cards(JsonObject shop, Request r) {
        List<JsonObject> rows = plans(shop, "2".equals(r.get("status")));
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            JsonObject c = rows.get(i);
            String rule = "1".equals(Db.str(c, "card_type")) ? "充" + Db.str(c, "money") + "返" + Db.str(c, "back")
                    : "充" + Db.str(c, "money") + "享" + Db.str(c, "back") + "折";
            double fee = 0;
            double remain = 0;
            int left = 0;
            for (JsonObject recharge : recharges(Db.str(c, "id"))) {
                fee += Double.parseDouble(Db.str(recharge, "amount"));
                remain += Double.parseDouble(Db.str(recharge, "remain"));
                left += Double.parseDouble(Db.str(recharge, "remain")) > 0 ? 1 : 0;
            }
            JsonArray shops = new JsonArray();
            StringBuilder names = new StringBuilder();
            for (String id : Db.str(c, "shop_ids").split(",")) {
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("name", Db.str(db.find("shops", "id", id), "name"));
                shops.add(s);
                names.append(names.length() > 0 ? "、" : "").append(Db.str(s, "name"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.str(c, "id"));
            item.addProperty("card_type", Db.str(c, "card_type"));
            item.addProperty("cardname", rule + "储值卡");
            item.addProperty("cardrule", rule);
            item.addProperty("hy_card_name", rule + "储值卡");
            item.addProperty("cards_nums", recharges(Db.str(c, "id")).size());
            item.addProperty("remain_nums", left);
            item.addProperty("cards_fee", String.format("%.2f", fee));
            item.addProperty("remain_fee", String.format("%.2f", remain));
            item.addProperty("lend_fee", String.format("%.2f", fee - remain));
            item.addProperty("opentime", Db.str(c, "opentime"));
            item.addProperty("shoplist", names.toString());
            item.add("shopInfoList", shops);
            item.addProperty("use_rule", Db.str(c, "use_rule"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_open", plans(shop, false).isEmpty() ? 0 : 1);
        data.addProperty("chargeType", rows.isEmpty() ? 1 : Db.num(rows.get(0), "card_type"));
        data.addProperty("chargeNum", rows.size());
        data.addProperty("pages", String.valueOf(Math.max(1, (rows.size() + 9) / 10)));
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 本店参与的方案：已停止充值的，或仍在充值的 */
    private List<JsonObject> plans(JsonObject shop, boolean stopped) {
        List<JsonObject> rows = new ArrayList<>();
        for (com.google.gson.JsonElement e : db.table("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (("," + Db.str(c, "shop_ids") + ",").contains("," + Db.str(shop, "id") + ",") && stopped == "1".equals(Db.str(c, "stopped"))) {
                rows.add(c);
            }
        }
        return rows;
    }

    private Reply cardDetail(JsonObject c) {
        JsonObject data = new JsonObject();
        data.addProperty("card_type", Db.str(c, "card_type"));
        data.addProperty("mer_card_money", Db.str(c, "money"));
        data.addProperty("mer_card_back_money", Db.str(c, "back"));
        data.addProperty("use_rule", Db.str(c, "use_rule"));
        JsonArray shops = new JsonArray();
        for (String id : Db.str(c, "shop_ids").split(",")) {
            shops.add(id);
        }
        data.add("shoplist", shops);
        return Reply.ok(data);
    }

    private Reply stopCard(JsonObject c) {
        if ("1".equals(Db.str(c, "stopped"))) {
            throw new ApiError(10003, "该储值卡已停止充值");
        }
        c.addProperty("stopped", "1");
        return Reply.ok("").withMsg("已停止充值");
    }

    /** 一个方案的充值记录：sortfield chargetime（days_ago）/ remain / share，sorttype asc|desc，每页 10 条；没有记录为 58002 */
    private Reply recharges(JsonObject shop, Request r) {
        if (r.get("card_id").trim().isEmpty()) {
            throw new ApiError(58001, "储值卡id不能为空");
        }
        List<JsonObject> rows = new ArrayList<>(recharges(Db.str(card(shop, r), "id")));
        if (rows.isEmpty()) {
            throw new ApiError(58002, "储值卡暂无充值信息");
        }
        String field = r.get("sortfield");
        java.util.Comparator<JsonObject> order = java.util.Comparator.comparingDouble(x -> "remain".equals(field)
                ? Double.parseDouble(Db.str(x, "remain")) : "share".equals(field) ? Db.num(x, "shares") : -Db.num(x, "days_ago"));
        rows.sort("asc".equals(r.get("sorttype")) ? order : order.reversed());
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            JsonObject recharge = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("phone", Db.str(recharge, "phone"));
            item.addProperty("openid", holder(db, recharge));
            item.addProperty("chargenum", Db.str(recharge, "amount"));
            item.addProperty("remainfee", Db.str(recharge, "remain"));
            item.addProperty("personnums", Db.str(recharge, "shares"));
            item.addProperty("chargetime", java.time.LocalDate.now().minusDays(Db.num(recharge, "days_ago")).toString());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", String.valueOf((rows.size() + 9) / 10));
        data.add("list", list);
        return Reply.ok(data);
    }
}
