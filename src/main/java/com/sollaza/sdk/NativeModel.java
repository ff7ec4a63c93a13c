/*
 * Shows one native ad on demand in a layout chosen by a tag string. initNativeAd inflates
 * "activity_native_"+tag over the activity, hidden, records the screen orientation and starts a
 * load. The load listener stores the ad and sets isLoadReady, which callers poll through
 * getNativeFlag before calling showNativeAd. Showing fills the views and, if the activity was in
 * landscape at init, hides the SDK banner. Closing hides this ad, restores the banner and starts
 * the next load.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.content.res.Configuration;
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

public class NativeModel {
	private final String TAG = "ASCSDK_NATIVE"; // log文件里面可以搜索的标签

	/**
	 * Container found by the id "app_layout_"+tag inside the inflated layout.
	 */
	private ViewGroup mAppDownloadAdView;// 自定义的广告布局

	protected AQuery mAQuery;
	private NativeAd mOppoNativeAd;
	private Activity _activity;
	private View view;
	private INativeAdData adItem;// 广告对象
	private Configuration mConfiguration;
	/**
	 * Captured once in initNativeAd and never updated, so the landscape banner handling follows
	 * the orientation at init time.
	 */
	private int ori;
	/**
	 * True from a successful non-empty load until the user closes the ad or a later load fails;
	 * showing the ad does not clear it.
	 */
	private boolean isLoadReady=false;
	
	/**
	 * initNativeAd appends the tag to this field instead of assigning it, so it becomes "_"+tag
	 * after a single call. It suffixes every child view id: tag "x" gives "app_icon_view_x" and
	 * "install_btn_x".
	 */
	private String tag_index="_";
	private String native_id="0";

	public void initNativeAd(String tag,String NativeId) {
		Log.d(TAG, "initNativeAd ================= NativeId === " + NativeId+"  activity_native_"+tag);
		
		tag_index=tag_index+tag;
		native_id=NativeId;

		_activity = ASCSDK.getInstance().getContext();

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);// 布局大小，可以自定义

		LayoutInflater inflater = LayoutInflater.from(_activity);// 调用自定义的布局文件
		// For tag "x" this inflates "activity_native_x"; the host app must define that layout and
		// the matching ids.
		view = inflater.inflate(_activity.getResources().getIdentifier(
				"activity_native_"+tag, "layout", _activity.getPackageName()),null);
		_activity.addContentView(view, lp);// 加入主布局

		mAppDownloadAdView = view.findViewById(_activity
				.getResources().getIdentifier("app_layout_"+tag, "id",
						_activity.getPackageName()));
		mAQuery = new AQuery(_activity);// 用于异步加载图片

		loadNativeAd(NativeId);
		view.setVisibility(View.GONE);
		
		// 记录初始化时的屏幕方向
        mConfiguration = ASCSDK.getInstance().getContext().getResources().getConfiguration(); 
        ori = mConfiguration.orientation; //获取屏幕方向
        
		Log.d(TAG, "initNativeAd ================= tag === " + tag);
	}

	public void loadNativeAd(String NativeId) {
		mOppoNativeAd = new NativeAd(ASCSDK.getInstance().getContext(),
				NativeId, new INativeAdListener() {

					@Override
					public void onAdSuccess(
							List<INativeAdData> nativeResponses) {
						Log.d("ASCSDK_NATIVE_BANNER",
								"onADLoaded ================= msg === "
										+ nativeResponses);
						// An empty or null list marks the ad not ready, but adItem keeps the
						// previous ad.
						if (nativeResponses != null && nativeResponses.size() > 0) {
							adItem = nativeResponses.get(0);
							isLoadReady=true;
						}else{
							isLoadReady=false;
						}

					}

					@Override
					public void onAdFailed(NativeAdError msg) {
						Log.d("ASCSDK_NATIVE_BANNER",
								"onAdFailed ================= msg === "
										+ msg);
						isLoadReady=false;
					}

					@Override
					public void onAdError(NativeAdError msg, INativeAdData arg1) {
						Log.d("ASCSDK_NATIVE_BANNER",
								"onAdError ================= msg === "
										+ msg);
						isLoadReady=false;
					}

				});
		
		mOppoNativeAd.loadAd();
	}

	public void showNativeAd() {
		// Shows any ad loaded so far, regardless of isLoadReady, so the caller's getNativeFlag
		// check is what tells whether a new ad has loaded.
		if (adItem != null) {
			
			view.setVisibility(View.VISIBLE);
			
			Log.d(TAG,
					"============ showAD:"
							+ adItem.getCreativeType() + " " + adItem.getDesc());

			mAppDownloadAdView.setVisibility(View.VISIBLE);

			// 开始加载小图标、图片
			if (adItem.getImgFiles() != null && adItem.getImgFiles().size() > 0) {
				 mAQuery.id(_activity.getResources().getIdentifier("app_icon_view"+tag_index, "id",
							_activity.getPackageName())).image(adItem.getImgFiles().get(0).getUrl(), false, true)
							.getView().setVisibility(View.VISIBLE);// 加载小图
			} else if (adItem.getIconFiles() != null && adItem.getIconFiles().size() > 0) {
				 mAQuery.id(_activity.getResources().getIdentifier("app_icon_view"+tag_index, "id",
							_activity.getPackageName())).image(adItem.getIconFiles().get(0).getUrl(), false, true)
							.getView().setVisibility(View.VISIBLE);// 加载小图
			}
				mAQuery.id(_activity.getResources().getIdentifier("app_title_view"+tag_index, "id",
						_activity.getPackageName())).text(adItem.getTitle())
						.getView().setVisibility(View.VISIBLE);// 标题
				mAQuery.id(_activity.getResources().getIdentifier("app_desc_view"+tag_index, "id",
						_activity.getPackageName())).text(adItem.getDesc())
						.getView().setVisibility(View.VISIBLE);// 描述
				
				// Looked up through the activity, so the first view with this id in the whole
				// content tree is used.
				Button but = _activity.findViewById(_activity.getResources()
						.getIdentifier("install_btn"+tag_index, "id", _activity.getPackageName()));
				but.setText("游戏下载");
				 
				if (adItem.getLogoFile() != null) {
					mAQuery.id(_activity.getResources().getIdentifier("app_ad_logo"+tag_index, "id",
							_activity.getPackageName())).image(adItem.getLogoFile().getUrl(), false, true).getView()
							.setVisibility(View.VISIBLE);// 广告标识
				}
				
				mAppDownloadAdView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Log.d(TAG, "onClick ================= mAppDownloadAdView");
						adItem.onAdClick(view);
					}
				});
				
				mAQuery.id(_activity.getResources().getIdentifier("install_btn"+tag_index, "id",
						_activity.getPackageName())).clicked(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Log.d(TAG, "onClick ================= install_btn");
						adItem.onAdClick(view);
					}
				});
				
				// isLoadReady is cleared before the reload, so getNativeFlag reports false until
				// the new load succeeds.
				mAQuery.id(_activity.getResources().getIdentifier("native_close"+tag_index, "id",
						_activity.getPackageName())).clicked(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Log.d(TAG, "onClick ================= native_close");
						hideNativeAd();
						isLoadReady=false;
						loadNativeAd(native_id);//再次加载
					}
				});
				
				// The impression is reported after the views are filled, and then the banner is
				// hidden for landscape.
				adItem.onAdShow(mAppDownloadAdView);
				setBannerHideForLandscape();
		}
	}

	public void hideNativeAd() {
		mAppDownloadAdView.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
		// Undoes the landscape banner hiding that showNativeAd performed.
		setBannerShowForLandscape();
	}
	
	/**
	 * Polled by callers to decide whether showNativeAd has a newly loaded ad to display.
	 */
	public boolean getNativeFlag() {
        Log.d(TAG, "getNativeFlag ================= getNativeFlag = "+isLoadReady);
        return isLoadReady;
	}
	
	public void setNativePos(float x,float y) {
	}
	
	/**
	 * While this ad is shown in landscape, the SDK banner is hidden; hideNativeAd brings it back
	 * through setBannerShowForLandscape.
	 */
	public void setBannerHideForLandscape() {
		// 判断是否为横屏，横屏则隐藏banner
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
        	AdOppoNativeSDK.getInstance().hideNativeBanner();
        }
	}
	
	public void setBannerShowForLandscape() {
		// 判断是否为横屏，横屏则重新显示banner
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
        	AdOppoNativeSDK.getInstance().showNativeBanner();
        }
	}
}
