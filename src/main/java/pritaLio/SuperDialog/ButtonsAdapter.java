/*
 * Turns a list of ButtonInfo entries into views for a grid. Each position gets a full-width Button
 * inside a LinearLayout, labelled with the entry's Name. Clicking that button passes its Event
 * string and the adapter's context to a new Event, which runs the matching action.
 */
package pritaLio.SuperDialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ButtonsAdapter extends BaseAdapter {
	Context context;
	ArrayList<ButtonInfo> btnList = new ArrayList<ButtonInfo>();
	String path;

	/**
	 * Stores the given list reference without copying it, so callers call notifyDataSetChanged
	 * afterwards to make attached views refresh.
	 */
	public void setData(ArrayList<ButtonInfo> buttons) {
		this.btnList = buttons;
	}

	public ButtonsAdapter(Context context) {
		this.context = context;
	}

	public ArrayList<ButtonInfo> getDate() {
		return btnList;
	}

	/**
	 * A null list counts as empty, so no buttons are shown.
	 */
	public int getCount() {
		if ((btnList != null) && (btnList.size() > 0)) {
			return btnList.size();
		}
		return 0;
	}

	public Object getItem(int position) {
		if ((btnList != null) && (btnList.size() > 0)) {
			return btnList.get(position);
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is ignored, so every call builds a new layout and button.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout btnLin = null;
		Button btn = null;
		ButtonInfo item = (ButtonInfo) getItem(position);

		btnLin = new LinearLayout(this.context);
		btnLin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		btn = new Button(this.context);
		btn.setText(item.Name);
		btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		btn.setOnClickListener(new ItemClickListener(item));
		btnLin.addView(btn);
		return btnLin;
	}

	class ItemClickListener implements View.OnClickListener {
		private final ButtonInfo buttonInfo;

		ItemClickListener(ButtonInfo button) {
			this.buttonInfo = button;
		}

		public void onClick(View v) {
			String event = this.buttonInfo.Event;
			new Event(ButtonsAdapter.this.context, event);
		}
	}
}
