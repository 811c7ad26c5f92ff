/*
 * Holds app-update data: name, description, download and download-page URLs, release time,
 * force-update flag, latest version and new-version status. All are strings, with getters, setters
 * and a toString that lists every field.
 */
package selvania.wk.com.storeboxmerchant.entity;

public class UpdateAppEntity {

	private String app_name;
	private String app_update_description;
	private String app_download_url;
	private String app_download_page_url;
	private String app_release_time;
	/**
	 * A string flag, so deciding on a forced update needs a text comparison. Null means the field
	 * was never set.
	 */
	private String is_force_update;
	/**
	 * The version is text, so comparing two versions needs parsing: as strings, "1.10" sorts
	 * before "1.9".
	 */
	private String app_latest_version;
	/**
	 * Declared as a String although the note calls it an Integer, so compare it against "0" or "1"
	 * as text.
	 */
	private String new_version_status;//Integer:0没有更新 1有更新（没有新版本时如果提示更新需要app_download_page_url,app_latest_version,app_name）

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getApp_update_description() {
		return app_update_description;
	}

	public void setApp_update_description(String app_update_description) {
		this.app_update_description = app_update_description;
	}

	public String getApp_download_url() {
		return app_download_url;
	}

	public void setApp_download_url(String app_download_url) {
		this.app_download_url = app_download_url;
	}

	public String getApp_download_page_url() {
		return app_download_page_url;
	}

	public void setApp_download_page_url(String app_download_page_url) {
		this.app_download_page_url = app_download_page_url;
	}

	public String getApp_release_time() {
		return app_release_time;
	}

	public void setApp_release_time(String app_release_time) {
		this.app_release_time = app_release_time;
	}

	public String getIs_force_update() {
		return is_force_update;
	}

	public void setIs_force_update(String is_force_update) {
		this.is_force_update = is_force_update;
	}

	public String getApp_latest_version() {
		return app_latest_version;
	}

	public void setApp_latest_version(String app_latest_version) {
		this.app_latest_version = app_latest_version;
	}

	public String getNew_version_status() {
		return new_version_status;
	}

	public void setNew_version_status(String new_version_status) {
		this.new_version_status = new_version_status;
	}

	@Override
	public String toString() {
		return "UpdateAppEntity{" +
				"app_name='" + app_name + '\'' +
				", app_update_description='" + app_update_description + '\'' +
				", app_download_url='" + app_download_url + '\'' +
				", app_download_page_url='" + app_download_page_url + '\'' +
				", app_release_time='" + app_release_time + '\'' +
				", is_force_update='" + is_force_update + '\'' +
				", app_latest_version='" + app_latest_version + '\'' +
				", new_version_status='" + new_version_status + '\'' +
				'}';
	}
}
