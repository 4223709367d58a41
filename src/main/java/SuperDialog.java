/*
 * Fetches a text page from a URL on a background thread, hands it to a main-thread handler, and
 * turns marker-delimited sections of it into one alert dialog. The constructor starts the fetch
 * only while the "isTipped" flag in preferences file "cc" is false. MessageHandler passes the
 * reply to parseText, which picks a mode and flags and calls Show. Show builds a dialog whose
 * positive button opens a link, joinQQGroup or joinQQ by mode, and whose negative button may end
 * the process. The check box, the once-a-day date check and the constructor share state only
 * through the "cc" preferences.
 */
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SuperDialog {

    /**
     * Created in the field initializer with Handler's no-argument constructor, so it binds to the
     * Looper of the thread that builds this object; constructing on the main thread makes
     * parseText and the dialog run there.
     */
    private Handler handler = new MessageHandler();
    public Context context;
    public String url;
    /**
     * Assigned by FetchThread on its own thread, from url, when a fetch starts.
     */
    private URL Url=null;

    public SuperDialog(Context context, String url) {
        this.context = context;
        this.url = url;
        // getBool returns false when the key is absent, so a first run fetches; while the stored
        // flag is true, neither the fetch nor the dialog happens.
        if(!getBool(context,"cc","isTipped")){
            new FetchThread(url).start();
        }

    }

    public void parseText(String str) {
        // Line-break tags become newlines before any section is cut, so titles and messages keep
        // them.
        String s = str.replace("</br>","\n");
        try {
            int mode = 0;
            // The checks run in order with no else, so if a reply holds several mode markers the
            // last matching one wins: "xbs mode=1" together with "xbs mode=3" gives mode 3. No
            // marker leaves mode 0, and no dialog is shown.
            if (s.contains("xbs mode=1")) mode = 1;
            if (s.contains("xbs mode=2")) mode = 2;
            if (s.contains("xbs mode=3")) mode = 3;
            boolean isWithNoLongerTip = false;
            if (s.contains("xbs isWithNoLongerTip=true"))
                isWithNoLongerTip = true;
            boolean isOneDayOneTip = false;
            if (s.contains("xbs isOneDayOneTip=true")) isOneDayOneTip = true;
            boolean isCancelToExit = false;
            if (s.contains("xbs isCancelToExit=true"))
                isCancelToExit = true;

            // All three sections are cut before mode is checked; subString throws when an end
            // marker is absent, and the empty catch then ends parsing without a dialog, even when
            // only an unused section lacks its marker.
            String modes = subString(s, "<mode>", "</mode>");
            String mode1 = subString(modes, "<mode1>", "</mode1>");
            String mode2 = subString(modes, "<mode2>", "</mode2>");
            String mode3 = subString(modes, "<mode3>", "</mode3>");

            if (mode == 1) {
                Show(mode, isWithNoLongerTip, isOneDayOneTip, isCancelToExit,
                        subString(mode1, "<标题>", "</标题>"),
                        subString(mode1, "<内容>", "</内容>"),
                        subString(mode1, "<网址>", "</网址>"),
                        subString(mode1, "<按钮>", "</按钮>"));
            }
            // Same four fields as mode 1, but the third comes from a different tag and reaches
            // joinQQGroup through JoinListener.
            if (mode == 2) { 
                Show(mode, isWithNoLongerTip, isOneDayOneTip, isCancelToExit,
                        subString(mode2, "<标题>", "</标题>"),
                        subString(mode2, "<内容>", "</内容>"),
                        subString(mode2, "<QQ群KEY>", "</QQ群KEY>"),
                        subString(mode2, "<按钮>", "</按钮>"));
			}

            if (mode == 3) {
                Show(mode, isWithNoLongerTip, isOneDayOneTip, isCancelToExit,
                        subString(mode3, "<标题>", "</标题>"),
                        subString(mode3, "<内容>", "</内容>"),
                        subString(mode3, "<QQ号>", "</QQ号>"),
                        subString(mode3, "<按钮>", "</按钮>"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * value is the link, group key or number, depending on mode; it reaches the positive button
     * only through JoinListener.
     */
    public void Show(int mode, boolean isWithNoLongerTip, boolean isOneDayOneTip,boolean isCancelToExit,String title,String message,String value,String button){
        final CheckBox checkBox = new CheckBox(context);
        checkBox.setText("不再提示");
        checkBox.setOnCheckedChangeListener(new CheckChangeListener());
        // Without the no-longer-tip option the stored flag is reset to false and the box is
        // hidden, so a flag left by an earlier reply stops blocking later fetches.
        if(!isWithNoLongerTip){
            putBool(context,"cc","isTipped",false);
            checkBox.setVisibility(View.GONE);
        }
        if(isOneDayOneTip){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Date currentTime = new Date(System.currentTimeMillis());
            String date = dateFormat.format(currentTime);
            // getString defaults to "", so the first run never matches; a stored date equal to
            // today returns before the dialog, otherwise today is stored and the dialog shows, so
            // this flag allows one dialog per local calendar day.
            if(getString(context,"cc","date").equals(date)){
                return;
            }else{
                putString(context,"cc","date",date);
            }
        }

        // setCancelable(false) keeps back presses and outside touches from closing it, so one of
        // the two buttons must be pressed.
        new AlertDialog.Builder(context)
                .setView(checkBox)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", new CancelListener(isCancelToExit))
                .setPositiveButton(button, new JoinListener(mode, value))
                .create().show();
    }

    /**
     * commit writes synchronously and its boolean result is ignored; every caller in this class
     * uses file "cc".
     */
    public void putBool(Context con, String where, String name, boolean what) {
        SharedPreferences sp = con.getSharedPreferences(where, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(name, what);
        e.commit();
    }

    public boolean getBool(Context con, String where, String name) {
        SharedPreferences sp = con.getSharedPreferences(where, Context.MODE_PRIVATE);
        boolean a = sp.getBoolean(name, false);
        return a;
    }

    public void putString(Context con, String where, String name, String what) {
        SharedPreferences sp = con.getSharedPreferences(where, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString(name, what);
        e.commit();
    }

    public String getString(Context con, String where, String name) {
        SharedPreferences sp = con.getSharedPreferences(where, Context.MODE_PRIVATE);
        String a = sp.getString(name, "");
        return a;
    }

    /**
     * The key is appended unencoded to the fixed URI; if no activity accepts the intent,
     * startActivity throws and a short toast is shown instead.
     */
    public void joinQQGroup(Context context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    public void joinQQ(Context context, String qq) {
        String url = "";
        Intent i = null;
        try {
            // Builds a VIEW intent for the number qq; if starting it fails, the trace is printed
            // and the same toast as in joinQQGroup is shown.
            url = "mqqwpa://im/chat?chat_type=wpa" + "&uin=" + qq;
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();    
            Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cuts the text between the first start marker and the first end marker, both searched from
     * index 0: "a<x>hi</x>" with "<x>" and "</x>" gives first 1, begin 4, last 6, result "hi". A
     * missing end gives last -1 and subSequence throws; a missing start gives first -1, so the cut
     * begins at start.length() - 1.
     */
    public String subString(String str, String start, String end) {
        int first = str.indexOf(start);
        int last = str.indexOf(end);
        CharSequence a = str.subSequence(first + start.length(), last);
        return a.toString();
    }

    class FetchThread extends Thread {
        private final String url;
        FetchThread(String fetchUrl) {
            url = fetchUrl;
        }

        @Override
        public void run() {
            // Runs off the main thread; any failure in connecting or reading is swallowed, leaving
            // sb with the lines read so far, possibly none.
            Message msg = new Message();
            StringBuffer sb = new StringBuffer();
            String line;
            try {
                Url = new URL(url);
                HttpURLConnection urlConn = (HttpURLConnection) Url
                        .openConnection();
                try (BufferedReader buffer = new BufferedReader(new InputStreamReader(
                        urlConn.getInputStream()))) {
                    while ((line = buffer.readLine()) != null) {
                        // Each line regains a trailing newline, so a body "a", "b" arrives as
                        // "a\nb\n".
                        sb.append(line + "\n");
                    }
                } finally {
                    urlConn.disconnect();
                }
            } catch (Exception e) {
            }
            String str = sb.toString();
            // toString never returns null, so a what-0 message is sent even after a failed fetch;
            // parseText then finds no mode in an empty reply and shows nothing.
            if (str!= null) {
                msg.what = 0;
                Bundle b = new Bundle();
                b.putString("result", str);
                msg.setData(b);
                handler.sendMessage(msg);
            }
        }
    }

    class MessageHandler extends Handler {
        public void handleMessage(Message msg) {
            // Only what 0 is handled; it carries the fetched text under the key "result".
            switch (msg.what) {
                case 0:
                    parseText(msg.getData().getString("result"));
                    break;
            }
        }
    }

    class JoinListener implements DialogInterface.OnClickListener{

        private final int mode;
        private final String value;

        JoinListener(int mode, String value){
            this.mode = mode;
            this.value = value;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            // Mode 1 treats value as a URI and opens it with the VIEW action; modes 2 and 3
            // delegate to joinQQGroup and joinQQ, which catch a failed start themselves.
            if (mode == 1) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_uri_browsers = Uri.parse(value);
				intent.setData(content_uri_browsers);
				context.startActivity(intent);
			}
            if (mode == 2) {
                joinQQGroup(context, value);
            }
            if (mode == 3) {
                joinQQ(context, value);
            }
        }
    }

    class CancelListener implements DialogInterface.OnClickListener{
        private final boolean cancelToExit;

        CancelListener(boolean isCancelToExit){
            cancelToExit = isCancelToExit;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
			dialogInterface.dismiss();
            // The dialog is always dismissed; only when the reply set isCancelToExit does this
            // button end the whole process through System.exit(0).
            if (cancelToExit) {
                System.exit(0);
                ((Activity)context).finish();
            }
        }
    }

    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Each toggle overwrites isTipped, so the state left when the dialog closes decides
            // whether the next SuperDialog skips its fetch.
            putBool(context,"cc","isTipped",isChecked);
        }
    }
}
