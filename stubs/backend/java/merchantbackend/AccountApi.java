// Stand-in for the merchant backend: account area (login, tickets, SMS codes, passwords, stores, self-registration and onboarding file).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 账号区。密码在库中存 sha256(salt + App 发来的摘要)，App 发来的是 md5(sha1(明文))。
 * 商户 review_status：1 待完善经营信息 2 经营信息确认 3 门店信息确认 4 审核中 5 已通过。
 */
public class AccountApi extends Area {
    private static final String[] INFO_FIELDS = {"company_type_id", "name", "card_name", "email", "address", "unified_code",
            "company_license", "settlement_name", "certif_id", "certif_photo_front", "certif_photo_back", "certif_photo_hand",
            "card_no", "issins_code", "prov_id", "city_id", "sub_bank", "open_photo_permits", "reject_type", "card_type",
            "certif_start_date", "certif_end_date", "management_start_date", "business_term", "link_certif",
            "link_wechat_number", "shop_interior_environment", "photo_url"};

    public AccountApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Account/login", "MerchantApp/Account/mpLogin", "MerchantApp/Account/wxLogin",
                "MerchantApp/Account/loginStatus", "MerchantApp/Account/getAcctInitData", "MerchantApp/Account/setClerkInfo",
                "MerchantApp/Account/sendVerifyCode", "MerchantApp/Account/resetPwd", "MerchantApp/Account/alterPwd",
                "MerchantApp/Account/logout", "MerchantApp/Account/versionUpdateCheck", "MerchantApp/Account/checkBindWxStatus",
                "MerchantApp/Bill/index", "MerchantApp/Bill/changeShop",
                "MerchantApp/InformationApp/loginStatus", "MerchantApp/InformationApp/informationInfo",
                "MerchantApp/InformationApp/getBank", "MerchantApp/InformationApp/saveInformation",
                "MerchantApp/MerchantProfessional/getBranchBank", "MerchantApp/MerchantProfessional/getHlbProtocol",
                "MerchantApp/MerchantProfessional/merchantAdd", "MerchantApp/MerchantProfessional/pushMessage",
                "MerchantApp/MerchantRegion/getRegionList", "MerchantApp/GwSet/saveImages", "Api/Apph5/startShow"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "Account/login":
                return login(byName(r.get("account")), r.get("password"));
            case "Account/mpLogin":
                checkCode("MLogin", need(r, "phone", "请输入手机号"), need(r, "check_code", "请输入验证码"));
                return issueTicket(db.find("accounts", "phone", r.get("phone")));
            case "Account/wxLogin":
                return issueTicket(wxAccount(r));
            case "Account/loginStatus":
                return loginStatus(r);
            case "Account/getAcctInitData":
                return Reply.ok(initData(r));
            case "Account/setClerkInfo":
                return setClerkInfo(r);
            case "Account/sendVerifyCode":
                return sendCode(r.get("code_scene"), r.get("phone"), true);
            case "Account/resetPwd":
                return resetPwd(r);
            case "Account/alterPwd":
                return alterPwd(r);
            case "Account/logout":
                session(r);
                db.tickets.remove(r.get("ticket"));
                db.currentShop.remove(r.get("ticket"));
                return success(null);
            case "Account/versionUpdateCheck":
                return Reply.ok(versionCheck(r.get("version")));
            case "Account/checkBindWxStatus":
                return bindWx(r);
            case "Bill/index":
                return Reply.ok(shopList(r));
            case "Bill/changeShop":
                return changeShop(r);
            case "InformationApp/loginStatus":
                return reviewStatus(r);
            case "InformationApp/informationInfo":
                return Reply.ok(merchantInfo(merchant(session(r))));
            case "InformationApp/getBank":
                return Reply.ok(db.table("banks"));
            case "InformationApp/saveInformation":
                return saveInformation(r);
            case "MerchantProfessional/getBranchBank":
                return Reply.ok(branches(r));
            case "MerchantProfessional/getHlbProtocol":
                return agreement(r);
            case "MerchantProfessional/merchantAdd":
                return register(r);
            case "MerchantProfessional/pushMessage":
                String phone = r.get("mobile_phone").trim();
                if (!phone.matches("1\\d{10}")) {
                    throw new ApiError(10102, "请输入正确的手机号");
                }
                return sendCode("register", phone, false);
            case "MerchantRegion/getRegionList":
                return Reply.ok(regions(r.get("id"), r.get("level")));
            case "GwSet/saveImages":
                return saveImages(r);
            case "Apph5/startShow":
                return startShow();
            default:
                throw new ApiError(MerchantBackend.ERR_UNKNOWN, "接口不存在：" + endpoint);
        }
    }

    // ---- 登录与票据 ----

    private JsonObject byName(String name) {
        JsonObject account = db.find("accounts", "account", name.trim());
        return account != null ? account : db.find("accounts", "phone", name.trim());
    }

    private Reply login(JsonObject account, String digest) {
        if (account == null || !Db.str(account, "password_hash").equals(Db.sha256(Db.str(account, "salt") + digest))) {
            throw new ApiError(10002, "账号或密码错误");
        }
        return issueTicket(account);
    }

    private Reply issueTicket(JsonObject account) {
        if (account == null) {
            throw new ApiError(10003, "该账号不存在");
        }
        String ticket = Db.randomHex(16);
        db.tickets.put(ticket, Db.str(account, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("account", Db.str(account, "account"));
        data.addProperty("account_id", Db.str(account, "id"));
        data.addProperty("create_channel", Db.str(merchant(account), "create_channel"));
        data.addProperty("group_id", Db.str(account, "group_id"));
        data.addProperty("is_invisible", Db.str(account, "is_invisible"));
        data.addProperty("ticket", ticket);
        return Reply.ok(data);
    }

    private JsonObject wxAccount(Request r) {
        String unionid = r.get("unionid");
        JsonObject account = unionid.isEmpty() ? null : db.find("accounts", "wx_unionid", unionid);
        if (account == null) {
            throw new ApiError(10005, "该微信未绑定商户账号");
        }
        return account;
    }

    /** 票据无效时不用 401（启动页不判空），用普通错误码让启动页转到登录 */
    private Reply loginStatus(Request r) {
        String id = db.tickets.get(r.get("ticket"));
        JsonObject account = id == null ? null : db.find("accounts", "id", id);
        if (account == null) {
            throw new ApiError(10006, "登录已过期，请重新登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("create_channel", Db.str(merchant(account), "create_channel"));
        data.addProperty("account_id", id);
        return Reply.ok(data);
    }

    private JsonObject initData(Request r) {
        JsonObject account = session(r);
        JsonObject merchant = merchant(account);
        List<JsonObject> shops = shops(account);
        String shopId = Db.str(account, "shop_id");
        if (shopId.isEmpty() && db.currentShop.containsKey(r.get("ticket"))) {
            shopId = db.currentShop.get(r.get("ticket"));
        }
        JsonObject shop = db.find("shops", "id", shopId);
        JsonObject d = new JsonObject();
        d.addProperty("merchant_account_id", Db.str(merchant, "id"));
        for (String f : new String[]{"sub_merchant_status", "sub_merchant_account", "sub_merchant_open_time",
                "sub_merchant_effect_time", "merchant_industry", "is_vip_merchant"}) {
            d.addProperty(f, Db.str(merchant, f));
        }
        d.addProperty("refund_agreement", "1");
        for (String f : new String[]{"msg_setting_status", "pwd_status", "account_status", "clerk_name", "sound_status",
                "wmorder_sound_status", "is_refund_power"}) {
            d.addProperty(f, Db.str(account, f));
        }
        d.addProperty("headimgurl", shop != null ? Db.str(shop, "photo_url") : Db.str(account, "headimgurl"));
        d.addProperty("merchant_name", Db.str(merchant, "name"));
        d.addProperty("merchant_phone", Db.str(merchant, "phone"));
        d.addProperty("shop_id", shopId);
        d.addProperty("shop_count", shops.size() > 1 ? "2" : "1");
        d.addProperty("new_msg_count", String.valueOf(unread(merchant)));
        d.addProperty("instore_status", shop != null ? Db.str(shop, "instore_open") : "0");
        d.addProperty("call_status", shop != null ? Db.str(shop, "call_status") : "0");
        d.addProperty("waimai_power", shop != null ? Db.str(shop, "switch_waimai") : "0");
        d.addProperty("new_version_status", Db.str(versionCheck(r.get("version")), "new_version_status"));
        return d;
    }

    private int unread(JsonObject merchant) {
        int n = 0;
        for (JsonObject m : db.where("messages", "merchant_id", Db.str(merchant, "id"))) {
            n += "0".equals(Db.str(m, "is_read")) ? 1 : 0;
        }
        return n;
    }

    private Reply setClerkInfo(Request r) {
        JsonObject account = session(r);
        String name = need(r, "account", "请输入账号");
        JsonObject other = db.find("accounts", "account", name);
        if (other != null && other != account) {
            throw new ApiError(10011, "该账号已存在");
        }
        account.addProperty("account", name);
        account.addProperty("account_status", "1");
        if (!r.get("password").isEmpty()) {
            setPassword(account, r.get("password"));
            account.addProperty("pwd_status", "1");
        }
        return success(name);
    }

    // ---- 验证码与密码 ----

    private Reply sendCode(String scene, String phone, boolean mustExist) {
        if (phone.isEmpty()) {
            throw new ApiError(10102, "手机号不能为空");
        }
        if (mustExist && db.find("accounts", "phone", phone) == null) {
            throw new ApiError(10103, "该手机号未绑定商户账号");
        }
        // The six-digit code is only kept in db.codes under "scene:phone" and no SMS goes out,
        // unlike a real verification-code service, which delivers the code to the phone; a client
        // of this stub has to read the code from the store. Each new send for the same scene and
        // phone replaces the earlier code.
        db.codes.put(scene + ":" + phone, Db.randomDigits(6));
        return Reply.ok("").withMsg("发送成功");
    }

    private void checkCode(String scene, String phone, String code) {
        if (!code.equals(db.codes.get(scene + ":" + phone))) {
            throw new ApiError(10004, "验证码错误");
        }
        db.codes.remove(scene + ":" + phone);
    }

    private Reply resetPwd(Request r) {
        String phone = need(r, "phone", "请输入手机号");
        JsonObject account = db.find("accounts", "phone", phone);
        if (account == null) {
            throw new ApiError(10103, "该手机号未绑定商户账号");
        }
        if (!r.get("password1").equals(r.get("password2")) || r.get("password1").isEmpty()) {
            throw new ApiError(10007, "两次输入的密码不一致");
        }
        checkCode("MResetPwd", phone, need(r, "code", "请输入验证码"));
        setPassword(account, r.get("password1"));
        dropTickets(account);
        return success(Db.str(account, "account"));
    }

    private Reply alterPwd(Request r) {
        JsonObject account = session(r);
        if (!Db.str(account, "password_hash").equals(Db.sha256(Db.str(account, "salt") + r.get("old_password")))) {
            throw new ApiError(10008, "原密码错误");
        }
        if (!r.get("new_password1").equals(r.get("new_password2")) || r.get("new_password1").isEmpty()) {
            throw new ApiError(10007, "两次输入的密码不一致");
        }
        setPassword(account, r.get("new_password1"));
        dropTickets(account);
        return success(Db.str(account, "account"));
    }

    private static void setPassword(JsonObject account, String digest) {
        String salt = Db.randomHex(8);
        account.addProperty("salt", salt);
        account.addProperty("password_hash", Db.sha256(salt + digest));
    }

    private void dropTickets(JsonObject account) {
        Iterator<Map.Entry<String, String>> it = db.tickets.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(Db.str(account, "id"))) {
                it.remove();
            }
        }
    }

    private static Reply success(String account) {
        JsonObject data = new JsonObject();
        data.addProperty("result", "success");
        if (account != null) {
            data.addProperty("account", account);
        }
        return Reply.ok(data);
    }

    // ---- 版本、微信绑定 ----

    private JsonObject versionCheck(String version) {
        JsonObject latest = db.object("app_version");
        JsonObject d = latest.deepCopy();
        d.addProperty("new_version_status", compare(version, Db.str(latest, "app_latest_version")) < 0 ? "1" : "0");
        return d;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private Reply bindWx(Request r) {
        JsonObject account = session(r);
        JsonObject data = new JsonObject();
        boolean bound = !Db.str(account, "wx_unionid").isEmpty();
        data.addProperty("is_bind_wx", bound ? 1 : 0);
        data.addProperty("bind_wx_qrcode_image", bound ? "" : "http://" + MerchantBackend.HOST + "/Public/qrcode/bindwx_" + Db.str(account, "id") + ".png");
        return Reply.ok(data);
    }

    // ---- 门店 ----

    private JsonObject merchant(JsonObject account) {
        return db.find("merchants", "id", Db.str(account, "merchant_id"));
    }

    /** 账号能进的门店：店员只有所属门店，老板为本商户全部门店 */
    private List<JsonObject> shops(JsonObject account) {
        String own = Db.str(account, "shop_id");
        return own.isEmpty() ? db.where("shops", "merchant_id", Db.str(account, "merchant_id")) : db.where("shops", "id", own);
    }

    private JsonArray shopList(Request r) {
        JsonObject account = session(r);
        String current = db.currentShop.get(r.get("ticket"));
        JsonArray list = new JsonArray();
        for (JsonObject shop : shops(account)) {
            JsonObject s = new JsonObject();
            for (String f : new String[]{"id", "name", "address", "phone", "photo_url", "merchant_id"}) {
                s.addProperty(f, Db.str(shop, f));
            }
            s.addProperty("checked", Db.str(shop, "id").equals(current));
            list.add(s);
        }
        return list;
    }

    private Reply changeShop(Request r) {
        JsonObject account = session(r);
        for (JsonObject shop : shops(account)) {
            if (Db.str(shop, "id").equals(r.get("shop_id"))) {
                db.currentShop.put(r.get("ticket"), r.get("shop_id"));
                return Reply.ok("").withMsg("门店切换成功");
            }
        }
        throw new ApiError(10020, "门店不存在或无权限");
    }

    // ---- 自助入驻与资料 ----

    private Reply reviewStatus(Request r) {
        JsonObject merchant = merchant(session(r));
        JsonObject data = new JsonObject();
        data.addProperty("status", Db.num(merchant, "review_status"));
        data.addProperty("explain", Db.str(merchant, "explain"));
        return Reply.ok(data);
    }

    private JsonObject merchantInfo(JsonObject merchant) {
        JsonObject info = merchant.has("info") ? merchant.getAsJsonObject("info").deepCopy() : new JsonObject();
        info.addProperty("merchant_id", Db.str(merchant, "id"));
        info.addProperty("merchant_account_id", Db.str(merchant, "id"));
        info.addProperty("reason", Db.str(merchant, "explain"));
        if (!info.has("reject_type")) {
            info.addProperty("reject_type", 0);
        }
        JsonObject bank = db.find("banks", "issins_code", Db.str(info, "issins_code"));
        if (bank != null) {
            info.addProperty("bank_name", Db.str(bank, "name"));
        }
        for (String[] f : new String[][]{{"prov_id", "provice_name"}, {"city_id", "city_name"}}) {
            JsonObject region = db.find("regions", "id", Db.str(info, f[0]));
            if (region != null) {
                info.addProperty(f[1], Db.str(region, "name"));
            }
        }
        List<JsonObject> shops = db.where("shops", "merchant_id", Db.str(merchant, "id"));
        if (!shops.isEmpty()) {
            info.addProperty("shop_id", Db.str(shops.get(0), "id"));
        }
        return info;
    }

    private Reply saveInformation(Request r) {
        JsonObject merchant = merchant(session(r));
        need(r, "name", "请填写入驻主体名称");
        need(r, "card_no", "请填写结算卡卡号");
        if (db.find("banks", "issins_code", r.get("issins_code")) == null) {
            throw new ApiError(10031, "请选择开户银行");
        }
        JsonObject info = merchant.has("info") ? merchant.getAsJsonObject("info") : new JsonObject();
        for (String f : INFO_FIELDS) {
            if (r.params.containsKey(f)) {
                info.addProperty(f, r.get(f));
            }
        }
        info.addProperty("qualification_audit_status", "0");
        merchant.add("info", info);
        merchant.addProperty("name", r.get("name"));
        boolean hasShop = !db.where("shops", "merchant_id", Db.str(merchant, "id")).isEmpty();
        merchant.addProperty("review_status", hasShop ? 4 : 3);
        merchant.addProperty("explain", hasShop ? "资料已提交，正在审核中" : "请完善门店信息");
        return success(null);
    }

    private JsonArray branches(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject b : db.where("branch_banks", "issins_code", r.get("issins_code"))) {
            String city = r.get("city_serial_number");
            if ((city.isEmpty() || city.equals(Db.str(b, "city_serial_number"))) && Db.str(b, "branch_name").contains(r.get("search"))) {
                list.add(b);
            }
        }
        return list;
    }

    private Reply agreement(Request r) {
        JsonObject merchant = merchant(session(r));
        JsonObject data = new JsonObject();
        data.addProperty("url", Db.str(db.object("agreements"), "hlb_protocol") + "?merchant_id=" + Db.str(merchant, "id"));
        return Reply.ok(data);
    }

    private Reply register(Request r) {
        String name = need(r, "account", "请输入账号");
        String phone = need(r, "mobile_phone", "请输入手机号");
        if (db.find("accounts", "account", name) != null) {
            throw new ApiError(10011, "该账号已存在");
        }
        checkCode("register", phone, need(r, "verification_code", "请输入验证码"));
        JsonObject merchant = new JsonObject();
        merchant.addProperty("name", "");
        merchant.addProperty("phone", phone);
        merchant.addProperty("create_channel", "merchantapp_register");
        merchant.addProperty("review_status", 1);
        merchant.addProperty("explain", "请先完善经营信息");
        merchant.addProperty("recommend_phone", r.get("recommend_phone"));
        merchant.addProperty("sub_merchant_status", "0");
        db.insert("merchants", merchant);
        JsonObject account = new JsonObject();
        account.addProperty("account", name);
        account.addProperty("phone", phone);
        account.addProperty("group_id", "1");
        account.addProperty("merchant_id", Db.str(merchant, "id"));
        account.addProperty("shop_id", "");
        account.addProperty("is_invisible", "0");
        account.addProperty("pwd_status", "1");
        account.addProperty("account_status", "1");
        account.addProperty("msg_setting_status", "1");
        setPassword(account, need(r, "password", "请输入密码"));
        db.insert("accounts", account);
        return issueTicket(account);
    }

    private JsonArray regions(String parent, String level) {
        JsonArray list = new JsonArray();
        for (JsonObject region : db.where("regions", "parent_id", parent.isEmpty() ? "0" : parent)) {
            if (level.isEmpty() || level.equals(Db.str(region, "level"))) {
                list.add(region);
            }
        }
        return list;
    }

    /** imgbyte 形如 "phone@<base64>@@thumbnail@"：保存每张非空图片，按键名回传相对地址（App 自己拼主机名；明文回复） */
    private Reply saveImages(Request r) {
        try {
            session(r);
            JsonObject urls = new JsonObject();
            for (String item : r.get("imgbyte").split("@@")) {
                String[] kv = item.split("@", 2);
                String url = "";
                if (kv.length == 2 && !kv[1].isEmpty()) {
                    byte[] image = Base64.getMimeDecoder().decode(kv[1]);
                    JsonObject upload = new JsonObject();
                    upload.addProperty("ext", r.get("ext"));
                    upload.addProperty("size", image.length);
                    db.insert("uploads", upload);
                    url = "Uploads/" + Db.str(upload, "id") + "." + r.get("ext");
                    upload.addProperty("url", url);
                    db.files.put("http://" + MerchantBackend.HOST + "/" + url, image);
                }
                urls.addProperty(kv[0], url);
            }
            JsonObject data = new JsonObject();
            data.add("imgArr", urls);
            return Reply.ok(data).plain(true);
        } catch (IllegalArgumentException e) {
            return Reply.err(10040, "图片数据无效").plain(true);
        }
    }

    /** 启动广告（明文回复）：第一条生效中的广告；没有时 errcode 非 200，App 直接进入登录流程 */
    private Reply startShow() {
        for (JsonElement e : db.table("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if ("1".equals(Db.str(ad, "active"))) {
                JsonObject data = new JsonObject();
                data.addProperty("ad_cover_image_url", Db.str(ad, "ad_cover_image_url"));
                data.addProperty("ad_link_url", Db.str(ad, "ad_link_url"));
                return Reply.ok(data).plain(true);
            }
        }
        return new Reply(10050, "暂无广告", new JsonObject()).plain(true);
    }
}
