/*
 * Bridges native code and the activity: static helpers post messages to the handler registered by
 * init, and native methods pass data and commands into the native library.
 */
package info.garnozo.pinnimei;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class JniTestHelper {
    private static Handler mHandler;  
    private static Context c;
    
    
    /**
     * Must be called before either show method, which would otherwise use a null handler;
     * Xsquare.onCreate passes its own handler.
     */
    public static void init(Handler handler,Context mContext) {
    	mHandler = handler; 
    	c = mContext;
    }	

    private static void showTipDialog(String title, String msg) {
        Message msg1 = mHandler.obtainMessage();
        msg1.what = Xsquare.SHOW_DIALOG;        
        DialogMessage dm = new DialogMessage();
        dm.title = title;
        dm.msg = msg;
        msg1.obj = dm;
        msg1.sendToTarget();   
    }
    
    /**
     * Posts the string itself as the payload, with no DialogMessage wrapper.
     */
    private static void showWebView(String msg) {
        Message msg1 = mHandler.obtainMessage();
        msg1.what = Xsquare.SHOW_WEBVIEW;        
        msg1.obj = msg;   
        msg1.sendToTarget();
    }
    
    
    
    public static native void DownLevel(String level);
    
    public static native void SetUInfo(String arg0, String arg1, String arg2);
    
    public static native void exitApp();
    
    public static native void setPackageName(String pkgname);
}
