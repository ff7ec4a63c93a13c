/*
 * Hosts a Unity player activity that connects the ASCSDK and ASCPlatform singletons to the
 * Activity lifecycle and offers public methods for ads, store rating, background music, a floating
 * popup and exit. initSDK registers one listener for every SDK callback, and most callbacks only
 * log or show a toast. Video results are passed on to Unity with UnitySendMessage. Each lifecycle
 * override logs, forwards to ASCSDK, then calls super. Background music uses one static
 * MediaPlayer shared by the static play and stop methods, which rely on the static instance set in
 * onCreate.
 */
package com.sollaza.sdk.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.sollaza.sdk.ASCOrder;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.ProductQueryResult;
import com.sollaza.sdk.SDKTools;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.platform.ASCExitListener;
import com.sollaza.sdk.platform.ASCInitListener;
import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class MainActivity extends UnityPlayerActivity {
    private Activity context;
    /**
     * The only player the static play/stop pair manages; null whenever no music is loaded, so at
     * most one player exists at a time.
     */
    public static MediaPlayer mp=null;

    /**
     * Set in onCreate; the no-argument play and stop pass this to the Context overloads, so it is
     * null before the first onCreate.
     */
    public static MainActivity instance;
    public static Application application;
    public static MainActivity GetInstance(){

        return instance;
    }


    /**
     * Set by start_music and never cleared here, so once music has been started every later
     * onResume tries to restart it.
     */
    private boolean musicStarted;
    private  boolean unitys;

    /**
     * Obtained in onCreate; set_unity and close_unity do nothing while it is null.
     */
    private FloatPopup floatPopup;
    private FloatPopupItem item;
    private boolean end = false;


    private void initSDK() {
        ASCPlatform.getInstance().init(MainActivity.this, new ASCInitListener() {
            @Override
            public void onInitResult(int i, String s) {
                Log.d("ASCSDK", "init result." + "code:" + i + ";" + "msg:" + s);
                // Only codes 1 and 2 show a toast; any other code is only logged above.
                switch (i) {
                    case 1:
                        Toast.makeText(MainActivity.this, "初始化成功", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(MainActivity.this, "初始化失败", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onLoginResult(int i, UToken uToken) {
                // Code 4 only logs the ASC_LOGIN_GAME_URL manifest meta-data value, code 5 shows a
                // toast, and other codes are ignored.
                switch (i) {
                    case 4:
                        Log.d("ASCSDK", "the login test url is "+SDKTools.getMetaData(MainActivity.this,"ASC_LOGIN_GAME_URL"));
                        break;
                    case 5:
                        Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onPayResult(int i, String s) {
                Log.d("ASCSDK","pay result. code:"+i+";msg:"+s);
                // Only codes 33 and 34 reach the user; every other code is only logged.
                switch (i) {
                    case 33:
                        Toast.makeText(MainActivity.this, "支付取消", Toast.LENGTH_LONG).show();
                        break;
                    case 34:
                        Toast.makeText(MainActivity.this, "未知错误", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onSwitchAccount(UToken result) {

            }

            @Override
            public void onDestroy() {
                Log.d("ASCSDK","game onDestroy callback called.");
            }

            @Override
            public void onAdsResult(String result) {
                Log.d("ASCSDK", "onAdsResult " + "result:" + result);
            }

            // Forward the video ad result to Unity
            @Override
            public void onVideoResult(int result, String msg) {
                Log.d("ASCSDK", "onVideoResult " + "result:" + msg);
                // The branch uses the msg string, not the int result: "0" and "1" are sent
                // unchanged to method Ads_Method on Unity object App, any other text sends
                // nothing, and a null msg makes the string switch throw NullPointerException.
                switch (msg){
                    case "0":
                        UnityPlayer.UnitySendMessage("App","Ads_Method","0");
                        break;

                    case "1":
                        UnityPlayer.UnitySendMessage("App","Ads_Method","1");
                        break;
                }
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {
                Log.d("ASCSDK","product query result:"+list.size());
                Toast.makeText(MainActivity.this, "商品查询成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProductResult(String result) {

            }

            @Override
            public void onSinglePayResult(int result, ASCOrder order) {
                Log.d("ASCSDK","single pay callback. code:"+result);
            }

            @Override
            public void onGiftResult(String giftCode) {

            }

            @Override
            public void onObbInfoResult(String result) {

            }


        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before initSDK so that the static music methods and GetInstance see this
        // activity from here on.
        instance=this;

        initSDK();


        Util.setContext(this);

        floatPopup = FloatPopup.getInstance();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK gets the result before the Unity base class handles it.
        ASCSDK.getInstance().onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent){
        Log.d("ASCSDK","onNewIntent");
        ASCSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    public void onStart(){
        Log.d("ASCSDK","onStart");
        ASCSDK.getInstance().onStart();
        super.onStart();
    }

    public void onRestart(){
        Log.d("ASCSDK","onReStart");
        ASCSDK.getInstance().onRestart();
        super.onRestart();
    }

    public void onResume(){
        Log.d("ASCSDK","onResume");
        ASCSDK.getInstance().onResume();
        super.onResume();

        // Music restarts only after start_music has run and while FloatPopupItem.sound is false;
        // the Handler is created on the main thread here, so play runs on the main looper 3 ms
        // later.
        if(musicStarted){
            if(FloatPopupItem.sound==false){
                (new Handler()).postDelayed(new Runnable(){
                    public void run(){
                        play();
                    }
                }, 3);

            }
        }

    }

    public void onPause(){
        Log.d("ASCSDK","onPause");
        ASCSDK.getInstance().onPause();


        super.onPause();
    }

    public void onStop(){
        Log.d("ASCSDK","onStop");
        ASCSDK.getInstance().onStop();
        super.onStop();

        // Releases the shared player after super.onStop; onResume can create a new one if
        // musicStarted is set.
        stop();



    }

    public void onDestroy(){
        Log.d("ASCSDK", "onDestroy");
        ASCSDK.getInstance().onDestroy();
        super.onDestroy();
        FloatPopup.getInstance().release();





    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to ASCSDK.
        ASCSDK.getInstance().onRequestPermissionResult(requestCode,permissions,grantResults);
    }

    // The back key opens the exit dialog; other keys are not handled
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            // Returning true consumes the back key, so the activity does not close until the exit
            // dialog decides.
            return true;
        }
        return false;
    }

    public void showInters(){
        // Each show method checks its ASCPlatform flag first and does nothing silently when that
        // flag is false.
        if(ASCPlatform.getInstance().getIntersFlag()){
            ASCPlatform.getInstance().showInters(0);
        }
    }

    public void showVideo(){
        if(ASCPlatform.getInstance().getVideoFlag()){
            ASCPlatform.getInstance().showVideo();
        }
    }


    public void showSplash(){
        if(ASCPlatform.getInstance().getSplashFlag()){
            ASCPlatform.getInstance().showSplash();
        }
    }

    public void showBanner(){
        // runOnUiThread runs the call at once when already on the UI thread, and otherwise queues
        // it there.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ASCPlatform.getInstance().showBanner();
            }
        });
    }
    public boolean hasVideoAds(){
        // Reads the same flag that showVideo checks, so a caller can test before showing.
        return ASCPlatform.getInstance().getVideoFlag();
    }

    public void hideBanner(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ASCPlatform.getInstance().hideBanner();
            }
        });
    }


    public void Rate(){

        if(ASCPlatform.getInstance().getRateFlag()){
            try {
            String url = "market://details?id="+ASCSDK.getInstance().getApplication().getPackageName();
            Log.d("ASCSDK","OnRate\u00a0url:"+url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            ASCSDK.getInstance().getContext().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(ASCSDK.getInstance().getContext().getApplicationContext(),"打开应用市场失败",Toast.LENGTH_SHORT).show();
        }
    }}


    public boolean hasRate(){
        // Reads the same flag that Rate checks.
        return ASCPlatform.getInstance().getRateFlag();
    }


    public static void play(){
        // Uses the static instance, so it must run after onCreate has set it.
        play(instance,R.raw.background);
    }
    public static void stop(){
        stop(instance);
    }

    public static void play(Context context,int id){
        // Stopping first replaces a playing track instead of layering a second player over it.
        stop(context);
        mp=MediaPlayer.create(context,id);
        mp.setLooping(true);
        mp.start();

    }
    public static void stop(Context context){
        // Setting mp to null after release makes a second stop call a no-op.
        if(mp!=null){
            mp.stop();
            mp.release();
            mp=null;
        }

    }

    public void start_music(){
        // The flag is set before playing so that onResume restarts the music after onStop has
        // released it.
        musicStarted=true;
        play();
        Log.e("ffff","结束KKKKKKKK");
    }

    public void close_sound(){

    }

    public void set_unity(){
        if(floatPopup != null){
            floatPopup.show();
        }
    }

    public void close_unity(){
        if(floatPopup != null){
            floatPopup.dismiss();
        }
    }

    public void exit(){
        // The dialog is built only when the SDK calls onGameExit.
        ASCPlatform.getInstance().exitSDK(new ASCExitListener() {
            @Override
            public void onGameExit() {
                AlertDialog.Builder builder = new  AlertDialog.Builder(MainActivity.this );
                builder.setTitle("退出确认" );
                builder.setMessage("主公，现在还早，要不要再玩一会？" );
                // Cancelable, so back or an outside tap closes the dialog and keeps the game
                // running, like the empty positive button.
                builder.setCancelable(true );
                builder.setPositiveButton("好吧"  , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog , int which) {

                    }
                });
                builder.setNeutralButton("一会再玩"  , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog , int which) {
                        // finish closes the activity and System.exit(0) then ends the whole
                        // process, so nothing after it runs.
                        finish();
                        Log.e("ffff","结束11111" );
                        System.exit(0);
                    }
                });
                builder.show();
            }
        });

    }



    public void popup(){

    }


    public void Toast(String text){
        // Shows the given text as a long toast tied to this activity.
        Toast.makeText(MainActivity.this, text, Toast.LENGTH_LONG).show();
    }
}
