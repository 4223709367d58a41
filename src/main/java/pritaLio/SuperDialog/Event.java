/*
 * Dispatches one button event string by its prefix, checking the prefixes in a fixed order. The
 * argument is the text between the opening parenthesis and the first ')', so "Tip(hello)" shows
 * "hello" in an alert. A string starting with "exit" ends the process, and a string matching no
 * prefix does nothing.
 */
package pritaLio.SuperDialog;

import android.content.Context;
import android.widget.Toast;

//处理事件
public class Event {
	Utils utils;
	Context context;
	String event;
	public Event(Context context,String event){
		this.context = context;
		utils  = new Utils(context);
		this.event = event;
		if(event.startsWith("joinQQGroup(")){
			String key = utils.subString(event, "joinQQGroup(", ")");
			utils.joinQQGroup(context, key);
		}
		else if(event.startsWith("joinQQ(")){
			String uin = utils.subString(event, "joinQQ(", ")");
			utils.joinQQ(context, uin);
		}
		else if(event.startsWith("payAli(")){
			String url = utils.subString(event, "payAli(", ")");
			utils.AliPay(url);
		}
		else if(event.startsWith("startWeb(")){
			String url = utils.subString(event, "startWeb(", ")");
			utils.launchWeb(url);
		}
		else if(event.startsWith("Tip(")){
			String text = utils.subString(event, "Tip(", ")");
			new alert(context,text);
		}
		else if(event.startsWith("exit")){
			System.exit(0);
		}
		else if(event.startsWith("无")){
			Toast.makeText(context, "该按钮没有点击事件", Toast.LENGTH_SHORT).show();
		}
	}

}
