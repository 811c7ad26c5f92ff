// Stand-in for the merchant backend: fund settlement of the 我的 > 钱包 screen (balances, withdrawal state, e-agreement, automatic settlement records).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 资金结算区。余额取商户行的 teambuy_wallet / withdrawals_amount（缺省 0.00），佣金金额 account_wallet 为当前门店
 * 佣金账户可转出的佣金（CommissionApi.canMoveOut）；
 * 商户 agreement_signed 为 "0" 时尚未签署电子协议：不能提现（can_withdrawals_status 2），并给出签署地址。
 * 商户 auto_settlement 为 "1" 时开通了自动结算：结算记录取 auto_settlements 表（新的在前），
 * 待结算金额为状态 1、2（待结算、结算中）的合计；概况给最近 3 条，记录页每页 10 条。
 * 提现（Wd/index）给本商户的提现页地址（带每次新发的 wd_token；source 10 为经营页进入的提现公告页），
 * 商户未审核通过时地址为空并给出审核状态；Wd/modifyPwd 凭短信码（场景 ModifyWdPwd）与原提现密码改提现密码。
 * 拼团钱包（TeamBuy/wallet*）：余额即 teambuy_wallet，转出把余额全部转到结算卡（可提现金额随之减少），
 * 记入 teambuy_wallet_logs（status 1 成功 2 失败）；已转出为成功记录之和，累计为余额加已转出。
 */
public class SettlementApi extends Area {
    private static final int LATEST = 3;
    private static final int PAGE = 10;

    public SettlementApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/FundSettlement/index", "MerchantApp/FundSettlement/autoSettlementOrderList",
                "MerchantApp/Wd/index", "MerchantApp/Wd/modifyPwd",
                "MerchantApp/TeamBuy/walletDetail", "MerchantApp/TeamBuy/walletOper", "MerchantApp/TeamBuy/walletLog"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject merchant = db.find("merchants", "id", Db.str(session(r), "merchant_id"));
        if (endpoint.endsWith("Wd/index")) {
            return withdraw(merchant, r);
        } else if (endpoint.endsWith("modifyPwd")) {
            return modifyPwd(session(r), merchant, r);
        } else if (endpoint.contains("TeamBuy/")) {
            return teambuyWallet(endpoint.substring(endpoint.lastIndexOf('/') + 1), merchant);
        }
        boolean auto = "1".equals(Db.str(merchant, "auto_settlement"));
        List<JsonObject> records = db.where("auto_settlements", "merchant_id", Db.str(merchant, "id"));
        records.sort(Comparator.comparing((JsonObject o) -> Db.str(o, "settlement_time")).reversed());
        if (endpoint.endsWith("autoSettlementOrderList")) {
            if (!auto) {
                throw new ApiError(10030, "未开通自动结算");
            }
            int page = r.get("page").matches("\\d+") ? Integer.parseInt(r.get("page")) : 0;
            if (page < 1) {
                throw new ApiError(10001, "页码错误");
            }
            JsonObject d = summary(records, (page - 1) * PAGE, page * PAGE);
            d.addProperty("total_page", (records.size() + PAGE - 1) / PAGE);
            d.addProperty("curr_page", page);
            return Reply.ok(d);
        }
        JsonObject d = new JsonObject();
        d.addProperty("account_wallet", CommissionApi.canMoveOut(db, Db.str(shop(r), "id")).toPlainString());
        for (String f : new String[]{"teambuy_wallet", "withdrawals_amount"}) {
            d.addProperty(f, Db.str(merchant, f).isEmpty() ? "0.00" : Db.str(merchant, f));
        }
        boolean unsigned = "0".equals(Db.str(merchant, "agreement_signed"));
        d.addProperty("can_withdrawals_status", unsigned ? 2 : 1);
        d.addProperty("agreement_url", unsigned
                ? Db.str(db.object("agreements"), "hlb_protocol") + "?merchant_id=" + Db.str(merchant, "id") : "");
        d.addProperty("is_show_auto_settlement_section", auto ? "Y" : "N");
        if (auto) {
            JsonObject latest = summary(records, 0, LATEST);
            latest.addProperty("is_more", records.size() > LATEST ? "Y" : "N");
            d.add("auto_settlement_data", latest);
        }
        return Reply.ok(d);
    }

    private Reply withdraw(JsonObject merchant, Request r) {
        if ("0".equals(Db.str(merchant, "agreement_signed"))) {
            // App 按 WithdrawDepositResult 解析错误回复，data 须为对象
            return new Reply(10031, "请先签署电子协议", new JsonObject());
        }
        JsonObject d = new JsonObject();
        boolean passed = Db.num(merchant, "review_status") == 5;
        String token = passed ? Db.randomHex(16) : "";
        merchant.addProperty("wd_token", token);
        d.addProperty("wd_wap_index_url", passed ? "http://" + MerchantBackend.HOST + "/MerchantWap/Wd/"
                + ("10".equals(r.get("source")) ? "notice" : "index") + "?merchant_id=" + Db.str(merchant, "id") + "&token=" + token : "");
        d.addProperty("status", Db.num(merchant, "review_status"));
        d.addProperty("explain", passed ? "" : Db.str(merchant, "explain"));
        return Reply.ok(d);
    }

    private Reply modifyPwd(JsonObject account, JsonObject merchant, Request r) {
        if (!"1".equals(Db.str(account, "group_id"))) {
            throw new ApiError(10041, "该账号没有修改权限");
        }
        String phone = r.get("mobile_phone").trim();
        if (!phone.equals(Db.str(merchant, "phone"))) {
            throw new ApiError(10102, "手机号与商户绑定的手机号不一致");
        }
        if (!need(r, "check_code", "请输入验证码").equals(db.codes.get("ModifyWdPwd:" + phone))) {
            throw new ApiError(10004, "验证码错误");
        }
        if (!Db.str(merchant, "wd_password_hash").equals(Db.sha256(Db.str(merchant, "wd_salt") + r.get("old_password")))) {
            throw new ApiError(10008, "原提现密码错误");
        }
        if (!r.get("new_password1").equals(r.get("new_password2")) || r.get("new_password1").isEmpty()) {
            throw new ApiError(10007, "两次输入的密码不一致");
        }
        db.codes.remove("ModifyWdPwd:" + phone);
        String salt = Db.randomHex(8);
        merchant.addProperty("wd_salt", salt);
        merchant.addProperty("wd_password_hash", Db.sha256(salt + r.get("new_password1")));
        JsonObject d = new JsonObject();
        d.addProperty("result", "success");
        return Reply.ok(d);
    }

    private Reply teambuyWallet(String op, JsonObject merchant) {
        List<JsonObject> logs = db.where("teambuy_wallet_logs", "merchant_id", Db.str(merchant, "id"));
        logs.sort(Comparator.comparing((JsonObject o) -> Db.str(o, "create_time")).reversed());
        BigDecimal balance = amount(merchant, "teambuy_wallet");
        if ("walletLog".equals(op)) {
            JsonArray list = new JsonArray();
            for (JsonObject o : logs) {
                JsonObject row = o.deepCopy();
                row.remove("merchant_id");
                list.add(row);
            }
            return Reply.ok(list);
        } else if ("walletOper".equals(op)) {
            if (balance.signum() <= 0) {
                throw new ApiError(10032, "暂无可转出金额");
            }
            JsonObject log = new JsonObject();
            log.addProperty("merchant_id", Db.str(merchant, "id"));
            log.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            log.addProperty("money", balance.toPlainString());
            log.addProperty("status", "1");
            db.insert("teambuy_wallet_logs", log);
            merchant.addProperty("teambuy_wallet", "0.00");
            merchant.addProperty("withdrawals_amount", amount(merchant, "withdrawals_amount").subtract(balance).max(BigDecimal.ZERO).setScale(2).toPlainString());
            return Reply.ok("").withMsg("转出成功");
        }
        BigDecimal out = BigDecimal.ZERO.setScale(2);
        for (JsonObject o : logs) {
            out = "1".equals(Db.str(o, "status")) ? out.add(amount(o, "money")) : out;
        }
        JsonObject d = new JsonObject();
        d.addProperty("can_money", balance.toPlainString());
        d.addProperty("out_money", out.toPlainString());
        d.addProperty("total_money", balance.add(out).toPlainString());
        return Reply.ok(d);
    }

    /** 表中的金额，两位小数；空为 0.00 */
    static BigDecimal amount(JsonObject row, String field) {
        return new BigDecimal(Db.str(row, field).isEmpty() ? "0.00" : Db.str(row, field)).setScale(2, RoundingMode.HALF_UP);
    }

    /** 待结算金额与 [from, to) 的结算记录 */
    private static JsonObject summary(List<JsonObject> records, int from, int to) {
        double open = 0;
        JsonArray list = new JsonArray();
        for (int i = 0; i < records.size(); i++) {
            JsonObject o = records.get(i);
            int status = Db.num(o, "settlement_status");
            open += status == 1 || status == 2 ? Double.parseDouble(Db.str(o, "settlement_amount")) : 0;
            if (i >= from && i < to) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"settlement_time", "settlement_amount", "settlement_reason"}) {
                    row.addProperty(f, Db.str(o, f));
                }
                row.addProperty("settlement_status", status);
                list.add(row);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("unsettlement_fund_amount", String.format("%.2f", open));
        d.add("settlement_order_list", list);
        return d;
    }
}
