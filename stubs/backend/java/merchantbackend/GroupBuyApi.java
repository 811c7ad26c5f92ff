// Stand-in for the merchant backend: group-buy (拼团) activities of a shop, and its customer reviews.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 拼团区与顾客评价，按本店 teambuy、evaluations 表算出。teambuy.activity_status：0 未发布、1 审核中、2 审核失败、
 * 3 已发布、4 已结束、5 平台关闭；只有已发布的活动能下架（变为已结束）。读第一页评价即把本店新评价记为已读。
 * 创建（或再次创建）得到未发布的活动，只有未发布、审核失败的能编辑；发布即送审（审核中）。
 * 拼团订单 teambuy_orders：order_status 1 未核销、3 已失效、4 已核销；凭 15 位核销码在活动支持的门店核销。
 * 订单的 team_id 是它所在的团，成团的团其订单有 team_time；列表的团数、成团订单数与核销数、核销金额都由订单算出。
 */
public class GroupBuyApi extends Area {
    private static final int PAGE = 10;
    private static final String[] FORM_FIELDS = {"name", "photo", "share_img", "start_date", "end_date", "buy_type",
            "origin_price", "discount_price", "person_num", "grouper_discount_price", "commodity_num", "make_group_time", "checkout_time"};
    private static final String[] LIST_FIELDS = {"id", "name", "start_date", "end_date", "examine_reason", "activity_status",
            "creator_group_id"};

    public GroupBuyApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/EvaluateCall/getEvaluateList", "MerchantApp/TeamBuy/getActivityList",
                "MerchantApp/TeamBuy/stopActivity", "MerchantApp/TeamBuy/getShopList", "MerchantApp/TeamBuy/getActivity",
                "MerchantApp/TeamBuy/submitActivity", "MerchantApp/TeamBuy/publishActivity", "MerchantApp/TeamBuy/makeActivityPreviewQrcode",
                "MerchantApp/TeamBuy/getOrderDetail", "MerchantApp/TeamBuy/checkoutOrder", "MerchantApp/TeamBuy/getCheckoutedOrderList",
                "MerchantApp/TeamBuy/makeActivityPoster"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        String shopId = Db.str(shop(r), "id");
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "EvaluateCall/getEvaluateList":
                return evaluations(shopId, r);
            case "TeamBuy/getActivityList":
                return activities(shopId);
            case "TeamBuy/stopActivity":
                JsonObject activity = activity(shopId, r);
                if (!"3".equals(Db.str(activity, "activity_status"))) {
                    throw new ApiError(10001, "活动未在进行中，无法下架");
                }
                activity.addProperty("activity_status", "4");
                return Reply.ok("");
            case "TeamBuy/getShopList":
                return shops(shop(r));
            case "TeamBuy/getActivity":
                return form(activity(shopId, r));
            case "TeamBuy/submitActivity":
                return submit(shop(r), r);
            case "TeamBuy/publishActivity":
                JsonObject draft = activity(shopId, r);
                if (!"0".equals(Db.str(draft, "activity_status")) && !"2".equals(Db.str(draft, "activity_status"))) {
                    throw new ApiError(10001, "活动已发布");
                }
                draft.addProperty("activity_status", "1");
                return Reply.ok("");
            case "TeamBuy/makeActivityPreviewQrcode":
                return Reply.ok(qrcode(activity(shopId, r)));
            case "TeamBuy/makeActivityPoster":
                return poster(shop(r), activity(shopId, r));
            case "TeamBuy/getOrderDetail":
                return Reply.ok(order(db.find("teambuy_orders", "code", need(r, "activity_num", "请输入核销码")), shopId));
            case "TeamBuy/checkoutOrder":
                return checkout(shop(r), r);
            case "TeamBuy/getCheckoutedOrderList":
                return redeemed(activity(shopId, r));
            default:
                throw new ApiError(MerchantBackend.ERR_UNKNOWN, "接口不存在：" + endpoint);
        }
    }

    /** 一页评价，新的在前（按 create_time 倒序） */
    private Reply evaluations(String shopId, Request r) {
        List<JsonObject> rows = db.where("evaluations", "shop_id", shopId);
        rows.sort((a, b) -> Db.str(b, "create_time").compareTo(Db.str(a, "create_time")));
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (JsonObject e : rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE))) {
            JsonObject out = new JsonObject();
            for (String f : new String[]{"content", "create_time", "headimgurl", "text_nickname"}) {
                out.addProperty(f, Db.str(e, f));
            }
            out.addProperty("customer_star", Db.num(e, "customer_star"));
            list.add(out);
        }
        if (page == 1) {
            rows.forEach(e -> e.addProperty("is_new", "0"));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", (rows.size() + PAGE - 1) / PAGE);
        return Reply.ok(data);
    }

    private Reply activities(String shopId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : db.where("teambuy", "shop_id", shopId)) {
            JsonObject out = new JsonObject();
            for (String f : LIST_FIELDS) {
                out.addProperty(f, Db.str(a, f));
            }
            out.addProperty("activity_url", "http://" + MerchantBackend.HOST + "/MerchantApp/Wap/teambuy?activity_id=" + Db.str(a, "id"));
            figures(a, out);
            list.add(out);
        }
        return Reply.ok(list);
    }

    /**
     * 活动的团与订单数字：成团的团（订单有 team_time）、未成团的团（活动进行中为拼团中，否则为失败）、成团订单数、
     * 已核销订单数与金额
     */
    private void figures(JsonObject a, JsonObject out) {
        java.util.Set<String> formed = new java.util.HashSet<>();
        java.util.Set<String> open = new java.util.HashSet<>();
        int formedOrders = 0;
        int redeemed = 0;
        java.math.BigDecimal money = java.math.BigDecimal.ZERO.setScale(2);
        for (JsonObject o : db.where("teambuy_orders", "activity_id", Db.str(a, "id"))) {
            boolean teamed = !Db.str(o, "team_time").isEmpty();
            (teamed ? formed : open).add(Db.str(o, "team_id"));
            formedOrders += teamed ? 1 : 0;
            if ("4".equals(Db.str(o, "order_status"))) {
                redeemed++;
                money = money.add(new java.math.BigDecimal(Db.str(o, "pay_fee")));
            }
        }
        open.removeAll(formed);
        boolean running = "3".equals(Db.str(a, "activity_status"));
        out.addProperty("team_success_total", String.valueOf(formed.size()));
        out.addProperty("teaming_total", String.valueOf(running ? open.size() : 0));
        out.addProperty("team_fail_total", String.valueOf(running ? 0 : open.size()));
        out.addProperty("team_success_order", String.valueOf(formedOrders));
        out.addProperty("checkouted_order_total", String.valueOf(redeemed));
        out.addProperty("checkouted_order_money", money.toPlainString());
    }

    /** 请求的 activity_id 须是本店的活动 */
    private JsonObject activity(String shopId, Request r) {
        return activity(shopId, need(r, "activity_id", "缺少活动"));
    }

    private JsonObject activity(String shopId, String id) {
        JsonObject a = db.find("teambuy", "id", id);
        if (a == null || !shopId.equals(Db.str(a, "shop_id"))) {
            throw new ApiError(10001, "活动不存在");
        }
        return a;
    }

    /** 本商户的门店，可选为参团门店 */
    private Reply shops(JsonObject shop) {
        JsonArray list = new JsonArray();
        for (JsonObject s : db.where("shops", "merchant_id", Db.str(shop, "merchant_id"))) {
            JsonObject out = new JsonObject();
            out.addProperty("id", Db.str(s, "id"));
            out.addProperty("name", Db.str(s, "name"));
            list.add(out);
        }
        return Reply.ok(list);
    }

    /** 编辑表单：活动的各项、描述元素与参团门店 */
    private Reply form(JsonObject a) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Db.str(a, "id"));
        for (String f : FORM_FIELDS) {
            out.addProperty(f, Db.str(a, f));
        }
        out.add("meta_list", a.has("meta_list") ? a.get("meta_list") : new JsonArray());
        JsonArray shops = new JsonArray();
        for (String id : Db.str(a, "allow_shop_ids").split(",")) {
            if (!id.isEmpty()) {
                shops.add(id);
            }
        }
        out.add("allow_shop_id_list", shops);
        return Reply.ok(out);
    }

    /** 创建或编辑：各项必填，成团价不高于原价，至少两人成团，参团门店须属本商户 */
    private Reply submit(JsonObject shop, Request r) {
        for (String f : FORM_FIELDS) {
            if (!f.equals("grouper_discount_price")) {
                need(r, f, "活动信息不完整");
            }
        }
        if (Double.parseDouble(r.get("discount_price")) > Double.parseDouble(r.get("origin_price"))) {
            throw new ApiError(10001, "成团价格不能大于商品原价");
        }
        if (Integer.parseInt(r.get("person_num")) < 2) {
            throw new ApiError(10001, "成团人数至少为2人");
        }
        for (String id : need(r, "allow_shop_ids", "请选择支持的门店").split(",")) {
            if (!Db.str(shop, "merchant_id").equals(Db.str(db.find("shops", "id", id), "merchant_id"))) {
                throw new ApiError(10001, "门店不存在");
            }
        }
        JsonObject a;
        if ("edit".equals(r.get("operate_type"))) {
            a = activity(Db.str(shop, "id"), r.get("id"));
            if (!"0".equals(Db.str(a, "activity_status")) && !"2".equals(Db.str(a, "activity_status"))) {
                throw new ApiError(10001, "活动已发布，不能修改");
            }
        } else {
            a = new JsonObject();
            a.addProperty("shop_id", Db.str(shop, "id"));
            a.addProperty("creator_group_id", Db.str(session(r), "group_id"));
            db.insert("teambuy", a);
        }
        for (String f : FORM_FIELDS) {
            a.addProperty(f, r.get(f));
        }
        // 展示图存完整地址（上传答的是相对地址），表单、分享卡片与海报都直接加载它
        a.addProperty("photo", r.get("photo").startsWith("http") ? r.get("photo") : "http://" + MerchantBackend.HOST + "/" + r.get("photo"));
        a.addProperty("allow_shop_ids", r.get("allow_shop_ids"));
        a.add("meta_list", r.get("meta_item").isEmpty() ? new JsonArray() : new com.google.gson.JsonParser().parse(r.get("meta_item")));
        a.addProperty("activity_status", "0");
        a.addProperty("examine_reason", "");
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "name", "photo", "shop_id"}) {
            out.addProperty(f, Db.str(a, f));
        }
        out.addProperty("shop_rel_id", Db.str(shop, "merchant_id") + "_" + Db.str(shop, "id"));
        out.addProperty("qrcode_url", qrcode(a));
        return Reply.ok(out);
    }

    private static String qrcode(JsonObject a) {
        return "http://" + MerchantBackend.HOST + "/Uploads/teambuy/qrcode_" + Db.str(a, "id") + ".png";
    }

    /** 海报：已发布的活动，带商户与门店名、门店头像和小程序码 */
    private Reply poster(JsonObject shop, JsonObject a) {
        if (!"3".equals(Db.str(a, "activity_status"))) {
            throw new ApiError(10001, "活动未发布，无法生成海报");
        }
        JsonObject out = new JsonObject();
        for (String f : new String[]{"name", "photo", "origin_price", "discount_price"}) {
            out.addProperty(f, Db.str(a, f));
        }
        out.addProperty("qrcode_url", qrcode(a));
        out.addProperty("merchant_name", Db.str(db.find("merchants", "id", Db.str(shop, "merchant_id")), "name"));
        out.addProperty("shop_name", Db.str(shop, "name"));
        out.addProperty("shop_photo", Db.str(shop, "photo_url"));
        return Reply.ok(out);
    }

    /** 核销单详情：订单须属于本店支持的活动 */
    private JsonObject order(JsonObject o, String shopId) {
        JsonObject a = o == null ? null : db.find("teambuy", "id", Db.str(o, "activity_id"));
        if (a == null || !(shopId.equals(Db.str(a, "shop_id")) || ("," + Db.str(a, "allow_shop_ids") + ",").contains("," + shopId + ","))) {
            throw new ApiError(10001, "核销码不存在");
        }
        JsonObject out = o.deepCopy();
        for (String f : new String[]{"name", "photo", "origin_price", "discount_price", "buy_type"}) {
            out.addProperty(f, Db.str(a, f));
        }
        out.addProperty("total_fee", Db.str(o, "pay_fee"));
        return out;
    }

    private Reply checkout(JsonObject shop, Request r) {
        JsonObject o = db.find("teambuy_orders", "order_num", need(r, "order_num", "缺少订单号"));
        order(o, Db.str(shop, "id"));
        if (!"1".equals(Db.str(o, "order_status"))) {
            throw new ApiError(10001, "3".equals(Db.str(o, "order_status")) ? "订单已失效" : "订单已核销");
        }
        o.addProperty("order_status", 4);
        o.addProperty("checkout_shop", Db.str(shop, "name"));
        o.addProperty("checkout_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        o.addProperty("checkout_acct", Db.str(session(r), "account"));
        JsonObject out = new JsonObject();
        for (String f : new String[]{"checkout_shop", "checkout_time", "checkout_acct"}) {
            out.addProperty(f, Db.str(o, f));
        }
        return Reply.ok(out).withMsg("核销成功");
    }

    /** 活动的已核销订单与金额合计 */
    private Reply redeemed(JsonObject a) {
        JsonArray list = new JsonArray();
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonObject o : db.where("teambuy_orders", "activity_id", Db.str(a, "id"))) {
            if ("4".equals(Db.str(o, "order_status"))) {
                list.add(order(o, Db.str(a, "shop_id")));
                sum = sum.add(new java.math.BigDecimal(Db.str(o, "pay_fee")));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("checkouted_order_amount", sum.setScale(2).toPlainString());
        data.add("checkouted_order_list", list);
        return Reply.ok(data);
    }
}
