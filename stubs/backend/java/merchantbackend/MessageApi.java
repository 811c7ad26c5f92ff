// Stand-in for the merchant backend: the merchant's push messages (message list, mark read).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 商家消息，按本商户 messages 表算出：新的在前，每页 10 条；发送时间存为距今天数 days_ago。
 * 消息详情页是后台的 Wap 页面，地址由消息 id 得出。
 */
public class MessageApi extends Area {

    public MessageApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/PushRecord/pushList", "MerchantApp/PushRecord/readpush"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject account = session(r);
        List<JsonObject> mine = db.where("messages", "merchant_id", Db.str(account, "merchant_id"));
        if (endpoint.endsWith("readpush")) {
            String id = need(r, "message_id", "消息不存在");
            for (JsonObject m : mine) {
                if (id.equals(Db.str(m, "id"))) {
                    m.addProperty("is_read", "1");
                    return Reply.ok("");
                }
            }
            throw new ApiError(10001, "消息不存在");
        }
        List<JsonObject> sorted = new ArrayList<>(mine);
        sorted.sort((a, b) -> Db.num(a, "days_ago") != Db.num(b, "days_ago") ? Db.num(a, "days_ago") - Db.num(b, "days_ago")
                : Integer.parseInt(Db.str(b, "id")) - Integer.parseInt(Db.str(a, "id")));
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(sorted.size(), page * 10); i++) {
            JsonObject m = sorted.get(i);
            String url = "http://" + MerchantBackend.HOST + "/MerchantApp/Wap/message?id=" + Db.str(m, "id");
            JsonObject info = new JsonObject();
            info.addProperty("title", Db.str(m, "title"));
            info.addProperty("push_type", Db.str(m, "type"));
            info.addProperty("web_url", url);
            info.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000 - Db.num(m, "days_ago") * 86400L));
            JsonObject row = new JsonObject();
            row.addProperty("message_id", Db.str(m, "id"));
            row.addProperty("is_read", Db.str(m, "is_read"));
            row.addProperty("go_url", url);
            row.add("pushInfo", info);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }
}
