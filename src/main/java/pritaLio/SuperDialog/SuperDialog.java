/*
 * Fetches a text page on a background thread, unless the boolean "isTipped" in preferences file
 * "cc" is already true, and shows a dialog described by tags in that text. The fetcher posts the
 * page body to a Handler, and parseText reads the "xbs" switches to pick one of four modes and the
 * no-longer-tip, once-a-day and cancel-to-exit options. Modes 1 to 3 show a standard dialog whose
 * positive button acts on one extracted value. Mode 4 builds a custom layout with a two-column
 * grid of event buttons. The checkbox and listeners write "isTipped" back, so later constructions
 * can skip the fetch.
 */
package pritaLio.SuperDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SuperDialog {
	
	public Context context;
	
	public String url;
	
	public Utils utils;
	
	private URL Url = null;
	
	/**
	 * Set by the mode-4 checkbox and saved to "isTipped" only when that dialog's confirm button is
	 * pressed.
	 */
	boolean isNoLongerTip = false;
	
	public SuperDialog(Context context, String url){
		
	 this.context = context;
	 
	 utils = new Utils(context);
	 
	 this.url = url;
	 
	 // getBool returns false for a key that was never written, so the first construction always
	 // fetches.
	 boolean isTipped = utils.getBool(context, "cc", "isTipped");
	 
	 if(!isTipped){
			
			//获取网页文本
			new UrlFetcher(url).start();
		  }
		
	}

	
 	class UrlFetcher extends Thread {
		private final String url;

		UrlFetcher(String url) {
			this.url = url;
		}

		/**
		 * Any exception is swallowed and the text collected so far is still sent, so parseText may
		 * receive an empty or partial string.
		 */
		public void run() {
			StringBuffer result = new StringBuffer();
			try {
				SuperDialog.this.Url = new URL(this.url);
				HttpURLConnection connection = (HttpURLConnection) SuperDialog.this.Url
						.openConnection();
				try (BufferedReader rd = new BufferedReader(new InputStreamReader(
						connection.getInputStream()))) {
					String line;
					while ((line = rd.readLine()) != null) {
						// readLine strips line terminators, so a newline is added back after each
						// line.
						result.append(line + "\n");
					}
				} finally {
					connection.disconnect();
				}
			} catch (Exception e) {
			}
			String result1 = result.toString();
			if (result1 != null) {
				Message msg = new Message();
				// 0 is the only code MessageHandler acts on.
				msg.what = 0;
				Bundle bundle = new Bundle();
				bundle.putString("result", result1);
				msg.setData(bundle);
				SuperDialog.this.handler.sendMessage(msg);
			}
		}
	}
 	
 	/**
 	 * The field is initialised before the constructor body starts the fetcher. It is bound to the
 	 * constructing thread's Looper, so that thread needs one and parseText runs on it.
 	 */
 	private Handler handler = new MessageHandler();

	class MessageHandler extends Handler {
		MessageHandler() {
		}

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				String result = msg.getData().getString("result");
				SuperDialog.this.parseText(result);
				break;
			}
		}
	}

	/**
	 * Each "</br>" is first turned into a newline. The mode checks run in order, so the highest
	 * marker wins: text holding both "xbs mode=1" and "xbs mode=3" gives mode 3. With no marker,
	 * mode stays 0 and no dialog is shown.
	 */
	public void parseText(String text) {
		String texts = text.replace("</br>", "\n");

		int mode = 0;
		boolean isWNLT = false;
		boolean isODOT = false;
		boolean isCTE = false;
		try {
			if (texts.contains("xbs mode=1")) {
				mode = 1;
			}
			if (texts.contains("xbs mode=2")) {
				mode = 2;
			}
			if (texts.contains("xbs mode=3")) {
				mode = 3;
			}
			if (texts.contains("xbs mode=4")) {
				mode = 4;
			}
			if (texts.contains("xbs isWithNoLongerTip=true"))
			{
			   isWNLT = true; 
			}
			if(texts.contains("xbs isOneDayOneTip=true")){
				isODOT = true;
			}
			if(texts.contains("xbs isCancelToExit=true")){
				isCTE = true;
			}

			// All four mode sections are extracted before mode is tested, so the text needs the
			// <mode> wrapper and every <modeN> pair. A missing closing tag makes subString throw,
			// the catch below swallows it, and no dialog appears.
			String modes = utils.subString(texts, "<mode>", "</mode>");
			String modeOne = utils.subString(modes, "<mode1>", "</mode1>");
			String modeTwo = utils.subString(modes, "<mode2>", "</mode2>");
			String modeThree = utils.subString(modes, "<mode3>", "</mode3>");
			String modeFour = utils.subString(modes, "<mode4>", "</mode4>");
			if (mode == 1) {
				// For modes 1 to 3, the third extracted field becomes ActionListener's url and
				// <按钮> supplies the positive button's label.
				ShowCustom(mode, isWNLT, isODOT, isCTE,
						utils.subString(modeOne, "<标题>",
								"</标题>"), utils.subString(modeOne,
								"<内容>", "</内容>"),
								utils.subString(modeOne, "<网址>", "</网址>"),
								utils.subString(modeOne, "<按钮>","</按钮>"));
			}
			if (mode == 2) {
				ShowCustom(mode,isWNLT, isODOT, isCTE,
						utils.subString(modeTwo, "<标题>", "</标题>"),
						utils.subString(modeTwo, "<内容>", "</内容>"),
						utils.subString(modeTwo, "<QQ群KEY>", "</QQ群KEY>"),
						utils.subString(modeTwo, "<按钮>", "</按钮>")); 
			}
			if (mode == 3) {
				ShowCustom(mode,isWNLT, isODOT, isCTE,
						utils.subString(modeThree, "<标题>", "</标题>"),
						utils.subString(modeThree, "<内容>", "</内容>"),
						utils.subString(modeThree, "<QQ号>", "</QQ号>"),
						utils.subString(modeThree, "<按钮>", "</按钮>")); 
			}
			if (mode == 4) {
				ShowSuper(mode,isWNLT, isODOT, isCTE,modeFour); 
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Uses the checkbox as the dialog's view. Cancelling is disabled, so only the two buttons
	 * close the dialog.
	 */
	public void ShowCustom(int mode, boolean isWNLT, boolean isODOT, boolean isCTE,
			String title, String message, final String url, String button) {
		CheckBox cb = new CheckBox(context);

		cb.setText("不再提示");

		cb.setOnCheckedChangeListener(new TipCheckListener());

		// Without the no-longer-tip option, the flag is reset to false and the checkbox hidden, so
		// the page is fetched again on the next construction.
		if (!isWNLT) {
			utils.putBool(context, "cc", "isTipped", false);
			cb.setVisibility(View.GONE);
		}
		// Once-a-day gate: today's formatted date is compared with the stored "date". On a match
		// the method returns before any dialog is built; otherwise today is stored first, so a
		// second call on the same day shows nothing.
		if(isODOT){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");   
			Date curDate = new Date(System.currentTimeMillis());
            String date = formatter.format(curDate);
            String date2 = utils.getString(context, "cc", "date");
            if(date2.equals(date)){
            	return;
            }else{
            	utils.putString(context, "cc", "date", date);
            }
		}
		AlertDialog Dlog = new AlertDialog.Builder(this.context).setView(cb)
				.setTitle(title).setMessage(message).setCancelable(false)
				.setNegativeButton("取消", new CancelListener(isCTE))
				.setPositiveButton(button, new ActionListener(mode,url)).create();

		Dlog.show();
	}
	
	/**
	 * Stacks the message, a two-column button grid parsed from the <button> section, and the
	 * checkbox under a centred coloured title. Unlike in ShowCustom, the checkbox here only
	 * changes isNoLongerTip, which the confirm button saves.
	 */
	public void ShowSuper(int mode,boolean isWNLT, boolean isODOT, boolean isCTE,String text){
		CheckBox NoLongerTip = new CheckBox(this.context);

		NoLongerTip.setText("不再提示");
		NoLongerTip.setTextColor(Color.parseColor("#FF12AC96"));
		NoLongerTip.setOnCheckedChangeListener(new NoLongerTipListener());

		if (!isWNLT) {
			utils.putBool(context, "cc", "isTipped", false);
			NoLongerTip.setVisibility(View.GONE);
		}
		// Same once-a-day gate as ShowCustom, applied before any view is built.
		if(isODOT){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");   
			Date curDate = new Date(System.currentTimeMillis());
            String date = formatter.format(curDate);
            String date2 = utils.getString(context, "cc", "date");
            if(date2.equals(date)){
            	return;
            }else{
            	utils.putString(context, "cc", "date", date);
            }
		}
		TextView customTitle = new TextView(context);
		customTitle.setPadding(0, 10, 0, 0);
		customTitle.setGravity(Gravity.CENTER);
        customTitle.setTextSize(20.0F);
        customTitle.setTextColor(Color.parseColor("#FF12AC96"));
		customTitle.setText(utils.subString(text, "<标题>", "</标题>"));
		
		String message = utils.subString(text, "<内容>", "</内容>");
		LinearLayout MessageLinearLayout = new LinearLayout(context);
		MessageLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		MessageLinearLayout.setOrientation(LinearLayout.VERTICAL);
	
		TextView messageView = new TextView(context);
		messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		messageView.setPadding(20,0,0,0);
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextSize(20.0F);
		messageView.setTextColor(Color.parseColor("#FF12AC96"));
		messageView.setText(message);
		
		
		GridView buttonGrid = new GridView(context);
		buttonGrid.setNumColumns(2);
		buttonGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));	
		
		ArrayList<ButtonInfo> buttons = new ArrayList<ButtonInfo>();
        String buttonText = utils.subString(text, "<button>", "</button>");
		
		// Each <按钮> block becomes one ButtonInfo. For loop index i, the slice starts 4 characters,
		// the opening tag's length, after the (i+1)-th opening tag and ends at the (i+1)-th
		// closing tag. With two blocks, i = 1 takes the text between the second pair.
		int ButtonCount = utils.findCount(buttonText, "<按钮>");
		
		for(int i = 0 ; i < ButtonCount ; i ++){

			CharSequence buttonString = buttonText.subSequence(utils.getFromIndex(buttonText,"<按钮>", i + 1) + 4,
					utils.getFromIndex(buttonText,"</按钮>", i + 1));

			ButtonInfo info = new ButtonInfo();

			String name = utils.subString(buttonString.toString(), "<名称>", "</名称>");
			
			String event = utils.subString(buttonString.toString(), "<事件>", "</事件>");
            
			info.Name = name;

			info.Event = event;

			buttons.add(info);
		}


	   ButtonsAdapter adapter = new ButtonsAdapter(context);
	   adapter.setData(buttons);
	   adapter.notifyDataSetChanged(); 
	   buttonGrid.setAdapter(adapter);
		
	   MessageLinearLayout.addView(messageView);
	   MessageLinearLayout.addView(buttonGrid);
	   MessageLinearLayout.addView(NoLongerTip);
		  
	   // Cancel ends the process when isCTE is set, and confirm stores the checkbox state.
	   AlertDialog Dlog = new AlertDialog.Builder(this.context).setView(MessageLinearLayout)
			  .setCustomTitle(customTitle).setCancelable(false)
			  .setNegativeButton("取消", new CancelExitListener(isCTE))
			  .setPositiveButton("确定", new ConfirmListener()).create();

       Dlog.show();
	}

	/**
	 * Writes "isTipped" on every toggle, so checking the box suppresses the next fetch even if the
	 * dialog is then cancelled.
	 */
	class TipCheckListener implements CheckBox.OnCheckedChangeListener {
		TipCheckListener() {
		}

		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			utils.putBool(context, "cc","isTipped", isChecked);
		}

	}

	/**
	 * url holds whichever value the mode extracted. Any mode other than 1 to 3 only dismisses the
	 * dialog.
	 */
	class ActionListener implements DialogInterface.OnClickListener {

		private final String url;
		private final int mode;
		ActionListener(int Mode,String url) {
			this.mode = Mode;
			this.url = url;
		}

		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if(mode == 1){
			utils.launchWeb(url);              //访问网址
			}
			if(mode == 2){
				utils.joinQQGroup(context, url); //加QQ群
				}
			if(mode == 3){
				utils.joinQQ(context, url);      //加QQ 
				}
		}

	}

	class CancelListener implements DialogInterface.OnClickListener {
		private final boolean isCTE;

		CancelListener(boolean isCTE) {
			this.isCTE = isCTE;
		}

		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// With cancel-to-exit set, cancelling terminates the whole process.
			if (isCTE) {
				System.exit(0);
				((Activity) context).finish();
			}
		}

	}
	
	/**
	 * Keeps the mode-4 checkbox state in memory; nothing is stored until ConfirmListener runs.
	 */
	class NoLongerTipListener implements CheckBox.OnCheckedChangeListener {

		NoLongerTipListener() {
		}

		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			isNoLongerTip = isChecked;
		}

	}
	
	class CancelExitListener implements DialogInterface.OnClickListener {
		private final boolean isCTE;

		CancelExitListener(boolean isCTE) {
			this.isCTE = isCTE;
		}

		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if (isCTE) {
				System.exit(0);
				((Activity) context).finish();
			}
		}

	}
	
	class ConfirmListener implements DialogInterface.OnClickListener {
		
		ConfirmListener() {			
		}
		
		/**
		 * Pressing cancel instead leaves "isTipped" untouched.
		 */
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			utils.putBool(context, "cc", "isTipped", isNoLongerTip);				
		}

	}
}
