// Stand-in for the merchant backend: the record of what the merchant shared to WeChat.
package merchantbackend;

import com.google.gson.JsonObject;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 分享记录：App 在微信回报分享完成后上报（share_module 为分享的模块，cards 时 activity_id 为本店的储值卡方案），
 * 记入 shares 表（share_channel 为 App 给的 1 或 2，原样记下）。
 */
public class ShareApi extends Area {
    public ShareApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/ShareData/wirteData"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject shop = shop(r);
        String id = need(r, "activity_id", "分享内容不存在");
        if ("cards".equals(r.get("share_module"))) {
            JsonObject card = db.find("cards", "id", id);
            if (card == null || !("," + Db.str(card, "shop_ids") + ",").contains("," + Db.str(shop, "id") + ",")) {
                throw new ApiError(10001, "储值卡不存在");
            }
        }
        JsonObject share = new JsonObject();
        share.addProperty("shop_id", Db.str(shop, "id"));
        for (String f : new String[]{"share_module", "activity_id", "share_title", "share_link", "share_remark", "share_image_url", "share_channel"}) {
            share.addProperty(f, r.get(f));
        }
        db.insert("shares", share);
        return Reply.ok("");
    }
}
