/*
 * Holder of four strings: a result marker, an account, and the promotid and redid identifiers. It
 * has getters, setters and a toString that lists all four.
 */
package selvania.wk.com.storeboxmerchant.entity;

public class SuccessEntity {


	/**
	 * result : 成功标识
	 * account : 账号
	 * promotid : 活动id
	 * redid : 码id
	 */

	private String result;
	private String account;
	private String promotid;
	private String redid;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPromotid() {
		return promotid;
	}

	public void setPromotid(String promotid) {
		this.promotid = promotid;
	}

	public String getRedid() {
		return redid;
	}

	public void setRedid(String redid) {
		this.redid = redid;
	}

	/**
	 * toString wraps every value in single quotes, so an unset field prints as 'null'.
	 */
	@Override
	public String toString() {
		return "SuccessEntity{" +
				"result='" + result + '\'' +
				", account='" + account + '\'' +
				", promotid='" + promotid + '\'' +
				", redid='" + redid + '\'' +
				'}';
	}
}
