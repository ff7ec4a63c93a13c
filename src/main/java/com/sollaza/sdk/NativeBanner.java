/*
 * Shows one native ad as a banner in a layout added over the host activity and keeps refreshing
 * it. init inflates that layout hidden, starts the first load and a repeating 20-second timer.
 * Each successful load fills the views and shows them when the SDK-wide banner switch is on. The
 * load callbacks, the timer and the hide methods share limit_cnt and isCloseBanner, which decide
 * whether a timer tick reloads. init must run before any show or hide call, since those use the
 * views it creates.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.sollaza.sdk.log.Log;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NativeBanner {
	private final String TAG = "ASCSDK_NATIVE_BANNER"; // log文件里面可以搜索的标签

	/**
	 * Container inside the inflated layout, found by the resource name "app_layout_banner"; it is
	 * shown and hidden together with view.
	 */
	private ViewGroup mAppBannerAdView;// 自定义的广告布局

	protected AQuery mAQuery;
	private NativeAd mOppoNativeAd;
	private Activity _activity;
	private View view;
	/**
	 * Ad from the latest successful load; each success replaces it, and the click listeners read
	 * this field when clicked, so they act on the newest ad.
	 */
	private INativeAdData adItem;// 广告对象
	/**
	 * Set only after an ad has been rendered, so showNativeBanner never reveals a layout with no
	 * content.
	 */
	private boolean isShowBanner=false;
	/**
	 * Counts loads that failed, errored or succeeded while the banner switch was off. The timer
	 * reloads only while it is 2 or less, and nothing here lowers it, so the third such outcome or
	 * a hideNativeBanner call stops refreshing.
	 */
	private int limit_cnt=0;
	private String native_id="0";

	public void init(String NativeId) {
		Log.d(TAG, "initNativeAd ================= NativeId === " + NativeId);

		native_id=NativeId;
		
		_activity = ASCSDK.getInstance().getContext();

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);// 布局大小，可以自定义

		LayoutInflater inflater = LayoutInflater.from(_activity);// 调用自定义的布局文件
		// The layout and ids are resolved by name at runtime, so the host app's resources must
		// define them.
		view = inflater.inflate(_activity.getResources().getIdentifier(
				"activity_native_banner", "layout", _activity.getPackageName()),null);
		_activity.addContentView(view, lp);// 加入主布局

		mAppBannerAdView = view.findViewById(_activity
				.getResources().getIdentifier("app_layout_banner", "id",
						_activity.getPackageName()));
		mAQuery = new AQuery(_activity);// 用于异步加载图片

		loadNativeBanner(NativeId);//首次加载
		// The layout stays hidden until a loaded ad is rendered by showNativeBanner.
		view.setVisibility(View.GONE);
		
		TimerTaskSave();//每隔20秒加载一次
	}

	public void loadNativeBanner(String NativeId) {
		mOppoNativeAd = new NativeAd(ASCSDK.getInstance().getContext(),
				NativeId, new INativeAdListener() {
					@Override
					public void onAdSuccess(List<INativeAdData> nativeResponses) {
						Log.d(TAG,
								"onADLoaded ================= msg === "
										+ nativeResponses);
						if (nativeResponses != null && nativeResponses.size() > 0) {
							adItem = nativeResponses.get(0);
							// With the switch off, the ad is kept in adItem but not shown, and the
							// outcome counts toward the reload limit like a failure.
							if (AdOppoNativeSDK.getInstance().getNativeBannerEnable()){
								showNativeBannerByView();
							}else{
								limit_cnt++;
							}
						}

					}
					@Override
					public void onAdFailed(NativeAdError msg) {
						Log.d(TAG,
								"onAdFailed ================= msg === "
										+ msg);
						limit_cnt++;
					}

					@Override
					public void onAdError(NativeAdError msg, INativeAdData arg1) {
						Log.d(TAG,
								"onAdError ================= msg === "
										+ msg);
						limit_cnt++;
					}

				});
		
		mOppoNativeAd.loadAd();
	}
	
	public void showNativeBannerByView() {
		if (adItem != null) {
			// An invalid ad is skipped with no change, so isShowBanner keeps its previous value.
			if (adItem.isAdValid()) {
				view.setVisibility(View.VISIBLE);
				 mAppBannerAdView.setVisibility(View.VISIBLE);
				 isShowBanner=true;
				 
				 // Uses the first large image and falls back to the first icon; both go into the
				 // same image view, which is left untouched if neither exists.
				 if (adItem.getImgFiles() != null && adItem.getImgFiles().size() > 0) {
					 mAQuery.id(_activity.getResources().getIdentifier("app_icon_view_banner", "id",
								_activity.getPackageName())).image(adItem.getImgFiles().get(0).getUrl(), false, true)
								.getView().setVisibility(View.VISIBLE);// 加载小图
				 } else if (adItem.getIconFiles() != null && adItem.getIconFiles().size() > 0) {
					 mAQuery.id(_activity.getResources().getIdentifier("app_icon_view_banner", "id",
								_activity.getPackageName())).image(adItem.getIconFiles().get(0).getUrl(), false, true)
								.getView().setVisibility(View.VISIBLE);// 加载小图
				 }
					mAQuery.id(_activity.getResources().getIdentifier("app_title_view_banner", "id",
							_activity.getPackageName())).text(adItem.getTitle())
							.getView().setVisibility(View.VISIBLE);// 标题
					mAQuery.id(_activity.getResources().getIdentifier("app_desc_view_banner", "id",
							_activity.getPackageName())).text(adItem.getDesc())
							.getView().setVisibility(View.VISIBLE);// 描述
					
					// Looked up through the activity rather than view, so the first view with this
					// id anywhere in the content tree is used.
					Button but = _activity.findViewById(_activity.getResources()
							.getIdentifier("install_btn_banner", "id", _activity.getPackageName()));
					but.setText("游戏下载");
					 
					if (adItem.getLogoFile() != null) {
						mAQuery.id(_activity.getResources().getIdentifier("app_ad_logo_banner", "id",
								_activity.getPackageName())).image(adItem.getLogoFile().getUrl(), false, true).getView()
								.setVisibility(View.VISIBLE);// 广告标识
					}
					
					// Both the container and the install button pass clicks to the ad object.
					mAppBannerAdView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Log.d(TAG, "onClick ================= mAppBannerAdView");
							adItem.onAdClick(view);
						}
					});
					
					mAQuery.id(_activity.getResources().getIdentifier("install_btn_banner", "id",
							_activity.getPackageName())).clicked(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Log.d(TAG, "onClick ================= install_btn");
							adItem.onAdClick(view);
						}
					});
					
					// A user close only pauses reloads for a few timer ticks, while
					// hideNativeBanner stops them.
					mAQuery.id(_activity.getResources().getIdentifier("native_banner_close", "id",
							_activity.getPackageName())).clicked(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Log.d(TAG, "onClick ================= native_close");
							hideNativeBannerClose();
						}
					});
					
					// The impression is reported only after every view has been filled and made
					// visible.
					adItem.onAdShow(mAppBannerAdView);

			}
		}
	}

	public void showNativeBanner() {
		if(isShowBanner){
			mAppBannerAdView.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
		}else{
			Log.d(TAG, "showNativeBanner ================= not show");
		}
	}

	public void hideNativeBanner() {
		mAppBannerAdView.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
		// 3 is past the timer's limit of 2, so no reload happens after this call.
		limit_cnt=3;
	}
	
	private boolean isCloseBanner=false;
	private int isCloseBannerCnt=0;
	public void hideNativeBannerClose() {
		isCloseBanner=true;
		mAppBannerAdView.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
	}
	
	public void TimerTaskSave() {
		Timer timer = new Timer();   
		// Runs on the Timer's own thread: first tick 20 s after init, then every 20 s. After a
		// user close, isCloseBannerCnt goes 1, 2, 3, 4 on successive ticks and resets at 4, so
		// four ticks pass without a load and the fifth reloads.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				Log.d(TAG, "TimerTaskSave ================= limit_cnt : "+limit_cnt);
				if(limit_cnt<=2){//限制加载次数
					if(isCloseBanner){
						isCloseBannerCnt++;
						if(isCloseBannerCnt>3){
							isCloseBannerCnt=0;
							isCloseBanner=false;
						}
					}else{
						loadNativeBanner(native_id);
					}
				}
			}
		}, 20000, 20000);
	}
}
