/*
 * Wraps WebView as a page container that sets up storage, caching and its clients once at
 * construction, then passes page events to the host screen. Progress updates drive an optional
 * horizontal bar drawn inside the view and a finish listener, and received titles go to a bound
 * TextView. File-chooser requests go to a registered callback. tel: links open the dialer or, on
 * one device brand, a dialog showing the number. A load error swaps this view for an inflated
 * error page in the same parent slot, and that page's reload button swaps it back.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.xutils.common.util.DensityUtil;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.CustomWebChromeClient.OpenFileChooserCallBack;

public class ProgressWebView extends WebView {

	private final String TAG = getClass().getSimpleName();
	private ProgressBar progressbar;
	private TextView textTitle;

	private Context context;
	/**
	 * Upper bound for the app cache: 1024 * 1024 * 8 = 8,388,608 bytes.
	 */
	private int HTML_CACHE_SIZE = 1024 * 1024 * 8;


	/**
	 * 用来定义是否弹出alert的toast
	 */
	private boolean isJSAlertToast = false;
	/**
	 * Created lazily on the first tel: link on the matching brand, then reused, so repeated taps
	 * update one dialog instead of stacking new ones.
	 */
	CommonDialog noDialDialog;
	/**
	 * Set by showErrorPage and cleared by hideErrorPage when the reload button is pressed.
	 */
	boolean mIsErrorPage;
	private View mErrorView;

	private WebProgressListener progressListener;

	public void setTextTitle(TextView textTitle) {
		this.textTitle = textTitle;
	}

	/**
	 * Passing true creates and adds the bar here, so the progress handler, which checks this flag
	 * first, finds the bar already built.
	 */
	public void setProgressbarEnable(boolean progressbarEnable) {
		this.progressbarEnable = progressbarEnable;
		if (this.progressbarEnable) {
			addProgressBar();
		}
	}

	private boolean progressbarEnable;

	/**
	 * All setup runs here, so the setters below only adjust or extend an already configured view.
	 */
	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initWebView();
	}

	/**
	 * A 4dp-high, full-width bar placed at (0,0) with AbsoluteLayout params; onScrollChanged casts
	 * to that params type to move it.
	 */
	private void addProgressBar() {
		int height = DensityUtil.dip2px(4);
		progressbar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0);

		progressbar.setLayoutParams(params);
		Drawable drawable = getResources().getDrawable(R.drawable.web_progress_bg);
		progressbar.setProgressDrawable(drawable);
		addView(progressbar);
	}

	private void initWebView() {
		setWebViewLocalStorage();
		setUpWebChromeClient();

		setUpWebViewClient();
		setChromeDebug();

		setUpDownloadListener();
	}


	private void setUpWebViewClient() {
		setWebViewClient(new WebViewClient() {  
            @Override  
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
            	// tel: links are handled natively and return true so the WebView does not try to
            	// load them as a page.
            	if(url.startsWith("tel:")) {
                    toDial(url);
                    return true;
                }
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url );
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage(description);
            }
        });
	}

    /**
     * Expects the full tel: URI, not a bare number: the dialog path strips the prefix, while the
     * dialer path parses the URI as is.
     */
    public void toDial(String phoneNum) {
         String brand = SystemProperties.get("ro.product.brand");
         if (!TextUtils.isEmpty(brand) && brand.equals("SUNMI")) {
             showNoDialDialog(phoneNum);
         } else {
             Uri uri = Uri.parse(phoneNum);
             Intent intent=new Intent(Intent.ACTION_DIAL, uri);
             // The flag lets startActivity work even when the stored context is not an Activity.
             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(intent);
         }
    }

    private void showNoDialDialog(String phoneNum) {
    	if (noDialDialog == null) {
			noDialDialog = CommonDialog.createDialog(getContext(), true, true, false, true);
			noDialDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
				@Override
				public void onOkCallback() {

				}

				@Override
				public void onCancelCallback() {

				}
			});
			noDialDialog.setTitle("系统无拨号功能，请您用手机拨打：");
		}
		// Drops the four-character "tel:" prefix, e.g. "tel:12345" becomes "12345"; the message is
		// updated on every call, even when the dialog is reused.
		noDialDialog.setMessage(phoneNum.substring(4));
		// Guards against calling show on a dialog that is already on screen.
		if (!noDialDialog.isShowing()){
			noDialDialog.show();
		}
    }

    /**
     * 开启本地存储
     */
    public void setWebViewLocalStorage() {
        getSettings().setDomStorageEnabled(true);//开启本地存储  
        getSettings().setAppCacheMaxSize(HTML_CACHE_SIZE);  
        // Both the database and the app cache live under the application's cache directory.
        String cacheDirPath = getContext().getApplicationContext()
                .getCacheDir().getAbsolutePath();
        getSettings().setDatabasePath(cacheDirPath);  
        getSettings().setAppCachePath(cacheDirPath);  
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setBlockNetworkImage(false);
		// setMixedContentMode exists only from API 21, so older devices keep their default
		// behaviour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
    }

    /**
     * 处理js的alert
     */
    public void setUpWebChromeClient() {
        // An inner class, so it reads this view's progress bar, title view, listener and
        // file-chooser callback directly.
        setWebChromeClient(new CustomWebChromeClient());
    }

    /**
     * Not called during setup; callers that need pages to reach file or content URLs opt in here.
     */
    public void setEnableFile(){
        getSettings().setAllowContentAccess(true);
        getSettings().setAllowFileAccess(true);
        //不同类型的。可能有些是使用 file 进行交互 有些不需要
        getSettings().setAllowFileAccessFromFileURLs(true);
        getSettings().setAllowUniversalAccessFromFileURLs(true);
    }

    /**
     * 对照OpenFileChooserCallBack来看
     * @param callBack
     */
	public void setmOpenFileChooserCallBack(OpenFileChooserCallBack callBack) {
		this.mOpenFileChooserCallBack = callBack;
	}

    /**
     * 提供对web的操作
     */
    public void setJavaScriptCanWork() {
        WebSettings setting = getSettings();
        // Fixes text at 100% so the system font scale does not resize page text.
        setting.setTextZoom(100);
        if (!setting.getJavaScriptEnabled()){
            setting.setJavaScriptEnabled(true);//允许JavaScript执行
        }
    }
    /**
     * 是否支持chrome远程 debug
     */
    private void setChromeDebug() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
    }

    /**
     * 给web里面的下载按钮，添加下载事件
     */
    public void setUpDownloadListener() {
        // Download files accessed through the HTML5 download attribute
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Empty or null URLs are ignored; otherwise the URL goes to any app that handles
                // ACTION_VIEW.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url.trim());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(i);
                }
            }
        });
    }

    public void loadUrlPost(final String url) {
        // Queues the load on this view's message queue instead of loading straight away.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }

	public void loadUrlPostAddRandom(final String url) {
		loadUrlPost(addURLRandom(url));
	}

	public void loadUrlAddRandom(final String url) {
		loadUrl(addURLRandom(url));
	}

	/**
	 * Adds a timestamp parameter. With "a/p?x=1", the cut falls just after the last '?', giving
	 * "a/p?Random=<millis>&x=1". Without '?', "a/p" becomes "a/p?rand=<millis>". Empty or null
	 * input comes back unchanged.
	 */
	private String addURLRandom(String url) {
		String newUrl = url;
		if (!TextUtils.isEmpty(url)){
			if (url.contains("?")){
				int end = url.lastIndexOf("?") + 1;
				String url_head = url.substring(0, end);
				String url_end = url.substring(end, url.length());
				newUrl = url_head + "Random=" + System.currentTimeMillis() + "&" + url_end;
			}else {
				newUrl = url + "?rand=" + System.currentTimeMillis();
			}
		}
		return newUrl;
	}
    
    public void setIsJSAlertToast(boolean isJSAlertToast) {
		this.isJSAlertToast = isJSAlertToast;
	}
    
    /**
     * Returns whether a history step was taken, so the caller can handle the false case, e.g. by
     * closing the screen.
     */
    public boolean doGoBack(){
		boolean isGoBack = canGoBack();
		if (isGoBack){
			goBack();
		}
		return isGoBack;
    }

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {  
        if (progressbar != null) {
            // Moves the bar by the scroll offset so it stays at the visible top edge; scrolled to
            // t=300, the bar sits at y=300.
            LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();  
            lp.x = l;  
            lp.y = t;  
            progressbar.setLayoutParams(lp);
        }
		super.onScrollChanged(l, t, oldl, oldt);
	}


    public void showToast(String message){
        ToastUtil.show(getContext(),message);
    }

    public class CustomWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView webView, int newProgress) {
            // Only touches the bar when it is enabled. At 100 the bar is hidden and the listener
            // gets the current URL; any other value shows the bar and sets its level.
            if(progressbarEnable) {
                if (newProgress == 100) {
                    progressbar.setVisibility(GONE);
                    if (progressListener != null){
                        progressListener.onFinish(getUrl());
                    }
                } else {
                    // Shows the bar again if an earlier load finishing at 100 had hidden it.
                    if (progressbar.getVisibility() == GONE)
                        progressbar.setVisibility(VISIBLE);
                    progressbar.setProgress(newProgress);
                }
            }
			super.onProgressChanged(webView, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			Log.d("ANDROID_LAB", "TITLE=" + title);
			// The title view is optional; titles are only logged when it is not bound.
			if (textTitle != null){
				textTitle.setText(title);
			}
		}

		/**
		 * These overloads take no accept type or ignore the capture argument, and all pass through
		 * the two-argument form.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			openFileChooser(uploadMsg, "");
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			// Without a registered callback the request is dropped.
			if (mOpenFileChooserCallBack != null) {
				mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
			}
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			openFileChooser(uploadMsg, acceptType);
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
 			// Hands the array-based callback on with an empty accept type.
 			if (mOpenFileChooserCallBack != null) {
				mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(filePath, "");
				return true;
			}
			return true;
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			// Replaces the page's alert with a native dialog; confirm() on the button lets the
			// page script continue.
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			builder.setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					result.confirm();
				}
			});

			builder.create().show();
			return true;
		}
	}




	private OpenFileChooserCallBack mOpenFileChooserCallBack;

    /**
     * Requires the parent to be a ViewGroup. The error view is inserted at this view's own index,
     * e.g. 2, which moves this view to 3 and hides it.
     */
    public void showErrorPage(String errorInfo) {
        ViewGroup currentView = ((ViewGroup) getParent());
        int index = currentView.indexOfChild(this);
        initErrorPage(index,errorInfo);
        // Skips adding when the error view already has a parent, because a view can only have one
        // parent.
        if (mErrorView.getParent() == null) {
            currentView.addView(mErrorView, index, getLayoutParams());
        }
        setVisibility(View.GONE);
        mIsErrorPage = true;
    }

    /**
     * The index must be the error view's slot, so removing it leaves this view in its old
     * position.
     */
    protected void hideErrorPage(int index) {
        ViewGroup currentView = (ViewGroup) getParent();
        mIsErrorPage = false;
        currentView.removeViewAt(index);
        setVisibility(View.VISIBLE);
    }

    /**
     * Inflation happens only once, so the message text and the index used by reload both come from
     * the first error.
     */
    protected void initErrorPage(final int index, String errorInfo) {
        if (mErrorView == null) {
            mErrorView = View.inflate(context, R.layout.no_data, null);
            TextView reload = (TextView) mErrorView.findViewById(R.id.btn_refresh_list);
            TextView textView = (TextView) mErrorView.findViewById(R.id.no_data_text);
            textView.setText(errorInfo);
            reload.setVisibility(VISIBLE);
            reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the current page and reloads before removing the error view and
                    // showing this view again.
                    clearView();
                    reload();
                    hideErrorPage(index);
                }
            });
            mErrorView.setOnClickListener(null);
        }
    }


	public WebProgressListener getProgressListener() {
		return progressListener;
	}

	public void setProgressListener(WebProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	/**
	 * Called with getUrl() each time progress reaches 100 while the bar is enabled.
	 */
	public interface WebProgressListener{
		public void onFinish(String url);
	}
}
