/*
 * Serializable record of one refund application: the refund amount, the applied total and the
 * application time are kept as strings, alongside a free-text reason, the user account, refund_num
 * and an int status.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.io.Serializable;

/**
 * 退款详情
 */

public class RefundInfoBean implements Serializable {
	private String refund_account;//退款金额
	/**
	 * Held as a string, so callers must parse it. The note gives the unit as fen, so "100" means
	 * one yuan.
	 */
	private String apply_refund_fee;//申请退款总额(单位：分)
	private String reason;//申请退款理由
	/**
	 * The time is plain text; turning it into a date needs the pattern named in the note.
	 */
	private String apply_refund_time;//申请退款时间,格式为yyyy-MM-dd HH:mm:ss。

	private String account;//用户账号
	private String refund_num;

	/**
	 * Stored as an int, so an unset status reads as 0, which is the value the note assigns to
	 * refusal.
	 */
	private int status ;//申请状态 服务商是否同意 0拒绝 1 同意

	public String getRefund_account() {
		return refund_account;
	}

	public void setRefund_account(String refund_account) {
		this.refund_account = refund_account;
	}

	public String getApply_refund_fee() {
		return apply_refund_fee;
	}

	public void setApply_refund_fee(String apply_refund_fee) {
		this.apply_refund_fee = apply_refund_fee;
	}


	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getApply_refund_time() {
		return apply_refund_time;
	}

	public void setApply_refund_time(String apply_refund_time) {
		this.apply_refund_time = apply_refund_time;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getRefund_num() {
		return refund_num;
	}

	public void setRefund_num(String refund_num) {
		this.refund_num = refund_num;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
