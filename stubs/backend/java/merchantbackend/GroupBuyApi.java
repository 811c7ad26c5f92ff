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
 */
public class GroupBuyApi extends Area {
    private static final int PAGE = 10;
    private static final String[] LIST_FIELDS = {"id", "name", "start_date", "end_date", "examine_reason", "activity_status",
            "creator_group_id", "team_success_total", "teaming_total", "team_fail_total", "checkouted_order_total",
            "team_success_order", "checkouted_order_money"};

    public GroupBuyApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/EvaluateCall/getEvaluateList", "MerchantApp/TeamBuy/getActivityList",
                "MerchantApp/TeamBuy/stopActivity"};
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
            list.add(out);
        }
        return Reply.ok(list);
    }

    /** 请求的 activity_id 须是本店的活动 */
    private JsonObject activity(String shopId, Request r) {
        JsonObject a = db.find("teambuy", "id", need(r, "activity_id", "缺少活动"));
        if (a == null || !shopId.equals(Db.str(a, "shop_id"))) {
            throw new ApiError(10001, "活动不存在");
        }
        return a;
    }
}
