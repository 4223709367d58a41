/*
 * Before each test, shows a mode 4 notice from a loopback page and keeps the dialog and its custom
 * view. The page lists six buttons, each with a 名称 and an 事件 call. The first test clicks each
 * button in order and checks the intents, the tip dialog and the toast they produce. The second
 * test checks that the 不再提示 box reaches the cc preferences only on confirm.
 */
package pritaLio.SuperDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import updates.Served;

// Mode 4's dialog, its buttons' events, and its 不再提示 box.
@RunWith(RobolectricTestRunner.class)
public class ModeFourTest {
    /**
     * The options come first: mode 4, with the box. Sections 1 to 3 are empty, and the events are
     * joinQQGroup, joinQQ, payAli, startWeb, Tip and 无.
     */
    private static final String PAGE = "xbs mode=4\nxbs isWithNoLongerTip=true\n<mode><mode1></mode1><mode2></mode2><mode3></mode3>"
            + "<mode4><标题>活动</标题><内容>请选择</内容><button>"
            + "<按钮><名称>加群</名称><事件>joinQQGroup(KEY4)</事件></按钮>"
            + "<按钮><名称>聊天</名称><事件>joinQQ(10004)</事件></按钮>"
            + "<按钮><名称>支付</名称><事件>payAli(https://pay.example/x)</事件></按钮>"
            + "<按钮><名称>网页</名称><事件>startWeb(http://example.org/w)</事件></按钮>"
            + "<按钮><名称>提示</名称><事件>Tip(你好)</事件></按钮>"
            + "<按钮><名称>空</名称><事件>无</事件></按钮>"
            + "</button></mode4></mode>";

    private Activity activity;
    private AlertDialog dialog;
    private ViewGroup content;

    @Before
    public void showNotice() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SuperDialog(activity, Served.page("mode4.txt", PAGE));
        assertTrue(Served.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is expected to hold the 内容 text at index 0, the button grid at
        // 1 and the box at 2.
        content = (ViewGroup) shadowOf(dialog).getView();
    }

    @Test
    public void buttonsReadFromThePageRunTheirEvents() {
        assertEquals("活动", ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
        assertEquals("请选择", ((TextView) content.getChildAt(0)).getText().toString());
        GridView grid = (GridView) content.getChildAt(1);
        ListAdapter buttons = grid.getAdapter();
        assertEquals(6, buttons.getCount());
        String[] started = {"mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DKEY4",
                "mqqwpa://im/chat?chat_type=wpa&uin=10004", "https://pay.example/x", "http://example.org/w"};
        for (int i = 0; i < buttons.getCount(); i++) {
            // Each grid item is a ViewGroup whose first child is the clickable text; getView with
            // a null convertView builds a fresh item.
            TextView button = (TextView) ((ViewGroup) buttons.getView(i, null, grid)).getChildAt(0);
            assertEquals(new String[] {"加群", "聊天", "支付", "网页", "提示", "空"}[i], button.getText().toString());
            button.performClick();
            ShadowLooper.idleMainLooper();
            // Only the first four events start an activity. Tip and 无 are checked after the loop:
            // Tip through the latest dialog, 无 through the latest toast.
            if (i < started.length) {
                assertEquals(started[i], shadowOf(activity).getNextStartedActivity().getDataString());
            }
        }
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(tip).getTitle().toString());
        assertEquals("你好", shadowOf(tip).getMessage().toString());
        assertEquals("该按钮没有点击事件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmSavesTheNoLongerTipBox() {
        CheckBox box = (CheckBox) content.getChildAt(2);
        assertEquals("不再提示", box.getText().toString());
        box.setChecked(true);
        // Ticking the box alone does not write isTipped; the positive button does.
        assertEquals(false, activity.getSharedPreferences("cc", 0).getBoolean("isTipped", false));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(true, activity.getSharedPreferences("cc", 0).getBoolean("isTipped", false));
    }
}
