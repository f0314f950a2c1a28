/*
 * Hosts the game's native engine view and routes purchases, dialogs and an external app link
 * between native code and Java. onCreate registers the message handler with JniTestHelper, sends
 * the package name to native code, and picks a carrier from the SIM's subscriber ID. It then
 * initialises that carrier's payment wrapper and publishes the activity in a static field. The
 * static entry points payForProduct and moreGame post work to the main thread after 100 ms and
 * check that static field first. The carrier wrappers report purchases back to native code through
 * addHint.
 */
package info.garnozo.pinnimei;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.tendcloud.tenddata.TalkingDataGA;

import java.text.Format;
import java.text.SimpleDateFormat;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Xsquare extends Cocos2dxActivity {
	/**
	 * Message codes shared with JniTestHelper; mHandler acts only on SHOW_DIALOG and ignores the
	 * rest.
	 */
	public static final int SHOW_DIALOG = 1;    
    public static final int SHOW_WEBVIEW = 2;      
    public static final int ON_EVENT = 3;
    public static final int SHARE_LEVEL = 4; 
    public static final int ADD_BAR = 5;
    public static Context c = null;                       
    public static final String egameAppPackageName = "com.egame";
    public static final String TAG = "TAPJOY EASY APP";
    private static Handler uniHandler = null;
    private static int m_money = 0;
    /**
     * Stays -1 when no prefix matches or reading the IMSI fails, and then payForProduct does
     * nothing.
     */
    private static int carrier = -1; //carrier=0中国移动,1中国联通,2中国电信           
    private TelephonyManager telephonyManager;
    private String IMSI;
    //拿到数据时间格式
    static Format   format   =   new SimpleDateFormat( "yyyyMMddHHmmss");    
    
    /*
	 *JNI接口
	 */
    public static native void telecom(); //电信接口
	public static native void addHint(int count,int isSniped); //加入提示
	
    public void initWithProvidersName(Context context) {    	
    	telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);		
		// getSubscriberId can return null without a SIM, which makes startsWith throw; the catch
		// below then logs the SIM hint.
		IMSI = telephonyManager.getSubscriberId();    	
		try {				
			if(IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")){
				//中国移动
				ChinaMobile.getInstance().init(this);
				carrier = 0;
				Log.v("运营商","移动");

			}else if(IMSI.startsWith("46001")){
				//中国联通
				carrier = 1;
				Unicom.getInstance().init(this);
				Log.v("运营商","联通");		

			}else if(IMSI.startsWith("46003")){
				//中国电信
				carrier = 2;
				Telecom.getInstance().init(this);
				Log.v("运营商","电信");

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e("初始化错误","请确认插入了SIM卡");
		}
	}
		
    @Override
    protected void onCreate(Bundle savedInstanceState) {        	            
        super.onCreate(savedInstanceState);                       
        Log.v("XSquare", "onCreate");
        // mHandler is set by a field initialiser, so it is already non-null when passed here.
        JniTestHelper.init(mHandler,this);
        JniTestHelper.setPackageName(getPackageName());
        initWithProvidersName(this);  						        
        instance = this; 
    }         

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this); 
    	        
    	return glSurfaceView;
    }

   
    static {
    	// Loads the native library when the class is initialised, before any of this class's
    	// native methods run.
    	System.loadLibrary("xsquare");	
    }
    
    /**
     * Returns null until onCreate has run.
     */
    public static Xsquare getInstance() {  
        return instance;  
    }  

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("xsqure.java", "onKeyDown");
		// Passes the key to the engine renderer first, then lets the activity apply its default
		// handling.
		mGLSurfaceView.mCocos2dxRenderer.handleKeyDown(keyCode);
		return super.onKeyDown(keyCode, event);
	}
    
    public void loadurl(final WebView view, final String url) {
    	runOnUiThread(new Runnable(){        		    		
    		@Override
    		public void run() {
    			//WebView 只能在主线程调用
    	        view.loadUrl(url);    	        
    		}
    	});
    } 
    
    @Override
	public void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
	}
    
    @Override
	public void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
		Log.v("XSquare", "onPause");
	}   
    
    private static Xsquare instance = null;
    
    /**
     * The dialog text is fixed, and the DialogMessage carried in msg.obj is not read. Confirming
     * calls the native exitApp.
     */
    private Handler mHandler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	        switch (msg.what) {
	        	case SHOW_DIALOG:
	        	{	        		            
					new AlertDialog.Builder(Xsquare.this).setTitle("提示").setMessage("是否退出游戏?").setNegativeButton("取消", new DialogInterface.OnClickListener() {	
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 点击"确认"后的操作
							dialog.dismiss();
							JniTestHelper.exitApp();
						}
					}).create().show();						
	        	}
	            break;   
	            default:
	            	break;           
	        }
	    }
	};
	
	
	/**
	 * Builds a main-looper handler on each call, so it can be called from any thread. The task,
	 * delayed by 100 ms, dispatches to the wrapper chosen by carrier, and any exception from it is
	 * printed rather than propagated.
	 */
	public static void payForProduct(final int money) {	
		uniHandler = new Handler(Looper.getMainLooper());   
		uniHandler.postDelayed(new Runnable() {  
		          @Override
		          public void run() {
		        	  if(instance != null){	//如果instance为空，则程序已经关闭
		        		  try {
		        		  if(carrier == 0){//判断是中国移动的SIM卡的话 
		        			  ChinaMobile.getInstance().pay(money); 
		        		  } else if(carrier == 1){//判断是中国联通的SIM卡的话
		        			  Unicom.getInstance().pay(money);
		        		  } else if(carrier == 2){//判断是中国电信的SIM卡的话
		        			  Telecom.getInstance().pay(money);
		        		  }
		        		  }catch(Exception ex){
		        			  ex.printStackTrace();
		        		  }
		        	  }
		          } }, 100);
	}
	
			
	/**
	 * Starts the launch intent for the egameAppPackageName package; if starting it throws, it
	 * opens a web page in a browser instead.
	 */
	public void showmoregame(){				
		Handler morehandler = new Handler(Looper.getMainLooper());
		morehandler.postDelayed(new Runnable() {  
		          @Override
		          public void run() {
		        	  if(instance != null){	//如果instance为空，则程序已经关闭
		        		  try {		        			  		        			  		        							 			 		        			  
		        		        Intent intent = getPackageManager().getLaunchIntentForPackage(egameAppPackageName);       		          		
		        		        startActivity(intent);		       				        		 				         
		        		  }catch(Exception ex){	        			  
		        			  Intent intent = new Intent(Intent.ACTION_VIEW);
	        			  	  intent.setData(Uri.parse("http://play.cn/"));
	        			  	  startActivity(intent);
		        			  ex.printStackTrace();	        		
		        		  }		        			  		        			  		        	 
		          } } }, 100); 				
	}		
	
	/**
	 * Depends on onCreate having set instance; before that, getInstance returns null and this call
	 * throws.
	 */
	public static void moreGame() {		
		Xsquare.getInstance().showmoregame();				
	}	
	 
	/**
	 * Returns false for a null or empty name, or when the package lookup throws.
	 */
	private boolean IsAppExist(String appPackageName){
		if((appPackageName == null) || (appPackageName.equals("")))
			return false;
		try
		{
			getPackageManager().getApplicationInfo(appPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		}
		catch(Exception e)//应用程序并未安装
		{
			return false;
		}
		return true;
	}

	
}
