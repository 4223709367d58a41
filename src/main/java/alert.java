/*
 * Shows a non-cancelable alert with a fixed title and the given message as soon as it is
 * constructed; both buttons only dismiss it.
 */
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class alert {
    public alert(Context context,String msg){
         new AlertDialog.Builder(context)
                 .setTitle("温馨提示")
                 .setMessage(msg)
                 .setCancelable(false)
                 .setNegativeButton("取消",new CancelListener())
                 .setPositiveButton("确定",new ConfirmListener())
                 .create().show();
    }

    /**
     * Neither listener does more than dismiss, so the two buttons behave alike and the caller
     * receives no result.
     */
    class CancelListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    class ConfirmListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
}
