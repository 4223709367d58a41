/*
 * Shows a non-cancelable dialog with a fixed title and the given message; constructing an alert is
 * enough to display it. Both buttons only dismiss it, so it has no other effect.
 */
package pritaLio.SuperDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class alert {
	
	public alert(Context context,String Message){
		AlertDialog Dlog = new AlertDialog.Builder(context).setTitle("温馨提示")
				.setMessage(Message).setCancelable(false)
				.setNegativeButton("取消", new DismissListener())
				.setPositiveButton("确定", new ConfirmDismissListener()).create();

		Dlog.show();
	}
	
	 class DismissListener implements DialogInterface.OnClickListener {
		DismissListener() {
		}
		
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
	
	class ConfirmDismissListener implements DialogInterface.OnClickListener {
		ConfirmDismissListener() {
		}

		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
    
}
