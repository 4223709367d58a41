/*
 * Small helpers for the dialog code: boolean and string values in a private SharedPreferences
 * file, intents that open a web address or an app link, and tag-based slicing used to parse the
 * page text. The slicing helpers find markers with indexOf, except getFromIndex, which treats its
 * marker as a regular expression.
 */
package pritaLio.SuperDialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	Context context;
	
	public Utils(Context context){
		this.context = context;
	}
	
	// 保存记录
	public void putBool(Context context, String name,
			String key, boolean value) {
		 SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = settings.edit();
		 editor.putBoolean(key, value);
		 // commit writes synchronously, so the value is stored before this method returns.
		 editor.commit();
	}

	// 获取记录
	public boolean getBool(Context context, String name,
			String key) {
		SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		boolean isCtrl = settings.getBoolean(key, false);
		return isCtrl;
	}

	// 保存记录
	public void putString(Context context, String name,
			String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}

	// 获取记录
	public String getString(Context context, String name,
			String key) {
		SharedPreferences readRem = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// A missing key yields the empty default rather than null, so callers can call equals on
		// the result.
		String Rem = readRem.getString(key,"");
		return Rem;
	}

	// QQ群的方法
	public void joinQQGroup(Context context, String QQGroupKey) {
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
						+ QQGroupKey));
		// A failed start, for example when no app handles the link, is caught and reported with a
		// short toast.
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
		}
	}

	// 访问QQ的方法
	public void joinQQ(Context context, String accounts) {
		try {
			
			String url = "mqqwpa://im/chat?chat_type=wpa&uin="+accounts;
		
			context.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();

			Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
		}
	}

	// 浏览器访问网址
	public void launchWeb(String web) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(web);// 构造http://网址
		intent.setData(content_url);
		// Starts the activity through the constructor's context; exceptions from startActivity are
		// not caught here.
		this.context.startActivity(intent);
	}

	// 访问支付宝绿色通道收款
	public void AliPay(String url) {
		launchWeb(url);
	}

	// 截取字符串
	public String subString(String text, String keyword, String keyword2){
	  // Returns the text between the first keyword and the first keyword2, with keyword2 searched
	  // from the start of text. For example, "a<t>x</t>" with "<t>" and "</t>" gives 4 to 5, which
	  // is "x". A missing keyword2 gives an end of -1, and subSequence throws.
	  return text.subSequence(text.indexOf(keyword) + keyword.length(), text.indexOf(keyword2)).toString();
	}
	
	//查找关键字数量
	public static int findCount(String content, String word)
	{
	    // Counts non-overlapping occurrences by restarting each search just past the previous
	    // match, so "aaa" with "aa" counts 1.
	    int counter = 0;
	    int fromIndex=0;
	 
	    while(content.indexOf(word,fromIndex) != -1)
	    {
	        counter++;
	        fromIndex = content.indexOf(word,fromIndex) + word.length();
	    }
	    return counter;
	}
	
    //查找关键字位置
	public static int getFromIndex(String str, String regex, Integer k) {
	        // Returns the start of the k-th regex match, counting from 1. With fewer than k
	        // matches, the last find fails and m.start() throws IllegalStateException.
	        Pattern p = Pattern.compile(regex);
	        Matcher m = p.matcher(str);
	        int i = 0;
	        while(m.find()){
	            i++;
	            if(i == k)break;
	        }
	        int fromIndex = m.start();
	        return fromIndex;
	}
}
